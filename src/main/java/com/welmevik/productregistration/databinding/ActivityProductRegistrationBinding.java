/*
 * Base binding type for the product registration screen. It holds the back button, status text and
 * title views passed in by a subclass. It also holds two bindable variables, the group manager and
 * the view model, which the subclass reads when it pushes values into those views.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.productregistration.viewmodel.IProductRegistrationViewModel;

public abstract class ActivityProductRegistrationBinding extends ViewDataBinding {

    public final ImageView navigateBackButton;

    public final TextView systemStatusView;

    public final TextView titleTextView;

    /**
     * Both variables are protected so a subclass can assign them when a variable is set and read
     * them while binding; the getters below return null until then.
     */
    @Bindable
    protected IGroupPrefManager mGroupManager;

    @Bindable
    protected IProductRegistrationViewModel mViewModel;

    public ActivityProductRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView navigateBackButton, TextView systemStatusView, TextView titleTextView, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigateBackButton = navigateBackButton;
        this.systemStatusView = systemStatusView;
        this.titleTextView = titleTextView;
    }


  @Nullable
  public IGroupPrefManager getGroupManager() {
    return mGroupManager;
  }

  @Nullable
  public IProductRegistrationViewModel getViewModel() {
    return mViewModel;
  }
}
