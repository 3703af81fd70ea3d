/*
 * Binds the copy-schedule screen and its included buttons layout, turning the listener and
 * selected format into view updates. The dirty mask uses bit 1 for a change in the observed
 * included binding, bit 2 for a new listener, bit 4 for a new format and bit 8 for a full
 * invalidation. Setters only set their bit, notify the property and request a rebind.
 * executeBindings takes and clears the mask under the lock and updates only the views whose bits
 * are set.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class FragmentCopyScheduleBindingImpl extends FragmentCopyScheduleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The buttons layout sits under the root at slot 2; slot 1 is the tagged copy-from label
        // and slots 3 to 5 are the views mapped below.
        FragmentCopyScheduleBindingImpl.sIncludes.setIncludes(0, new String[]{"item_buttons"}, new int[]{2}, new int[]{R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        FragmentCopyScheduleBindingImpl.sViewsWithIds.put(R.id.textViewHeadingForCopyTo, 3);
        FragmentCopyScheduleBindingImpl.sViewsWithIds.put(R.id.textViewWarning, 4);
        FragmentCopyScheduleBindingImpl.sViewsWithIds.put(R.id.recyclerViewWeekFormat, 5);
    }

    public FragmentCopyScheduleBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, FragmentCopyScheduleBindingImpl.sIncludes, FragmentCopyScheduleBindingImpl.sViewsWithIds));
    }

    private FragmentCopyScheduleBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One local field slot is kept, which onFieldChange handles as slot 0.
        super(component, view, 1, (ItemButtonsBinding) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        this.setContainedBinding(this.layoutActionItems);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textViewCopyFrom.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        String mSelectedFormat;
        String string;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IButtonListener mListener = this.mListener;
        mSelectedFormat = this.mSelectedFormat;
        // Mask 0xA is listener or invalidation, so the include gets the listener after either one.
        final long n = mDirtyFlags & 0xAL;
        // Mask 0xC is format or invalidation. After setSelectedFormat alone the mask is 4, so 4 &
        // 0xC rebuilds the label while 4 & 0xA leaves the listener alone.
        final long n2 = mDirtyFlags & 0xCL;
        String string2;
        if (n2 != 0L) {
            string2 = this.textViewCopyFrom.getResources().getString(R.string.copy);
            final StringBuilder sb = new StringBuilder();
            sb.append(string2);
            sb.append(" ");
            sb.append(mSelectedFormat);
            // The label is the copy string, a space and the format: with the copy string X and the
            // format Y it reads X Y.
            string = sb.toString();
        } else {
            string = null;
        }

        if (n != 0L) {
            this.layoutActionItems.setListener(mListener);
        }

        // The button texts depend only on resources, so only a full invalidation rewrites them.
        if ((mDirtyFlags & 0x8L) != 0L) {
            this.layoutActionItems.setNegativeButtonText(this.getRoot().getResources().getString(R.string.cancel));
            this.layoutActionItems.setPositiveButtonText(this.getRoot().getResources().getString(R.string.copy));
        }

        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.textViewCopyFrom, string);
        }

        // Bit 1 matches none of the masks above, so a change reported for slot 0 only leads to
        // this call, which applies the include's own pending work.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.layoutActionItems);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutActionItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8 instead of OR-ing, so the full pass covers any bits that were set before.
            this.mDirtyFlags = 0x8L;
        }
        this.layoutActionItems.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldChangeFlags) {
        boolean invalidateAll = false;
        if (localFieldId != 0) {
            return false;
        }
        final ItemButtonsBinding binding = (ItemButtonsBinding) o;
        // Only a change flag of 0 sets bit 1 and reports the binding dirty.
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                invalidateAll = true;
            }
        }
        return invalidateAll;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutActionItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setListener(final IButtonListener mListener) {
        this.mListener = mListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setSelectedFormat(final String mSelectedFormat) {
        this.mSelectedFormat = mSelectedFormat;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 34 is the format's property id and 23 is the listener's; setVariable matches the same
        // two ids.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (23 == n) {
            this.setListener((IButtonListener)o);
        }
        else {
            if (34 != n) {
                return false;
            }
            this.setSelectedFormat((String)o);
        }
        return true;
    }
}
