/*
 * Binds an OperatingInfoItemProps to a clickable row. The item name goes into systemName. The root
 * LinearLayout gets one OnClickListener that holds this object as its Listener, and
 * _internalCallbackOnClick reports the props id and name to the current listener. setListener and
 * setProps each set their own dirty bit and request a rebind, and executeBindings consumes the
 * bitmask under a lock. The click handler reads mListener and mProps at click time, so it does not
 * wait for a rebind.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.operatinginfo.utils.IOperatingInfoListClickListener;
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoItemProps;

public final class ItemOperatingInfoListBindingImpl extends ItemOperatingInfoListBinding implements
        OnClickListener.Listener {

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Created once with this as its Listener and source id 1. executeBindings installs it on the
     * root.
     */
    public final OnClickListener mCallback20;

    public ItemOperatingInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemOperatingInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.systemName.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the rebind that follows sees a non-null callback to
        // attach.
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means the whole binding is dirty. executeBindings tests it alone to attach the
            // click listener, and as part of 0x6 to write the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the listener id and 31 the props id, matching the ids passed to
        // notifyPropertyChanged.
        if (23 == variableId) {
            setListener((IOperatingInfoListClickListener) variable);
        } else if (31 == variableId) {
            setProps((OperatingInfoItemProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable IOperatingInfoListClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so a listener change alone
            // writes nothing to the views. The new listener still takes effect because the click
            // handler reads mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setProps(@Nullable OperatingInfoItemProps Props) {
        this.mProps = Props;
        synchronized (this) {
            // 0x2 falls inside the mask 0x6, so a new props rewrites the name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propsName = null;
        OperatingInfoItemProps props = mProps;

        // Example: after only setProps the flags are 0x2. 0x2 & 0x6 is nonzero, so the name is
        // rebound; 0x2 & 0x4 is zero, so the click listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (props != null) {
                    // read props.name
                    propsName = props.getName();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This happens only on a full invalidation, because the same callback object serves
            // the whole life of the binding.
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.systemName, propsName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        IOperatingInfoListClickListener listener = mListener;
        // Each field is read once into a local, so both checks and the call below use the same
        // pair.
        OperatingInfoItemProps props = mProps;

        // The click is ignored when either the listener or the props is null.
        if (listener != null && props != null) {
            String propsName = props.getName();
            // The name is taken from props at click time, not from the TextView, so it matches the
            // current props even if a rebind is still pending.
            listener.operatingItemClick(props.getId(), propsName);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): Props
        flag 2 (0x4L): null
    flag mapping end*/
}
