/*
 * Base type for a reusable button bar binding with five buttons, a bindable button listener and
 * five bindable button texts, all set through abstract setters. In this document the vacation-time
 * and week-format confirmation bindings include this bar and, during their own binding passes, set
 * its listener and its negative and positive texts; the cancel, disable and next texts are not set
 * there.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public abstract class ItemButtonsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton cancelModeButton;
    @NonNull
    public final MaterialButton disableButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton positiveButton;
    // variables
    @Bindable
    protected IButtonListener mListener;
    @Bindable
    protected String mCancelButtonText;
    @Bindable
    protected String mDisableButtonText;
    @Bindable
    protected String mNextButtonText;
    @Bindable
    protected String mNegativeButtonText;
    @Bindable
    protected String mPositiveButtonText;

    public ItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialButton cancelButton, MaterialButton cancelModeButton,
                                 MaterialButton disableButton, AppCompatButton nextButton,
                                 AppCompatButton positiveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelModeButton = cancelModeButton;
        this.disableButton = disableButton;
        this.nextButton = nextButton;
        this.positiveButton = positiveButton;
    }
    /**
     * Containing bindings call setListener, setNegativeButtonText and setPositiveButtonText from
     * their executeBindings before running this binding's pass.
     */
    public abstract void setListener(@Nullable IButtonListener Listener);
    public abstract void setCancelButtonText(@Nullable String CancelButtonText);
    public abstract void setDisableButtonText(@Nullable String DisableButtonText);
    public abstract void setNextButtonText(@Nullable String NextButtonText);
    public abstract void setNegativeButtonText(@Nullable String NegativeButtonText);
    public abstract void setPositiveButtonText(@Nullable String PositiveButtonText);

  /**
   * Returns the last listener stored, or null if none was set.
   */
  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }

  @Nullable
  public String getCancelButtonText() {
    return mCancelButtonText;
  }

  @Nullable
  public String getDisableButtonText() {
    return mDisableButtonText;
  }

  @Nullable
  public String getNextButtonText() {
    return mNextButtonText;
  }

  @Nullable
  public String getNegativeButtonText() {
    return mNegativeButtonText;
  }

  @Nullable
  public String getPositiveButtonText() {
    return mPositiveButtonText;
  }
}
