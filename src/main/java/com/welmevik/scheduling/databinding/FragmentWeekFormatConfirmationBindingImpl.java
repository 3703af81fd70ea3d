/*
 * Binds the week-format confirmation layout by forwarding the listener to an included button bar
 * and setting that bar's cancel and change-format texts. Dirty bits are 0x1 for the listener and
 * 0x2 for a full refresh; setListener sets its bit and requests a rebind, and executeBindings
 * takes and clears the bits before updating the bar. Nothing is observed, so onFieldChange always
 * returns false.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class FragmentWeekFormatConfirmationBindingImpl extends FragmentWeekFormatConfirmationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the included item_buttons binding, 2 and 3 the two heading text
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_buttons"},
            new int[] {1},
            new int[] {R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeading1, 2);
        sViewsWithIds.put(R.id.textViewHeading2, 3);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.welmevik.scheduling.databinding.ItemButtonsBinding mboundView0;

    public FragmentWeekFormatConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWeekFormatConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots; the heading views go to the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[1];
        // Registers the button bar binding as contained so it belongs to this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, part of both masks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the button bar also counts.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the listener's variable id; any other id returns false.
        if (23 == variableId) {
            setListener((IButtonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        return false;
    }

    @Override
    public void setListener(@Nullable IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 forwards the new listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IButtonListener listener = mListener;

        // 0x3 is the listener bit or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setListener(listener);
        }
        // Fixed resource strings, so they are set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
            this.mboundView0.setPositiveButtonText(getRoot().getResources().getString(R.string.change_format));
        }
        // Runs the button bar's pass right after its setters have marked it dirty.
        executeBindingsOn(mboundView0);
    }
    /**
     * The button bar gets the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner to the bindings
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

}
