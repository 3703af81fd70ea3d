/*
 * Forwards a compound button's checked change, with the button and its new state, to
 * onAidModeSwitch on the notification details view model. mListener must be a
 * FragmentNotificationDetailsBindingImpl, or the cast throws ClassCastException. The change is
 * dropped while no view model is set.
 */
package com.welmevik.notifications.generated.callback;

import android.widget.CompoundButton;

import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public OnCheckedChangeListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // viewModel
        INotificationDetailsViewModel viewModel = ((FragmentNotificationDetailsBindingImpl) mListener).getViewModel();
        if (viewModel != null) {
            viewModel.onAidModeSwitch(button, isChecked);
        }
    }
    public interface Listener {
    }
}
