/*
 * Declares the views a layout binding exposes (a RecyclerView, a title TextView and a plain View)
 * and the bindable view model field. A concrete subclass supplies setViewModel and the redraw
 * logic.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView permissionRecyclerView;

    @NonNull
    public final TextView txvTitle;

    @NonNull
    public final View view;

    @Bindable
    protected IProfileSettingsViewModel mViewModel;

    public FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView permissionRecyclerView, TextView txvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionRecyclerView = permissionRecyclerView;
        this.txvTitle = txvTitle;
        this.view = view;
    }

    /**
     * In the shown subclass this stores the model in mViewModel, sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable IProfileSettingsViewModel viewModel);

    @Nullable
    public IProfileSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
