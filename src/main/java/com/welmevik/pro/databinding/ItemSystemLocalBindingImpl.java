/*
 * Binds a SystemsLocalProps value and a click listener to a local system item: the props name goes
 * into mboundView1, and a click on the root layout passes the current props to the listener.
 * Setters record dirty bits under the object lock (0x1 for listener, 0x2 for props) and request a
 * rebind, invalidateAll sets 0x4, and executeBindings takes and clears the bits. The click handler
 * is installed on a full invalidate and reads mListener and mProps only when a click arrives.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemSystemLocalBindingImpl extends ItemSystemLocalBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guidelines are id-mapped; slots 0 and 1 are the root layout and the name text
        // view, which the constructor reads without ids.
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback25;

    public ItemSystemLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSystemLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((com.welmevik.pro.representation.systems.utils.ISystemOnClickListener) variable);
        }
        else if (31 == variableId) {
            setProps((com.welmevik.pro.representation.systems.props.SystemsLocalProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.pro.representation.systems.utils.ISystemOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: setting only the listener leaves 0x1, which matches neither mask in
            // executeBindings (0x4 or 0x6), so no view is touched. The new listener still takes
            // effect because clicks read mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setProps(@Nullable com.welmevik.pro.representation.systems.props.SystemsLocalProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welmevik.pro.representation.systems.props.SystemsLocalProps props = mProps;
        java.lang.String propsName = null;
        // props != null
        boolean propsJavaLangObjectNull = false;

        // Mask 0x6 covers a props change or a full invalidate. A null props leaves propsName null,
        // and that null is still written to the text view. The name is read as a field, not
        // through a getter.
        if ((dirtyFlags & 0x6L) != 0) {
            propsJavaLangObjectNull = (props) != (null);
            if (propsJavaLangObjectNull) {
                propsName = props.name;
            }
        }
        // The click handler is attached only on a full invalidate, because mCallback25 is final
        // and never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
        com.welmevik.pro.representation.systems.props.SystemsLocalProps props = mProps;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is ignored. props is passed even when it is null, but nothing is called when no
        // listener is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onLocalSystemItemClick(props);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): props
        flag 2 (0x4L): null
    flag mapping end*/
}
