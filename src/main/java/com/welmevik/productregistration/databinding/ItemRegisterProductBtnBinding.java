/*
 * Defines the binding for the register-product button row. It holds a list view model that
 * subclasses set through the abstract setter and callers read back through the nullable getter.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemRegisterProductBtnBinding extends ViewDataBinding {

    @Bindable
    protected IRegisterListViewModel mViewModel;

    /**
     * No view fields are declared, so only the binding component, root and local field count are
     * passed up.
     */
    public ItemRegisterProductBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(IRegisterListViewModel iRegisterListViewModel);

  @Nullable
  public IRegisterListViewModel getViewModel() {
    return mViewModel;
  }
}
