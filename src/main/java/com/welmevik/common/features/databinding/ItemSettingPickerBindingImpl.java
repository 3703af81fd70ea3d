/*
 * Shows the bound title string in valueTextView. setTitle stores it and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings pushes the current string whenever either bit is
 * pending. No LiveData or observable field is watched, so onFieldChange never marks anything.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;

public final class ItemSettingPickerBindingImpl extends ItemSettingPickerBinding {

    /**
     * Untagged views and their slots in the mapBindings array. Slots 0 and 1, the root layout and
     * valueTextView, are located by tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txvTitle, 2);
        sViewsWithIds.put(R.id.expandButton, 3);
        sViewsWithIds.put(R.id.picker, 4);
    }
    public long mDirtyFlags = -1L;
    public ItemSettingPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSettingPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no slot is ever registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (NumberPicker) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh. Because the constructor calls this, the title, null
                // at first, is written to the view once even if setTitle is never called.
                mDirtyFlags = 0x2L;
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
        // Any id other than 39 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 39: title
        if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        // The field is written before the flag so the scheduled pass reads the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentValuetitle = null;


        // Mask 0x3 matches the title bit or the full refresh; a null title is handed to setText as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read value
                    currentValuetitle = mTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueTextView, currentValuetitle);
        }
    }
}
