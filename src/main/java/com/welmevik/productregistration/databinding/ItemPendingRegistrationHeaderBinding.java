/*
 * Defines the binding for the header of the pending registration list. It exposes the view that
 * shows there are no pending registrations, and holds a list view model that subclasses set
 * through the abstract setter and callers read through the nullable getter.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPendingRegistrationHeaderBinding extends ViewDataBinding {

    public final TextView noPendingRegistration;

    @Bindable
    protected IRegisterListViewModel mViewModel;

    /**
     * Only the no-pending view is kept as a field; the rest go to ViewDataBinding.
     */
    public ItemPendingRegistrationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView noPendingRegistration, TextView textViewHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPendingRegistration = noPendingRegistration;
    }

    public abstract void setViewModel(IRegisterListViewModel iRegisterListViewModel);

  @Nullable
  public IRegisterListViewModel getViewModel() {
    return mViewModel;
  }
}
