/*
 * Maps the root ConstraintLayout, the name field and an included item_group_buttons layout, then
 * pushes the listener, isSecondary and fixed strings into that child binding. Setters mark dirty
 * bits (2 for listener, 4 for isSecondary) and request a rebind; invalidateAll sets bit 8 and also
 * invalidates the child. executeBindings applies only the parts whose masks match, then runs the
 * child's bindings in the same pass. Lifecycle owner and pending-binding checks are passed down to
 * the child as well.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener;

public final class FragmentSpGroupsCreateEditBindingImpl extends FragmentSpGroupsCreateEditBinding {
    /**
     * The root (index 0) includes item_group_buttons, whose binding lands in slot 2 of a five-slot
     * bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"item_group_buttons"}, new int[]{2}, new int[]{R.layout.item_group_buttons});
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.txv_groupName, 4);
    }

    public FragmentSpGroupsCreateEditBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSpGroupsCreateEditBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ItemGroupButtonsBinding) bindings[2], (TextInputEditText) bindings[1], (TextView) bindings[3], (TextInputLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        // Registers the child as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.buttonView);
        this.groupName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeButtonView(ItemGroupButtonsBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 has no mask in executeBindings; the child is flushed there on every pass
            // anyway.
            this.mDirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISPGroupsClickListener listener = this.mListener;
        Boolean isSecondary = this.mIsSecondary;
        // Mask 10 is bits 2 and 8 and mask 12 is bits 4 and 8, so a full invalidation sends both
        // values again. Example: setListener alone leaves dirtyFlags at 2, so only the child's
        // setListener runs.
        long listenerDirty = 10 & dirtyFlags;
        long isSecondaryDirty = dirtyFlags & 12;
        // Bit 8 comes only from invalidateAll, so the button text and hint are set on full
        // invalidation and not on variable changes.
        if ((8 & dirtyFlags) != 0) {
            this.buttonView.setButtonText(getRoot().getResources().getString(R.string.sign_up_button_next));
            TextInputEditText textInputEditText = this.groupName;
            textInputEditText.setHint(textInputEditText.getResources().getString(R.string.hint_enter_group_name));
        }
        if (isSecondaryDirty != 0) {
            this.buttonView.setIsSecondary(isSecondary);
        }
        if (listenerDirty != 0) {
            this.buttonView.setListener(listener);
        }
        // Runs even when this binding had no dirty bits, so the child's own pending changes are
        // applied too.
        ViewDataBinding.executeBindingsOn(this.buttonView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work also counts, matching executeBindings, which always flushes it.
        if (this.buttonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.buttonView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeButtonView((ItemGroupButtonsBinding) object, fieldId);
    }

    @Override
    public final void setIsSecondary(Boolean isSecondary) {
        this.mIsSecondary = isSecondary;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so LiveData in the button row follows this fragment's
        // lifecycle.
        this.buttonView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setListener(ISPGroupsClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 23 maps to listener and 19 to isSecondary, the same ids the setters announce; any
        // other id returns false.
        if (23 == variableId) {
            setListener((ISPGroupsClickListener) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setIsSecondary((Boolean) variable);
        }
        return true;
    }
}
