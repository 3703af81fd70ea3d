/*
 * Base binding for a screen built around a RecyclerView and an IApplicationHelpViewModel.
 * Subclasses store the model through setViewModel, and getViewModel just returns that stored
 * field.
 */
package com.welmevik.faq.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.faq.viewmodel.IApplicationHelpViewModel;

public abstract class FragmentApplicationHelpBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    @Bindable
    protected IApplicationHelpViewModel mViewModel;

    public FragmentApplicationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must assign mViewModel, because getViewModel reads nothing else.
     */
    public abstract void setViewModel(@Nullable IApplicationHelpViewModel viewModel);


  @Nullable
  public IApplicationHelpViewModel getViewModel() {
    return mViewModel;
  }
}
