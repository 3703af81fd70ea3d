/*
 * Declares the binding for the device discovery activity layout. It holds the root constraint
 * layout, the back button, the title text view and a bindable view model. A concrete subclass
 * supplies setViewModel and the logic that refreshes the views from that model.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel;

public abstract class ActivityDeviceDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout activityMainLayout;

    @NonNull
    public final ImageView navigateBackButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * Stays null until the subclass's setViewModel stores a model, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected IDeviceDiscoveryViewModel mViewModel;

    public ActivityDeviceDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityMainLayout, FragmentContainerView navHostFragment, ImageView navigateBackButton, TextView titleTextView, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.navigateBackButton = navigateBackButton;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable IDeviceDiscoveryViewModel viewModel);

    @Nullable
    public IDeviceDiscoveryViewModel getViewModel() {
      return mViewModel;
    }
}
