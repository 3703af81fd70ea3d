/*
 * Declares the typed handle for the security list screen. It holds final references to the list
 * and its pull-to-refresh container, set once at construction, plus a protected nullable view
 * model. Only a subclass's setViewModel assigns the view model, and getViewModel returns the last
 * value stored, which is null before that.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public abstract class FragmentSecurityProBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    @Nullable
    protected ISecurityViewModel mViewModel;

    public FragmentSecurityProBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable ISecurityViewModel viewModel);

    @Nullable
    public ISecurityViewModel getViewModel() {
        return mViewModel;
    }
}
