/*
 * Declares the bindable state of a two-button bar: a listener, the two button texts, their
 * visibility flags and the positive button's enabled flag. It also gives public access to the
 * cancel and positive buttons. Subclasses implement the abstract setters, which store a value and
 * refresh the views. The getters only return the stored fields, which are null until a setter
 * runs.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.IButtonListener;

public abstract class CloudFirmwareButtonsBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final AppCompatButton positiveButton;
    /**
     * The Boolean fields are boxed and may be null; the implementation unboxes null as false,
     * which hides a button or disables the positive one.
     */
    @Bindable
    protected IButtonListener mListener;
    @Bindable
    protected String mNegativeButtonText;
    @Bindable
    protected Boolean mNegativeButtonVisibility;
    @Bindable
    protected Boolean mPositiveButtonEnable;
    @Bindable
    protected String mPositiveButtonText;
    @Bindable
    protected Boolean mPositiveButtonVisibility;

    /**
     * Each setter must store its argument in the matching protected field, because the getters
     * below read only those fields.
     */
    public abstract void setListener(IButtonListener iButtonListener);

    public abstract void setNegativeButtonText(String str);

    public abstract void setNegativeButtonVisibility(Boolean bool);

    public abstract void setPositiveButtonEnable(Boolean bool);

    public abstract void setPositiveButtonText(String str);

    public abstract void setPositiveButtonVisibility(Boolean bool);

    /**
     * The buttons are assigned once and stay fixed for the binding's lifetime; the subclass takes
     * them from its mapped view array.
     */
    public CloudFirmwareButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton materialButton, AppCompatButton appCompatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = materialButton;
        this.positiveButton = appCompatButton;
    }

    @Nullable
    public IButtonListener getListener() {
      return mListener;
    }

    @Nullable
    public String getNegativeButtonText() {
      return mNegativeButtonText;
    }

    @Nullable
    public Boolean getNegativeButtonVisibility() {
      return mNegativeButtonVisibility;
    }

    @Nullable
    public Boolean getPositiveButtonEnable() {
      return mPositiveButtonEnable;
    }

    @Nullable
    public String getPositiveButtonText() {
      return mPositiveButtonText;
    }

    @Nullable
    public Boolean getPositiveButtonVisibility() {
      return mPositiveButtonVisibility;
    }
}
