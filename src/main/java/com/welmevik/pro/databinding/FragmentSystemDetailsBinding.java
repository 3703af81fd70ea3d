/*
 * Base binding for the system-details layout, holding its recycler view and swipe-refresh layout
 * plus the bindable view model that the implementation's setViewModel stores and binds.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.systemdetails.viewmodel.ISystemDetailsViewModel;

public abstract class FragmentSystemDetailsBinding extends ViewDataBinding {
    @Bindable
    protected ISystemDetailsViewModel mViewModel;
    public final RecyclerView detailsRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public abstract void setViewModel(ISystemDetailsViewModel iSystemDetailsViewModel);

    public FragmentSystemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView detailsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsRecyclerView = detailsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

  @Nullable
  public ISystemDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
