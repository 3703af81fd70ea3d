/*
 * Binds one service partner group row: a GroupProps value drives the group name text and the alarm
 * icon's visibility, and clicks on the row are passed to an ISystemOnClickListener. Each setter
 * records which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views the bits cover. The row's
 * click callback reads the current listener and props at click time.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public class ItemSystemsSpGroupBindingImpl extends ItemSystemsSpGroupBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Marks the view with id index so mapBindings captures it into slot 3, even though no
        // expression targets it, so it can be handed to the superclass constructor.
        sViewsWithIds.put(R.id.index, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback21;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSystemsSpGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root's hierarchy into a four-slot array, whose slots 0 to 3 the other
        // constructor casts to the row layout, text view and two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ItemSystemsSpGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.alarmIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidation bit, so the first executeBindings fills the text, the
        // icon visibility and the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending listener or props bits, which is
                // harmless because 0x4 alone already passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 30 match the ones the setters pass to notifyPropertyChanged; any other id is
        // left unset and reported with false.
        if (22 == variableId) {
            setListener((com.welmevik.pro.representation.systems.utils.ISystemOnClickListener) variable);
        }
        else if (30 == variableId) {
            setProps((com.welmevik.pro.representation.servicepartnergroups.props.GroupProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.welmevik.pro.representation.systems.utils.ISystemOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The listener bit 0x1 matches no mask in executeBindings, so this rebind changes no view;
        // the new listener still applies because the click callback reads mListener when clicked.
        super.requestRebind();
    }
    public void setProps(@Nullable com.welmevik.pro.representation.servicepartnergroups.props.GroupProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass is given zero), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setter called during
            // binding marks fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPropsAlarmProps = false;
        boolean propsAlarm = false;
        // props.alarm ? View.VISIBLE : View.INVISIBLE
        int propsAlarmViewVISIBLEViewINVISIBLE = 0;
        // props.groupName
        java.lang.String propsGroupName = null;
        // props != null
        boolean propsJavaLangObjectNull = false;
        // props
        com.welmevik.pro.representation.servicepartnergroups.props.GroupProps props = mProps;

        propsJavaLangObjectNull = (props) != (null);
        // Mask 0x6 means a props change or full invalidation. Null props leave alarm false and the
        // name null, so the icon goes INVISIBLE (keeping its space) and the text is cleared. For
        // example, setProps with alarm true and name A gives flags 0x2, then VISIBLE and text A.
        if ((dirtyFlags & 0x6L) != 0) {
            if(propsJavaLangObjectNull) {
                propsAlarm = props.alarm;
                propsGroupName = props.groupName;
            }
            androidxDatabindingViewDataBindingSafeUnboxPropsAlarmProps = propsAlarm;
            if ((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPropsAlarmProps) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            propsAlarmViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPropsAlarmProps) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.alarmIcon.setVisibility(propsAlarmViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsGroupName);
        }
        // The click listener depends only on the fixed callback object, so it is attached just on
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener
        com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // props
        com.welmevik.pro.representation.servicepartnergroups.props.GroupProps props = mProps;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // sourceId is not consulted, and props may be null here; it is passed on as it is.
            listener.onSPGroupItemClick(props);
        }
    }

}
