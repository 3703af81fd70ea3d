/*
 * Holds the views of a firmware update screen and three bindable variables: a listener, a view
 * model and a view state. The views are an animation, two progress indicators, several text views,
 * a force-update button and the nested button-bar binding. A subclass implements the three
 * setters, and the getters return the stored values, which are null until set. The buttons' text,
 * visibility and enabled state are reached through buttonLayout's own setters.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmevik.core.utils.IButtonListener;
import com.welmevik.featuredevicefirmware.FirmwareUpdateViewStates;
import com.welmevik.featuredevicefirmware.viewmodel.ICloudFirmwareUpdateViewModel;

public abstract class FragmentCloudFirmwareUpdateBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    /**
     * The nested binding keeps its own dirty flags and variables, separate from this class's
     * mListener.
     */
    public final CloudFirmwareButtonsBinding buttonLayout;
    public final AppCompatButton forceUpdateButton;
    public final ContentLoadingProgressBar progress;
    public final ProgressBar progressBar;
    public final TextView status;
    public final TextView systemName;
    public final TextView title;
    public final TextView titleWarning;
    public final TextView txvStatus;
    public final TextView version;
    public final TextView warning;
    /**
     * These fields are written only by the subclass setters, so the getters may return null before
     * the first set.
     */
    @Bindable
    protected IButtonListener mListener;
    @Bindable
    protected ICloudFirmwareUpdateViewModel mViewModel;
    @Bindable
    protected FirmwareUpdateViewStates mViewState;

    public abstract void setListener(IButtonListener iButtonListener);

    public abstract void setViewModel(ICloudFirmwareUpdateViewModel iCloudFirmwareUpdateViewModel);

    public abstract void setViewState(FirmwareUpdateViewStates firmwareUpdateViewStates);

    /**
     * Each view is assigned once here and stays fixed for the binding's lifetime; the subclass
     * supplies them from its mapped views.
     */
    public FragmentCloudFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnimationView, CloudFirmwareButtonsBinding cloudFirmwareButtonsBinding, AppCompatButton button, ConstraintLayout cst, ContentLoadingProgressBar progress, ProgressBar progressBar, TextView status, TextView systemName, TextView title, TextView titleWarning, TextView txvStatus, TextView version, TextView warning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = lottieAnimationView;
        this.buttonLayout = cloudFirmwareButtonsBinding;
        this.forceUpdateButton = button;
        this.progress = progress;
        this.progressBar = progressBar;
        this.status = status;
        this.systemName = systemName;
        this.title = title;
        this.titleWarning = titleWarning;
        this.txvStatus = txvStatus;
        this.version = version;
        this.warning = warning;
    }

    @Nullable
    public IButtonListener getListener() {
      return mListener;
    }

    @Nullable
    public ICloudFirmwareUpdateViewModel getViewModel() {
      return mViewModel;
    }

    @Nullable
    public FirmwareUpdateViewStates getViewState() {
      return mViewState;
    }
}
