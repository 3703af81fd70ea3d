/*
 * Binds the weekly schedule root layout, showing or hiding the progress bar from the view model's
 * progress-visibility LiveData. setViewModel and changes to that LiveData set bits in mDirtyFlags
 * and ask for a rebind; executeBindings takes and clears the bits, re-reads the LiveData, moves
 * the observer in slot 0 to it and sets the visibility. Bits: 0x1 LiveData value, 0x2 view model,
 * 0x4 full refresh.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel;

public final class FragmentWeekScheduleRootBindingImpl extends FragmentWeekScheduleRootBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and dots indicator map to bindings indices 2 and 3; the progress bar, with no
        // entry here, is found by its tag at index 1.
        sViewsWithIds.put(R.id.week_schedule_pager, 2);
        sViewsWithIds.put(R.id.spring_dots_indicator_schedules, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentWeekScheduleRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 progress bar, 2 pager, 3 dots indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentWeekScheduleRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the progress-visibility LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tag that mapBindings used to locate the progress bar.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass sets the progress bar visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the view model's variable id; any other id returns false.
        if (46 == variableId) {
            setViewModel((IWeeklyScheduleViewModel) variable);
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
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IWeeklyScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getProgressVisibility from the new view model and
            // re-register slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IWeeklyScheduleViewModel viewModel = mViewModel;
        int viewModelGetProgressVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.Boolean viewModelGetProgressVisibilityJavaLangObjectNull = null;
        boolean viewModelGetProgressVisibilityUnboxed = false;

        // 0x7 covers all three bits, so any change re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Moves the slot 0 observer to this LiveData, or drops it when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelGetProgressVisibilityJavaLangObjectNull = viewModelProgressVisibility.getValue();
                }


                // read safeUnbox(viewModel.progressVisibility.getValue())
                viewModelGetProgressVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetProgressVisibilityJavaLangObjectNull);
            // safeUnbox maps null to false, so no view model or no value yields GONE; true yields
            // VISIBLE.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetProgressVisibilityUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelGetProgressVisibilityViewGONEViewVISIBLE = ((viewModelGetProgressVisibilityUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same 0x7 mask: the visibility is rewritten whenever it was recomputed above.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelGetProgressVisibilityViewGONEViewVISIBLE);
        }
    }

}
