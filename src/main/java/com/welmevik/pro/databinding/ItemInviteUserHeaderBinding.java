/*
 * Declares the view bindings for an invite header layout: an action button, a security-level
 * button and an e-mail input layout, plus the bindable security view model the layout reads. The
 * constructor passes the binding component, root view and count of observed fields up to
 * ViewDataBinding and keeps the three views as fields. Storing the view model is left abstract,
 * and the getter returns whatever was last stored.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public abstract class ItemInviteUserHeaderBinding extends ViewDataBinding 
{

    @NonNull
    public final AppCompatButton materialButton;

    @NonNull
    public final MaterialButton securityLevel;

    @NonNull
    public final TextInputLayout textLayoutEmail;

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected ISecurityViewModel mViewModel;

    public ItemInviteUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton materialButton, MaterialButton securityLevel, TextInputLayout textLayoutEmail
        , TextView textView10, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialButton = materialButton;
        this.securityLevel = securityLevel;
        this.textLayoutEmail = textLayoutEmail;
    }

    public abstract void setViewModel(@Nullable ISecurityViewModel viewModel);

  @Nullable
  public ISecurityViewModel getViewModel() {
    return mViewModel;
  }
}
