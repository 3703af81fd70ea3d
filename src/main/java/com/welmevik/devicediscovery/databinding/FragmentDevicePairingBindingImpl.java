/*
 * Shows or hides the pairing screen's help and retry buttons from two Boolean LiveData values on
 * an IDevicePairingViewModel. Setters, LiveData change callbacks and invalidateAll each OR a bit
 * into mDirtyFlags under the instance lock and ask for a rebind. Bit 1 marks help visibility, bit
 * 2 retry visibility, bit 4 a new view model and bit 8 a full refresh. executeBindings then takes
 * and clears those bits and updates only the buttons they cover.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;
import com.welmevik.pro.R;

public final class FragmentDevicePairingBindingImpl extends FragmentDevicePairingBinding {

    /**
     * Maps the two views found by id to slots 3 and 4 of the bindings array; the root and the two
     * buttons in slots 0 to 2 have no entries here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pairStateTextView, 3);
        sViewsWithIds.put(R.id.animationView, 4);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentDevicePairingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentDevicePairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves two LiveData observer slots, 0 for help and 1 for
        // retry visibility, which updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2, (LottieAnimationView)bindings[4], (MaterialButton)bindings[2], (TextView)bindings[3], (AppCompatButton)bindings[1]);
        helpButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that lands while binding runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int helpButtonVisibility = 0;
        int retryButtonVisibility = 0;
        com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel mViewModel = (com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel) this.mViewModel;

        // 0xf covers all four bits, 0xd is 1|4|8 and 0xe is 2|4|8. A new view model or a full
        // refresh therefore recomputes both buttons, while a single LiveData change recomputes
        // only its own button.
        if ((dirtyFlags & 0xfL) != 0L) {

            if ((dirtyFlags & 0xdL) != 0L) {

                    androidx.lifecycle.LiveData<java.lang.Boolean> helpVisibility = null;
                    if (mViewModel != null) {
                        helpVisibility = mViewModel.getHelpVisibility();
                    }
                    // Points observer slot 0 at the current view model's help LiveData; with no
                    // view model it passes null and the slot observes nothing.
                    updateLiveDataRegistration(0, helpVisibility);


                    // Maps the Boolean to VISIBLE (0) or GONE (8): a LiveData holding true gives
                    // 0, while false, a null value or a missing view model all unbox to false and
                    // give 8.
                    helpButtonVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(helpVisibility != null ? helpVisibility.getValue() : null)) ? (0) : (8);
                if ((dirtyFlags & 0xdL) != 0L) {
                    dirtyFlags |= ((androidx.databinding.ViewDataBinding.safeUnbox(helpVisibility != null ? helpVisibility.getValue() : null)) ? (128L) : (64L));
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {

                    androidx.lifecycle.LiveData<java.lang.Boolean> retryVisibility = null;
                    if (mViewModel != null) {
                        retryVisibility = mViewModel.getRetryVisibility();
                    }
                    updateLiveDataRegistration(1, retryVisibility);


                    retryButtonVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(retryVisibility != null ? retryVisibility.getValue() : null)) ? (0) : (8);
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= ((androidx.databinding.ViewDataBinding.safeUnbox(retryVisibility != null ? retryVisibility.getValue() : null)) ? (32L) : (16L));
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            this.helpButton.setVisibility(helpButtonVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.retryButton.setVisibility(retryButtonVisibility);
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((IDevicePairingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before setting bit 4, so the next executeBindings reads the new one
     * and moves both observer slots onto its LiveData.
     */
    public final void setViewModel(IDevicePairingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHelpVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelRetryVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHelpVisibility(MutableLiveData<Boolean> ViewModelHelpVisibility, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetryVisibility(MutableLiveData<Boolean> ViewModelRetryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
