/*
 * Base binding for a list row holding a text view and two bindable values, a click listener and
 * SystemsLocalProps. The constructor forwards the binding component, root and field count to
 * ViewDataBinding and keeps textView2. The setters are abstract, and the getters return the stored
 * values, which are null until set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.props.SystemsLocalProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class ItemSystemsLocalBinding extends ViewDataBinding 
{

    @NonNull
    public final TextView textView2;

    @Bindable
    protected ISystemOnClickListener mListener;

    @Bindable
    protected SystemsLocalProps mProps;

    public ItemSystemsLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline2, Guideline guideline3, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView2 = textView2;
    }

    public abstract void setListener(@Nullable ISystemOnClickListener listener);

    public abstract void setProps(@Nullable SystemsLocalProps props);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public SystemsLocalProps getProps() {
    return mProps;
  }
}
