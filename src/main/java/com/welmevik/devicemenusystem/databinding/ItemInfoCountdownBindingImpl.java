/*
 * Shows the text of an InfoCountDownProps in titleTextView. setProps stores the props and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled by requestRebind, writes
 * props.getText() when either bit is set. valueTextView is found through the id map but gets
 * nothing from these bindings.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.InfoCountDownProps;
import com.welmevik.pro.R;

public final class ItemInfoCountdownBindingImpl extends ItemInfoCountdownBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // valueTextView is found by id and put in slot 2; slots 0 and 1 are filled from the
        // layout.
        sViewsWithIds.put(R.id.valueTextView, 2);
    }

    public long mDirtyFlags = -1;

    public ItemInfoCountdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemInfoCountdownBindingImpl(
            DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The slot order fixes the view types: 0 is the LinearLayout, 1 the title and 2 the value.
        // A mismatch with the layout fails the casts at construction.
        super(
                _bindingComponent,
                _root,
                0,
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.setRootTag(_root);
        // Queues a first full pass, so the title is written, as null, even before setProps.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setProps during the pass sets a fresh bit
        // and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoCountDownProps props = this.mProps;
        java.lang.String propsText = null;
        // Example: after only setProps, dirtyFlags is 0x1 and 0x1 & 3 = 1, so the text is read and
        // written. With null props the title is cleared.
        if ((dirtyFlags & 3L) != 0) {

            if (props != null) {
                // read props.text
                propsText = props.getText();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, propsText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted; any other id returns false with no side effects.
        if (31 == variableId) {
            setProps((InfoCountDownProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(InfoCountDownProps Props) {
        this.mProps = Props;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change triggers a rebind.
        return false;
    }
}
