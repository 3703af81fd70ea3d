/*
 * Binds a DateTimeProps object to the date-and-time item views. setProps stores the props, sets
 * bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later copies the props' date,
 * time, time zone and two switch states into the views. invalidateAll sets bit 0x2, so the first
 * pass runs even before any props are set, using nulls and defaults. Every read or write of
 * mDirtyFlags happens under the instance lock.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.DateTimeProps;
import com.welmevik.pro.R;

public final class ItemDateTimeBindingImpl extends ItemDateTimeBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these four views are placed by id. The other slots below 8 are filled by
        // mapBindings from the layout itself, and every index must stay below the array size of 12
        // used in the constructor.
        sViewsWithIds.put(R.id.timeZoneTextView, 8);
        sViewsWithIds.put(R.id.degreePicker, 9);
        sViewsWithIds.put(R.id.timePicker, 10);
        sViewsWithIds.put(R.id.datePicker, 11);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass. Bit 0x1 means the props changed and bit 0x2 means a full rebind; executeBindings
     * tests both with mask 3.
     */
    public long mDirtyFlags = -1L;

    public ItemDateTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 12-slot array with slot 0 as the root layout. The
        // private constructor then casts these slots into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemDateTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot to a view type, so if the layout and these indices disagree,
        // construction fails with a ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (DatePicker) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (NumberPicker) bindings[9],
                (Switch) bindings[3],
                (Switch) bindings[1],
                (TimePicker) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[2]);
        // Clears the lookup tags on the bound views now that they have been located.
        this.dateTextView.setTag(null);
        this.dateView.setTag(null);
        this.hoursSwitchButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setAutomaticallyButton.setTag(null);
        this.timeTextView.setTag(null);
        this.timeView.setTag(null);
        this.valueTextView.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        // Queues the first full pass; with flags at 0x2 the views get values even if setProps is
        // never called.
        invalidateAll();
    }

    @Override
    public final void setProps(DateTimeProps props) {
        mProps = props;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 31, the same id setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setProps arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTimeProps props = this.mProps;
        String propsCurrentTimeZone = null;
        String propsCurrentDate = null;
        String propsCurrentTime = null;
        boolean propsIs24Hour = false;
        boolean propsIsSetAutomatically = false;
        boolean propsIsSetAutomaticallyNot = false;
        // Example: right after construction dirtyFlags is 0x2 and 0x2 & 3 is nonzero. With props
        // null, the strings stay null, both switches end up unchecked and the date and time views
        // are enabled.
        if ((dirtyFlags & 3L) != 0) {
            if (props != null) {
                propsIs24Hour = props.is24Hour();
                propsCurrentTimeZone = props.getCurrentTimeZone();
                propsCurrentTime = props.getCurrentTime();
                propsIsSetAutomatically = props.isSetAutomatically();
                propsCurrentDate = props.getCurrentDate();
            }
            dirtyFlags |= propsIsSetAutomatically ? 8L : 4L;
            // With isSetAutomatically true this is false, so the date and time views are disabled
            // while the automatic switch is checked.
            propsIsSetAutomaticallyNot = !propsIsSetAutomatically;
        }
        if ((dirtyFlags & 3L) != 0) {
            // date and time can only be edited when they are not set automatically
            dateTextView.setEnabled(propsIsSetAutomaticallyNot);
            TextViewBindingAdapter.setText(dateTextView, propsCurrentDate);
            dateView.setEnabled(propsIsSetAutomaticallyNot);
            CompoundButtonBindingAdapter.setChecked(hoursSwitchButton, propsIs24Hour);
            CompoundButtonBindingAdapter.setChecked(setAutomaticallyButton, propsIsSetAutomatically);
            timeTextView.setEnabled(propsIsSetAutomaticallyNot);
            TextViewBindingAdapter.setText(timeTextView, propsCurrentTime);
            timeView.setEnabled(propsIsSetAutomaticallyNot);
            // The time zone string is written into valueTextView.
            TextViewBindingAdapter.setText(valueTextView, propsCurrentTimeZone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, because of the 0x2 bit, until the first pass clears
            // it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
            // mask 3 in executeBindings still covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted; any other id returns false and changes nothing.
        if (31 == variableId) {
            setProps((DateTimeProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no fields are observed and field
        // changes never trigger a rebind.
        return false;
    }
}
