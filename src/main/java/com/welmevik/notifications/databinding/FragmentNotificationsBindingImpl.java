/*
 * Binds the notifications screen: it wires the tab layout to the view pager and attaches the
 * page-change listener and adapter. The view model's LiveData values set the tab layout's
 * visibility and the progress bar's visibility. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears those bits and touches only the views whose inputs changed.
 */
package com.welmevik.notifications.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmevik.core.utils.ui.TabLayoutViewPager;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;

public final class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    /**
     * Bits: 0x1 tab visibility, 0x2 refresh progress, 0x4 loading (LiveData slots 0–2), 0x8 page
     * listener, 0x10 adapter, 0x20 view model, 0x40 full refresh. Higher bits are set only on the
     * local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView3;

    public FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's four views into indices 0–3: the root, tab layout, pager and progress
        // bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots (0–2) registered in executeBindings.
        super(bindingComponent, root, 3
            , (TabLayout) bindings[1]
            , (TabLayoutViewPager) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.notificationsTabLayout.setTag(null);
        this.notificationsViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (27 == variableId) {
            // The page-change listener has no dedicated setter, so this branch is the only way to
            // assign it. It sets bit 0x8, which executeBindings tests with mask 0x48.
            this.mPageChangeListener = (ViewPager.OnPageChangeListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (1 == variableId) {
            setAdapter((FragmentPagerAdapter) variable);
        }
        else if (46 == variableId) {
            setViewModel((INotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(FragmentPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(INotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is tab-layout visibility, 1 is refresh progress and 2 is loading. Only fieldId 0
        // marks a bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabLayoutVisibility((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowRefreshProgress((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingProcess((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabLayoutVisibility(LiveData ViewModelTabLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(LiveData ViewModelShowRefreshProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingProcess(LiveData ViewModelLoadingProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so changes arriving during the
            // view updates mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPager.OnPageChangeListener pageChangeListener = mPageChangeListener;
        FragmentPagerAdapter adapter = mAdapter;
        INotificationsViewModel viewModel = mViewModel;
        int viewModelTabLayoutVisibilityViewVISIBLEViewGONE;
        boolean viewModelLoadingProcess;

        // 0x67 is any LiveData bit, the view model or a full refresh. A change to only the adapter
        // or the listener skips all view-model reads.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> tabLayoutVisibility = viewModel != null ? viewModel.getTabLayoutVisibility() : null;
                updateLiveDataRegistration(0, tabLayoutVisibility);
                boolean viewModelTabLayoutVisibility = ViewDataBinding.safeUnbox(tabLayoutVisibility != null ? tabLayoutVisibility.getValue() : null);
                if(viewModelTabLayoutVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                viewModelTabLayoutVisibilityViewVISIBLEViewGONE = ((viewModelTabLayoutVisibility) ? (View.VISIBLE) : (View.GONE));
            } else {
                viewModelTabLayoutVisibilityViewVISIBLEViewGONE = 0;
            }
            // 0x66 includes the refresh bit 0x2. A refresh-progress change therefore rereads the
            // loading value, which in turn decides whether the refresh value is read.
            if ((dirtyFlags & 0x66L) != 0) {
                LiveData<Boolean> loadingProcess = viewModel != null ? viewModel.getLoadingProcess() : null;
                updateLiveDataRegistration(2, loadingProcess);
                viewModelLoadingProcess = ViewDataBinding.safeUnbox(loadingProcess != null ? loadingProcess.getValue() : null);
                if(viewModelLoadingProcess) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            } else {
                viewModelLoadingProcess = false;
            }
        } else {
            viewModelTabLayoutVisibilityViewVISIBLEViewGONE = 0;
            viewModelLoadingProcess = false;
        }
        boolean viewModelShowRefreshProgressFalse;
        // Local bit 0x400 is set only when loading is true. So the refresh LiveData is read and
        // registered only then; otherwise its negation defaults to false.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> showRefreshProgress = viewModel != null ? viewModel.getShowRefreshProgress() : null;
            updateLiveDataRegistration(1, showRefreshProgress);
            viewModelShowRefreshProgressFalse = !ViewDataBinding.safeUnbox(showRefreshProgress != null ? showRefreshProgress.getValue() : null);
        } else {
            viewModelShowRefreshProgressFalse = false;
        }
        int viewModelLoadingProcessViewVISIBLEViewGONE;
        // Examples: loading with no refresh gives VISIBLE; loading during a refresh gives GONE;
        // not loading gives GONE whatever the refresh value.
        if ((dirtyFlags & 0x66L) != 0) {
                // the progress bar only shows while loading without a pull-to-refresh in progress
                boolean viewModelShowProgress = ((viewModelLoadingProcess) ? (viewModelShowRefreshProgressFalse) : (false));
                if(viewModelShowProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                viewModelLoadingProcessViewVISIBLEViewGONE = ((viewModelShowProgress) ? (View.VISIBLE) : (View.GONE));
        } else {
            viewModelLoadingProcessViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.mboundView3.setVisibility(viewModelLoadingProcessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.notificationsTabLayout.setVisibility(viewModelTabLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Tied only to the full-refresh bit, so the tab layout is linked to the pager once, on
            // the constructor's pass.
            this.notificationsTabLayout.setupWithViewPager(this.notificationsViewPager);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs when the listener variable is set (0x8) or on a full refresh (0x40).
            this.notificationsViewPager.addOnPageChangeListener(pageChangeListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs when the adapter is set (0x10) or on a full refresh, so a null adapter is
            // passed through as is.
            this.notificationsViewPager.setAdapter(adapter);
        }
    }
}
