/*
 * Declares the add-tag dialog binding. It holds typed fields for the tag name input, its label and
 * the two buttons, plus a bindable IButtonListener that the concrete subclass calls for positive
 * and cancel presses. inflate is the entry point that builds the layout's view tree and returns
 * its binding.
 */
package com.welmevik.pro.databinding;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.tag.utils.IButtonListener;

public abstract class FragmentAddTagBinding extends ViewDataBinding {
    public final AppCompatAutoCompleteTextView TagNameText;
    public final MaterialButton cancelButton;
    public final TextInputLayout label;
    public final AppCompatButton positiveButton;
    @Bindable
    protected IButtonListener mListener;

    /**
     * Views arrive by position in this order, and the subclass casts each slot of its mapped array
     * to match.
     */
    public FragmentAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatAutoCompleteTextView TagNameText, MaterialButton cancelButton,
                                 TextInputLayout label, AppCompatButton positiveButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TagNameText = TagNameText;
        this.cancelButton = cancelButton;
        this.label = label;
        this.positiveButton = positiveButton;
    }

    public abstract void setListener(IButtonListener listener);

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class registered for fragment_add_tag. root and
    // attachToRoot behave as in LayoutInflater.inflate, and root may be null when attachToRoot is
    // false.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.welmevik.pro.R.layout.fragment_add_tag, root, attachToRoot);
  }
}
