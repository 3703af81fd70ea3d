/*
 * Declares the public shape of a list-row binding: one name TextView, plus a props item and a
 * click listener kept as bindable fields. Subclasses fill these fields through the abstract
 * setters, and the getters return them unchanged.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.operatinginfo.utils.IOperatingInfoListClickListener;
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoItemProps;

public abstract class ItemOperatingInfoListBinding extends ViewDataBinding {
    @NonNull
    public final TextView systemName;

    public ItemOperatingInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView systemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.systemName = systemName;
    }

    public abstract void setProps(@Nullable OperatingInfoItemProps Props);

    public abstract void setListener(@Nullable IOperatingInfoListClickListener Listener);

    /**
     * The subclass reads both fields when binding text and again when a click arrives. Replacing
     * either one changes what the next click reports.
     */
    @Bindable
    protected OperatingInfoItemProps mProps;
    @Bindable
    protected IOperatingInfoListClickListener mListener;

  @Nullable
  public OperatingInfoItemProps getProps() {
    return mProps;
  }

  @Nullable
  public IOperatingInfoListClickListener getListener() {
    return mListener;
  }
}
