/*
 * Declares the typed handles for the SP group edit/delete screen, its recycler view and title,
 * plus a bindable view-model slot. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and stores those two views. setViewModel is left to a
 * subclass, which fills the mViewModel field that getViewModel returns.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

/**
 * SP Group edit/delete screen binding variable
 */
public abstract class FragmentSpGroupEditDeleteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView selectGroupRecycler;
    @NonNull
    public final TextView titleTextView;
    /**
     * Null until a model is set.
     */
    @Bindable
    protected ISPGroupsViewModel mViewModel;

    public FragmentSpGroupEditDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView selectGroupRecycler, TextView titleTextView, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectGroupRecycler = selectGroupRecycler;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable ISPGroupsViewModel viewModel);

  @Nullable
  public ISPGroupsViewModel getViewModel() {
    return mViewModel;
  }
}
