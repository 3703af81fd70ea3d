/*
 * Defines the binding for the header of the registered products list. It holds a list view model
 * that subclasses set through the abstract setter and callers read back through the nullable
 * getter.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemRegisteredProductsHeaderBinding extends ViewDataBinding {

    @Bindable
    protected IRegisterListViewModel mViewModel;

    /**
     * The heading view argument is not kept as a field here; only the first three arguments reach
     * ViewDataBinding.
     */
    public ItemRegisteredProductsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView textViewHeading) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(IRegisterListViewModel iRegisterListViewModel);

  @Nullable
  public IRegisterListViewModel getViewModel() {
    return mViewModel;
  }
}
