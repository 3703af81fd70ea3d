/*
 * Declares the typed view handles and the view-model slot for the send-to-group screen, while a
 * subclass does the binding work. Its constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and keeps four of the views. setViewModel is abstract so
 * the subclass can store the model and schedule a rebind.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

/**
 * sendtoGroup fragment binding variable
 */
public abstract class FragmentSendToGroupBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView groupsRecyclerView;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView titleTextView;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected ISPGroupsViewModel mViewModel;

    public FragmentSendToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView groupsRecyclerView, AppCompatButton nextButton,
                                         ProgressBar progressBar2, TextView titleTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupsRecyclerView = groupsRecyclerView;
        this.nextButton = nextButton;
        this.progressBar2 = progressBar2;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable ISPGroupsViewModel viewModel);

  @Nullable
  public ISPGroupsViewModel getViewModel() {
    return mViewModel;
  }
}
