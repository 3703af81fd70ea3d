/*
 * Fills one group row from a GroupProps: the alarm and update icons are shown or removed by two
 * flags, the text gets the group name, and a tap on the root layout passes the current props to
 * the listener. Setters store a value, set a dirty bit (0x1 listener, 0x2 props, 0x4 everything)
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * applies only the parts they cover. Clicks reach _internalCallbackOnClick through an
 * OnClickListener built with source id 1.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public final class ItemSystemSpGroupBindingImpl extends ItemSystemSpGroupBinding implements OnClickListener.Listener {
    public final OnClickListener mRootClickCallback;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // arrowIcon is found by its id rather than by a tag and goes to slot 4 of the bindings
        // array, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.arrowIcon, 4);
    }

    public final ConstraintLayout mboundView0;

    public ItemSystemSpGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }

    private ItemSystemSpGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 root layout, 1 textView, 2 updateIcon, 3 alarmIcon and 4 arrowIcon. The
        // 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The tags were needed only to find views during mapping, so they are cleared here.
        this.alarmIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.updateIcon.setTag(null);
        setRootTag(root);

        // Built before invalidateAll so that the first full pass, which checks bit 0x4, has a
        // callback to attach.
        mRootClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because every check in executeBindings masks with 0x6
                // or 0x4, so it refreshes all views and the click listener.
                mDirtyFlags = 4L;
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
        if (23 == variableId) {
            setListener((ISystemOnClickListener) variable);
        }
        else if (31 == variableId) {
            setProps((GroupProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(ISystemOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setProps(GroupProps Props) {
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
        boolean propsAlarm = false;
        GroupProps props = mProps;
        int alarmIconVisibility = 0;
        int updateIconVisibility = 0;
        java.lang.String propsGroupName = null;
        boolean propsIsFirmwareUpdateAvailable = false;

        // A listener change alone (0x1) skips this block, because the listener is read at click
        // time and is not bound to a view.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null props the defaults stay, so both icons become GONE and the text is set
                // to null.
                if (props != null) {
                    // read props.alarm
                    propsAlarm = props.alarm;
                    // read props.isFirmwareUpdateAvailable
                    propsIsFirmwareUpdateAvailable = props.isFirmwareUpdateAvailable;
                    // read props.groupName
                    propsGroupName = props.groupName;
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (propsAlarm) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (propsIsFirmwareUpdateAvailable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // GONE rather than INVISIBLE, so a hidden icon takes no space; for example alarm
                // true gives VISIBLE and false gives GONE.
                alarmIconVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(propsAlarm))? android.view.View.VISIBLE : android.view.View.GONE;
                updateIconVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(propsIsFirmwareUpdateAvailable))? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.alarmIcon.setVisibility(alarmIconVisibility);
            TextViewBindingAdapter.setText(this.textView, propsGroupName);
            this.updateIcon.setVisibility(updateIconVisibility);
        }
        // The callback object never changes, so it is attached only on a full invalidation and not
        // on each props change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mRootClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
        com.welmevik.pro.representation.servicepartnergroups.props.GroupProps props = mProps;

        // With no listener the tap is dropped, while null props are passed on as they are.
        if (listener != null) {
            listener.onSPGroupItemClick(props);
        }
    }
}
