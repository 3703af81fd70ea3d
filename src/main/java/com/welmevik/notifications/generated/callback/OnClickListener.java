/*
 * Routes a view click to onResetNotificationClick on the notification details view model.
 * mListener must be a FragmentNotificationDetailsBindingImpl, or the cast throws
 * ClassCastException. Clicks are ignored while getViewModel returns null.
 */
package com.welmevik.notifications.generated.callback;

import android.view.View;

import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public OnClickListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onClick(View view) {
        // viewModel
        INotificationDetailsViewModel viewModel = ((FragmentNotificationDetailsBindingImpl) mListener).getViewModel();
        if (viewModel != null) {
            viewModel.onResetNotificationClick();
        }
    }
    public interface Listener {
    }
}
