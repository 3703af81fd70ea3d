/*
 * Fills a giveaway banner: the status text is a string resource formatted with the validity date,
 * and a tap on the cancel button goes to the current GiveawayLabelListener. Dirty bits are 0x1 for
 * the date, 0x2 for the listener and 0x4 for a full refresh. executeBindings tests 0x5 for the
 * text and 0x4 for attaching the click callback.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.common.features.generated.callback.OnClickListener;
import com.welmevik.pro.R;

import giveaway.GiveawayLabelListener;

public final class LayoutGiveawayBindingImpl extends LayoutGiveawayBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;
    public LayoutGiveawayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by tags: the root RelativeLayout at 0, the status view at 1 and
        // the cancel button at 2, so no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutGiveawayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.giveawayStatusView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44: validityDate, 23: listener
        if (44 == variableId) {
            setValidityDate((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setListener((GiveawayLabelListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValidityDate(java.lang.String ValidityDate) {
        this.mValidityDate = ValidityDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setListener(GiveawayLabelListener Listener) {
        // No block in executeBindings tests bit 0x2. A new listener still takes effect, because
        // the click handler reads mListener when the tap happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentValuevalidityDate = null;
        android.content.res.Resources giveawayStatusViewGetResources = null;
        // validity message with the date filled in
        java.lang.String giveawayStatusViewGetResourcesGetStringTrialPeriodValidityMessage = null;


        // Mask 0x5 is the date bit or the full refresh. The resource text comes from the status
        // view's own resources and is formatted with the current date as its single argument.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read value
                    currentValuevalidityDate = mValidityDate;


                    // read giveawayStatusView.getResources()
                    giveawayStatusViewGetResources = giveawayStatusView.getResources();
                    giveawayStatusViewGetResourcesGetStringTrialPeriodValidityMessage = String.format(giveawayStatusViewGetResources.getString(R.string.trial_period_validity_message), currentValuevalidityDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the callback object never changes after
            // construction.
            this.cancelButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.giveawayStatusView, giveawayStatusViewGetResourcesGetStringTrialPeriodValidityMessage);
        }
    }
    // callback impls
    public final OnClickListener mCallback6;
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
                // With no listener set, the tap is ignored.
                GiveawayLabelListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onGiveawayDismissClicked();
                }
    }
}
