/*
 * Binds a customer item layout by writing the name of the CustomerProps value from setCustomer or
 * setVariable into currentStatusTextView on the next rebind. Setters set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings takes and clears those bits, then updates
 * the view only when the customer bit or the full-invalidate bit is set. The view model is stored,
 * but no bound expression reads it.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemSystemDetailsCustomerBindingImpl extends ItemSystemDetailsCustomerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the array filled by mapBindings. Slots 0 and 1 are not
        // listed here; the constructor reads slot 0 as the MaterialCardView root and passes slot 1
        // as the first TextView to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsParentLayout, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.itemIcon, 4);
    }

    public ItemSystemDetailsCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSystemDetailsCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // invalidateAll runs last, so the first rebind is requested only after the base
        // constructor has assigned every view field.
        this.currentStatusTextView.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-invalidate bit 0x4. Since
                // 0x4 & 0x6 is non-zero, the next executeBindings writes the name even if no
                // customer was ever set, passing null.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Assigning the view model sets no dirty bit and requests no rebind. Any id other than 46
        // or 7 leaves the binding unchanged and returns false.
        if (46 == variableId) {
            this.mViewModel = (com.welmevik.pro.representation.systemdetails.viewmodel.ISystemDetailsViewModel) variable;
        }
        else if (7 == variableId) {
            setCustomer((com.welmevik.pro.representation.systemdetails.props.CustomerProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCustomer(@Nullable com.welmevik.pro.representation.systemdetails.props.CustomerProps Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            // Example: after a bind has cleared the flags, setCustomer(c) leaves mDirtyFlags at
            // 0x2. Because 0x2 & 0x6 is non-zero, the next executeBindings reads c.getName(). Id 7
            // below is the same id that setVariable routes to this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        // localize variables for thread safety
        com.welmevik.pro.representation.systemdetails.props.CustomerProps customer = mCustomer;
        java.lang.String customerName = null;

        // Mask 0x6 combines the customer bit 0x2 and the full-invalidate bit 0x4, so a change to
        // only the view-model bit 0x1 updates nothing. A null customer leaves customerName null,
        // and that null is still passed to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                if (customer != null) {
                    // read customer.name
                    customerName = customer.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentStatusTextView, customerName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): customer
        flag 2 (0x4L): null
    flag mapping end*/
}
