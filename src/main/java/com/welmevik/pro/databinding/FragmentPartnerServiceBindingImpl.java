/*
 * Binds the partner-service layout to an IPartnerViewModel: a ProgressBar follows the
 * loaderVisibility LiveData, and a click on imageButton3 calls the model's onRegisterCompanyClick.
 * Model changes and LiveData updates set bits in mDirtyFlags and request a rebind; executeBindings
 * snapshots the bits, reads loaderVisibility again and sets the bar's visibility. The click
 * listener is attached only on the invalidate-all pass and reads mViewModel at click time, so it
 * follows later model swaps without being attached again.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.partnerservice.viewmodel.IPartnerViewModel;

/**
 * LayoutBinder file for FragmentPartnerServiceBindingImpl
 */
public final class FragmentPartnerServiceBindingImpl extends FragmentPartnerServiceBinding
        // Listener Stub Implementation
        implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * The ProgressBar at bindings index 1, whose visibility follows loaderVisibility.
     */
    public final ProgressBar mboundView1;
    /**
     * Built once in the constructor with this class as its target and source id 1.
     */
    public final OnClickListener mCallback21;

    public FragmentPartnerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root ConstraintLayout, 1 ProgressBar, 2 ImageButton, 3 informationLabel, 4
        // RecyclerView; slots 3 and 4 are located by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPartnerServiceBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // One observed slot, used by loaderVisibility.
        super(bindingComponent, root, 1, (ImageButton) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.imageButton3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings has a listener to attach.
        this.mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.informationLabel, 3);
        sViewsWithIds.put(R.id.partnerRecyclerView, 4);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Only this bit passes the 0x4 test that attaches the click listener, and it also
            // falls inside 0x7, so the bar is updated as well.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 46 is consumed; any other returns false.
        if (46 != variableId) { variableSet = false; } else { setViewModel((IPartnerViewModel) variable); }
        return variableSet;
    }

    @Override
    public final void setViewModel(IPartnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7 but not 0x4, so a new model causes loaderVisibility to be read
            // again without attaching the click listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // fieldId 0 means the LiveData's value changed; mark it and report it as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only slot registered in this class.
        if (localFieldId == 0) {
            return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during the bind trigger another pass.
            mDirtyFlags = 0;
        }
        IPartnerViewModel viewModel = mViewModel;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        boolean viewModelLoaderVisibilityGetValue = false;

        // 0x7 = loaderVisibility 0x1 + view model 0x2 + invalidate all 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.loaderVisibility
                viewModelLoaderVisibility = ((viewModel != null) ? viewModel.getLoaderVisibility() : null);
                // Observe the current model's loaderVisibility in slot 0 in place of any previous
                // one.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);

                // read safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(((viewModelLoaderVisibility != null) ? viewModelLoaderVisibility.getValue() : null));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoaderVisibilityGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewVISIBLEViewGONE = viewModelLoaderVisibilityGetValue ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is set, that is on the first pass and after invalidateAll.
            this.imageButton3.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // true gives View.VISIBLE; false, a null model, a null LiveData or a null value gives
            // View.GONE.
            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        IPartnerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no model set does nothing; sourceId is not consulted because this class has
        // a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRegisterCompanyClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): loaderVisibility ? View.VISIBLE : View.GONE == View.GONE
        flag 4 (0x10L): loaderVisibility ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}
