/*
 * Wires the add-system buttons to the bound ISystemOnClickListener. The constructor maps the
 * views, creates one OnClickListener per button with source ids 1 and 2, and schedules a first
 * bind. executeBindings attaches those callbacks, and each click comes back through
 * _internalCallbackOnClick, which reads the current mListener. Dirty bit 0x1 marks a new listener
 * and 0x2 a full invalidation.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public final class FragmentAddSystemBindingImpl extends FragmentAddSystemBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;

    public FragmentAddSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so the three slots (root at 0, connectLocalButton at 1,
        // requestAccess at 2) are filled only from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentAddSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2]);
        this.connectLocalButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.requestAccess.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id this binding accepts, the same id setListener reports through
        // notifyPropertyChanged; any other id returns false.
        if (23 == variableId) {
            setListener((ISystemOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(ISystemOnClickListener Listener) {
        this.mListener = Listener;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks are attached only on a full invalidation. They read mListener at click time,
        // so a later setListener, which sets bit 0x1 alone, needs no rewiring. Example:
        // constructing gives 0x2, setListener makes it 0x3, and this pass wires both buttons; a
        // second setListener leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.connectLocalButton.setOnClickListener(mCallback1);
            this.requestAccess.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                ISystemOnClickListener listener = mListener;
                // A null listener turns the click into a no-op instead of throwing.
                if (listener != null) {
                    listener.onConnectLocallyClick();
                }
                break;
            }
            case 2: {
                ISystemOnClickListener listener = mListener;
                if (listener != null) {
                    listener.onRequestAccessClick();
                }
                break;
            }
        }
    }

    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
}
