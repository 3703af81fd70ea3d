/*
 * Holds the swipe refresh layout, the systems recycler view and the bindable systems view model
 * for a list screen. setViewModel is abstract, left to an implementation to store the model and
 * schedule a rebind, and getViewModel returns whatever was last stored in mViewModel.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentSystemsListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView systemsRecyclerView;
    // variables
    @Bindable
    protected com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel mViewModel;

    public FragmentSystemsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView systemsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are stored exactly as passed, with no lookup or null check here.
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.systemsRecyclerView = systemsRecyclerView;
    }
    public abstract void setViewModel(@Nullable com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel ViewModel);

  @Nullable
  public com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel getViewModel() {
    return mViewModel;
  }
}
