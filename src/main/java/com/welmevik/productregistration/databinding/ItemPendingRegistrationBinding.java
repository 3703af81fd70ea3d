/*
 * Defines the binding for one row of the pending registration list. It exposes text views for the
 * customer name, installer name and serial number, and holds a list view model and a registration
 * response. Subclasses implement setProps, which is the one abstract setter here. Both getters
 * return null until the matching field has been assigned.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.response.ProductRegistrationResponse;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPendingRegistrationBinding extends ViewDataBinding {

    public final TextView customerName;

    public final TextView installerName;

    public final TextView serialNumber;

    @Bindable
    protected IRegisterListViewModel mViewModel;

    /**
     * The registration response whose customer, installer and serial values fill the three text
     * views.
     */
    @Bindable
    protected ProductRegistrationResponse mProps;

    /**
     * Stores the three row text views in order: customer name, installer name, serial number.
     */
    public ItemPendingRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView customerName, TextView installerName, TextView serialNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerName = customerName;
        this.installerName = installerName;
        this.serialNumber = serialNumber;
    }

    /**
     * Subclasses must store the response and arrange for the row texts to be recomputed from it.
     */
    public abstract void setProps(ProductRegistrationResponse productRegistrationResponse);

  @Nullable
  public IRegisterListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProductRegistrationResponse getProps() {
    return mProps;
  }
}
