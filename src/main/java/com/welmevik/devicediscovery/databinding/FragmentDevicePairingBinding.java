/*
 * Declares the binding for the device pairing screen. It holds the Lottie animation view, the help
 * button, the pair state text, the retry button and a bindable pairing view model. Static helpers
 * inflate the fragment_device_pairing layout into this binding type.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;

public abstract class FragmentDevicePairingBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton helpButton;

    @NonNull
    public final TextView pairStateTextView;

    @NonNull
    public final AppCompatButton retryButton;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected IDevicePairingViewModel mViewModel;

    public FragmentDevicePairingBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, MaterialButton helpButton, TextView pairStateTextView, AppCompatButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.helpButton = helpButton;
        this.pairStateTextView = pairStateTextView;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(@Nullable IDevicePairingViewModel viewModel);

    @Nullable
    public IDevicePairingViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default binding component and delegates to the two-argument overload.
     */
    @NonNull
    public static FragmentDevicePairingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDevicePairingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with no parent and attachToParent set to false, so the caller must add the root
      // view to a hierarchy. The component argument is passed through as given.
      return ViewDataBinding.<FragmentDevicePairingBinding>inflateInternal(inflater, com.welmevik.pro.R.layout.fragment_device_pairing, null, false, component);
    }
}
