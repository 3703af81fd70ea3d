/*
 * Connects the recovery screen's views to an IRecoveryViewModel. Each LiveData change sets a bit
 * in mDirtyFlags, and executeBindings then reads the view model for every set bit and pushes the
 * values into the reset button, email field and progress bar. Text typed in the email field flows
 * back through mboundView2androidTextAttrChanged into the view model's email LiveData. A
 * reset-button click reaches onRecoveryButtonClicked through mCallback13. Every read-modify-write
 * of mDirtyFlags shown here happens under synchronized(this), and construction ends with
 * invalidateAll so that the first pass also installs the click listener, hint and text watcher.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

public final class FragmentRecoveryBindingImpl extends FragmentRecoveryBinding implements com.welmevik.authorization.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; for example
     * R.id.backLinearLayout goes to slot 9, which the constructor casts to a LinearLayout. Slots 0
     * to 4 are absent from this map and hold the views the constructor keeps for binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevik.pro.R.id.logoImage, 5);
        sViewsWithIds.put(com.welmevik.pro.R.id.titleText, 6);
        sViewsWithIds.put(com.welmevik.pro.R.id.inputLayout, 7);
        sViewsWithIds.put(com.welmevik.pro.R.id.recoveryMsgTextView, 8);
        sViewsWithIds.put(com.welmevik.pro.R.id.backLinearLayout, 9);
        sViewsWithIds.put(com.welmevik.pro.R.id.navigateBackButton, 10);
        sViewsWithIds.put(com.welmevik.pro.R.id.backTextView, 11);
    }
    // views
    @NonNull
    public final TextInputEditText mboundView2;
    /**
     * Slot 4 is the progress bar, shown only while the loader flag is true; mboundView2 above is
     * the inner text field at slot 2 that carries the two-way email text.
     */
    @NonNull
    public final ProgressBar mboundView4;
    // Writes text typed into the email field back to the view model
    public final InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change in mboundView2 once setTextWatcher has installed this
            // listener during the static-bindings pass.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // mViewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelEmail = null;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel mViewModel = FragmentRecoveryBindingImpl.this.mViewModel;



            // With no view model or no email LiveData the typed text is dropped. Otherwise
            // setValue notifies onChangeViewModelEmail, which sets 0x8, and the next
            // executeBindings writes the same string back through TextViewBindingAdapter.setText,
            // which leaves the field alone when its text already matches.
            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelEmail = mViewModel.getEmail();

                if ((mViewModelEmail) != (null)) {
                    mViewModelEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty bits: 0x1 loaderVisibility, 0x2 emailError, 0x4 messageVisibility, 0x8 email, 0x10 viewModel, 0x20 static bindings
    public long mDirtyFlags = -1;
    /**
     * Built with source id 1 for the reset button; _internalCallbackOnClick does not look at the
     * id, and this is the only callback shown.
     */
    public final OnClickListener mCallback13;

    public FragmentRecoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 12 slots using sViewsWithIds, and the private
        // constructor then hands the typed views to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in
        // onFieldChange and the four updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags of the bound views once mapBindings has located them, so the views keep
        // no lookup tags.
        this.btnReset.setTag(null);
        this.emailEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.welmevik.authorization.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1, with all bits set; this call replaces that with 0x20 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set, yet 0x20 is part of every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38). A full invalidation therefore refreshes every view as
                // well as the static listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the -1 start value, means executeBindings has not yet
            // consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not applied.
        if (46 == variableId) {
            setViewModel((com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every data mask but not in 0x20. Swapping the view model therefore
            // re-reads all four LiveData values and re-registers their observers without
            // reinstalling the click listener, hint or text watcher (0x10 & 0x20 is 0).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loader, 1 is email
        // error, 2 is message visibility, 3 is email. A true return makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only the whole-object change id BR._all sets this bit; any other field id is ignored and
        // returns false, and the three handlers below follow the same rule.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMessageVisibility, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = false;
        java.lang.String viewModelEmailError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibility = false;
        boolean viewModelLoaderVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibilityViewGONEViewVISIBLE = 0;
        LiveData<Boolean> viewModelLoaderVisibility1 = null;
        LiveData<String> viewModelEmailError1 = null;
        LiveData<Boolean> viewModelMessageVisibility = null;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        IRecoveryViewModel viewModel = mViewModel;
        Boolean viewModelLoaderVisibilityGetValue = false;
        java.lang.Boolean viewModelMessageVisibilityGetValue = false;

        // 0x3f covers all six bits listed at mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Runs when the loader bit, the view-model bit or the static bit is set.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoaderVisibility()
                        viewModelLoaderVisibility1 = viewModel.getLoaderVisibility();
                    }
                    // Registering on every pass keeps slot 0 observing the current view model's
                    // LiveData; with no view model, null is passed, which drops the earlier
                    // observation.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility1);


                    if (viewModelLoaderVisibility1 != null) {
                        // read viewModel.getLoaderVisibility().getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value counts as loader off.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoaderVisibility().getValue())
                    viewModelLoaderVisibility = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibility;
                // Despite its name, viewModelLoaderVisibility holds the inverse of the loader
                // flag. Loader true gives a VISIBLE progress bar and disables the reset button and
                // email field; loader false or null gives GONE and enables both.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoaderVisibility) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                }

                // viewModelEmailError stays null when there is no view model or no value, and that
                // null is what setErrorLabel receives.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailError()
                        viewModelEmailError1 = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(1, viewModelEmailError1);


                    if (viewModelEmailError1 != null) {
                        // read viewModel.getEmailError().getValue()
                        viewModelEmailError = viewModelEmailError1.getValue();
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMessageVisibility()
                        viewModelMessageVisibility = viewModel.getMessageVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMessageVisibility);


                    if (viewModelMessageVisibility != null) {
                        // read viewModel.getMessageVisibility().getValue()
                        viewModelMessageVisibilityGetValue = viewModelMessageVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMessageVisibility().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageVisibilityGetValue);
                // The message flag is inverted for the views: true hides the reset button and
                // email layout with GONE, while false or null shows them.
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibility) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMessageVisibility().getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Reads the current email so the field can show it; the value stays null when
                // there is no view model or no LiveData.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
                }
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only when its inputs were actually read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnReset.setEnabled(viewModelLoaderVisibility);
            this.mboundView2.setEnabled(viewModelLoaderVisibility);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        // Runs only after invalidateAll, not after setViewModel or LiveData changes, so the
        // listener, hint and watcher are installed once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnReset.setOnClickListener(mCallback13);
            this.emailEditText.setHint(this.emailEditText.getResources().getString(R.string.login_username_hint));
            // Only the inverse listener is attached; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both views share the one computed visibility, so they always appear or disappear
            // together.
            this.btnReset.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibilityViewGONEViewVISIBLE);
            this.emailEditText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdaptersKt.setErrorLabel(this.emailEditText, viewModelEmailError);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops the two-way email binding from looping and keeps the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

            // The view model is read once into a local, and clicks made while no view model is set
            // do nothing.
            com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRecoveryButtonClicked();
        }
    }
}
