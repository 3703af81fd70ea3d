/*
 * Declares the typed handle for the SP group assign-group screen's recycler view and a bindable
 * view-model slot. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding and stores only the recycler view. setViewModel is abstract, so a subclass
 * stores the model in mViewModel, which getViewModel returns.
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
 * SP Group Assign Group screen binding variable
 */
public abstract class FragmentSpGroupsAssignGroupBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView assignGroupRecyclerView;
    /**
     * Null until a model is set.
     */
    @Bindable
    protected ISPGroupsViewModel mViewModel;

    public FragmentSpGroupsAssignGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 RecyclerView assignGroupRecyclerView, TextView titleTextView, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assignGroupRecyclerView = assignGroupRecyclerView;
    }

    public abstract void setViewModel(@Nullable ISPGroupsViewModel viewModel);

  @Nullable
  public ISPGroupsViewModel getViewModel() {
    return mViewModel;
  }
}
