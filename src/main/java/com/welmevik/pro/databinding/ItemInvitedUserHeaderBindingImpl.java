/*
 * Shows a header text only while the view model's invited user list is empty. The binding observes
 * the model's LiveData list in local field slot 0, and when the list changes, onFieldChange marks
 * it dirty. executeBindings reads the model's list again and registers it again, so a model that
 * now returns a different LiveData is followed. It then sets the text's visibility from the list
 * size.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.security.props.InvitedUsersProps;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

import java.util.ArrayList;

public final class ItemInvitedUserHeaderBindingImpl extends ItemInvitedUserHeaderBinding {

    /**
     * The bits are 0x1 for a change to the list contents, 0x2 for a replaced view model and 0x4
     * for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewHeading, 2);
    }
    public final TextView mboundView1;

    public ItemInvitedUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemInvitedUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which holds the invited
        // user list.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        ConstraintLayout parentLayout = (ConstraintLayout) bindings[0];
        parentLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((ISecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ISecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change.
                return onChangeViewModelInvitedUserList((LiveData<ArrayList<InvitedUsersProps>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvitedUserList(LiveData<ArrayList<InvitedUsersProps>> ViewModelInvitedUserList, int fieldId) {
        // Field id 0 marks a change to the observed value itself, and returning true tells the
        // base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        boolean viewModelInvitedUserListNotEmpty = false;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.welmevik.pro.representation.security.props.InvitedUsersProps>> viewModelInvitedUserList = null;
        com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel viewModel = mViewModel;
        java.util.ArrayList viewModelInvitedUserListValue = null;

        int viewModelInvitedUserListValueSize = 0;
        int viewModelInvitedUserListEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.invitedUserList
                    viewModelInvitedUserList = viewModel.getInvitedUserList();
                }
            // Passing null here, when there is no model or no list, leaves slot 0 with nothing to
            // observe.
            updateLiveDataRegistration(0, viewModelInvitedUserList);


            if (viewModelInvitedUserList != null) {
                // read viewModel.invitedUserList.getValue()
                viewModelInvitedUserListValue = viewModelInvitedUserList.getValue();
            }


            // A null model, a null LiveData or a null value each leave the size at 0.
            if (viewModelInvitedUserListValue != null) {
                // read viewModel.invitedUserList.getValue().size()
                viewModelInvitedUserListValueSize = viewModelInvitedUserListValue.size();
            }


            // read viewModel.invitedUserList.getValue().size() > 0
            viewModelInvitedUserListNotEmpty = viewModelInvitedUserListValueSize > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelInvitedUserListNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.invitedUserList.getValue().size() > 0 ? View.GONE : View.VISIBLE
                viewModelInvitedUserListEmptyViewGONEViewVISIBLE = ((viewModelInvitedUserListNotEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelInvitedUserListEmptyViewGONEViewVISIBLE);
        }
    }
}
