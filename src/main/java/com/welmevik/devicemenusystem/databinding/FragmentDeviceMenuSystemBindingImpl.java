/*
 * Binds the device menu system fragment layout to two view models. The shared model drives
 * helpText's visibility and receives clicks on the next button; the per-screen model drives
 * textViewHelpText, the progress bar and the swipe-refresh spinner. Setting either model, or a
 * change in one of four observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values whose bits are set,
 * re-registers their observers and pushes the results to the matching views. Bit 0x40 comes from
 * invalidateAll and is part of every mask, so it forces a full pass.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.devicemenusystem.generated.callback.OnClickListener;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel;
import com.welmevik.pro.R;

public final class FragmentDeviceMenuSystemBindingImpl extends FragmentDeviceMenuSystemBinding implements com.welmevik.devicemenusystem.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is looked up by ID, into slot 5. Slots 0 to 4 are views that
        // mapBindings finds by their binding tags, and the constructor clears those tags below.
        sViewsWithIds.put(R.id.deviceMenuSystemRecycler, 5);
    }

    /**
     * One listener instance serves for the life of the binding. This binding is its Listener, so
     * clicks arrive in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback3;

    public FragmentDeviceMenuSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots match the casts in the super call: 0 swipe-refresh root, 1
        // textViewHelpText, 2 buttonNext, 3 helpText, 4 progressBar, 5 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentDeviceMenuSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields: the LiveData registered under ids 0 to 3 in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.buttonNext.setTag(null);
        this.helpText.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textViewHelpText.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all other bits with 0x40 alone. Because every mask includes 0x40, the next
            // pass re-reads both models and rebinds every view, and only this bit attaches the
            // click listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 and 46 are the ids that the two setters pass to notifyPropertyChanged. Other ids
        // return false to signal the variable is not part of this layout. An object of the wrong
        // type fails the cast with ClassCastException.
        if (36 == variableId) {
            setSharedViewModel((IDeviceMenuSystemViewModel) variable);
        }
        else if (46 == variableId) {
            setViewModel((IDeviceMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable IDeviceMenuSystemViewModel SharedViewModel) {
        // Only bit 0x10 is set, and it appears in mask 0x54 alone. The next pass therefore
        // re-reads isAllFunctionalityAvailable from the new model, moves its observer and updates
        // helpText, leaving the other views untouched.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IDeviceMenuViewModel ViewModel) {
        // Bit 0x20 lies in masks 0x61, 0x62 and 0x68 but not in 0x54. A new per-screen model
        // therefore refreshes textViewHelpText, progressBar and the spinner and re-registers their
        // three LiveData, leaving helpText and the listener alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 canInteractWithPage, 1
        // loaderVisibility, 2 isAllFunctionalityAvailable, 3 showRefreshProgress. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanInteractWithPage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelIsAllFunctionalityAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanInteractWithPage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanInteractWithPage, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false. Bit 0x1 is tested only by masks 0x6b and 0x61, so only textViewHelpText is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Bit 0x2 is tested by masks 0x6b and 0x62, so only progressBar is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsAllFunctionalityAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelIsAllFunctionalityAvailable, int fieldId) {
        // Bit 0x4 falls only in mask 0x54, so a new value refreshes helpText alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        // Bit 0x8 is tested by masks 0x6b and 0x68, so only the spinner state is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen under one lock. A change that lands while this pass runs
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IDeviceMenuSystemViewModel sharedViewModel = mSharedViewModel;
        IDeviceMenuViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanInteractWithPageGetValue = null;
        LiveData<java.lang.Boolean> viewModelCanInteractWithPage = null;
        LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        boolean viewModelShowRefreshProgressGetValue = false;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;
        int viewModelCanInteractWithPageVisibilityViewGONEViewVISIBLE = 0;
        int viewModelLoaderVisibilityVisibilityViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> sharedViewModelIsAllFunctionalityAvailable = null;
        java.lang.Boolean sharedViewModelIsAllFunctionalityAvailableGetValue = null;
        int sharedViewModelIsAllFunctionalityAvailableHelpTextVisibility = 0;
        // 0x54 = 0x40 | 0x10 | 0x4: a full invalidate, a new shared model or a new
        // isAllFunctionalityAvailable value. For example, after setSharedViewModel the flags are
        // 0x10, and 0x10 & 0x54 is non-zero, so this block runs.
        if ((dirtyFlags & 0x54L) != 0) {
            if (sharedViewModel != null) {
                // read shared.isAllFunctionalityAvailable
                sharedViewModelIsAllFunctionalityAvailable = sharedViewModel.isAllFunctionalityAvailable();
            }
            // Called even when the LiveData is null. It moves the observer at local field 2 to the
            // current LiveData, or drops it, so a replaced model's old LiveData stops triggering
            // rebinds.
            updateLiveDataRegistration(2, sharedViewModelIsAllFunctionalityAvailable);

            if (sharedViewModelIsAllFunctionalityAvailable != null) {
                // read shared.isAllFunctionalityAvailable.getValue()
                sharedViewModelIsAllFunctionalityAvailableGetValue = sharedViewModelIsAllFunctionalityAvailable.getValue();
            }

            if((dirtyFlags & 0x54L) != 0) {
                // safeUnbox turns a null Boolean into false. With no shared model or no value yet,
                // helpText is VISIBLE; true hides it with GONE.
                if(ViewDataBinding.safeUnbox(sharedViewModelIsAllFunctionalityAvailableGetValue)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(shared.isAllFunctionalityAvailable.getValue()) ? View.GONE : View.VISIBLE
            sharedViewModelIsAllFunctionalityAvailableHelpTextVisibility = ((ViewDataBinding.safeUnbox(sharedViewModelIsAllFunctionalityAvailableGetValue)) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6b gathers bits 0x1, 0x2 and 0x8 with 0x20 and 0x40, so the three inner checks are
        // skipped together when none of them can match.
        if ((dirtyFlags & 0x6bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canInteractWithPage
                    viewModelCanInteractWithPage = viewModel.getCanInteractWithPage();
                }
                updateLiveDataRegistration(0, viewModelCanInteractWithPage);


                if (viewModelCanInteractWithPage != null) {
                    // read viewModel.canInteractWithPage.getValue()
                    viewModelCanInteractWithPageGetValue = viewModelCanInteractWithPage.getValue();
                }


                if((dirtyFlags & 0x61L) != 0) {
                    // For textViewHelpText, true gives GONE, while false or null gives VISIBLE.
                    if(ViewDataBinding.safeUnbox(viewModelCanInteractWithPageGetValue)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canInteractWithPage.getValue()) ? View.GONE : View.VISIBLE
                viewModelCanInteractWithPageVisibilityViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(viewModelCanInteractWithPageGetValue)) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x62 = 0x40 | 0x20 | 0x2. The mapping is reversed here: true shows the progressBar,
            // while false or null hides it with GONE.
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(1, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                if((dirtyFlags & 0x62L) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue)) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityVisibilityViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue)) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x68 = 0x40 | 0x20 | 0x8. A missing LiveData or a null value unboxes to false, so
            // the spinner is told to stop.
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showRefreshProgress
                    viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                }


                updateLiveDataRegistration(3, viewModelShowRefreshProgress);


                // read viewModel.showRefreshProgress.getValue()
                java.lang.Boolean viewModelShowRefreshProgressGetValue1 = viewModelShowRefreshProgress != null ? viewModelShowRefreshProgress.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRefreshProgress.getValue())
                viewModelShowRefreshProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowRefreshProgressGetValue1);
            }
        }
        // Only a full invalidate attaches the listener. The same instance is used throughout, so
        // partial passes have nothing to redo.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonNext.setOnClickListener(mCallback3);
        }
        // Each view is written only when its own mask matched, using the value computed in this
        // pass. Without the check, a partial pass would write the default 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x54L) != 0) {
            this.helpText.setVisibility(sharedViewModelIsAllFunctionalityAvailableHelpTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.progressBar.setVisibility(viewModelLoaderVisibilityVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.textViewHelpText.setVisibility(viewModelCanInteractWithPageVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        IDeviceMenuSystemViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no shared model set does nothing; otherwise it calls moveNext. sourceId is
        // never consulted.
        viewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            sharedViewModel.moveNext();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canInteractWithPage
        flag 1 (0x2L): viewModel.loaderVisibility
        flag 2 (0x4L): shared.isAllFunctionalityAvailable
        flag 3 (0x8L): viewModel.showRefreshProgress
        flag 4 (0x10L): sharedViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canInteractWithPage.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canInteractWithPage.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(shared.isAllFunctionalityAvailable.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(shared.isAllFunctionalityAvailable.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
