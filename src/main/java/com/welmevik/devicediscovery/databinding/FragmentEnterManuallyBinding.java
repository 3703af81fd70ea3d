/*
 * Declares the manual-entry screen's binding: two buttons are kept as fields, next to one bindable
 * IEnterManuallyListener. The subclass stores the listener through the abstract setListener, and
 * getListener returns it, or null until it is set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener;

public abstract class FragmentEnterManuallyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton connectionDetailsButton;

    /**
     * The subclass reads this at click time, so replacing it needs no view update.
     */
    @Bindable
    protected IEnterManuallyListener mListener;

    @NonNull
    public final AppCompatButton wifiDetailsButton;

    /**
     * Six views come in; the two text views and the two dividers are not stored.
     */
    public FragmentEnterManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatButton connectionDetailsButton,
                                        @NonNull TextView connectionDetailsTextView, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull AppCompatButton wifiDetailsButton,
                                        @NonNull TextView wifiDetailsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionDetailsButton = connectionDetailsButton;
        this.wifiDetailsButton = wifiDetailsButton;
    }

    public abstract void setListener(@Nullable IEnterManuallyListener listener);

    @Nullable
    public IEnterManuallyListener getListener() {
      return mListener;
    }
}
