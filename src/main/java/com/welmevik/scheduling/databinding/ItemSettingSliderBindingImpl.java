/*
 * Keeps the slider row's value text in step with an observable SettingDetailSliderProps. setProps
 * registers the props in observable slot 0, stores them, sets bit 0x1 and requests a rebind.
 * onChangeProps sets 0x1 for fieldId 0 and 0x2 for fieldId 11. executeBindings joins the props'
 * seek display and unit into the value text, and the SeekBar is not written from the props here.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps;

public final class ItemSettingSliderBindingImpl extends ItemSettingSliderBinding {

    /**
     * The bits are 0x1 for props replaced or fieldId 0, 0x2 for fieldId 11 and 0x4 for full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the SeekBar is found by id, at slot 2; the root at slot 0 and the value text at
        // slot 1 are found by layout tag.
        sViewsWithIds.put(R.id.detailsSettingSeekBar, 2);
    }

    public ItemSettingSliderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSettingSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SeekBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.detailsSettingValue.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (31 == variableId) {
            setProps((SettingDetailSliderProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable SettingDetailSliderProps Props) {
        // Registering before storing routes later changes of this props object through
        // onFieldChange with localFieldId 0; passing null clears the slot.
        updateRegistration(0, Props);
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((SettingDetailSliderProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(SettingDetailSliderProps Props, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps bits set by a concurrent change for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingDetailSliderProps props = mProps;
        String propsSeekDisplay = null;
        String stringValueOfPropsSeekDisplayPropsUnit = null;
        String propsUnit = null;

        // 0x7 holds every bit, so any dirty state rebuilds the text. A fieldId 11 change sets 0x2,
        // and 0x2 & 0x7 is 2, so the text is recomputed from the current seek display and unit.
        if ((dirtyFlags & 0x7L) != 0) {

                if (props != null) {
                    propsSeekDisplay = props.getMSeekDisplay();
                    propsUnit = props.getUnit();
                }
            // Null props yield "null null", since both parts stay null.
            stringValueOfPropsSeekDisplayPropsUnit = propsSeekDisplay + " " + propsUnit;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.detailsSettingValue, stringValueOfPropsSeekDisplayPropsUnit);
        }
    }
}
