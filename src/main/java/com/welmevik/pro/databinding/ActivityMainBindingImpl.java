/*
 * Keeps the main screen's views in step with three view-model sources by observing their LiveData
 * and copying values into views on each rebind. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. Each observed LiveData has a local field id from 0 to 10, and a change to
 * it sets bit 1 << id through onFieldChange. executeBindings takes and clears the dirty bits,
 * re-reads only the sources whose bits are set, re-registers their observers and writes only the
 * affected views. The included giveaway layout is a nested binding that is invalidated, checked,
 * given the lifecycle owner and executed along with this one.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Records one include inside the root (index 0): layout_giveaway fills binding slot 9. The
     * size 12 matches the bindings array that mapBindings builds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_giveaway"},
            new int[] {9},
            new int[] {R.layout.layout_giveaway});
        // Views that have an id but no binding expression; they take slots 10 and 11, after the
        // tagged views 0 to 8 and the include at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.toolBarLogo, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * The slot 5 text view; executeBindings writes the device menu toolbar title into it.
     */
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the inflated tree once and returns 12 slots in the order the private
     * constructor reads them.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the local field count, matching ids 0 to 10 in onFieldChange. The casts fix
     * which slot holds which view, so any change to the layout's tags has to be mirrored here.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.welmevik.common.features.databinding.LayoutGiveawayBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.activityMainLayout.setTag(null);
        this.bottomNavigationView.setTag(null);
        this.countView.setTag(null);
        // Registers the giveaway binding as a child of this one, so rebind requests it makes are
        // forwarded to this binding.
        setContainedBinding(this.giveawayStatusView);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.menuNumber.setTag(null);
        this.navigateBackButton.setTag(null);
        this.systemStatusView.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them: 0x4000 is part of every mask that
     * executeBindings tests, so the next pass recomputes every value and re-registers every
     * observer. The included binding is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        giveawayStatusView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any own dirty bit is set or while the included binding still has pending
     * work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (giveawayStatusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the ids are the same ones each setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing. A known id given a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setDeviceMenuViewModel((com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel) variable);
        }
        else if (13 == variableId) {
            setGroupManager((com.welmevik.core.utils.manager.group.IGroupPrefManager) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.main.viewmodel.IMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Steps in order: store the value, set bit 0x800 under the lock, notify listeners of the
     * property, then request a rebind. Bit 0x800 is in masks 0x4a60, 0x4820, 0x4840 and 0x4a00
     * only, so just the step counter, the device toolbar title and the menu number are recomputed.
     */
    @Override
    public final void setDeviceMenuViewModel(@Nullable com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel DeviceMenuViewModel) {
        this.mDeviceMenuViewModel = DeviceMenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in masks 0x5402, 0x5002 and 0x5400. The online state and system name are
     * therefore read again, and their observers move to the new manager.
     */
    @Override
    public final void setGroupManager(@Nullable com.welmevik.core.utils.manager.group.IGroupPrefManager GroupManager) {
        this.mGroupManager = GroupManager;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every 0x6... mask. For example, dirty 0x2000 passes 0x609d but fails 0x4a60
     * and 0x5402, so all five main view-model values and the giveaway listener refresh while the
     * device menu and group views keep their content.
     */
    @Override
    public final void setViewModel(@Nullable com.welmevik.pro.representation.main.viewmodel.IMainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        giveawayStatusView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes; localFieldId is the slot given to
     * updateLiveDataRegistration, or 8 for the included binding. Returning true makes the base
     * class schedule a rebind. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGroupManagerOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMenuToolbarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDeviceMenuViewModelStepCounter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDeviceMenuViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTrialValidityModel((androidx.lifecycle.LiveData<com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps>) object, fieldId);
            case 8 :
                return onChangeGiveawayStatusView((com.welmevik.common.features.databinding.LayoutGiveawayBinding) object, fieldId);
            case 9 :
                return onChangeDeviceMenuViewModelMenuNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeGroupManagerSystemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; only then is the slot's bit set (here 0x1 for slot
     * 0) and true returned. The handlers below follow the same pattern with bit 1 << slot; for
     * example, slot 9 sets 0x200.
     */
    private boolean onChangeViewModelBottomNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBottomNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupManagerOnline(androidx.lifecycle.LiveData<java.lang.Boolean> GroupManagerOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarNavVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuToolbarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMenuToolbarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMenuViewModelStepCounter(androidx.lifecycle.LiveData<java.lang.String> DeviceMenuViewModelStepCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMenuViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceMenuViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrialValidityModel(androidx.lifecycle.LiveData<com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps> ViewModelTrialValidityModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the included giveaway binding rather than a LiveData, and a change there sets
     * 0x100.
     */
    private boolean onChangeGiveawayStatusView(com.welmevik.common.features.databinding.LayoutGiveawayBinding GiveawayStatusView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMenuViewModelMenuNumber(androidx.lifecycle.LiveData<java.lang.String> DeviceMenuViewModelMenuNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupManagerSystemName(androidx.lifecycle.LiveData<java.lang.String> GroupManagerSystemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes each needed value from a snapshot of the dirty bits,
     * re-registering observers for the sources whose bits are set. Then it writes to a view only
     * where that view's mask matches. A null variable or LiveData leaves text null and takes the
     * false branch of each visibility choice.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works with one set of
        // objects even if a setter runs meanwhile.
        com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel deviceMenuViewModel = mDeviceMenuViewModel;
        com.welmevik.core.utils.manager.group.IGroupPrefManager groupManager = mGroupManager;
        com.welmevik.pro.representation.main.viewmodel.IMainActivityViewModel viewModel = mViewModel;
        java.lang.String deviceMenuViewModelStepCounterGetValue = null;
        java.lang.String deviceMenuViewModelToolbarTitleGetValue = null;
        java.lang.String deviceMenuViewModelMenuNumberGetValue = null;
        int groupManagerOnlineViewGoneViewVisible = 0;
        java.lang.String systemStatusViewText = null;
        int viewModelBottomNavVisibilityViewVisibleViewGone = 0;
        java.lang.Integer viewModelToolbarNavVisibilityGetValue = null;
        int viewModelMenuToolbarVisibilityViewGoneViewVisible = 0;
        int viewModelMenuToolbarVisibilityViewVisibleViewGone = 0;
        java.lang.String viewModelToolbarTitleGetValue = null;
        int trialAvailableViewVisibleViewGone = 0;
        java.lang.String trialValidTillDate = null;

        // The device menu group: 0x4a60 joins the invalidate bit, variable bit 0x800 and slots 5,
        // 6 and 9. Example: a step counter change sets 0x20, which matches 0x4820 but not 0x4840
        // or 0x4a00, so only countView is updated.
        if ((dirtyFlags & 0x4a60L) != 0) {
            if ((dirtyFlags & 0x4820L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> deviceMenuViewModelStepCounter = null;
                if (deviceMenuViewModel != null) {
                    // read deviceMenuViewModel.stepCounter
                    deviceMenuViewModelStepCounter = deviceMenuViewModel.getStepCounter();
                }
                // Moves the slot 5 observer to the current LiveData; passing null, when there is
                // no view model, just drops the observer.
                updateLiveDataRegistration(5, deviceMenuViewModelStepCounter);
                if (deviceMenuViewModelStepCounter != null) {
                    // read deviceMenuViewModel.stepCounter.getValue()
                    deviceMenuViewModelStepCounterGetValue = deviceMenuViewModelStepCounter.getValue();
                }
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> deviceMenuViewModelToolbarTitle = null;
                if (deviceMenuViewModel != null) {
                    // read deviceMenuViewModel.toolbarTitle
                    deviceMenuViewModelToolbarTitle = deviceMenuViewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(6, deviceMenuViewModelToolbarTitle);
                if (deviceMenuViewModelToolbarTitle != null) {
                    // read deviceMenuViewModel.toolbarTitle.getValue()
                    deviceMenuViewModelToolbarTitleGetValue = deviceMenuViewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> deviceMenuViewModelMenuNumber = null;
                if (deviceMenuViewModel != null) {
                    // read deviceMenuViewModel.menuNumber
                    deviceMenuViewModelMenuNumber = deviceMenuViewModel.getMenuNumber();
                }
                updateLiveDataRegistration(9, deviceMenuViewModelMenuNumber);
                if (deviceMenuViewModelMenuNumber != null) {
                    // read deviceMenuViewModel.menuNumber.getValue()
                    deviceMenuViewModelMenuNumberGetValue = deviceMenuViewModelMenuNumber.getValue();
                }
            }
        }
        // The group manager group: the invalidate bit, variable bit 0x1000, slot 1 (online) and
        // slot 10 (system name).
        if ((dirtyFlags & 0x5402L) != 0) {
            if ((dirtyFlags & 0x5002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> groupManagerOnline = null;
                java.lang.Boolean groupManagerOnlineGetValue = null;
                if (groupManager != null) {
                    // read groupManager.online
                    groupManagerOnline = groupManager.getOnline();
                }
                updateLiveDataRegistration(1, groupManagerOnline);
                if (groupManagerOnline != null) {
                    // read groupManager.online.getValue()
                    groupManagerOnlineGetValue = groupManagerOnline.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unknown online state leaves the
                // status view visible.
                boolean groupManagerOnlineUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(groupManagerOnlineGetValue);
                if ((dirtyFlags & 0x5002L) != 0) {
                    if (groupManagerOnlineUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read groupManager.online.getValue() ? View.GONE : View.VISIBLE
                groupManagerOnlineViewGoneViewVisible = ((groupManagerOnlineUnboxed) ? (View.GONE) : (View.VISIBLE));
            }
            // The status text is rebuilt only when the system name or the manager changes; it is
            // the is_offline string formatted with the current name.
            if ((dirtyFlags & 0x5400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> groupManagerSystemName = null;
                java.lang.String groupManagerSystemNameGetValue = null;
                if (groupManager != null) {
                    // read groupManager.systemName
                    groupManagerSystemName = groupManager.getSystemName();
                }
                updateLiveDataRegistration(10, groupManagerSystemName);
                if (groupManagerSystemName != null) {
                    // read groupManager.systemName.getValue()
                    groupManagerSystemNameGetValue = groupManagerSystemName.getValue();
                }
                // read String.format(@string/is_offline, groupManager.systemName.getValue())
                systemStatusViewText = java.lang.String.format(systemStatusView.getResources().getString(R.string.is_offline), groupManagerSystemNameGetValue);
            }
        }
        // The main view-model group: the invalidate bit, variable bit 0x2000 and slots 0, 2, 3, 4
        // and 7 (0x1 + 0x4 + 0x8 + 0x10 + 0x80 = 0x9d).
        if ((dirtyFlags & 0x609dL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomNavVisibility = null;
                java.lang.Boolean viewModelBottomNavVisibilityGetValue = null;
                if (viewModel != null) {
                    // read viewModel.bottomNavVisibility
                    viewModelBottomNavVisibility = viewModel.getBottomNavVisibility();
                }
                updateLiveDataRegistration(0, viewModelBottomNavVisibility);
                if (viewModelBottomNavVisibility != null) {
                    // read viewModel.bottomNavVisibility.getValue()
                    viewModelBottomNavVisibilityGetValue = viewModelBottomNavVisibility.getValue();
                }
                // A null value counts as false, which hides the bottom navigation.
                boolean viewModelBottomNavVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomNavVisibilityGetValue);
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModelBottomNavVisibilityUnboxed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.bottomNavVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelBottomNavVisibilityViewVisibleViewGone = ((viewModelBottomNavVisibilityUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarNavVisibility = null;
                if (viewModel != null) {
                    // read viewModel.toolbarNavVisibility
                    viewModelToolbarNavVisibility = viewModel.getToolbarNavVisibility();
                }
                // The Integer stays boxed and may be null; it is passed as-is to
                // setToolbarBackIcon.
                updateLiveDataRegistration(2, viewModelToolbarNavVisibility);
                if (viewModelToolbarNavVisibility != null) {
                    // read viewModel.toolbarNavVisibility.getValue()
                    viewModelToolbarNavVisibilityGetValue = viewModelToolbarNavVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMenuToolbarVisibility = null;
                java.lang.Boolean viewModelMenuToolbarVisibilityGetValue = null;
                if (viewModel != null) {
                    // read viewModel.menuToolbarVisibility
                    viewModelMenuToolbarVisibility = viewModel.getMenuToolbarVisibility();
                }
                updateLiveDataRegistration(3, viewModelMenuToolbarVisibility);
                if (viewModelMenuToolbarVisibility != null) {
                    // read viewModel.menuToolbarVisibility.getValue()
                    viewModelMenuToolbarVisibilityGetValue = viewModelMenuToolbarVisibility.getValue();
                }
                // Both visibilities come from one value, so exactly one of mboundView3 and
                // titleTextView is VISIBLE: true shows mboundView3 and hides the title, while
                // false or null does the reverse.
                boolean viewModelMenuToolbarVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMenuToolbarVisibilityGetValue);
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelMenuToolbarVisibilityUnboxed) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }
                // read viewModel.menuToolbarVisibility.getValue() ? View.GONE : View.VISIBLE
                viewModelMenuToolbarVisibilityViewGoneViewVisible = ((viewModelMenuToolbarVisibilityUnboxed) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.menuToolbarVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelMenuToolbarVisibilityViewVisibleViewGone = ((viewModelMenuToolbarVisibilityUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;
                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(4, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.lifecycle.LiveData<com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps> viewModelTrialValidityModel = null;
                com.welmevik.pro.representation.partnerservice.SubscriptionValidityProps viewModelTrialValidityModelGetValue = null;
                boolean trialAvailable = false;
                if (viewModel != null) {
                    // read viewModel.trialValidityModel
                    viewModelTrialValidityModel = viewModel.getTrialValidityModel();
                }
                updateLiveDataRegistration(7, viewModelTrialValidityModel);
                if (viewModelTrialValidityModel != null) {
                    // read viewModel.trialValidityModel.getValue()
                    viewModelTrialValidityModelGetValue = viewModelTrialValidityModel.getValue();
                }
                // Without a SubscriptionValidityProps value, trialAvailable stays false and
                // trialValidTillDate stays null, so the giveaway root is hidden and its date is
                // cleared.
                if (viewModelTrialValidityModelGetValue != null) {
                    // read viewModel.trialValidityModel.getValue().isTrialAvailable
                    trialAvailable = viewModelTrialValidityModelGetValue.isTrialAvailable;
                    // read viewModel.trialValidityModel.getValue().trialValidTillDate
                    trialValidTillDate = viewModelTrialValidityModelGetValue.trialValidTillDate;
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (trialAvailable) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.trialValidityModel.getValue().isTrialAvailable ? View.VISIBLE : View.GONE
                trialAvailableViewVisibleViewGone = ((trialAvailable) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Write phase: each view is touched only when its mask matched, so views whose sources did
        // not change keep their current state.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.bottomNavigationView.setVisibility(viewModelBottomNavVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, deviceMenuViewModelStepCounterGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.giveawayStatusView.getRoot().setVisibility(trialAvailableViewVisibleViewGone);
            this.giveawayStatusView.setValidityDate(trialValidTillDate);
        }
        // The listener depends only on the view model object, not on any of its LiveData, so the
        // mask is 0x6000 with no slot bits; a null view model is passed on as null.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.giveawayStatusView.setListener(viewModel);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView3.setVisibility(viewModelMenuToolbarVisibilityViewVisibleViewGone);
            this.titleTextView.setVisibility(viewModelMenuToolbarVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, deviceMenuViewModelToolbarTitleGetValue);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNumber, deviceMenuViewModelMenuNumberGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, viewModelToolbarNavVisibilityGetValue);
        }
        // The text and the visibility of systemStatusView use different masks, so a name change
        // does not re-evaluate the online state, and an online change does not re-evaluate the
        // name.
        if ((dirtyFlags & 0x5400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemStatusView, systemStatusViewText);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.systemStatusView.setVisibility(groupManagerOnlineViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGetValue);
        }
        // Runs the included binding's pending work now, after its date, visibility and listener
        // were set above.
        executeBindingsOn(giveawayStatusView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
