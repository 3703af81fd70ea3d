/*
 * Binds a row of create, edit and delete buttons to a text, a secondary flag and an
 * ISPGroupsClickListener. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings then reads and clears the bits under the lock and updates only the views whose
 * bits are set. Clicks go through three OnClickListener callbacks that share
 * _internalCallbackOnClick, which picks the listener method by source id.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener;

public final class ItemGroupButtonsBindingImpl extends ItemGroupButtonsBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    /**
     * The bits are 0x1 for the button text, 0x2 for the secondary flag, 0x4 for the listener and
     * 0x8 for a full rebind. The field starts at all ones until the constructor's invalidateAll
     * sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public final OnClickListener mCallback9;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback8;

    public ItemGroupButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No view id table is needed because all four slots hold bound views: 0 is the root
        // layout, 1 create, 2 edit and 3 delete.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemGroupButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (AppCompatButton) bindings[2]
            );
        this.createButton.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        LinearLayout parentLayout = (LinearLayout) bindings[0];
        parentLayout.setTag(null);
        setRootTag(root);
        // The source ids passed here select the branch in _internalCallbackOnClick: 1 for create,
        // 2 for edit and 3 for delete.
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and every mask in executeBindings includes 0x8,
                // so the next pass touches every view.
                mDirtyFlags = 0x8L;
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
        if (5 == variableId) {
            setButtonText((String) variable);
        }
        else if (19 == variableId) {
            setIsSecondary((Boolean) variable);
        }
        else if (23 == variableId) {
            setListener((ISPGroupsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setButtonText(String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setIsSecondary(Boolean IsSecondary) {
        this.mIsSecondary = IsSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void setListener(ISPGroupsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during the
            // pass sets fresh bits that a later pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean isSecondary = mIsSecondary;

        // This stays 0, which equals View.VISIBLE, when isSecondary is null. For example,
        // setIsSecondary(true) sets 0x2; 0x2 & 0xa is non-zero, so edit and delete become GONE,
        // while 0x2 & 0x9 is zero, so the create text is left alone.
        int buttonsVisibility = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                if (isSecondary != null) {
                    // secondary items hide the edit and delete buttons
                    buttonsVisibility = (isSecondary) ? View.GONE : View.VISIBLE;
                }
        }
        // Listeners are wired only on a full rebind. A new listener (bit 0x4) needs no rewiring
        // because the callbacks read mListener at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.createButton.setOnClickListener(mCallback7);
            this.deleteButton.setOnClickListener(mCallback9);
            this.editButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.createButton, buttonText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.deleteButton.setVisibility(buttonsVisibility);
                this.editButton.setVisibility(buttonsVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener
        ISPGroupsClickListener listener = mListener;

        // With no listener set, clicks do nothing.
        if (listener != null) {

            switch(sourceId) {
                case 3: {
                    listener.onDeleteButtonClick();
                    break;
                }
                case 1: {
                    listener.onPositiveButtonClick();
                    break;
                }
                case 2: {
                    listener.onEditButtonClick();
                    break;
                }
            }
        }
    }
}
