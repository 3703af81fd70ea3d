/*
 * Declares the two bound text views of a mode info item, parameterName and parameterUnit, and
 * holds the ModeInfoProps that a subclass binds into them. setProps is left to the subclass, which
 * must store the value in mProps for getProps to return it; before that getProps returns null.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.props.ModeInfoProps;

public abstract class ItemModeInfoBinding extends ViewDataBinding {
    public final TextView parameterName;
    public final TextView parameterUnit;
    @Bindable
    protected ModeInfoProps mProps;

    public ItemModeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView parameterName, TextView parameterUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parameterName = parameterName;
        this.parameterUnit = parameterUnit;
    }
    public abstract void setProps(ModeInfoProps Props);

  @Nullable
  public ModeInfoProps getProps() {
    return mProps;
  }
}
