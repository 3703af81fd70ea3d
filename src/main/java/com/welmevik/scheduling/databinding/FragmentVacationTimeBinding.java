/*
 * Base type for the vacation time screen. It exposes a TextView for the vacation dates and a
 * RecyclerView, plus a bindable button listener and vacation view model, both settable through
 * abstract setters.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel;

public abstract class FragmentVacationTimeBinding extends ViewDataBinding {
  public FragmentVacationTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vacationDates, RecyclerView vacationTimeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vacationDates = vacationDates;
    this.vacationTimeRecyclerView = vacationTimeRecyclerView;
  }

  /**
   * A view reached directly through the binding.
   */
  @NonNull
  public final TextView vacationDates;

  @NonNull
  public final RecyclerView vacationTimeRecyclerView;

  /**
   * Stored by setListener; getListener returns the current value.
   */
  @Bindable
  protected IButtonListener mListener;

  @Bindable
  protected IVacationViewModel mViewModel;

  /**
   * Abstract. A concrete binding decides how a new listener reaches the views; null is allowed by
   * the annotation.
   */
  public abstract void setListener(@Nullable IButtonListener listener);

  /**
   * Abstract, accepting null; the stored value is read back through getViewModel.
   */
  public abstract void setViewModel(@Nullable IVacationViewModel viewModel);

  /**
   * Returns the last listener stored, or null if none was set.
   */
  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  /**
   * Returns the last view model stored, or null if none was set.
   */
  @Nullable
  public IVacationViewModel getViewModel() {
    return mViewModel;
  }
}
