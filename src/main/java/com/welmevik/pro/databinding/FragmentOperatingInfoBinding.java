/*
 * Declares a RecyclerView and a SwipeRefreshLayout as view fields, plus a bindable
 * IOperatingInfoViewModel, for an operating-info screen. A concrete subclass passes the views into
 * the constructor and implements setViewModel. getViewModel returns whatever mViewModel holds,
 * which is null until a model is stored.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.representation.operatinginfo.viewmodel.IOperatingInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentOperatingInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView operatingInfoRecycler;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @Bindable
  protected IOperatingInfoViewModel mViewModel;
  public FragmentOperatingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView operatingInfoRecycler,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed slots the subclass
    // will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.operatingInfoRecycler = operatingInfoRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
  public abstract void setViewModel(@Nullable IOperatingInfoViewModel viewModel);

  @Nullable
  public IOperatingInfoViewModel getViewModel() {
    return mViewModel;
  }
}
