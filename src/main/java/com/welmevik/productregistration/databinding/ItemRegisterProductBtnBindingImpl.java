/*
 * Binds a button row to a list view model. The constructor pulls the root and the button out of a
 * two-slot array and creates one click callback, then marks the binding dirty. On the first full
 * rebind, executeBindings attaches that callback to the button. Each click then reads the current
 * view model and calls its register handler. Because the model is read at click time, replacing it
 * needs no listener rebind.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.generated.callback.OnClickListener;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public final class ItemRegisterProductBtnBindingImpl extends ItemRegisterProductBtnBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;
    /**
     * The button found in slot 1 of the bindings array; it receives mCallback7 as its click
     * listener.
     */
    public final AppCompatButton mboundView1;
    /**
     * Built once per binding with this instance as the listener and source id 1; each click is
     * routed to _internalCallbackOnClick.
     */
    public final OnClickListener mCallback7;

    public ItemRegisterProductBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    @SuppressWarnings("UnusedDeclaration")
    private ItemRegisterProductBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created after setRootTag and before invalidateAll, so it exists when the first
        // executeBindings attaches it.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, the only one that makes executeBindings attach
                // the click listener; 0x1 marks a view model change.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Records a model change as bit 0x1, then notifies property 46 and requests a rebind.
            // That rebind leaves the listener as it is, because the callback reads mViewModel at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener. After setViewModel alone the flags
        // are 0x1, and 0x1 & 0x2 is zero, so the button is left untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        IRegisterListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRegisterClick();
        }
    }
}
