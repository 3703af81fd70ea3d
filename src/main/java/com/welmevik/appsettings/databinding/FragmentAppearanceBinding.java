/*
 * Abstract holder for the appearance screen. It keeps a non-null reference to its RecyclerView and
 * a bindable slot typed INotificationSystemsViewModel, which the subclass fills through
 * setViewModel and getViewModel returns.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel;

public abstract class FragmentAppearanceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView appearanceRecyclerView;

    @Bindable
    protected INotificationSystemsViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding; the subclass passes 1 for its single observed
     * LiveData.
     */
    public FragmentAppearanceBinding(Object bindingComponent, View root, int localFieldCount,
                                        RecyclerView appearanceRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appearanceRecyclerView = appearanceRecyclerView;
    }

    public abstract void setViewModel(@Nullable INotificationSystemsViewModel viewModel);

    @Nullable
    public INotificationSystemsViewModel getViewModel() {
      return mViewModel;
    }
}
