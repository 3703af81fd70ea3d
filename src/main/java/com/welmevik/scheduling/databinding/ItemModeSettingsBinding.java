/*
 * Declares the bound views of a mode setting row (the current value and name texts, an image, the
 * modeDetails container and the settingLayout) and an ISettingDetail props object for a subclass
 * to bind. The constructor keeps five of its view arguments in fields; setProps is abstract, and
 * getProps returns whatever the subclass last stored in mProps, or null before that.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemModeSettingsBinding extends ViewDataBinding {
    public final android.widget.TextView currentValue;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout modeDetails;
    public final android.widget.TextView name;
    public final android.widget.RelativeLayout settingLayout;
    @Bindable
    protected com.welmevik.scheduling.schedulemode.utils.ISettingDetail mProps;

    public ItemModeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currentValue, android.widget.ImageView imageView2, android.widget.LinearLayout modeDetails, android.widget.TextView name, android.widget.RelativeLayout settingLayout, View chevronHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentValue = currentValue;
        this.imageView2 = imageView2;
        this.modeDetails = modeDetails;
        this.name = name;
        this.settingLayout = settingLayout;
    }
    public abstract void setProps(com.welmevik.scheduling.schedulemode.utils.ISettingDetail Props);

  @Nullable
  public com.welmevik.scheduling.schedulemode.utils.ISettingDetail getProps() {
    return mProps;
  }
}
