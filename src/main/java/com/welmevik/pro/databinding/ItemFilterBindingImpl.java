/*
 * Binds a filter row whose root RelativeLayout passes clicks to a listener, along with the row's
 * FilterType. Callers supply the listener and the FilterType through setListener and setProps, or
 * through setVariable. Each setter marks a dirty bit and asks for a rebind. executeBindings only
 * attaches the shared click callback, and only when the full-invalidate bit is set. The listener
 * and props are therefore read at click time rather than written into views.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemFilterBindingImpl extends ItemFilterBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of the two non-root views to their slots in the array that mapBindings fills.
     * Slot 0 holds the root, so mapBindings is asked for 3 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewFilter, 1);
        sViewsWithIds.put(R.id.filterArrow, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The single click callback, created with source id 1, which routes clicks back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback14;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the bit executeBindings tests before attaching the click
                // callback. It also overwrites the all-ones starting value of mDirtyFlags before
                // the first bind.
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
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setListener((com.welmevik.pro.representation.systems.utils.ISystemOnClickListener) variable);
        }
        else if (31 == variableId) {
            setProps((com.welmevik.pro.utils.FilterType) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setProps(@Nullable com.welmevik.pro.utils.FilterType Props) {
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
        // Bits 0x1 and 0x2 from the setters never pass this test, so changing the listener or
        // props leaves the views untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener
        com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // props
        com.welmevik.pro.utils.FilterType props = mProps;



        // mListener and mProps are read on each click, so a listener set after binding still takes
        // effect. sourceId goes unchecked because only mCallback14 calls in. A null listener makes
        // the click do nothing, while null props are passed on as they are.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onFilterItemClick(props);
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
