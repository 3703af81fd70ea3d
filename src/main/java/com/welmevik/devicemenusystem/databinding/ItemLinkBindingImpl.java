/*
 * Binds a LinkProps and an IClickListener to the link row. The props fill two text views with the
 * text and the menu number, and a click on the root row calls the listener with the props' menu
 * id. Each setter records a bit in mDirtyFlags (0x1 listener, 0x2 props, 0x4 full refresh) and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views they cover. The click path reads the current fields when the click happens, not
 * values captured at bind time.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.generated.callback.OnClickListener;
import com.welmevik.devicemenusystem.props.LinkProps;
import com.welmevik.devicemenusystem.utils.IClickListener;
import com.welmevik.pro.R;

/**
 * ItemLinkBinding class for Linking the Items.
 */
public final class ItemLinkBindingImpl extends ItemLinkBinding implements OnClickListener.Listener {
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id in slot 3 of its array, which the constructor
        // passes on as the image argument.
        sViewsWithIds.put(R.id.imageButton, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with the
     * full-refresh bit 0x4, so a new binding reports pending work until its first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 4 view slots: 0 is the root layout, 1 the menu-number text, 2 the title text
        // and 3 the image, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings matched on, so each view's tag is free for other code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView4.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Clicks on the root reach _internalCallbackOnClick through this callback, which
        // executeBindings attaches only when the full-refresh bit is set.
        this.mCallback1 = new OnClickListener(this);
        // Runs after every field is assigned, so the first pass can set both texts and attach the
        // click callback.
        invalidateAll();
    }

    /**
     * No observable fields are bound, so a field change never needs a rebind.
     *
     * @return always false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the listener (id 23) or the props (id 31).
     *
     * @param variableId id of the variable
     * @param variable new value
     * @return whether the variable id is known to this binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((IClickListener) variable);
        }
        else if (31 == variableId) {
            setProps((LinkProps) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell that this layout does
            // not bind them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IClickListener Listener) {
        this.mListener = Listener;
        // Only bit 0x1 is set, and executeBindings has no branch for it alone, so a new listener
        // changes no view. Clicks still pick it up because the click handler reads mListener
        // directly.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the bindable listener property changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setProps(@Nullable LinkProps Props) {
        this.mProps = Props;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask but not the 0x4 mask. For example, with flags 0x2,
            // 0x2 & 0x6 = 0x2 rewrites both texts, while 0x2 & 0x4 = 0 leaves the click callback
            // as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x4 left by invalidateAll, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone matches both the 0x6 and the 0x4 masks
            // and so triggers every branch in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter racing with this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsMenuNumber = null;
        java.lang.String propsText = null;
        // Linking props
        LinkProps props = mProps;
        // dirty flag
        if ((dirtyFlags & 0x6L) != 0) {
            // With null props both strings stay null and both text views are emptied.
            if (props != null) {
                // read props.menuNumber
                propsMenuNumber = props.getMenuNumber();
                // read props.text
                propsText = props.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback is attached only on a full refresh: once after construction and again
            // after each invalidateAll.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, propsText);
            TextViewBindingAdapter.setText(this.textView4, propsMenuNumber);
        }
    }

    /**
     * Forwards a click on the root view to the listener with the menu id of the props.
     *
     * @param sourceId id of the click callback
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety

        IClickListener listener = mListener;
        LinkProps props = mProps;
        // A click with no listener or no props set is dropped without any call.
        if (listener != null && props != null) {
            listener.onLinkPressed(props.getMenuId());
        }
    }
}
