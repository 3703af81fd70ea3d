/*
 * Declares the typed views and the bindable view model of the service partner groups list layout,
 * leaving the dirty-flag logic and setViewModel to FragmentSpGroupsBindingImpl.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

public abstract class FragmentSpGroupsBinding extends ViewDataBinding {
    public final RecyclerView groupsRecyclerView;
    /**
     * The implementation assigns this in setViewModel, which also flags a rebind; getViewModel
     * returns null until then.
     */
    @Bindable
    protected ISPGroupsViewModel mViewModel;
    public final ProgressBar progressBar2;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentSpGroupsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, View view) {
        super(bindingComponent, root, localFieldCount);
        this.groupsRecyclerView = recyclerView;
        this.progressBar2 = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(ISPGroupsViewModel viewModel);

  @Nullable
  public ISPGroupsViewModel getViewModel() {
    return mViewModel;
  }
}
