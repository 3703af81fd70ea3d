/*
 * Drives one ProgressBar from a view model's loader-visibility LiveData, and exposes the title,
 * plain View and RecyclerView by id. A change reaches the bar in two steps: setViewModel or a
 * LiveData update sets a bit in mDirtyFlags and asks for a rebind, then executeBindings takes and
 * clears the flags under the lock and sets the bar's visibility. Bit 1 is the LiveData, bit 2 the
 * view model and bit 4 a full invalidation.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;
import com.welmevik.pro.R;

public final class FragmentPermissionBindingImpl extends FragmentPermissionBinding {
    public long mDirtyFlags;
    @NonNull
    public final ProgressBar mboundView1;
    public static final SparseIntArray sViewsWithIds;

    public FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean loaderVisibility = null;
        IProfileSettingsViewModel viewModel = this.mViewModel;
        int progressBarVisibility;
        // Mask 7 covers all three bits, so any change recomputes the bar. Registering slot 0 here
        // moves the observer to the new model's LiveData when the model was swapped.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData loaderVisibilityLiveData = null;
            if (viewModel != null) {
                loaderVisibilityLiveData = viewModel.getLoaderVisibility();
            }

            this.updateLiveDataRegistration(0, loaderVisibilityLiveData);
            loaderVisibility = (Boolean)((Boolean)(loaderVisibilityLiveData != null ? (Boolean)loaderVisibilityLiveData.getValue() : null));
            // safeUnbox maps null to false, so a null model, null LiveData or unset value all hide
            // the bar. For example, a null model gives a null LiveData, a null Boolean, false and
            // then 8 (GONE), while true gives 0 (VISIBLE).
            boolean loaderVisibilityJavaLangBooleanViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(loaderVisibility);
            if ((dirtyFlags & 7L) != 0L) {
                if (loaderVisibilityJavaLangBooleanViewModelLoaderVisibilityGetValue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (loaderVisibilityJavaLangBooleanViewModelLoaderVisibilityGetValue) {
                progressBarVisibility = 0;
            } else {
                progressBarVisibility = 8;
            }
        } else {
            progressBarVisibility = 0;
        }

        // When no bit is set, the default 0 is never applied, so the bar keeps its current
        // visibility.
        if ((dirtyFlags & 7L) != 0L) {
            this.mboundView1.setVisibility(progressBarVisibility);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the loader LiveData registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>)object, fieldId);
        }
    }

    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 sets bit 1, and returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the id this binding uses for the view model; any other id is refused with false.
        if (46 == variableId) {
            this.setViewModel((IProfileSettingsViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * mapBindings filled 5 slots: 0 root, 1 progress bar, 2 title, 3 view, 4 list. Flags start at
     * -1, and invalidateAll then sets them to 4 and requests the first rebind.
     */
    private FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView)bindings[4], (TextView)bindings[2], (View)bindings[3]);
        this.mDirtyFlags = -1L;
        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag((Object)null);
        this.mboundView1 = (ProgressBar)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Slots 0 and 1 are absent here; they are the views whose tags the constructor clears.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.txvTitle, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.permissionRecyclerView, 4);
    }
}
