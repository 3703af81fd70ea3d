/*
 * Base binding for a group row that exposes the row's alarm icon and two bindable values: a click
 * listener and GroupProps. The constructor forwards the binding component, root and field count to
 * ViewDataBinding and keeps alarmIcon as a field. Storing the listener or props is left abstract
 * to a subclass, and the getters return the stored values, null until set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class ItemSystemsSpGroupBinding extends ViewDataBinding 
{

    @NonNull
    public final ImageView alarmIcon;

    @Bindable
    protected ISystemOnClickListener mListener;

    @Bindable
    protected GroupProps mProps;

    public ItemSystemsSpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alarmIcon, ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmIcon = alarmIcon;
    }

    public abstract void setListener(@Nullable ISystemOnClickListener listener);

    public abstract void setProps(@Nullable GroupProps props);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public GroupProps getProps() {
    return mProps;
  }
}
