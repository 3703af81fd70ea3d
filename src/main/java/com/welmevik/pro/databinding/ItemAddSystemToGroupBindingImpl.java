/*
 * Binds one row to AddSystemToGroupProps: the system name, serial number and user name go into
 * three text views, and isSelected sets the visibility of an image. setProps stores the props and
 * marks the binding dirty. executeBindings then reads the four fields and writes all four views
 * together. The props are read as plain fields with nothing observed, so a change inside the same
 * props object shows only after setProps is called again or the binding is invalidated.
 */
package com.welmevik.pro.databinding;

public final class ItemAddSystemToGroupBindingImpl extends ItemAddSystemToGroupBinding {

    /**
     * Bit 0x1 means new props and 0x2 means full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.ImageView mboundView4;

    public ItemAddSystemToGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // With no id map, all five slots are found as bound views: slot 0 is the root and slots 1
        // to 4 are the text views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemAddSystemToGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the id paired with the props; any other id leaves variableSet false.
        if (31 == variableId) {
            setProps((com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProps(com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to super is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsSerialNumber = null;
        boolean propsIsSelected = false;
        com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps props = mProps;
        java.lang.String propsUserName = null;
        int propsIsSelectedMboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE = 0;
        java.lang.String propsSystemName = null;

        // 0x3 covers both bits, so either new props or invalidation rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null props leave all three texts null and isSelected false, which hides the
                // image.
                if (props != null) {
                    // read props.serialNumber
                    propsSerialNumber = props.serialNumber;
                    // read props.userName
                    propsUserName = props.userName;
                    // read props.systemName
                    propsSystemName = props.systemName;
                    // read props.isSelected
                    propsIsSelected = props.isSelected;
                }


                // read props.isSelected ? View.VISIBLE : View.INVISIBLE
                propsIsSelectedMboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE = propsIsSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propsSystemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, propsSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, propsUserName);
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the row does
            // not shift when the selection changes.
            this.mboundView4.setVisibility(propsIsSelectedMboundView4AndroidViewVISIBLEMboundView4AndroidViewINVISIBLE);
        }
    }
}
