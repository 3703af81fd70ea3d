/*
 * Abstract binding for a settings action row. It exposes the title text view and holds a bindable
 * title string; subclasses implement setTitle, and getTitle returns the last value set, or null
 * before any.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingActionBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    public final TextView titleTextView;

    public abstract void setTitle(String title);

    public ItemSettingActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView guideTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    @Nullable
    public String getTitle() {
      return mTitle;
    }
}
