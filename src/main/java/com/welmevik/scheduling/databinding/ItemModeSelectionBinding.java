/*
 * Declares the four bound views of a mode selection row and keeps its two bindable inputs, a
 * ScheduleModes props object and a nullable Boolean edit-mode flag. Subclasses implement both
 * setters and push the values into the views; the getters just return the stored fields, so they
 * are null until a setter has run.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemModeSelectionBinding extends ViewDataBinding {
    public final android.widget.ImageView imageButtonArrow;
    public final android.widget.ImageView imageViewCheck;
    public final android.widget.ImageView imageViewInfo;
    public final android.widget.TextView modeTextView;
    @Bindable
    protected com.welmevik.scheduling.schedulemode.props.ScheduleModes mProps;
    /**
     * Boxed Boolean, so null is a valid stored state distinct from false until a binding unboxes
     * it.
     */
    @Bindable
    protected java.lang.Boolean mIsInEditMode;

    public ItemModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageButtonArrow, android.widget.ImageView imageViewCheck, android.widget.ImageView imageViewInfo, android.widget.TextView modeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButtonArrow = imageButtonArrow;
        this.imageViewCheck = imageViewCheck;
        this.imageViewInfo = imageViewInfo;
        this.modeTextView = modeTextView;
    }
    public abstract void setProps(com.welmevik.scheduling.schedulemode.props.ScheduleModes Props);
    public abstract void setIsInEditMode(java.lang.Boolean IsInEditMode);

  @Nullable
  public com.welmevik.scheduling.schedulemode.props.ScheduleModes getProps() {
    return mProps;
  }

  @Nullable
  public java.lang.Boolean getIsInEditMode() {
    return mIsInEditMode;
  }
}
