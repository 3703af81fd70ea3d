/*
 * Routes the manual-entry screen's two buttons to an IEnterManuallyListener. The wifi button uses
 * source id 1 and the connection button source id 2, and _internalCallbackOnClick turns the id
 * into the matching listener call. mDirtyFlags holds bit 1 for a new listener and bit 2 for a full
 * refresh, changed under the instance lock. Only bit 2 makes executeBindings attach the click
 * listeners.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.wificonfiguration.entermanually.IEnterManuallyListener;
import com.welmevik.pro.R;

public final class FragmentEnterManuallyBindingImpl extends FragmentEnterManuallyBinding
        implements OnClickListener.Listener {

    /**
     * Slots 3 to 6 hold the views found by id; slots 0 to 2, the root and the two buttons, have no
     * entries here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wifiDetailsTextView, 3);
        sViewsWithIds.put(R.id.firstDivider, 4);
        sViewsWithIds.put(R.id.connectionDetailsTextView, 5);
        sViewsWithIds.put(R.id.secondDivider, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentEnterManuallyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentEnterManuallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wifiDetailsButton and slot 2 connectionDetailsButton; the parent keeps only
        // those two of the six views.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[2], (TextView)bindings[5], (View)bindings[4], (View)bindings[6], (AppCompatButton)bindings[1], (TextView)bindings[3]);
        connectionDetailsButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        wifiDetailsButton.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 2 so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // setListener sets only bit 1, so this block runs only after invalidateAll; the listeners
        // stay valid because they read mListener on each click.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.connectionDetailsButton.setOnClickListener(mCallback2);
            this.wifiDetailsButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 is the only variable this binding accepts; a value of another type fails the cast.
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((IEnterManuallyListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable IEnterManuallyListener listener) {

        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no listener set the click does nothing; an unknown source id matches no case and is
     * ignored too.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                IEnterManuallyListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onEnterWifiDetailsClick();
                }
                break;
            }
            case 2: {
                IEnterManuallyListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onEnterConnectionDetailsClick();
                }
                break;
            }
        }
    }

    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
}
