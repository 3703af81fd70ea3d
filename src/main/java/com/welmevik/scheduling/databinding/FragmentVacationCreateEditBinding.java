/*
 * Base type for the vacation create/edit screen. It exposes an included buttons binding and a
 * RecyclerView, plus two bindable variables: a button listener and a vacation view model.
 * FragmentVacationCreateEditBindingImpl implements both setters, forwarding the listener and texts
 * to buttonsLayout.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel;

public abstract class FragmentVacationCreateEditBinding extends ViewDataBinding {
  public FragmentVacationCreateEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemButtonsBinding buttonsLayout,
      RecyclerView vacationCreateEditRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.vacationCreateEditRecyclerView = vacationCreateEditRecyclerView;
  }

  /**
   * Child binding for the included buttons row; the concrete binding passes its listener and
   * button texts into it.
   */
  @NonNull
  public final ItemButtonsBinding buttonsLayout;

  @NonNull
  public final RecyclerView vacationCreateEditRecyclerView;

  /**
   * Set under variable id 23 and passed on to buttonsLayout.
   */
  @Bindable
  protected IButtonListener mListener;

  /**
   * Set under variable id 46; its isEditMode and loaderVisibility LiveData feed the views.
   */
  @Bindable
  protected IVacationViewModel mViewModel;

  public abstract void setListener(@Nullable IButtonListener listener);

  public abstract void setViewModel(@Nullable IVacationViewModel viewModel);

  /**
   * Returns the last listener set, or null before any.
   */
  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  @Nullable
  public IVacationViewModel getViewModel() {
    return mViewModel;
  }
}
