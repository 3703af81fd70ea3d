/*
 * Keeps a delete button, a progress bar and a warning TextView in step with four inputs and one
 * observed LiveData. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners
 * and requests a rebind, while a loader LiveData change sets bit 1 through onFieldChange.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * mask matches. The bits are 1 LiveData, 2 button text, 4 warning text, 8 visibility flag, 16 view
 * model and 32 full invalidation.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public final class FragmentServicePartnerManagementBindingImpl extends FragmentServicePartnerManagementBinding {
    public long mDirtyFlags;

    public FragmentServicePartnerManagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean loaderVisibility = null;
        int progressBarVisibility;
        int deleteButtonVisibility;
        String buttonText = this.mButtonText;
        String warningText = this.mWarningText;
        boolean isVisibility = this.mIsVisibility;
        IProfileSettingsViewModel viewModel = this.mViewModel;
        // Mask 40 is bits 8 and 32. True gives 0 (VISIBLE) and false gives 4 (INVISIBLE), which
        // hides the button but keeps its space in the layout, unlike the 8 (GONE) used for the
        // bar.
        if ((dirtyFlags & 40L) != 0L) {
            if ((dirtyFlags & 40L) != 0L) {
                if (isVisibility) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if (isVisibility) {
                deleteButtonVisibility = 0;
            } else {
                deleteButtonVisibility = 4;
            }
        } else {
            deleteButtonVisibility = 0;
        }

        // Mask 49 is bits 1, 16 and 32: a LiveData update, a new view model or an invalidation.
        // Re-registering slot 0 follows the current model's LiveData, and a null anywhere along
        // the way unboxes to false and gives 8 (GONE).
        if ((dirtyFlags & 49L) != 0L) {
            LiveData loaderVisibilityLiveData = null;
            if (viewModel != null) {
                loaderVisibilityLiveData = viewModel.getLoaderVisibility();
            }

            this.updateLiveDataRegistration(0, loaderVisibilityLiveData);
            loaderVisibility = (Boolean)((Boolean)(loaderVisibilityLiveData != null ? (Boolean)loaderVisibilityLiveData.getValue() : null));
            boolean loaderVisibilityJavaLangBooleanViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(loaderVisibility);
            if ((dirtyFlags & 49L) != 0L) {
                if (loaderVisibilityJavaLangBooleanViewModelLoaderVisibilityGetValue) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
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

        // Mask 34 is bits 2 and 32. For example, setButtonText alone leaves 2, so 2 & 34 updates
        // the text, while 2 & 40, 2 & 49 and 2 & 36 are zero and leave the other views alone.
        if ((34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.deleteButton, buttonText);
        }

        if ((dirtyFlags & 40L) != 0L) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        // Mask 36 is bits 4 and 32.
        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewWarning, warningText);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 32 matches every mask in executeBindings, so the next rebind refreshes all four view
            // properties.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>)object, fieldId);
        }
    }

    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // fieldId 0 sets bit 1, and returning true lets the base class schedule the rebind.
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
        // Ids route to setters: 5 button text, 49 warning text, 20 visibility flag and 46 view
        // model; other ids return false. Each setter passes the same number to
        // notifyPropertyChanged.
        if (5 == variableId) {
            this.setButtonText((String)variable);
        } else if (49 == variableId) {
            this.setWarningText((String)variable);
        } else if (20 == variableId) {
            this.setIsVisibility((Boolean)variable);
        } else {
            if (46 != variableId) {
                return false;
            }

            this.setViewModel((IProfileSettingsViewModel)variable);
        }

        return true;
    }

    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setWarningText(@Nullable String WarningText) {
        this.mWarningText = WarningText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setIsVisibility(boolean IsVisibility) {
        this.mIsVisibility = IsVisibility;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setViewModel(@Nullable IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    private FragmentServicePartnerManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no id table, so all four slots come from mapBindings: 0 the ConstraintLayout
        // root, 1 the warning text, 2 the button and 3 the bar. Local field count 1 reserves the
        // LiveData slot.
        super(bindingComponent, root, 1, (AppCompatButton)bindings[2], (ProgressBar)bindings[3], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.deleteButton.setTag((Object)null);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.textViewWarning.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with 32 and requests the first rebind.
        this.invalidateAll();
    }
}
