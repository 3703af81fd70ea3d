/*
 * Binds a vacation-time layout to a button listener and a vacation view model, and keeps an
 * included button bar and a progress bar in step with them. Setters record which input changed as
 * a bit in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The view model's loader-visibility LiveData is
 * observed through local field slot 0, so a change to its value sets bit 0x1 and schedules another
 * pass. The included button binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel;

public final class FragmentVacationTimeBindingImpl extends FragmentVacationTimeBinding {

    /**
     * Slot 0, the root, includes the item_buttons layout, whose binding lands at index 2 of the
     * 5-element bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_buttons"},
            new int[] {2},
            new int[] {R.layout.item_buttons});
        // Views with ids map to bindings indices 3 and 4, which the constructor casts to the
        // recycler view and the dates text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vacationTimeRecyclerView, 3);
        sViewsWithIds.put(R.id.vacationDates, 4);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8. Bits: 0x1
     * loader-visibility value, 0x2 listener, 0x4 view model, 0x8 full refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final com.welmevik.scheduling.databinding.ItemButtonsBinding mboundView0;

    public FragmentVacationTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 5 slots: 0 root ConstraintLayout, 1 progress bar, 2
        // included buttons binding, 3 recycler view, 4 dates text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVacationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the loader-visibility LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[2];
        // Ties the included button bar's binding to this one so it is rebound as part of this
        // binding.
        setContainedBinding(this.mboundView0);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets button texts, the listener and the
        // progress bar visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so this forces each view
                // update on the next pass.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included button bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 and 46 are the variable ids for the listener and the view model; any other id returns
        // false so the caller knows it was not handled.
        if (23 == variableId) {
            setListener((IButtonListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((IVacationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGetLoaderVisibility, int fieldId) {
        // Only fieldId 0, the LiveData value itself changing, marks bit 0x1; other ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 makes the next pass forward the listener to the button bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable IVacationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read getLoaderVisibility again and move the slot 0
            // observer to the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IButtonListener listener = mListener;
        int viewModelGetLoaderVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLoaderVisibility = null;
        IVacationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelGetLoaderVisibilityGetValue = null;
        boolean viewModelGetLoaderVisibilityUnboxed = false;

        // 0xd is 0x1, 0x4 and 0x8: the LiveData value, the view model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLoaderVisibility()
                    viewModelGetLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Moves the slot 0 observer to this LiveData, or drops it when the view model is
                // null.
                updateLiveDataRegistration(0, viewModelGetLoaderVisibility);


                if (viewModelGetLoaderVisibility != null) {
                    // read viewModel.getLoaderVisibility().getValue()
                    viewModelGetLoaderVisibilityGetValue = viewModelGetLoaderVisibility.getValue();
                }


                // read safeUnbox(viewModel.getLoaderVisibility().getValue())
                viewModelGetLoaderVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoaderVisibilityGetValue);
            // safeUnbox turns a null value into false, so a missing view model or unset LiveData
            // gives GONE; true gives VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelGetLoaderVisibilityUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.getLoaderVisibility().getValue()) ? View.VISIBLE : View.GONE
                viewModelGetLoaderVisibilityViewGONEViewVISIBLE = ((viewModelGetLoaderVisibilityUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is 0x2 and 0x8: a new listener or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setListener(listener);
        }
        // The texts come from fixed string resources, so they are set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
            this.mboundView0.setPositiveButtonText(getRoot().getResources().getString(R.string.sign_up_button_next));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelGetLoaderVisibilityViewGONEViewVISIBLE);
        }
        // Runs the button bar's own pass now, after the setters above have marked it dirty.
        executeBindingsOn(mboundView0);
    }
    /**
     * Passing the owner on lets the included binding's LiveData observers follow the same
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner to the bindings
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

}
