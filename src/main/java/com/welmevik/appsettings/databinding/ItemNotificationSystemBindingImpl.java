/*
 * Draws a NotificationSystemProps into one list row: the name goes to the label, and the check
 * mark is visible only when isSelected is true. mDirtyFlags uses bit 1 for a new props object and
 * bit 2 for a full rebind. setProps and invalidateAll set bits and schedule a rebind, and
 * executeBindings clears them and redraws. The props object is read once per rebind and never
 * observed, so edits inside an already set object show only after setProps or invalidateAll.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps;
import com.welmevik.pro.R;

public final class ItemNotificationSystemBindingImpl extends ItemNotificationSystemBinding {
    /**
     * Only the divider is found by id, in slot 3; slots 0 to 2 come from view tags, which the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.dividerView, 3);
    }

    public ItemNotificationSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemNotificationSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.imageViewCheck.setTag(null);
        this.notificationItemRow.setTag(null);
        this.systemTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 31 is the props variable id, the same one setProps notifies. Other ids return false and
        // change nothing.
        if (31 != variableId) {
            return false;
        }
        setProps((NotificationSystemProps) variable);
        return true;
    }

    @Override
    public final void setProps(NotificationSystemProps Props) {
        this.mProps = Props;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationSystemProps props = this.mProps;
        // Mask 3 covers both bits, so either a new props object or a full rebind refreshes the
        // row.
        long propsFlags = dirtyFlags & 3L;
        int checkVisibility = 0;
        String name = null;
        if (propsFlags != 0L) {
            boolean isSelected;
            // A null props leaves name null and isSelected false, so the label is cleared and the
            // check mark turns invisible.
            if (props != null) {
                name = props.getName();
                isSelected = props.isSelected();
            } else {
                isSelected = false;
            }
            if (propsFlags != 0L) {
                dirtyFlags |= isSelected ? 8L : 4L;
            }
            // The check mark is hidden but keeps its space when not selected
            if (!isSelected) {
                // Example: isSelected true keeps checkVisibility at 0 (View.VISIBLE), while false
                // gives 4 (View.INVISIBLE).
                checkVisibility = 4;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.imageViewCheck.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.systemTextView, name);
        }
    }
}
