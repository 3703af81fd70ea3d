/*
 * Binds the add-mode form and an included buttons layout, applying fixed strings and the button
 * listener. Bit 1 of the dirty mask marks a new listener and bit 2 a full invalidation;
 * setListener and invalidateAll only set bits and request a rebind. executeBindings clears the
 * mask under the lock and writes the hint and button texts on bit 2. It passes the listener on bit
 * 1 or bit 2, and always runs the included binding's pending work.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class FragmentAddModeBindingImpl extends FragmentAddModeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ItemButtonsBinding mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The buttons layout is included under the root (slot 0) and lands in slot 2 of the
        // bindings array.
        FragmentAddModeBindingImpl.sIncludes.setIncludes(0, new String[]{"item_buttons"}, new int[]{2}, new int[]{R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        FragmentAddModeBindingImpl.sViewsWithIds.put(R.id.title, 3);
        FragmentAddModeBindingImpl.sViewsWithIds.put(R.id.modeNameEditText, 4);
    }

    public FragmentAddModeBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) FragmentAddModeBindingImpl.sIncludes, FragmentAddModeBindingImpl.sViewsWithIds));
    }

    private FragmentAddModeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // No LiveData is observed, so the local field count is 0; slot 1 is the tagged hint
        // layout.
        super(component, view, 0, (TextInputLayout) bindings[1], (TextInputEditText) bindings[4], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        label.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        mboundView01 = (ItemButtonsBinding) bindings[2];
        // Registering the include lets this binding's passes and lifecycle reach it.
        setContainedBinding(mboundView01);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IButtonListener mListener = this.mListener;
        // Mask 3 covers both a new listener and a full invalidation. After setListener alone the
        // mask is 1, so 1 & 3 passes the listener on while 1 & 2 skips the texts.
        final boolean b = (mDirtyFlags & 0x3L) != 0L;
        if ((mDirtyFlags & 0x2L) != 0L) {
            this.label.setHint(this.label.getResources().getString(R.string.mode_name));
            this.mboundView01.setNegativeButtonText(this.getRoot().getResources().getString(R.string.cancel));
            this.mboundView01.setPositiveButtonText(this.getRoot().getResources().getString(R.string.sign_up_button_next));
        }
        if (b) {
            this.mboundView01.setListener(mListener);
        }
        // Runs on every pass so the included buttons pick up their own pending changes.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well keeps its texts and listener refreshed on the same
        // pass.
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        // There are no observed fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setListener(IButtonListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 23 is the id used for the listener variable, the same one setVariable matches.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            this.setListener((IButtonListener)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
