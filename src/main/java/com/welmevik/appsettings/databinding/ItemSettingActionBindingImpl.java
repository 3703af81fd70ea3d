/*
 * Binds a settings row layout whose title string feeds a text view and which also holds an image
 * view. setTitle stores the string, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the object lock and pushes the title into titleTextView.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;

public final class ItemSettingActionBindingImpl extends ItemSettingActionBinding {
    /**
     * Registers the image view's resource id for slot 2 of the bindings array, so mapBindings
     * finds that view by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public ItemSettingActionBindingImpl(DataBindingComponent component, View view) {
        // Fills three slots: slot 0 is the root layout, slot 1 the title text view and slot 2 the
        // image view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ItemSettingActionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows this to the single invalidate-all
        // bit.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; it replaces any pending title bit instead of adding
            // to it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 39 is accepted; its value is cast to String and passed to setTitle, and
        // any other id returns false without touching the binding.
        if (39 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear dirty flags atomically
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Cache field value!
        String title = this.mTitle;
        // Mask 3 covers both bits: after setTitle the flags are 1 and after invalidateAll they are
        // 2, and either gives a non-zero result, so the text is written; with flags 0 nothing is
        // written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }

}
