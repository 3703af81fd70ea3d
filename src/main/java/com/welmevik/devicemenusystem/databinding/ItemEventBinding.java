/*
 * Declares the binding contract for the event item layout. It exposes a public buttonNext view, a
 * bindable listener and props that a concrete subclass stores through its setters, and an inflate
 * helper. Callers get an instance from inflate, then call setListener and setProps. The getters
 * return the last stored values, null until set.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.EventProps;
import com.welmevik.devicemenusystem.utils.IClickListener;

public abstract class ItemEventBinding extends ViewDataBinding {

    /**
     * Button that shows the event text and receives clicks; the constructor assigns it once.
     */
    public final AppCompatButton buttonNext;

    @Bindable
    protected IClickListener mListener;

    @Bindable
    protected EventProps mProps;

    public ItemEventBinding(
            Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
    }

    public abstract void setListener(IClickListener listener);

    public abstract void setProps(EventProps props);

  @Nullable
  public IClickListener getListener() {
    return mListener;
  }

  @Nullable
  public EventProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.item_event under root, adding it to root only when attachToRoot is true,
    // and returns the binding for that layout built with the default binding component.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
