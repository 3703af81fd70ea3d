/*
 * Keeps the plus/minus row in step with an observable SettingDetailPlusMinusProps. setProps
 * registers the props in observable slot 0, stores them, sets bit 0x1 and requests a rebind. Later
 * property changes arrive through onFieldChange and onChangeProps, which set one bit per property.
 * executeBindings snapshots the mask and uses two masks to refresh only the value text, only the
 * progress bar, or both.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps;

public final class ItemSettingPlusminusBindingImpl extends ItemSettingPlusminusBinding {

    /**
     * The bits are 0x1 for props replaced or fieldId 0, 0x2 for fieldId 45, 0x4 for fieldId 11 and
     * 0x8 for full invalidation. The initial -1 keeps all bits set until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two buttons are found by id, at slots 3 and 4; the root, progress bar and value
        // text sit at slots 0 to 2 and are found by layout tag.
        sViewsWithIds.put(R.id.button_minus, 3);
        sViewsWithIds.put(R.id.button_add, 4);
    }

    public ItemSettingPlusminusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSettingPlusminusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ContentLoadingProgressBar) bindings[1]
            );
        this.detailsPlusMinusValue.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (31 == variableId) {
            setProps((SettingDetailPlusMinusProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable SettingDetailPlusMinusProps Props) {
        // Registering slot 0 before storing the props lets changes on the new object reach
        // onFieldChange with localFieldId 0; passing null leaves nothing observed in that slot.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property id 31 before the rebind that redraws
        // the views.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((SettingDetailPlusMinusProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(SettingDetailPlusMinusProps Props, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingDetailPlusMinusProps props = mProps;
        int propsValue = 0;
        String stringValueOfPropsPlusMinusDisplayPropsUnit = null;
        String propsUnit = null;
        String propsPlusMinusDisplay = null;

        // 0xf holds all four bits, so the props are read only when some bit is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so new props, a field 11 change or an invalidation rebuilds
            // the text. A field 45 change sets only 0x2, and 0x2 & 0xd is 0, so the text is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (props != null) {
                    propsPlusMinusDisplay = props.getMPlusMinusDisplay();
                    propsUnit = props.getUnit();
                }
                // With null props both parts stay null, and the concatenation gives "null null".
                stringValueOfPropsPlusMinusDisplayPropsUnit = propsPlusMinusDisplay + " " + propsUnit;
            }

            // 0xb is 0x1 | 0x2 | 0x8, so a field 45 change updates the progress without touching
            // the text. Null props set the progress to 0.
            if ((dirtyFlags & 0xbL) != 0) {
                if (props != null) {
                    propsValue = props.getMValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.detailsPlusMinusValue, stringValueOfPropsPlusMinusDisplayPropsUnit);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.progress.setProgress(propsValue);
        }
    }
}
