/*
 * Abstract base for a settings-row binding: it holds the number picker, root layout and two text
 * views found in the layout, plus the bindable title string that the implementation displays.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingPickerBinding extends ViewDataBinding {

    public final NumberPicker picker;
    public final ConstraintLayout rootLayout;
    public final TextView txvTitle;
    public final TextView valueTextView;

    /**
     * Written only by the subclass's setTitle.
     */
    @Bindable
    protected String mTitle;

    public ItemSettingPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView expandButton, NumberPicker picker, ConstraintLayout rootLayout, TextView txvTitle,
            TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
        this.rootLayout = rootLayout;
        this.txvTitle = txvTitle;
        this.valueTextView = valueTextView;
    }

    public abstract void setTitle(String title);

  /**
   * Returns the last value given to setTitle, or null before any call.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
