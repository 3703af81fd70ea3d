/*
 * Keeps the product registration screen's views in step with LiveData from the group manager and
 * the view model. Setting a variable or a LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the sources whose bits
 * are set and re-registers observers on the LiveData it finds. It then writes the status text, its
 * visibility, the title and the back icon. Bit 0x40 means a full refresh and is in every mask, so
 * invalidateAll redraws all four outputs.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.productregistration.viewmodel.IProductRegistrationViewModel;

public final class ActivityProductRegistrationBindingImpl extends ActivityProductRegistrationBinding {

    /**
     * Maps the toolbar's view id to slot 4 of the bindings array, so mapBindings can find it by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while binding runs sets a fresh
        // bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String groupManagerSystemNameGetValueIsOffline = null;
        LiveData<String> groupManagerSystemName = null;
        IGroupPrefManager groupManager = mGroupManager;
        String viewModelGetToolbarTitle = null;
        LiveData<Integer> viewModelToolbarNavVisibility = null;
        String groupManagerSystemNameGetValue = null;
        int groupManagerOnlineGetValueViewGONEViewVISIBLE = 0;
        IProductRegistrationViewModel viewModel = mViewModel;
        LiveData<Boolean> groupManagerOnline = null;
        Integer viewModelToolbarNavVisibilityGetValue = null;
        LiveData<String> viewModelToolbarTitle = null;
        Boolean groupManagerOnlineGetValue = null;

        // Mask 0x51 is full refresh, a new group manager or a systemName change; for example,
        // setting only the view model gives flags 0x20, which misses this mask and leaves the
        // status text alone.
        if ((dirtyFlags & 0x51L) != 0) {

                if (groupManager != null) {
                    // read groupManager.systemName
                    groupManagerSystemName = groupManager.getSystemName();
                }
                // Points observer slot 0 at the current LiveData, replacing any earlier one; null,
                // when the manager or its LiveData is missing, leaves the slot unobserved.
                updateLiveDataRegistration(0, groupManagerSystemName);


                if (groupManagerSystemName != null) {
                    // read groupManager.getSystemName().value
                    groupManagerSystemNameGetValue = groupManagerSystemName.getValue();
                }
            // read java.lang.String.format(@string/is_offline, groupManager.getSystemName().value)
            groupManagerSystemNameGetValueIsOffline = String.format(this.systemStatusView.getResources().getString(R.string.is_offline), groupManagerSystemNameGetValue);
        }

        // Mask 0x54 is full refresh, a new group manager or an online change.
        if ((dirtyFlags & 0x54L) != 0) {

                if (groupManager != null) {
                    // read groupManager.online
                    groupManagerOnline = groupManager.getOnline();
                }
                updateLiveDataRegistration(2, groupManagerOnline);


                if (groupManagerOnline != null) {
                    // read groupManager.getOnline().value
                    groupManagerOnlineGetValue = groupManagerOnline.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(groupManager.getOnline().value)
                boolean groupManagerOnlineSafeUnbox = ViewDataBinding.safeUnbox(groupManagerOnlineGetValue);
                // Records in the local flags whether online read true (0x100) or false (0x80); a
                // null online value unboxes to false and so counts as offline.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (groupManagerOnlineSafeUnbox) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // the offline status is hidden while the system is online
                groupManagerOnlineGetValueViewGONEViewVISIBLE = groupManagerOnlineSafeUnbox ? View.GONE : View.VISIBLE;
        }
        // Mask 0x62 is full refresh, a new view model or a toolbarTitle change; slot 1 tracks the
        // title LiveData.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(1, viewModelToolbarTitle);


                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.value
                    viewModelGetToolbarTitle = viewModelToolbarTitle.getValue();
                }
        }
        // Mask 0x68 is full refresh, a new view model or a toolbarNavVisibility change; slot 3
        // tracks it, and a missing value stays null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarNavVisibility
                    viewModelToolbarNavVisibility = viewModel.getToolbarNavVisibility();
                }
                updateLiveDataRegistration(3, viewModelToolbarNavVisibility);


                if (viewModelToolbarNavVisibility != null) {
                    // read viewModel.toolbarNavVisibility.value
                    viewModelToolbarNavVisibilityGetValue = viewModelToolbarNavVisibility.getValue();
                }
        }
        // Views are written only after all reads, each under the same mask as its read, so a
        // source whose bits are clear leaves its view untouched; the nav value, possibly null,
        // goes to the shared back-icon adapter.
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, viewModelToolbarNavVisibilityGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.systemStatusView, groupManagerSystemNameGetValueIsOffline);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.systemStatusView.setVisibility(groupManagerOnlineGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelGetToolbarTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityProductRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, 0 to 3, used by updateLiveDataRegistration
        // and onFieldChange; array slots 1, 2 and 3 are the back button, title and status views.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags drops the markers mapBindings used to find the views; invalidateAll
        // then schedules the first full bind.
        this.navigateBackButton.setTag(null);
        this.systemStatusView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x40, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 stores the group manager and id 46 the view model, each setting its own bit (0x10
        // or 0x20) before notifying and requesting a rebind; any other id returns false.
        if (13 == variableId) {
            this.mGroupManager = (IGroupPrefManager) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (46 == variableId) {
            this.mViewModel = (IProductRegistrationViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, so each case pairs
        // with one LiveData read in executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupManagerSystemName((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeGroupManagerOnline((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarNavVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupManagerSystemName(LiveData<String> GroupManagerSystemName, int fieldId) {
        // Only field id 0 counts as a change; the 0x1 bit then triggers mask 0x51 on the next
        // bind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(LiveData<String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupManagerOnline(LiveData<Boolean> GroupManagerOnline, int fieldId) {
        // The 0x4 bit triggers only mask 0x54, so an online change redoes the status visibility
        // but not the status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarNavVisibility(LiveData<Integer> ViewModelToolbarNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): groupManager.systemName
        flag 1 (0x2L): viewModel.toolbarTitle
        flag 2 (0x4L): groupManager.online
        flag 3 (0x8L): viewModel.toolbarNavVisibility
        flag 4 (0x10L): groupManager
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): groupManager.online false
        flag 8 (0x100L): groupManager.online true
    flag mapping end*/
}
