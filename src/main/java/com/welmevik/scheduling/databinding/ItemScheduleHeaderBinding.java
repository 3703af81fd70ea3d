/*
 * Holds the text of a schedule list header as a bindable String; subclasses implement
 * setHeaderText to push it into their views, and getHeaderText returns the stored value, or null
 * before it is set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScheduleHeaderBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mHeaderText;

    public ItemScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHeaderText(java.lang.String HeaderText);

  @Nullable
  public java.lang.String getHeaderText() {
    return mHeaderText;
  }
}
