/*
 * Declares the add-system screen's binding: it exposes the two buttons and a bindable click
 * listener to which the concrete subclass routes both button presses. setListener is abstract so
 * the subclass can also mark itself dirty and notify observers when the listener changes.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class FragmentAddSystemBinding extends ViewDataBinding {
    public final AppCompatButton connectLocalButton;
    public final AppCompatButton requestAccess;
    @Bindable
    protected ISystemOnClickListener mListener;

    public FragmentAddSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton connectLocalButton, AppCompatButton requestAccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectLocalButton = connectLocalButton;
        this.requestAccess = requestAccess;
    }

    public abstract void setListener(ISystemOnClickListener listener);

  /**
   * Returns the listener last set, or null before any call; while it is null, button clicks do
   * nothing.
   */
  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }
}
