/*
 * Connects the add-tag dialog's positive and cancel buttons to the bound IButtonListener. Views
 * are located partly by an id table and partly by layout tags, then handed to the abstract
 * binding. Two click callbacks are created before the first rebind is scheduled. executeBindings
 * attaches the callbacks on each full invalidation, and each click is dispatched by source id to
 * the listener read at click time.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.tag.utils.IButtonListener;

public final class FragmentAddTagBindingImpl extends FragmentAddTagBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Views without binding expressions are found by id: title, label and TagNameText go to
        // slots 3 to 5. Slots 0 to 2 (root, positive, cancel) come from tags, and the top slot, 5,
        // sets the array length to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.TagNameText, 5);
    }

    public FragmentAddTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAddTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatAutoCompleteTextView) bindings[5],
                (MaterialButton) bindings[2],
                (TextInputLayout) bindings[4],
                (AppCompatButton) bindings[1],
                (TextView) bindings[3]);
        this.cancelButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the positive button and 2 to cancel; _internalCallbackOnClick
        // dispatches on these ids, not on the field names.
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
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
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((IButtonListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(IButtonListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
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
        // Only a full invalidation (0x2) attaches the listeners. A listener change sets 0x1 alone
        // and needs no rewiring, because the callbacks look up mListener on each click. The
        // pairing crosses over: mCallback24 (id 2) goes to cancelButton and mCallback23 (id 1)
        // goes to positiveButton.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback24);
            this.positiveButton.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                IButtonListener listener = mListener;
                // With no listener set, presses are ignored rather than failing.
                if (listener != null) {
                    listener.onPositiveClick();
                }
                break;
            }
            case 2: {
                IButtonListener listener = mListener;
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            }
        }
    }

    public final OnClickListener mCallback23;
    public final OnClickListener mCallback24;
}
