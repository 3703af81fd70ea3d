/*
 * Base type for the week-format confirmation layout binding; it holds a bindable button listener
 * that the subclass forwards to the included button bar.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public abstract class FragmentWeekFormatConfirmationBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected IButtonListener mListener;

    public FragmentWeekFormatConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView textViewHeading1, TextView textViewHeading2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setListener(@Nullable IButtonListener Listener);

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }
}
