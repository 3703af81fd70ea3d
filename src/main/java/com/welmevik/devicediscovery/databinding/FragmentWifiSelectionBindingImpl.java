/*
 * Concrete binding for the Wi-Fi selection layout; its only live expression drives the
 * SwipeRefreshLayout's refreshing state from the view model's showRefreshProgress LiveData.
 * mDirtyFlags uses three bits: 0x1 when that LiveData changes, 0x4 when the view model is replaced
 * and 0x8 on full invalidation. Each of them triggers the same re-read in executeBindings. The
 * user manager is stored for getUserManager, but no binding expression reads it.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class FragmentWifiSelectionBindingImpl extends FragmentWifiSelectionBinding  {

    /**
     * Gives the IDs of the views in slots 1 to 7 of the 8-slot bindings array. Slot 0 is the root
     * SwipeRefreshLayout, which is found from its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiSelectionTextView, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
        sViewsWithIds.put(R.id.recyclerViewWifi, 3);
        sViewsWithIds.put(R.id.noWifiTextView, 4);
        sViewsWithIds.put(R.id.wifiDetailsManuallyButton, 5);
        sViewsWithIds.put(R.id.useCellularClickableText, 6);
        sViewsWithIds.put(R.id.btnHelp, 7);
    }
    /**
     * Snapshots and clears the bits under the lock, so a change that arrives during the pass
     * schedules another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRefreshProgressGetValue = false;
        com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;

        // 0xd is 0x1 | 0x4 | 0x8. Any of these bits re-reads the LiveData and re-registers it in
        // slot 0, which drops the observer on a previous view model's LiveData.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showRefreshProgress
                    viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                }
                updateLiveDataRegistration(0, viewModelShowRefreshProgress);


                // A null view model, LiveData or value leaves the result false, so refreshing
                // stops, for example right after setViewModel(null).
                if (viewModelShowRefreshProgress != null) {
                    // read viewModel.showRefreshProgress.getValue()
                    showRefreshProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowRefreshProgress.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, showRefreshProgressGetValue);
        }
    }
    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWifiSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentWifiSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, used for showRefreshProgress.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, since 0x8 alone already forces the only re-read.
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

    /**
     * Ids 46 and 43 reach setViewModel and setUserManager. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel) variable);
        }
        else if (43 == variableId) {
            setUserManager((com.welmevik.core.utils.manager.user.IUserManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Only stores the value: no bit is set and no rebind is requested, because executeBindings
     * never reads mUserManager.
     */
    @Override
    public void setUserManager(@Nullable com.welmevik.core.utils.manager.user.IUserManager UserManager) {
        this.mUserManager = UserManager;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a LiveData change report with fieldId 0 sets 0x1 and returns true, which makes the base
     * class schedule executeBindings.
     */
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
