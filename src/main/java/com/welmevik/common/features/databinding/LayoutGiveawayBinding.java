/*
 * Abstract base for a giveaway banner binding. It holds the cancel button and status text view,
 * plus two bindable variables: the validity date text and the GiveawayLabelListener that the
 * implementation wires to them.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import giveaway.GiveawayLabelListener;

public abstract class LayoutGiveawayBinding extends ViewDataBinding {

    public final ImageView cancelButton;
    public final TextView giveawayStatusView;

    @Bindable
    protected String mValidityDate;
    @Bindable
    protected GiveawayLabelListener mListener;

    public LayoutGiveawayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cancelButton, TextView giveawayStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.giveawayStatusView = giveawayStatusView;
    }

    public abstract void setValidityDate(String validityDate);

    public abstract void setListener(GiveawayLabelListener listener);

  /**
   * Both getters return whatever the subclass setter last stored, or null before it is called.
   */
  @Nullable
  public String getValidityDate() {
    return mValidityDate;
  }

  @Nullable
  public GiveawayLabelListener getListener() {
    return mListener;
  }
}
