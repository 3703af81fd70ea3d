/*
 * Base type for the smart-home mode screen, exposing its progress bar and a bindable view model
 * that FragmentSmartHomeModeBindingImpl sets under variable id 46.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

public abstract class FragmentSmartHomeModeBinding extends ViewDataBinding {
  public FragmentSmartHomeModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView smartHomeModeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read by executeBindings in the concrete binding to find the loader-visibility LiveData.
   */
  @Bindable
  protected ISmartHomeModeViewModel mViewModel;

}
