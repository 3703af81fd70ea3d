package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.LongTextProps;

/**
 * Generated implementation of ItemLongTextBinding.
 */
public final class ItemLongTextBindingImpl extends ItemLongTextBinding {
    /**
     * All bits are set until invalidateAll runs. Bit 0x1 marks the props and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ItemLongTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two slots. Slot 0 is the root LinearLayout and 1 the text view. No view is
        // looked up by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemLongTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The 0x2 bit alone is enough, because executeBindings tests against mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs afterwards
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsText = null;
        LongTextProps props = mProps;
        // dirty flag
        if ((dirtyFlags & 0x3L) != 0) {
            // Null props give null text, which clears the view.
            if (props != null) {
                // read props.text
                propsText = props.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, propsText);
        }
    }
    /**
     * Sets the props (id 31).
     *
     * @param variableId id of the variable
     * @param variable new value
     * @return whether the variable id is known to this binding
     */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Only id 31 (props) is known. Any other id returns false.
            if (31 == variableId) {
                setProps((LongTextProps) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setProps(@Nullable LongTextProps props) {
            this.mProps = props;
            // The flag is set under the lock that executeBindings uses to read and clear it.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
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
    }

// flag mapping
//   flag 0 (0x1L): props
//   flag 1 (0x2L): null
//   flag mapping end
