/*
 * Declares a layout binding for a simple settings row that holds one title text view and a
 * bindable title string.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for item_setting_simple.xml.
 */
public abstract class ItemSettingSimpleBinding extends ViewDataBinding {

    public final TextView titleTextView;

    @Bindable
    protected String mTitle;

    public ItemSettingSimpleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the title and schedule the rebind that writes it to titleTextView.
     */
    public abstract void setTitle(String title);

    @Nullable
    public String getTitle() {
      return mTitle;
    }
}
