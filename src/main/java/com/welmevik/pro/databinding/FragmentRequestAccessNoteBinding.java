/*
 * Declares the typed handle for the note step of the request-access screen. It holds final
 * references to the note input, the system-count input, the positive button and the progress bar,
 * all fixed at construction, plus a nullable view model. Only a subclass's setViewModel assigns
 * that model. getViewModel returns whatever was last stored, which is null until then, and callers
 * reach the views directly through these fields.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welmevik.pro.representation.requestaccess.viewmodel.IRequestAccessViewModel;

public abstract class FragmentRequestAccessNoteBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText additionalNote;

    @NonNull
    public final TextInputEditText numberOfSystem;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    @Nullable
    public IRequestAccessViewModel mViewModel;

    public FragmentRequestAccessNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText additionalNote, TextInputEditText numberOfSystem, AppCompatButton positiveButton,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalNote = additionalNote;
        this.numberOfSystem = numberOfSystem;
        this.positiveButton = positiveButton;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable IRequestAccessViewModel viewModel);

  @Nullable
  public IRequestAccessViewModel getViewModel() {
    return mViewModel;
  }
}
