/*
 * Declares the binding base type for the operating-info list layout. It holds the RecyclerView and
 * SwipeRefreshLayout handed in by the subclass constructor, plus the bindable view model field
 * that the subclass's setViewModel fills and executeBindings reads.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.operatinginfo.viewmodel.IOperatingInfoViewModel;

/**
 * LayoutBinder file for FragmentOperatingInfoListBinding
 */
public abstract class FragmentOperatingInfoListBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the subclass passes the view found at bindings index 2.
     */
    public final RecyclerView operatingInfoRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected IOperatingInfoViewModel mViewModel;

    public FragmentOperatingInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView operatingInfoRecycler, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operatingInfoRecycler = operatingInfoRecycler;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(IOperatingInfoViewModel ViewModel);

  @Nullable
  public IOperatingInfoViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }
}
