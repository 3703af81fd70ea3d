/*
 * Declares the typed handles for the SP group add-system screen, plus a bindable view-model slot.
 * The handles are a system list, a search field made of a TextInputLayout and its edit text, and a
 * title. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and keeps those four views. setViewModel is abstract so a subclass can store the
 * model and trigger a rebind.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

/**
 * SP Group Add System screen binding variable
 */
public abstract class FragmentSpGroupsAddSystemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addSystemRecyclerView;
    /**
     * Its hint is set by the subclass during a full refresh.
     */
    @NonNull
    public final TextInputLayout searchSystemTextInput;
    @NonNull
    public final TextInputEditText systemInputEditText;
    @NonNull
    public final TextView titleTextView;
    /**
     * Null until setViewModel runs; getViewModel returns it as is.
     */
    @Bindable
    protected ISPGroupsViewModel mViewModel;

    public FragmentSpGroupsAddSystemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView addSystemRecyclerView, TextInputLayout searchSystemTextInput,
                                                TextInputEditText systemInputEditText, TextView titleTextView, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSystemRecyclerView = addSystemRecyclerView;
        this.searchSystemTextInput = searchSystemTextInput;
        this.systemInputEditText = systemInputEditText;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable ISPGroupsViewModel viewModel);

  @Nullable
  public ISPGroupsViewModel getViewModel() {
    return mViewModel;
  }
}
