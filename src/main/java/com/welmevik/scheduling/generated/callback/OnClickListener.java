/*
 * Routes a view click to one of five IButtonListener callbacks, chosen by a source id fixed at
 * construction. onClick casts the held listener to ItemButtonsBindingImpl and asks it for its
 * current button listener at click time, so a listener set or replaced after this object is built
 * is still reached. An id outside 1 to 5, or a binding with no button listener, makes the click do
 * nothing.
 */
package com.welmevik.scheduling.generated.callback;

import com.welmevik.scheduling.databinding.ItemButtonsBindingImpl;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class OnClickListener implements android.view.View.OnClickListener{
    /**
     * Must be an ItemButtonsBindingImpl, because onClick casts it to that type and would throw
     * ClassCastException otherwise.
     */
    public final Listener mListener;
    /**
     * Picks the callback in onClick: 1 is next, 2 is positive, 3 is cancel, 4 is disable, and 5 is
     * the cancel button.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // Route the click to the button callback that matches the source id
        ItemButtonsBindingImpl binding = (ItemButtonsBindingImpl) mListener;
        // The button listener is read from the binding on each click rather than kept here, and
        // every case skips its call when that listener is null.
        switch (mSourceId) {
            case 1: {
                IButtonListener buttonListener = binding.getListener();
                if (buttonListener != null) {
                    buttonListener.onNextClick();
                }
                break;
            }
            case 2: {
                IButtonListener buttonListener = binding.getListener();
                if (buttonListener != null) {
                    buttonListener.onPositiveClick();
                }
                break;
            }
            case 3: {
                IButtonListener buttonListener = binding.getListener();
                if (buttonListener != null) {
                    buttonListener.onCancelClick();
                }
                break;
            }
            case 4: {
                IButtonListener buttonListener = binding.getListener();
                if (buttonListener != null) {
                    buttonListener.onDisableClick();
                }
                break;
            }
            case 5: {
                IButtonListener buttonListener = binding.getListener();
                if (buttonListener != null) {
                    buttonListener.onCancelButtonClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
