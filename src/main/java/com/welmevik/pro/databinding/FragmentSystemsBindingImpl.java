/*
 * Binds the systems screen: a search field, a tab layout tied to a view pager, a filter-count
 * label, a server error banner, a loader and two clickable layouts. Five view-model LiveData
 * values are observed through local fields 0 to 4. Their changes, like the variable setters, only
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * and updates only the views whose masks match. Clicks go through mCallback12 and mCallback13 to
 * _internalCallbackOnClick, which reads the listener at click time.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentSystemsBindingImpl extends FragmentSystemsBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {

    /**
     * Layout ids for views that have no binding expression. They take slots 9 to 18, while slots 0
     * to 8 hold the root and the views located by binding tag, whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txvServerError, 9);
        sViewsWithIds.put(R.id.severArrow, 10);
        sViewsWithIds.put(R.id.serverErrorWarning, 11);
        sViewsWithIds.put(R.id.systemSearchLayout, 12);
        sViewsWithIds.put(R.id.systemInputEditText, 13);
        sViewsWithIds.put(R.id.filterIconContainer, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.textView2, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * mboundView3 receives the filter click and is shown while the list count is above zero. This
     * layout, mboundView5, receives the add-device click.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    /**
     * The loader is shown only while loaderVisibility is true and showRefreshProgress is false.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView8;
    // listeners
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback12;
    /**
     * The source ids given to these callbacks, 1 for mCallback12 and 2 for mCallback13, are the
     * cases that _internalCallbackOnClick switches on.
     */
    public final com.welmevik.pro.generated.callback.OnClickListener mCallback13;

    public FragmentSystemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots, indices 0 to 18, and 18 is the largest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentSystemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData, numbered 0 to 4 as in onFieldChange. The
        // views are passed in the base constructor's parameter order, not in index order, for
        // example slot 14 first and slot 9 last.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.welmevik.core.utils.ui.TabLayoutViewPager) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.serverErrorLayout.setTag(null);
        this.systemEditText.setTag(null);
        this.systemsTabLayout.setTag(null);
        this.systemsViewPager.setTag(null);
        this.textViewCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
        // Both callbacks must exist before invalidateAll, because the first pass attaches them to
        // mboundView3 and mboundView5.
        mCallback13 = new com.welmevik.pro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the full-rebind bit and is part of every mask in executeBindings,
                // so assigning it alone refreshes every view.
                mDirtyFlags = 0x200L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23, 1 and 46 match the ids that the setters announce. The page change listener (27)
        // has no setter of its own, so it is stored, flagged and announced inline.
        if (23 == variableId) {
            setListener((com.welmevik.pro.representation.systems.utils.ISystemOnClickListener) variable);
        }
        else if (27 == variableId) {
            this.mPageChangeListener = (androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable;
            synchronized(this) {
                // Bit 0x40 is used only by mask 0x240, which passes the listener to the view pager
                // again.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (1 == variableId) {
            setAdapter((androidx.fragment.app.FragmentPagerAdapter) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.pro.representation.systems.utils.ISystemOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 is in no mask used by executeBindings. The click callbacks read mListener
            // when a click happens, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setAdapter(@Nullable androidx.fragment.app.FragmentPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is part of mask 0x280, which hands the adapter to the view pager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in the masks of all four view-model blocks, so a new view model makes
            // each block re-read and re-register the LiveData it exposes.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 list count, 1
        // loader, 2 server error, 3 filter count, 4 refresh progress. Each handler sets its own
        // bit, from 0x1 up to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSystemListCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelServerErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFilterCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelSystemListCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSystemListCount, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, is acted on. It sets bit 0x1 so
        // that mask 0x301 recomputes mboundView3's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to mask 0x312, which it shares with the refresh-progress bit because both
     * values decide the loader's visibility.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x304, which updates serverErrorLayout.
     */
    private boolean onChangeViewModelServerErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelServerErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x308, which updates textViewCount.
     */
    private boolean onChangeViewModelFilterCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 also falls inside mask 0x312, so the loader block runs again and re-derives bit
     * 0x80000 before the refresh value is read.
     */
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Changes that arrive during this pass set fresh bits in mDirtyFlags and cause another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults of 0 equal View.VISIBLE, but each visibility local is applied only under
        // the same mask that assigns it.
        int viewModelSystemListCountInt0ViewVISIBLEViewINVISIBLE = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pageChangeListener = mPageChangeListener;
        androidx.fragment.app.FragmentPagerAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;
        boolean viewModelSafeUnboxViewModelShowRefreshProgress = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelServerErrorVisibility = null;
        java.lang.Boolean viewModelShowRefreshProgressGetValue = null;
        int viewModelSafeUnboxViewModelServerErrorVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSystemListCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        boolean viewModelSafeUnboxViewModelLoaderVisibility = false;
        int viewModelFilterCountSystemListInt0ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFilterCount = null;
        com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFilterCountGetValue = null;
        boolean systemListInt0 = false;
        int viewModelSafeUnboxViewModelShowRefreshProgressViewModelSafeUnboxViewModelLoaderVisibilityViewGONE = 0;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        java.lang.Boolean viewModelServerErrorVisibilityGetValue = null;
        java.lang.Integer viewModelSystemListCountGetValue = null;
        boolean systemListInt01 = false;

        // Mask 0x31f combines the five LiveData bits, viewModel and full rebind; each inner block
        // narrows it to the value that block handles.
        if ((dirtyFlags & 0x31fL) != 0) {


            // Mask 0x301 matches a list-count change, a replaced view model or a full rebind.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.systemListCount
                        viewModelSystemListCount = viewModel.getSystemListCount();
                    }
                    // Re-pointing slot 0 at the current view model's LiveData means a replaced
                    // view model's old LiveData no longer sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelSystemListCount);


                    if (viewModelSystemListCount != null) {
                        // read viewModel.systemListCount.getValue()
                        viewModelSystemListCountGetValue = viewModelSystemListCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemListCount.getValue())
                    int viewModelSafeUnboxViewModelSystemListCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSystemListCountGetValue);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemListCount.getValue())) > (0)
                    systemListInt01 = (viewModelSafeUnboxViewModelSystemListCount) > (0);
                // Bits 0x8000 and 0x4000 record the branch taken. A count of 3 gives VISIBLE; 0, a
                // negative count or a null value (unboxed to 0) gives INVISIBLE, so mboundView3
                // keeps its space in the layout.
                if((dirtyFlags & 0x301L) != 0) {
                    if(systemListInt01) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemListCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
                    viewModelSystemListCountInt0ViewVISIBLEViewINVISIBLE = ((systemListInt01) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x312 includes the refresh-progress bit 0x10, because the loader's visibility
            // depends on both values.
            if ((dirtyFlags & 0x312L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Slot 1 holds the loader LiveData; its changes set bit 0x2.
                    updateLiveDataRegistration(1, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelSafeUnboxViewModelLoaderVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x312L) != 0) {
                    if(viewModelSafeUnboxViewModelLoaderVisibility) {
                            // Bit 0x80000 is set only when loaderVisibility is true. It gates the
                            // block below, so showRefreshProgress is read and registered only on
                            // passes where the loader is wanted.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Mask 0x304 matches a server-error change, a replaced view model or a full rebind. A
            // true value gives VISIBLE, and false or null gives GONE.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.serverErrorVisibility
                        viewModelServerErrorVisibility = viewModel.getServerErrorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelServerErrorVisibility);


                    if (viewModelServerErrorVisibility != null) {
                        // read viewModel.serverErrorVisibility.getValue()
                        viewModelServerErrorVisibilityGetValue = viewModelServerErrorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverErrorVisibility.getValue())
                    boolean viewModelSafeUnboxViewModelServerErrorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServerErrorVisibilityGetValue);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelSafeUnboxViewModelServerErrorVisibility) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverErrorVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSafeUnboxViewModelServerErrorVisibilityViewGONEViewVISIBLE = ((viewModelSafeUnboxViewModelServerErrorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x308 handles the filter count, and systemListInt0 holds this filter-count
            // test, not the list count. A filter count of 2 gives VISIBLE for textViewCount, while
            // 0 or null gives INVISIBLE.
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.filterCount
                        viewModelFilterCount = viewModel.getFilterCount();
                    }
                    updateLiveDataRegistration(3, viewModelFilterCount);


                    if (viewModelFilterCount != null) {
                        // read viewModel.filterCount.getValue()
                        viewModelFilterCountGetValue = viewModelFilterCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())
                    int viewModelSafeUnboxViewModelFilterCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterCountGetValue);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())) > (0)
                    systemListInt0 = (viewModelSafeUnboxViewModelFilterCount) > (0);
                if((dirtyFlags & 0x308L) != 0) {
                    if(systemListInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
                    viewModelFilterCountSystemListInt0ViewVISIBLEViewINVISIBLE = ((systemListInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // The refresh value is negated here, so true means no refresh is running; when
        // loaderVisibility is false this block is skipped and the value stays false.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showRefreshProgress
                    viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                }
                updateLiveDataRegistration(4, viewModelShowRefreshProgress);


                if (viewModelShowRefreshProgress != null) {
                    // read viewModel.showRefreshProgress.getValue()
                    viewModelShowRefreshProgressGetValue = viewModelShowRefreshProgress.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRefreshProgress.getValue())
                viewModelSafeUnboxViewModelShowRefreshProgress = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRefreshProgressGetValue);
        }
        // read (safeUnbox(viewModel.loaderVisibility.getValue()) ? !safeUnbox(viewModel.showRefreshProgress.getValue()) : false) ? View.VISIBLE : View.GONE
        viewModelSafeUnboxViewModelShowRefreshProgressViewModelSafeUnboxViewModelLoaderVisibilityViewGONE = ((((dirtyFlags & 0x312L) != 0) ? ((viewModelSafeUnboxViewModelLoaderVisibility) ? (viewModelSafeUnboxViewModelShowRefreshProgress) : false) : false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // Only a full rebind attaches the click callbacks, sets the search hint from resources and
        // links the tabs to the pager, so these steps run on the first pass and after later
        // invalidateAll calls.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.systemEditText.setHint(this.systemEditText.getResources().getString(R.string.hint_search_system));
            this.systemsTabLayout.setupWithViewPager(this.systemsViewPager);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView3.setVisibility(viewModelSystemListCountInt0ViewVISIBLEViewINVISIBLE);
        }
        // Worked cases: loader true and refresh false give VISIBLE; loader true and refresh true
        // give GONE; loader false gives GONE without reading refresh. The value is computed on
        // every pass but applied only when mask 0x312 matches.
        if ((dirtyFlags & 0x312L) != 0) {

            this.mboundView8.setVisibility(viewModelSafeUnboxViewModelShowRefreshProgressViewModelSafeUnboxViewModelLoaderVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.serverErrorLayout.setVisibility(viewModelSafeUnboxViewModelServerErrorVisibilityViewGONEViewVISIBLE);
        }
        // Mask 0x240 matches a page change listener set through setVariable id 27, or a full
        // rebind.
        if ((dirtyFlags & 0x240L) != 0) {

            this.systemsViewPager.addOnPageChangeListener(pageChangeListener);
        }
        // Mask 0x280 matches a newly set adapter or a full rebind.
        if ((dirtyFlags & 0x280L) != 0) {

            this.systemsViewPager.setAdapter(adapter);
        }
        // Applies the filter-count result from mask 0x308 to textViewCount.
        if ((dirtyFlags & 0x308L) != 0) {

            this.textViewCount.setVisibility(viewModelFilterCountSystemListInt0ViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id each callback received in the constructor: 1 for the filter layout
        // and 2 for the add-device layout. The listener is copied to a local once, so a change
        // between the null check and the call cannot matter, and with no listener a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener.onFilterClick
                com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
                if (listener != null) {
                    listener.onFilterClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener.onAddDeviceClick
                com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
                if (listener != null) {
                    listener.onAddDeviceClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.systemListCount
        flag 1 (0x2L): viewModel.loaderVisibility
        flag 2 (0x4L): viewModel.serverErrorVisibility
        flag 3 (0x8L): viewModel.filterCount
        flag 4 (0x10L): viewModel.showRefreshProgress
        flag 5 (0x20L): listener
        flag 6 (0x40L): pageChangeListener
        flag 7 (0x80L): adapter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filterCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemListCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemListCount.getValue())) > (0) ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverErrorVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.serverErrorVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRefreshProgress.getValue()) : false
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRefreshProgress.getValue()) : false
    flag mapping end*/
}
