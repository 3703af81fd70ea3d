/*
 * Declares the views and the two bindable variables, isSecondary and listener, of the group
 * create/edit layout, whose button row comes from an included item_group_buttons binding.
 * FragmentSpGroupsCreateEditBindingImpl stores the variables, passes them on to that nested
 * binding and sets the fixed texts.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener;

public abstract class FragmentSpGroupsCreateEditBinding extends ViewDataBinding {
    /**
     * Nested binding of the included button row; the implementation passes listener, isSecondary
     * and the button text down to it.
     */
    public final ItemGroupButtonsBinding buttonView;
    public final TextInputEditText groupName;
    /**
     * Boxed, so it stays null until setIsSecondary is called; the implementation forwards it to
     * the button row unchanged.
     */
    @Bindable
    protected Boolean mIsSecondary;
    /**
     * Not used by this layout's own views; the implementation only hands it to buttonView.
     */
    @Bindable
    protected ISPGroupsClickListener mListener;
    public final TextView titleTextView;
    public final TextInputLayout txvGroupName;

    public FragmentSpGroupsCreateEditBinding(Object bindingComponent, View root, int localFieldCount, ItemGroupButtonsBinding buttonView, TextInputEditText groupName, TextView titleTextView, TextInputLayout txvGroupName) {
        super(bindingComponent, root, localFieldCount);
        this.buttonView = buttonView;
        this.groupName = groupName;
        this.titleTextView = titleTextView;
        this.txvGroupName = txvGroupName;
    }

    public abstract void setIsSecondary(Boolean isSecondary);

    public abstract void setListener(ISPGroupsClickListener listener);

  @Nullable
  public Boolean getIsSecondary() {
    return mIsSecondary;
  }

  @Nullable
  public ISPGroupsClickListener getListener() {
    return mListener;
  }
}
