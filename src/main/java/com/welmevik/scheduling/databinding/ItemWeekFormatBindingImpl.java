/*
 * Binds WeekFormatProps to a week-format row: the display name goes into the mode text view, and
 * the check button is visible only when the props are selected. setProps, or setVariable with id
 * 31, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then reapplies both views when the props bit or the invalidate-all bit is set.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps;

public final class ItemWeekFormatBindingImpl extends ItemWeekFormatBinding {

    public long mDirtyFlags;
    /**
     * Maps the content layout's id to slot 3. The other bound views are found without this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.linearLayoutContent, 3);
    }

    public ItemWeekFormatBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 4 slots: the root at 0, the mode text at 1, the check button at 2 and the content layout
        // at 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                null,
                sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = this.mDirtyFlags;
            this.mDirtyFlags =  0L;
        }
        final WeekFormatProps mProps = this.mProps;
        final int visibility;
        String displayName = null;
        // 0x3 is props (0x1) or invalidate-all (0x2). Null props give null text and the unselected
        // state.
        if ((currentFlags & 0x3L) != 0L) {
            boolean isSelected = false;
            if (mProps != null) {
                displayName = mProps.getDisplayName();
                isSelected = mProps.isSelected();
            }
            if ((currentFlags & 0x3L) != 0L) {
                // 0x4 and 0x8 only note the chosen branch. They sit above the 0x3 mask, so the
                // final check is unaffected.
                currentFlags  |=  (isSelected
                        ? 0x8L
                        : 0x4L);
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout when the row is
            // not selected.
            visibility = isSelected ? View.VISIBLE : View.INVISIBLE;
        } else {
            visibility = 0;
        }
        if ((currentFlags & 0x3L) != 0L) {
            this.imageViewCheck.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.modeTextView, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags  !=  0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags =  0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object output, int bitNumber) {
        return false;
    }

    @Override
    public void setProps(WeekFormatProps item) {
        this.mProps = item;
        synchronized (this) {
            mDirtyFlags  |=  0x1L;
        }
        // props variable id
        super.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int index, final Object providerValue) {
        // Stays true only for id 31. Other ids are reported as not applied.
        boolean strictlyCheckMode = true;
        switch(index) {
            default:
                strictlyCheckMode = false;
                break;
            case 31:
                this.setProps((WeekFormatProps) providerValue);
                break;

        }
        return strictlyCheckMode;
    }

    private ItemWeekFormatBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot order differs from argument order: the button is slot 2, the content layout slot 3
        // and the text slot 1.
        super(bindingComponent, rootView, 0,
                (ImageButton) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[1]);
        // -1 keeps the binding pending until invalidateAll narrows it to 0x2. That passes the 0x3
        // mask, so the first pass binds both views.
        this.mDirtyFlags = -1L;

        this.imageViewCheck.setTag(null);
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.modeTextView.setTag(null);
        super.setRootTag(rootView);
        invalidateAll();
    }

}
