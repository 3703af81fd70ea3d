/*
 * Declares the binding base type for the request-access layout. It keeps the five views handed in
 * by the subclass constructor (title, action button, progress bar, list and swipe-refresh
 * container), plus the bindable IRequestAccessViewModel that the subclass stores in setViewModel
 * and reads in executeBindings.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.requestaccess.viewmodel.IRequestAccessViewModel;

/**
 * LayoutBinder file for FragmentRequestAccessBinding
 */
public abstract class FragmentRequestAccessBinding extends ViewDataBinding {

    /**
     * Its text is chosen by the subclass depending on whether the invitations list has any
     * entries.
     */
    public final TextView pendingInvitesTitle;
    public final AppCompatButton positiveButton;
    /**
     * Shown while the model's isLoading value is true and hidden otherwise.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Its refreshing state follows the model's refresh visibility LiveData.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected IRequestAccessViewModel mViewModel;

    /**
     * Each field is final and assigned only here.
     */
    public FragmentRequestAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pendingInvitesTitle, AppCompatButton positiveButton, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pendingInvitesTitle = pendingInvitesTitle;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(IRequestAccessViewModel ViewModel);

  @Nullable
  public IRequestAccessViewModel getViewModel() {
    // Null before setViewModel runs.
    return mViewModel;
  }
}
