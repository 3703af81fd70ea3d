/*
 * Shows one invited user as an email line and five role check boxes. setUser stores the props,
 * sets bit 0x1 and queues a rebind. executeBindings then copies the email and the five access
 * flags out of the props and applies them together. On a full pass it also tags each check box
 * with its SecurityLevel, so code handling a box can read which role it stands for from the tag.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.security.SecurityLevel;
import com.welmevik.pro.representation.security.props.InvitedUsersProps;

public final class ItemInvitedUserBindingImpl extends ItemInvitedUserBinding {

    /**
     * The bits are 0x1 for a user change and 0x2 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Only layoutRoles has no binding expression, so it is the only entry, in slot 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoles, 7);
    }

    public ItemInvitedUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slots are 0 root, 1 email, 2 view, 3 edit, 4 manage, 5 buy, 6 admin and 7
        // layoutRoles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemInvitedUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatCheckBox) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            );
        // The layout's tags on the bound views are cleared before the first pass, which then sets
        // the role tags.
        this.checkBoxAdmin.setTag(null);
        this.checkBoxBuy.setTag(null);
        this.checkBoxEdit.setTag(null);
        this.checkBoxManage.setTag(null);
        this.checkBoxView.setTag(null);
        ConstraintLayout parentLayout = (ConstraintLayout) bindings[0];
        parentLayout.setTag(null);
        this.textViewEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (42 == variableId) {
            setUser((InvitedUsersProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUser(InvitedUsersProps User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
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
        InvitedUsersProps user = mUser;
        // These defaults stand when user is null: every box is unchecked and the email text is set
        // to null.
        boolean userEditAccess = false;
        java.lang.String userEmail = null;
        boolean userIsAdmin = false;
        boolean userIsViewAccess = false;
        boolean userIsBuyAccess = false;
        boolean userIsManageAccess = false;

        // Mask 0x3 covers both a new user and a full rebind, so either one refreshes the boxes and
        // the email.
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.isEditAccess
                    userEditAccess = user.isEditAccess;
                    // read user.email
                    userEmail = user.email;
                    // read user.isAdmin
                    userIsAdmin = user.isAdmin;
                    // read user.isViewAccess
                    userIsViewAccess = user.isViewAccess;
                    // read user.isBuyAccess
                    userIsBuyAccess = user.isBuyAccess;
                    // read user.isManageAccess
                    userIsManageAccess = user.isManageAccess;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxAdmin, userIsAdmin);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxBuy, userIsBuyAccess);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxEdit, userEditAccess);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxManage, userIsManageAccess);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxView, userIsViewAccess);
            TextViewBindingAdapter.setText(this.textViewEmail, userEmail);
        }
        // Role tags are set only on a full rebind, which the constructor queues; a later setUser
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkBoxAdmin.setTag(SecurityLevel.ADMIN);
            this.checkBoxBuy.setTag(SecurityLevel.BUY);
            this.checkBoxEdit.setTag(SecurityLevel.EDIT);
            this.checkBoxManage.setTag(SecurityLevel.MANAGE);
            this.checkBoxView.setTag(SecurityLevel.VIEW);
        }
    }
}
