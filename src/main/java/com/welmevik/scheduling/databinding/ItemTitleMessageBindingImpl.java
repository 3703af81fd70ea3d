/*
 * Binds TitleMessageProps to a layout whose root is itself a TextView, which shows the props'
 * message. setProps, or setVariable with id 31, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and writes the message text.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.props.TitleMessageProps;

public final class ItemTitleMessageBindingImpl extends ItemTitleMessageBinding {

    public final TextView mboundView0;
    public long mDirtyFlags;

    public ItemTitleMessageBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // One bound slot: the root TextView at index 0.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1,
                null,
                null));
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = this.mDirtyFlags;
            this.mDirtyFlags =  0L;
        }
        final TitleMessageProps mProps = this.mProps;
        String message = null;
        // 0x3 is props (0x1) or invalidate-all (0x2). With null props the text is set to null.
        if ((currentFlags & 0x3L) != 0L) {
            if (mProps != null) {
                message = mProps.getMessage();
            }
        }
        if ((currentFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags  !=  0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags =  0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object output, int bitNumber) {
        return false;
    }

    @Override
    public void setProps(TitleMessageProps item) {
        this.mProps = item;
        synchronized (this) {
            mDirtyFlags  |=  0x1L;
        }
        // props variable id
        super.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int index, final Object providerValue) {
        // Stays true only for id 31, the props variable. Any other id is reported as not applied.
        boolean strictlyCheckMode = true;
        switch(index) {
            default:
                strictlyCheckMode = false;
                break;
            case 31:
                this.setProps((TitleMessageProps) providerValue);
                break;

        }
        return strictlyCheckMode;
    }

    private ItemTitleMessageBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0);
        // -1 marks every bit pending. invalidateAll then replaces it with 0x2, which passes the
        // 0x3 mask, so the first pass still writes the text.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        super.setRootTag(rootView);
        invalidateAll();
    }

}
