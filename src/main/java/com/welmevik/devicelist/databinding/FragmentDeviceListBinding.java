/*
 * Declares the binding for the device-list screen: it holds the screen's list, empty-state text
 * and progress indicator views, plus one view model variable. Subclasses supply the setter so they
 * can mark bindings dirty when the model changes.
 */
package com.welmevik.devicelist.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.viewmodel.IDeviceListViewModel;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {

    public final RecyclerView devicesRecyclerView;
    public final TextView noDevicesTextView;
    public final ProgressBar progressBar;
    /**
     * Stays null until setViewModel runs, so getViewModel can return null.
     */
    @Bindable
    protected IDeviceListViewModel mViewModel;

    public FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView devicesRecyclerView, TextView noDevicesTextView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesRecyclerView = devicesRecyclerView;
        this.noDevicesTextView = noDevicesTextView;
        this.progressBar = progressBar;
    }

    /**
     * Implementations must store the model in mViewModel and schedule a rebind, because
     * getViewModel reads that field.
     */
    public abstract void setViewModel(IDeviceListViewModel viewModel);

  @Nullable
  public IDeviceListViewModel getViewModel() {
    return mViewModel;
  }
}
