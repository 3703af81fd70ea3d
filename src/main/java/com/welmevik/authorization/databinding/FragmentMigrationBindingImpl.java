/*
 * Binds the migration screen to an IMigrationViewModel in both directions. Five LiveData values
 * drive the two radio buttons' checked state and the visibility of two warnings and a progress
 * bar. Taps on the radio buttons write back into the checked LiveData, and three click callbacks
 * forward taps to view-model methods. Changes set bits in mDirtyFlags (0x1 tos warning, 0x2
 * policyChecked, 0x4 loader, 0x8 termsChecked, 0x10 privacy warning, 0x20 view model, 0x40 full
 * invalidation) and request a rebind; executeBindings consumes them and updates only the affected
 * views.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

@SuppressWarnings("unchecked")
public final class FragmentMigrationBindingImpl extends FragmentMigrationBinding implements com.welmevik.authorization.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-bearing views without expressions take slots 9 to 15; slots 0 to 8 hold the tagged
        // root and bound views, giving the 16 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.termsLinearLayout, 11);
        sViewsWithIds.put(R.id.privacyLinearLayout, 12);
        sViewsWithIds.put(R.id.backLinearLayout, 13);
        sViewsWithIds.put(R.id.navigateBackButton, 14);
        sViewsWithIds.put(R.id.backTextView, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback11;
    /**
     * Source ids are set in the constructor: mCallback10 is 1 for the terms text, mCallback11 is 2
     * for the privacy text and mCallback12 is 3 for the migrate button; _internalCallbackOnClick
     * dispatches on them.
     */
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback12;
    public final com.welmevik.authorization.generated.callback.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when checkBox's checked state changes and copies it into termsChecked; with no view
        // model or no LiveData, the user's choice is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsChecked
            //         is viewModel.isTermsChecked().setValue(checkBox.isChecked())
            boolean termsCheckedCheckBoxIsChecked = checkBox.isChecked();
            // Inverse of viewModel.isTermsChecked()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsChecked = null;
            // Inverse of viewModel
            com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.termsChecked
                viewModelTermsChecked = viewModel.isTermsChecked();

                if (viewModelTermsChecked != null) {
                    // Setting the value fires the termsChecked observer, which sets bit 0x8 and
                    // rebinds; setChecked then finds the button already in that state, so the
                    // round trip does not loop.
                    viewModelTermsChecked.setValue(termsCheckedCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Mirrors the checkBox listener for checkBox2, writing into policyChecked, whose change sets
     * bit 0x2.
     */
    public final androidx.databinding.InverseBindingListener checkBox2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.policyChecked
            //         is viewModel.isPolicyChecked().setValue(checkBox2.isChecked())
            boolean policyCheckedCheckBox2IsChecked = checkBox2.isChecked();
            // Inverse of viewModel.isPolicyChecked()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPolicyChecked = null;
            // Inverse of viewModel
            com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.policyChecked
                viewModelPolicyChecked = viewModel.isPolicyChecked();

                if (viewModelPolicyChecked != null) {
                    viewModelPolicyChecked.setValue(policyCheckedCheckBox2IsChecked);
                }
            }
        }
    };

    public FragmentMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 to 15 used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 matches registration ids 0 to 4. Arguments follow the parent's
        // parameter order, not slot order; for example, checkBox comes from slot 2 and checkBox2
        // from slot 5.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views carry layout tags that are used only to find them, and these tags are
        // cleared once the views are captured.
        this.checkBox.setTag(null);
        this.checkBox2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.migrateButton.setTag(null);
        this.ppWarning.setTag(null);
        this.privacyTextView.setTag(null);
        this.progressBar.setTag(null);
        this.termsTextView.setTag(null);
        this.tosWarning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 1);
        // Runs after all three callbacks are assigned, so the first full pass, which attaches
        // listeners on bit 0x40, installs non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x40, which every update mask includes and which is
                // the only bit that attaches listeners.
                mDirtyFlags = 0x40L;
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
        // Only id 46 is accepted; any other id returns false and changes nothing.
        if (46 == variableId) {
            setViewModel((com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five value masks but not in the listener mask, so a new view model
            // refreshes values and observers while the installed listeners stay, since they read
            // mViewModel when an event fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings: 0 tos warning, 1
        // policyChecked, 2 loader, 3 termsChecked and 4 privacy warning; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTosWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPolicyChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPrivacyPolicyWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTosWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTosWarningVisibility, int fieldId) {
        // Only fieldId 0, the LiveData's value, counts; returning true makes the base class
        // request a rebind, and each sibling handler below does the same with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPolicyChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPolicyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrivacyPolicyWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTosWarningVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPolicyChecked = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTosWarningVisibility = null;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPrivacyPolicyWarningVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrivacyPolicyWarningVisibility = null;
        boolean viewModelPolicyCheckedGetValue = false;
        boolean viewModelTermsCheckedGetValue = false;
        java.lang.Boolean viewModelTermsCheckedGetValueJavaLangObjectNull = null;
        com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelTosWarningVisibilityViewModelTosWarningVisibilityGetValue = false;
        java.lang.Boolean viewModelPolicyCheckedGetValueJavaLangObjectNull = null;
        java.lang.Boolean viewModelPrivacyPolicyWarningVisibilityGetValueJavaLangObjectNull = null;
        boolean viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue = false;
        boolean viewModelPrivacyPolicyWarningVisibilityViewModelPrivacyPolicyWarningVisibilityGetValue = false;
        java.lang.Boolean viewModelTosWarningVisibilityGetValueJavaLangObjectNull = null;

        // 0x7f covers every input bit; when none is set, nothing is read and all the view writes
        // below are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means the tos warning LiveData, the view model or a full invalidation changed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tosWarningVisibility
                        viewModelTosWarningVisibility = viewModel.getTosWarningVisibility();
                    }
                    // Moves the id 0 observer to the current LiveData, or drops it when the view
                    // model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelTosWarningVisibility);


                    // When the LiveData or its value is missing the value stays null, and
                    // safeUnbox turns it into false, so the warning is set to GONE.
                    if (viewModelTosWarningVisibility != null) {
                        // read viewModel.tosWarningVisibility.getValue()
                        viewModelTosWarningVisibilityGetValueJavaLangObjectNull = viewModelTosWarningVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.tosWarningVisibility.getValue())
                    viewModelTosWarningVisibilityViewModelTosWarningVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTosWarningVisibilityGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelTosWarningVisibilityViewModelTosWarningVisibilityGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.tosWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelTosWarningVisibilityViewVISIBLEViewGONE = ((viewModelTosWarningVisibilityViewModelTosWarningVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 covers policyChecked, the view model or a full invalidation; a null value
            // unboxes to false and unchecks checkBox2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.policyChecked
                        viewModelPolicyChecked = viewModel.isPolicyChecked();
                    }
                    updateLiveDataRegistration(1, viewModelPolicyChecked);


                    if (viewModelPolicyChecked != null) {
                        // read viewModel.policyChecked.getValue()
                        viewModelPolicyCheckedGetValueJavaLangObjectNull = viewModelPolicyChecked.getValue();
                    }


                    // read safeUnbox(viewModel.policyChecked.getValue())
                    viewModelPolicyCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPolicyCheckedGetValueJavaLangObjectNull);
            }
            // 0x64 covers the loader LiveData, the view model or a full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelLoaderVisibility);


                    // A null LiveData or null value gives false through safeUnbox, and the
                    // progress bar becomes GONE; true gives VISIBLE.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityViewModelLoaderVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 covers termsChecked, the view model or a full invalidation; a null value
            // unboxes to false and unchecks checkBox.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsChecked
                        viewModelTermsChecked = viewModel.isTermsChecked();
                    }
                    updateLiveDataRegistration(3, viewModelTermsChecked);


                    if (viewModelTermsChecked != null) {
                        // read viewModel.termsChecked.getValue()
                        viewModelTermsCheckedGetValueJavaLangObjectNull = viewModelTermsChecked.getValue();
                    }


                    // read safeUnbox(viewModel.termsChecked.getValue())
                    viewModelTermsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsCheckedGetValueJavaLangObjectNull);
            }
            // 0x70 covers the privacy warning LiveData, the view model or a full invalidation; as
            // with the other warning, null or false gives GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyWarningVisibility
                        viewModelPrivacyPolicyWarningVisibility = viewModel.getPrivacyPolicyWarningVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelPrivacyPolicyWarningVisibility);


                    if (viewModelPrivacyPolicyWarningVisibility != null) {
                        // read viewModel.privacyPolicyWarningVisibility.getValue()
                        viewModelPrivacyPolicyWarningVisibilityGetValueJavaLangObjectNull = viewModelPrivacyPolicyWarningVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.privacyPolicyWarningVisibility.getValue())
                    viewModelPrivacyPolicyWarningVisibilityViewModelPrivacyPolicyWarningVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyPolicyWarningVisibilityGetValueJavaLangObjectNull);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelPrivacyPolicyWarningVisibilityViewModelPrivacyPolicyWarningVisibilityGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.privacyPolicyWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPrivacyPolicyWarningVisibilityViewVISIBLEViewGONE = ((viewModelPrivacyPolicyWarningVisibilityViewModelPrivacyPolicyWarningVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x68) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelTermsCheckedGetValue);
        }
        // Listeners are attached only on a full invalidation, because they look up mViewModel when
        // fired, so a view-model swap needs no reattachment.
        if ((dirtyFlags & 0x40) != 0) {

            // The null argument means no plain checked-change listener; only the inverse listener
            // is installed, to write the checked state back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, checkBox2androidCheckedAttrChanged);
            // Taps on migrate, privacy and terms go through callbacks with source ids 3, 2 and 1.
            this.migrateButton.setOnClickListener(mCallback12);
            this.privacyTextView.setOnClickListener(mCallback11);
            this.termsTextView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x62) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, viewModelPolicyCheckedGetValue);
        }
        if ((dirtyFlags & 0x70) != 0) {

            this.ppWarning.setVisibility(viewModelPrivacyPolicyWarningVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61) != 0) {

            this.tosWarning.setVisibility(viewModelTosWarningVisibilityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    private void _internalCallbackOnClick1() {
        // viewModel
        com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from a tap on termsTextView through source id 1.
            viewModel.onTermsClick();
        }
    }
    private void _internalCallbackOnClick2() {
        // viewModel
        com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from a tap on privacyTextView through source id 2.
            viewModel.onPolicyClick();
        }
    }
    private void _internalCallbackOnClick3() {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached from a tap on migrateButton through source id 3.
            viewModel.onMigrateClicked();
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Dispatches on the source id fixed when each callback was built; an id outside 1 to 3
        // does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1();
                break;
            }
            case 2: {
                _internalCallbackOnClick2();
                break;
            }
            case 3: {
                _internalCallbackOnClick3();
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tosWarningVisibility
        flag 1 (0x2L): viewModel.policyChecked
        flag 2 (0x4L): viewModel.loaderVisibility
        flag 3 (0x8L): viewModel.termsChecked
        flag 4 (0x10L): viewModel.privacyPolicyWarningVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.privacyPolicyWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.privacyPolicyWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.tosWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.tosWarningVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
