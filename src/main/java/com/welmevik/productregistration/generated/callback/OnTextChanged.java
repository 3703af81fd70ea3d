/*
 * Forwards text edits to the view model of a FragmentManualBindingImpl, calling
 * onOperatingInfoUpdate with the new text and doing nothing while no view model is set.
 */
package com.welmevik.productregistration.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.productregistration.databinding.FragmentManualBindingImpl;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    public interface Listener {
    }
    public final Listener mListener;
    public OnTextChanged(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onTextChanged(CharSequence text, int start, int i, int count) {
        // The listener must be a FragmentManualBindingImpl, or this cast throws
        // ClassCastException.
        final IManualViewModel object = ((FragmentManualBindingImpl) this.mListener).getViewModel();
        if(object != null) {
            object.onOperatingInfoUpdate(text);
        }
    }
}
