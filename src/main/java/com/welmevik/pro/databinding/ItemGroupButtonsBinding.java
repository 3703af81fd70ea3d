/*
 * Declares the three buttons of a group button row and the three values they are bound from: a
 * text, a secondary flag and a click listener. The setters are abstract so that the concrete
 * binding can mark the matching dirty bit and queue a rebind. Each getter returns the last value
 * set, or null before any value is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener;

public abstract class ItemGroupButtonsBinding extends ViewDataBinding {

    @Bindable
    protected String mButtonText;
    public final AppCompatButton createButton;
    public final MaterialButton deleteButton;
    public final AppCompatButton editButton;
    // variables
    @Bindable
    protected Boolean mIsSecondary;
    @Bindable
    protected ISPGroupsClickListener mListener;

    /**
     * Keeps the views already resolved by the concrete class in final fields; _localFieldCount
     * tells the base class how many observable fields it tracks.
     */
    public ItemGroupButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton createButton, MaterialButton deleteButton, AppCompatButton editButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createButton = createButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }
    public abstract void setButtonText(String ButtonText);
    public abstract void setIsSecondary(Boolean IsSecondary);
    public abstract void setListener(ISPGroupsClickListener Listener);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @Nullable
  public Boolean getIsSecondary() {
    return mIsSecondary;
  }

  @Nullable
  public ISPGroupsClickListener getListener() {
    return mListener;
  }
}
