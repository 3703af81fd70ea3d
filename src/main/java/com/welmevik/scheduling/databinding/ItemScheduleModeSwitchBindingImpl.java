/*
 * Binds a schedule mode switch row to its props and a view model. The props decide whether the
 * away and mode texts are enabled and whether the override switch is checked; the view model
 * supplies a LiveData of Boolean that shows or hides the error text. Dirty bits are 0x1 for a
 * LiveData value change, 0x4 for a new view model, 0x8 for new props and 0x10 for a full refresh.
 * The LiveData is watched through local field slot 0, so a change in its value comes back through
 * onFieldChange, sets 0x1 and leads to another executeBindings.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import com.welmevik.pro.R;

public final class ItemScheduleModeSwitchBindingImpl extends ItemScheduleModeSwitchBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id rather than by tag: the title at slot 5, the mode layout at
        // 6 and the picker at 7; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.modeLayout, 6);
        sViewsWithIds.put(R.id.mode_picker, 7);
    }

    public ItemScheduleModeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots in all, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemScheduleModeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the error-visibility
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views have their tags cleared; the three views found by id are not
        // touched here.
        this.awayTextView.setTag(null);
        this.errorTextView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.modeTextView.setTag(null);
        this.overrideSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because both section masks, 0x15 and 0x18, include it.
                mDirtyFlags = 0x10L;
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
     * Ids 23, 46 and 31 go to the listener, view model and props; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            this.mListener = (com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener) variable;
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel) variable);
        }
        else if (31 == variableId) {
            setProps((com.welmevik.scheduling.props.ScheduleSwitchItemProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which makes the next bind re-read its LiveData and
            // re-register the observer in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setProps(com.welmevik.scheduling.props.ScheduleSwitchItemProps Props) {
        this.mProps = Props;
        synchronized(this) {
            // New props set 0x8, which makes the next bind re-apply the enabled and checked
            // states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes reported for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTestTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the binding that a rebind is needed; other field ids for the same
     * LiveData return false and change nothing.
     */
    private boolean onChangeViewModelErrorTestTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorTestTextVisibility, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel viewModel = mViewModel;
        com.welmevik.scheduling.props.ScheduleSwitchItemProps props = mProps;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorTestTextVisibility = null;
        java.lang.Boolean viewModelErrorTestTextVisibilityGetValue = null;
        int viewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityViewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityVisibleErrorTextViewAndroidVisibilityGone = 0;
        boolean viewModelErrorTestTextVisibilityBoolean = false;
        boolean propsIsEnabled = false;

        // Runs for 0x1, 0x4 or 0x10. With no view model the LiveData stays null, passing null to
        // updateLiveDataRegistration drops any earlier observer, and the value unboxes to false.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getErrorTextVisibility()
                    viewModelErrorTestTextVisibility = viewModel.getErrorTextVisibility();
                }
                // Comes before reading the value so that later changes to this LiveData are
                // observed; swapping view models moves the observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelErrorTestTextVisibility);


                if (viewModelErrorTestTextVisibility != null) {
                    // read viewModel.getErrorTextVisibility().getValue()
                    viewModelErrorTestTextVisibilityGetValue = viewModelErrorTestTextVisibility.getValue();
                }


                // read safeUnbox(viewModel.getErrorTextVisibility().getValue())
                viewModelErrorTestTextVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTestTextVisibilityGetValue);
            // Example: a value of true gives VISIBLE for errorTextView; false or null gives GONE,
            // so the error takes no space.
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelErrorTestTextVisibilityBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(viewModel.getErrorTextVisibility().getValue()) ? View.VISIBLE : View.GONE
                viewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityViewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityVisibleErrorTextViewAndroidVisibilityGone = ((viewModelErrorTestTextVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for 0x8 or 0x10; null props leave isEnabled false.
        if ((dirtyFlags & 0x18L) != 0) {


                if (props != null) {
                    // read props.isEnabled
                    propsIsEnabled = props.isEnabled();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(propsIsEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: isEnabled true enables both texts and checks the switch; false disables them
        // and unchecks it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.awayTextView.setEnabled(propsIsEnabled);
            this.modeTextView.setEnabled(propsIsEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overrideSwitch, propsIsEnabled);
        }
        // A LiveData change alone (flags 0x1) reaches this block but not the props block, since
        // 0x1 & 0x18 is 0.
        if ((dirtyFlags & 0x15L) != 0) {

            this.errorTextView.setVisibility(viewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityViewModelErrorTestTextVisibilityErrorTextViewAndroidVisibilityVisibleErrorTextViewAndroidVisibilityGone);
        }
    }
    /**
     * Cleared to 0 by each executeBindings; non-zero means a bind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
