/*
 * Binds a consent screen's three checkbox rows (profile terms, profile policy, partner terms) to
 * an ITorlaRixViewModel in both directions. Five LiveData values from the view model are
 * registered in slots 0 to 4. A change to one of them sets one bit of mDirtyFlags through
 * onFieldChange. executeBindings then re-reads only the values whose own bit, the view-model bit
 * 0x20 or the full-refresh bit 0x40 is set, and pushes them into the checkboxes and row
 * visibility. In the other direction, each checkbox's inverse listener writes the user's tick back
 * into its MutableLiveData, and the three text labels forward clicks to the view model through
 * numbered callbacks.
 */
package com.welmevik.common.features.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.common.features.generated.callback.OnClickListener;
import com.welmevik.pro.R;

import torlarix.viewmodel.ITorlaRixViewModel;

public final class FragmentTorlaRixBindingImpl extends FragmentTorlaRixBinding implements OnClickListener.Listener {

    /**
     * Lists the two views without a binding tag, titleText and acceptConditionsButton, with the
     * slot each takes in the array that mapBindings fills. Slots 0 to 9 are located by their tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.acceptConditionsButton, 11);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener partnerTermsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPartnerTermsChecked()
            //         is viewModel.isPartnerTermsChecked().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = partnerTermsCheckBox.isChecked();
            ITorlaRixViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewModelIsPartnerTermsChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsPartnerTermsChecked = viewModel.isPartnerTermsChecked();

                if (viewModelIsPartnerTermsChecked != null) {
                    viewModelIsPartnerTermsChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the partner listener, here from profilePolicyCheckBox into
     * isProfilePolicyChecked, which returns as dirty bit 0x10.
     */
    public final InverseBindingListener profilePolicyCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isProfilePolicyChecked()
            //         is viewModel.isProfilePolicyChecked().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = profilePolicyCheckBox.isChecked();
            MutableLiveData<Boolean> viewModelIsProfilePolicyChecked = null;
            boolean viewModelJavaLangObjectNull = false;
            ITorlaRixViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsProfilePolicyChecked = viewModel.isProfilePolicyChecked();

                if (viewModelIsProfilePolicyChecked != null) {
                    viewModelIsProfilePolicyChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back again, from profileTermsCheckBox into isProfileTermsChecked, which returns
     * as dirty bit 0x1.
     */
    public final InverseBindingListener profileTermsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isProfileTermsChecked()
            //         is viewModel.isProfileTermsChecked().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = profileTermsCheckBox.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            ITorlaRixViewModel viewModel = mViewModel;
            MutableLiveData<Boolean> viewModelIsProfileTermsChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsProfileTermsChecked = viewModel.isProfileTermsChecked();

                if (viewModelIsProfileTermsChecked != null) {
                    viewModelIsProfileTermsChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 profile-terms checked, 0x2 terms-and-policy visibility, 0x4 partner checked, 0x8
     * partner visibility, 0x10 policy checked, 0x20 view model replaced, 0x40 full refresh
     * including listener setup. The field starts at -1, so every bit reads as pending until the
     * constructor's invalidateAll sets it to exactly 0x40.
     */
    public long mDirtyFlags = -1L;
    public FragmentTorlaRixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, the nine tagged row views and the two untagged views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentTorlaRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatButton) bindings[11]
            , (CheckBox) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Once the views are held in fields, the tags that mapBindings used to find them are
        // cleared.
        this.partnerTermsCheckBox.setTag(null);
        this.partnerTermsLayout.setTag(null);
        this.partnerTermsTextView.setTag(null);
        this.profilePolicyCheckBox.setTag(null);
        this.profilePolicyLinearLayout.setTag(null);
        this.profilePolicyTextView.setTag(null);
        this.profileTermsCheckBox.setTag(null);
        this.profileTermsLinearLayout.setTag(null);
        this.profileTermsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings attaches the listeners and reads every
        // LiveData. It must come after the callbacks are created, because that pass hands them to
        // the text views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: every mask tested in executeBindings
                // includes 0x40, so this one bit already forces every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Counts only this binding's own flags; any nonzero value, including the initial -1, means
        // a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id other than the view model's returns false, telling the caller this layout has no
        // such variable. A wrongly typed object under id 46 throws ClassCastException at the cast,
        // while null passes and clears the view model.
        boolean variableSet = true;
        // 46: viewModel
        if (46 == variableId) {
            setViewModel((ITorlaRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ITorlaRixViewModel ViewModel) {
        // The field is written before the flag so the scheduled pass reads the new model. Bit 0x20
        // is in masks 0x61 to 0x70, so all five LiveData are fetched and registered again.
        // Listeners are not re-attached, since only 0x40 does that; the inverse listeners and
        // click callbacks read mViewModel when the event happens instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration.
        // Returning true makes the base class schedule a rebind; an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProfileTermsChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGetProfileTermsAndPolicyVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPartnerTermsChecked((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGetPartnerTermsVisibility((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsProfilePolicyChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProfileTermsChecked(MutableLiveData<Boolean> ViewModelIsProfileTermsChecked, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and no rebind follows. The four
        // handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetProfileTermsAndPolicyVisibility(LiveData<Boolean> ViewModelGetProfileTermsAndPolicyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPartnerTermsChecked(MutableLiveData<Boolean> ViewModelIsPartnerTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPartnerTermsVisibility(LiveData<Boolean> ViewModelGetPartnerTermsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProfilePolicyChecked(MutableLiveData<Boolean> ViewModelIsProfilePolicyChecked, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean currentViewModelGetPartnerTermsVisibilityGet = null;
        java.lang.Boolean currentViewModelIsPartnerTermsCheckedGet = null;
        java.lang.Boolean currentViewModelIsProfilePolicyCheckedGet = null;
        java.lang.Boolean currentViewModelIsProfileTermsCheckedGet = null;
        ITorlaRixViewModel viewModel = mViewModel;
        java.lang.Boolean currentViewModelGetProfileTermsAndPolicyVisibilityGet = null;
        LiveData<Boolean> currentViewModelIsProfileTermsChecked = null;
        LiveData<Boolean> currentViewModelGetProfileTermsAndPolicyVisibility = null;
        LiveData<Boolean> currentViewModelIsPartnerTermsChecked = null;
        LiveData<Boolean> currentViewModelGetPartnerTermsVisibility = null;
        LiveData<Boolean> currentViewModelIsProfilePolicyChecked = null;
        boolean currentViewModelIsProfileTermsCheckedSafeUnbox = false;
        boolean currentViewModelIsPartnerTermsCheckedSafeUnbox = false;
        boolean currentViewModelIsProfilePolicyCheckedSafeUnbox = false;
        // visibility of the partner terms layout: 0 = VISIBLE, 8 = GONE
        int currentViewModelGetPartnerTermsVisibilityGetInt8 = 0;
        // visibility of the profile terms and policy layouts: 0 = VISIBLE, 8 = GONE
        int currentViewModelGetProfileTermsAndPolicyVisibilityGetInt8 = 0;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is this value's own bit 0x1 plus 0x20 and 0x40. With a null view model the
            // LiveData stays null: registering null in slot 0 drops the observer on the previous
            // LiveData, and safeUnbox turns the missing value into false, so the box is shown
            // unchecked.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.isProfileTermsChecked()
                    if (viewModel != null) {
                        currentViewModelIsProfileTermsChecked = viewModel.isProfileTermsChecked();
                    }
                    updateLiveDataRegistration(0, currentViewModelIsProfileTermsChecked);


                    if (currentViewModelIsProfileTermsChecked != null) {
                        // read viewModel.isProfileTermsChecked().getValue()
                        currentViewModelIsProfileTermsCheckedGet = currentViewModelIsProfileTermsChecked.getValue();
                    }
                    currentViewModelIsProfileTermsCheckedSafeUnbox = ViewDataBinding.safeUnbox(currentViewModelIsProfileTermsCheckedGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.getProfileTermsAndPolicyVisibility()
                    if (viewModel != null) {
                        currentViewModelGetProfileTermsAndPolicyVisibility = viewModel.getProfileTermsAndPolicyVisibility();
                    }
                    updateLiveDataRegistration(1, currentViewModelGetProfileTermsAndPolicyVisibility);


                    if (currentViewModelGetProfileTermsAndPolicyVisibility != null) {
                        // read viewModel.getProfileTermsAndPolicyVisibility().getValue()
                        currentViewModelGetProfileTermsAndPolicyVisibilityGet = currentViewModelGetProfileTermsAndPolicyVisibility.getValue();
                    }
                    // A true value gives 0 and false or null gives 8. For example, a LiveData
                    // holding null unboxes to false, and both profile rows are hidden.
                    boolean profileTermsAndPolicyVisible = ViewDataBinding.safeUnbox(currentViewModelGetProfileTermsAndPolicyVisibilityGet);
                    if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= profileTermsAndPolicyVisible ? 0x400L : 0x200L;
                    }
                    // read viewModel.getProfileTermsAndPolicyVisibility().getValue().booleanValue() ? 0 : 8
                    currentViewModelGetProfileTermsAndPolicyVisibilityGetInt8 = (profileTermsAndPolicyVisible) ? (0) : (8);
            }
            // Mask 0x64 is bit 0x4 plus the view-model and full-refresh bits; the partner value
            // follows the same null handling as the profile terms value.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.isPartnerTermsChecked()
                    if (viewModel != null) {
                        currentViewModelIsPartnerTermsChecked = viewModel.isPartnerTermsChecked();
                    }
                    updateLiveDataRegistration(2, currentViewModelIsPartnerTermsChecked);


                    if (currentViewModelIsPartnerTermsChecked != null) {
                        // read viewModel.isPartnerTermsChecked().getValue()
                        currentViewModelIsPartnerTermsCheckedGet = currentViewModelIsPartnerTermsChecked.getValue();
                    }
                    currentViewModelIsPartnerTermsCheckedSafeUnbox = ViewDataBinding.safeUnbox(currentViewModelIsPartnerTermsCheckedGet);
            }
            // Mask 0x68 is the partner visibility bit 0x8 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.getPartnerTermsVisibility()
                    if (viewModel != null) {
                        currentViewModelGetPartnerTermsVisibility = viewModel.getPartnerTermsVisibility();
                    }
                    updateLiveDataRegistration(3, currentViewModelGetPartnerTermsVisibility);


                    if (currentViewModelGetPartnerTermsVisibility != null) {
                        // read viewModel.getPartnerTermsVisibility().getValue()
                        currentViewModelGetPartnerTermsVisibilityGet = currentViewModelGetPartnerTermsVisibility.getValue();
                    }
                    // As with the profile rows, a null or false value gives 8 and hides the
                    // partner row; only true gives 0.
                    boolean partnerTermsVisible = ViewDataBinding.safeUnbox(currentViewModelGetPartnerTermsVisibilityGet);
                    if ((dirtyFlags & 0x68L) != 0) {
                        dirtyFlags |= partnerTermsVisible ? 0x100L : 0x80L;
                    }
                    // read viewModel.getPartnerTermsVisibility().getValue().booleanValue() ? 0 : 8
                    currentViewModelGetPartnerTermsVisibilityGetInt8 = (partnerTermsVisible) ? (0) : (8);
            }
            // Mask 0x70 is the policy bit 0x10 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.isProfilePolicyChecked()
                    if (viewModel != null) {
                        currentViewModelIsProfilePolicyChecked = viewModel.isProfilePolicyChecked();
                    }
                    updateLiveDataRegistration(4, currentViewModelIsProfilePolicyChecked);


                    if (currentViewModelIsProfilePolicyChecked != null) {
                        // read viewModel.isProfilePolicyChecked().getValue()
                        currentViewModelIsProfilePolicyCheckedGet = currentViewModelIsProfilePolicyChecked.getValue();
                    }
                    currentViewModelIsProfilePolicyCheckedSafeUnbox = ViewDataBinding.safeUnbox(currentViewModelIsProfilePolicyCheckedGet);
            }
        }
        // The apply phase repeats the read-phase masks, so a view is set only when its value was
        // re-read above. The default false or 0 locals are never written to views.
        if ((dirtyFlags & 0x64L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.partnerTermsCheckBox, currentViewModelIsPartnerTermsCheckedSafeUnbox);
        }
        // Runs only on a full refresh. Each checkbox gets a null plain change listener and its
        // inverse listener, and each label gets its click callback.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.partnerTermsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, partnerTermsCheckBoxandroidCheckedAttrChanged);
            this.partnerTermsTextView.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.profilePolicyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, profilePolicyCheckBoxandroidCheckedAttrChanged);
            this.profilePolicyTextView.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.profileTermsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, profileTermsCheckBoxandroidCheckedAttrChanged);
            this.profileTermsTextView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.partnerTermsLayout.setVisibility(currentViewModelGetPartnerTermsVisibilityGetInt8);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.profilePolicyCheckBox, currentViewModelIsProfilePolicyCheckedSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // One LiveData drives both profile rows, so they are always shown or hidden together.
            this.profilePolicyLinearLayout.setVisibility(currentViewModelGetProfileTermsAndPolicyVisibilityGetInt8);
            this.profileTermsLinearLayout.setVisibility(currentViewModelGetProfileTermsAndPolicyVisibilityGetInt8);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.profileTermsCheckBox, currentViewModelIsProfileTermsCheckedSafeUnbox);
        }
    }
    // callback impls
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    /**
     * sourceId is the id each OnClickListener got in the constructor: 1 is the profile terms text,
     * 2 the profile policy text, 3 the partner terms text. The view model is read at click time,
     * so a click while none is set does nothing, and an unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ITorlaRixViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProfilePolicyClick();
                }
                break;
            }
            case 3: {
                ITorlaRixViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPartnerTermsClick();
                }
                break;
            }
            case 1: {
                ITorlaRixViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProfileTermsClick();
                }
                break;
            }
        }
    }
}
