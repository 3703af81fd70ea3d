/*
 * Base binding for the filter options screen: it holds the list of options and the select button,
 * plus one bindable click listener. A concrete subclass supplies setListener, while getListener
 * only reads the protected field that setter fills.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class FragmentFilterOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @NonNull
  public final AppCompatButton filterSelectButton;

  /**
   * Receives the select button click; null until a listener is set.
   */
  @Bindable
  protected ISystemOnClickListener mListener;

  /**
   * Parameter order puts the recycler first and the button second, the reverse of the filter
   * screen binding.
   */
  public FragmentFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterOptionsRecycler, AppCompatButton filterSelectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.filterSelectButton = filterSelectButton;
  }

  /**
   * Abstract, so how the listener is hooked to the button is left to the implementation.
   */
  public abstract void setListener(@Nullable ISystemOnClickListener listener);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }
}
