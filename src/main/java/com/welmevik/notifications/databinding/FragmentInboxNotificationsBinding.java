/*
 * Declares the inbox notifications screen binding, with its RecyclerView, its SwipeRefreshLayout
 * and a nullable INotificationsViewModel variable. A subclass supplies setViewModel, which must
 * store the model and request a rebind, while getViewModel returns the last stored model.
 */
package com.welmevik.notifications.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.notifications.viewmodel.INotificationsViewModel;

public abstract class FragmentInboxNotificationsBinding extends ViewDataBinding {
    public final RecyclerView notificationsRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Protected so that the implementing subclass can assign it before triggering a rebind.
     */
    @Bindable
    protected INotificationsViewModel mViewModel;

    public FragmentInboxNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView notificationsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable INotificationsViewModel viewModel);

    @Nullable
    public INotificationsViewModel getViewModel() {
      return mViewModel;
    }
}
