/*
 * Implements the pending-list header binding. It finds the heading and the no-pending view by id,
 * stores the view model on request, and tracks only whether a rebind is pending. No variable
 * drives any view here, so executeBindings simply clears the dirty flag.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public final class ItemPendingRegistrationHeaderBindingImpl extends ItemPendingRegistrationHeaderBinding {

    /**
     * Filled once when the class loads, and shared by every instance of this header binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.textViewHeading, 1);
        sViewsWithIds.put(R.id.noPendingRegistration, 2);
    }

    /**
     * Starts fully set; the constructor's invalidateAll then reduces it to the single bit 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemPendingRegistrationHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root layout, and slots 1 and 2 come from the heading and
        // no-pending ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPendingRegistrationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets; executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 46 = viewModel
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((IRegisterListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IRegisterListViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, since no bound view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, executing only marks the binding clean, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
