/*
 * Binds a pending-registration row to a registration response. The constructor pulls the root and
 * three text views out of a four-slot array, then marks everything dirty. setVariable and setProps
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, then rewrites all three texts from the current response when either the props bit or
 * the full-invalidation bit is set. The view model is stored but never read by any bound
 * expression.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.network.model.response.ProductRegistrationResponse;
import com.welmevik.pro.R;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public final class ItemPendingRegistrationBindingImpl extends ItemPendingRegistrationBinding {

    /**
     * Bit 0x4 means full invalidation and 0x2 means the props changed. The -1 start value keeps
     * hasPendingBindings true until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;

    public ItemPendingRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for the id map, so the four slots are filled only from the layout's own view
        // tags: slot 0 is the root layout and slots 1 to 3 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemPendingRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the argument order: slot 2 becomes customerName, slot 1
        // installerName and slot 3 serialNumber.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.customerName.setTag(null);
        this.installerName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.serialNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only the full-invalidation bit,
                // which executeBindings treats like a props change through its 0x6 mask.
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

    // variable ids: 46 = viewModel, 31 = props
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, because executeBindings
            // reads nothing from the view model.
            this.mViewModel = (IRegisterListViewModel) variable;
        }
        else if (31 == variableId) {
            setProps((ProductRegistrationResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(ProductRegistrationResponse Props) {
        // Stores the new response, sets the props bit under the lock, notifies observers of
        // property 31, then requests a rebind so the texts catch up.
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
        // Copies the flags and zeroes them under one lock, so a setProps call on another thread
        // after this point sets a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductRegistrationResponse props = mProps;
        String propsCustomerName = null;
        String customerNameText = null;
        String propsSerialNumber = null;
        String serialNumberText = null;
        String propsInstallerName = null;

        // 0x6 covers both the props bit (0x2) and the full-invalidation bit (0x4); for example,
        // flags of 0x2 after setProps give 0x2 & 0x6 = 0x2, so the texts are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
                if (props != null) {
                    // read props.customerName
                    propsCustomerName = props.getCustomerName();
                    // read props.serialNumber
                    propsSerialNumber = props.getSerialNumber();
                    // read props.installerName
                    propsInstallerName = props.getInstallerName();
                }

                // Joins the localized label, a colon and a space with the name. When props or its
                // customer name is null, string concatenation appends the literal text null.
                customerNameText = customerName.getResources().getString(R.string.product_registration_customer_name) + ": " + propsCustomerName;
                serialNumberText = serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": " + propsSerialNumber;
        }
        // Uses the same 0x6 test as above, so views are written only when the strings were just
        // recomputed. The installer name is shown raw, without a label.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, customerNameText);
            TextViewBindingAdapter.setText(this.installerName, propsInstallerName);
            TextViewBindingAdapter.setText(this.serialNumber, serialNumberText);
        }
    }
}
