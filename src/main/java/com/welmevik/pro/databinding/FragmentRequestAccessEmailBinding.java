/*
 * Declares the typed handle for the email step of the request-access screen. It holds the two text
 * inputs and the positive button as final references, fixed at construction, and a nullable view
 * model. Only a subclass's setViewModel assigns that view model. Callers reach the views directly
 * and read the view model back through getViewModel, which returns whatever was last stored,
 * possibly null.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welmevik.pro.representation.requestaccess.viewmodel.IRequestAccessViewModel;

public abstract class FragmentRequestAccessEmailBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final AppCompatButton positiveButton;

    @Bindable
    @Nullable
    public IRequestAccessViewModel mViewModel;

    public FragmentRequestAccessEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText emailEditText, ImageView infoIcon, TextInputEditText nameEditText,
            AppCompatButton positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.positiveButton = positiveButton;
    }

    public abstract void setViewModel(@Nullable IRequestAccessViewModel viewModel);

  @Nullable
  public IRequestAccessViewModel getViewModel() {
    return mViewModel;
  }
}
