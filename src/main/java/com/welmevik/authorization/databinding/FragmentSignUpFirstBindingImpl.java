/*
 * Binds the first sign-up screen's views to two view models: an ISignUpViewModel supplies email,
 * passphrase, confirmation, checkbox state, error labels, warning flags and the loader flag, and
 * an IAuthorizationViewModel supplies only the server-error flag. Setters and LiveData change
 * callbacks record pending work as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and zeroes them under the lock, re-reads only the affected LiveData, moves each
 * observer to the current LiveData, and pushes values into the views. The InverseBindingListener
 * fields carry edits from two checkboxes and three text fields back into the matching
 * MutableLiveData, and clicks on three views come back through _internalCallbackOnClick as view
 * model actions.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.signup.viewmodel.ISignUpViewModel;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

/**
 * Implements OnClickListener.Listener so that the three click listeners it creates can report back
 * here with their source ids.
 */
public final class FragmentSignUpFirstBindingImpl extends FragmentSignUpFirstBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots 16 to 23 of the bindings array; these views are found by id, while
     * slots 0 to 15 are tagged views whose tags the constructor clears after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    // variables
    public final OnClickListener mCallback6;
    /**
     * The three click listeners carry source ids 3, 2 and 1 (mCallback6, mCallback5, mCallback4 in
     * that order), and _internalCallbackOnClick switches on exactly those ids.
     */
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback4;
    /**
     * Two-way binding for checkBox: when its checked state changes, the new value is written into
     * isTermsChecked. mViewModel is read once into a local so the null check and the call see the
     * same object; a null view model or a null LiveData drops the change.
     */
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            ISignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsTermsChecked = viewModel.isTermsChecked();
                if (viewModelIsTermsChecked != null) {
                    viewModelIsTermsChecked.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for checkBox2, writing its checked state into isPolicyChecked.
     */
    public final InverseBindingListener checkBox2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean callbackArg_0 = checkBox2.isChecked();
            // localize variables for thread safety
            ISignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsPolicyChecked = viewModel.isPolicyChecked();
                if (viewModelIsPolicyChecked != null) {
                    viewModelIsPolicyChecked.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text typed into etConfirmation goes into the passphrase LiveData, and executeBindings writes
     * passphrase back into etConfirmation, so this field and that LiveData stay paired in both
     * directions. getTextString converts the view's text to a String before it is stored.
     */
    public final InverseBindingListener etConfirmationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmation);
            // localize variables for thread safety
            ISignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassphrase = viewModel.getPassphrase();
                if (viewModelPassphrase != null) {
                    viewModelPassphrase.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs mboundView3 with the email LiveData in the same way; a null view model or LiveData
     * drops the edit.
     */
    public final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            ISignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs mboundView7 with the confirmationPassphrase LiveData in the same way.
     */
    public final InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            ISignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmationPassphrase = viewModel.getConfirmationPassphrase();
                if (viewModelConfirmationPassphrase != null) {
                    viewModelConfirmationPassphrase.setValue(callbackArg_0);
                }
            }
        }
    };
    // bits 0-11: observed LiveData fields, 0x1000: authorizationViewModel, 0x2000: viewModel, 0x4000: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Runs once per class load; the slot numbers here must stay within the 24 slots passed to
        // mapBindings and match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 16);
        sViewsWithIds.put(R.id.titleText, 17);
        sViewsWithIds.put(R.id.regexTextView, 18);
        sViewsWithIds.put(R.id.termsLinearLayout, 19);
        sViewsWithIds.put(R.id.privacyLinearLayout, 20);
        sViewsWithIds.put(R.id.backLinearLayout, 21);
        sViewsWithIds.put(R.id.navigateBackButton, 22);
        sViewsWithIds.put(R.id.backTextView, 23);
    }

    // views
    public final TextInputEditText mboundView3;
    /**
     * The text fields at slots 3 and 7 are held by this class rather than the base binding; they
     * are the targets of the email and confirmation-passphrase two-way bindings.
     */
    public final TextInputEditText mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 24-entry array (slots 0 to 23, the
     * highest being 23 from sViewsWithIds), which the private constructor then casts into the
     * typed view fields.
     */
    public FragmentSignUpFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentSignUpFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of LiveData observer slots, matching cases 0 to 11 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 12
                , (LinearLayout) bindings[21]
                , (TextView) bindings[23]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[12]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[22]
                , (AppCompatButton) bindings[14]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[13]
                , (ProgressBar) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                );
        // initialize views from bindings
        this.checkBox.setTag(null);
        this.checkBox2.setTag(null);
        this.confirmPassphraseEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.etConfirmation.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Slots 3 and 7 are cast here because the base constructor receives no parameter for them.
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.nextButton.setTag(null);
        this.passphraseEditText.setTag(null);
        this.ppWarning.setTag(null);
        this.privacyTextView.setTag(null);
        this.progressBar.setTag(null);
        this.serverErrorWarning.setTag(null);
        this.termsTextView.setTag(null);
        this.tosWarning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // The listeners must exist before the first executeBindings pass, because the full-rebind
        // block attaches them to their views.
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Runs last, after every field is assigned, so the first pass sees a complete object; it
        // replaces the initial all-ones flags with the full-rebind bit 0x4000.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setAuthorizationViewModel((IAuthorizationViewModel) variable);
        }
        else if (46 == variableId) {
            setViewModel((ISignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAuthorizationViewModel(IAuthorizationViewModel AuthorizationViewModel) {
        this.mAuthorizationViewModel = AuthorizationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ISignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassphrase((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPolicyChecked((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTermsChecked((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthorizationViewModelServerErrorVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailErrorLabel((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmationPassphrase((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTosWarningVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelConfirmationPassphraseErrorLabel((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelPassphraseErrorLabel((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelPrivacyPolicyWarningVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        // Slots outside 0 to 11 are not observed by this binding, so they mark nothing.
        return false;
    }
    /**
     * Each handler marks only when fieldId is 0, the id a LiveData value change arrives with, and
     * sets bit 1 << slot; for example slot 5, the email error label, sets 0x20.
     */
    private boolean onChangeViewModelPassphrase(MutableLiveData<String> ViewModelPassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPolicyChecked(MutableLiveData<Boolean> ViewModelIsPolicyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsChecked(MutableLiveData<Boolean> ViewModelIsTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the one slot bit left out of the 0x6ff7 block and is handled only by the 0x5008
     * server-error section.
     */
    private boolean onChangeAuthorizationViewModelServerErrorVisibility(MutableLiveData<Boolean> AuthorizationViewModelServerErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorLabel(MutableLiveData<String> ViewModelEmailErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmationPassphrase(MutableLiveData<String> ViewModelConfirmationPassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTosWarningVisibility(MutableLiveData<Boolean> ViewModelTosWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives two views: mask 0x6100 updates both the progress bar and the next button's
     * enabled state.
     */
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmationPassphraseErrorLabel(MutableLiveData<String> ViewModelConfirmationPassphraseErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassphraseErrorLabel(MutableLiveData<String> ViewModelPassphraseErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyWarningVisibility(MutableLiveData<Boolean> ViewModelPrivacyPolicyWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // authorizationViewModel
        IAuthorizationViewModel authorizationViewModel = mAuthorizationViewModel;
        // viewModel
        ISignUpViewModel viewModel = mViewModel;
        // Defaults to 0 (VISIBLE), but it is only applied at the end under the same mask that
        // assigns it, so the default never reaches the view.
        int serverErrorWarningVisibility = 0;

        // 0x5008 is full rebind 0x4000, authorization view model 0x1000 and slot 3 (0x8); any of
        // the three refreshes the server-error warning.
        if ((dirtyFlags & 0x5008L) != 0) {
            LiveData<Boolean> authorizationViewModelServerErrorVisibility = null;
            if (authorizationViewModel != null) {
                // read authorizationViewModel.serverErrorVisibility
                authorizationViewModelServerErrorVisibility = authorizationViewModel.getServerErrorVisibility();
            }
            // Moves the slot 3 observer to the current LiveData, or drops it when null, so a
            // replaced authorization view model stops driving this view.
            updateLiveDataRegistration(3, authorizationViewModelServerErrorVisibility);

            // safeUnbox turns a missing view model, a missing LiveData or an unset value into
            // false, which hides the warning.
            boolean serverErrorVisible = ViewDataBinding.safeUnbox(authorizationViewModelServerErrorVisibility != null ? authorizationViewModelServerErrorVisibility.getValue() : null);
            if ((dirtyFlags & 0x5008L) != 0) {
                if (serverErrorVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            serverErrorWarningVisibility = serverErrorVisible ? 0 : 8;
        }

        String viewModelPassphrase1 = null;
        boolean viewModelIsPolicyChecked1 = false;
        boolean viewModelIsTermsChecked1 = false;
        String viewModelEmail1 = null;
        String viewModelEmailErrorLabel1 = null;
        String viewModelConfirmationPassphrase1 = null;
        int tosWarningVisibility = 0;
        int progressBarVisibility = 0;
        boolean nextButtonEnabled = false;
        String viewModelConfirmationPassphraseErrorLabel1 = null;
        CompoundButton.OnCheckedChangeListener viewModelOnTermsCheckBoxChanged = null;
        CompoundButton.OnCheckedChangeListener viewModelOnPolicyCheckBoxChanged = null;
        String viewModelPassphraseErrorLabel1 = null;
        int ppWarningVisibility = 0;

        // 0x6ff7 covers full rebind, the sign-up view model bit and every slot bit except 0x8, so
        // a change to the server-error flag alone skips this whole block.
        if ((dirtyFlags & 0x6ff7L) != 0) {

            // For example, a new passphrase value sets bit 0x1; 0x1 & 0x6001 is non-zero, so only
            // this section and the matching setText on etConfirmation run.
            if ((dirtyFlags & 0x6001L) != 0) {
                    MutableLiveData<String> viewModelPassphrase = null;
                    if (viewModel != null) {
                        // read viewModel.passphrase
                        viewModelPassphrase = viewModel.getPassphrase();
                    }
                    // Re-registering on every pass keeps slot 0 observing whatever LiveData the
                    // current view model returns, and unregisters it when there is none.
                    updateLiveDataRegistration(0, viewModelPassphrase);
                    if (viewModelPassphrase != null) {
                        viewModelPassphrase1 = viewModelPassphrase.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    MutableLiveData<Boolean> viewModelIsPolicyChecked = null;
                    if (viewModel != null) {
                        // read viewModel.isPolicyChecked()
                        viewModelIsPolicyChecked = viewModel.isPolicyChecked();
                    }
                    updateLiveDataRegistration(1, viewModelIsPolicyChecked);
                    // An unset or missing value unboxes to false, so checkBox2 shows unchecked.
                    viewModelIsPolicyChecked1 = ViewDataBinding.safeUnbox(viewModelIsPolicyChecked != null ? viewModelIsPolicyChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    MutableLiveData<Boolean> viewModelIsTermsChecked = null;
                    if (viewModel != null) {
                        // read viewModel.isTermsChecked()
                        viewModelIsTermsChecked = viewModel.isTermsChecked();
                    }
                    updateLiveDataRegistration(2, viewModelIsTermsChecked);
                    viewModelIsTermsChecked1 = ViewDataBinding.safeUnbox(viewModelIsTermsChecked != null ? viewModelIsTermsChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    MutableLiveData<String> viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(4, viewModelEmail);
                    if (viewModelEmail != null) {
                        viewModelEmail1 = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    MutableLiveData<String> viewModelEmailErrorLabel = null;
                    if (viewModel != null) {
                        // read viewModel.emailErrorLabel
                        viewModelEmailErrorLabel = viewModel.getEmailErrorLabel();
                    }
                    updateLiveDataRegistration(5, viewModelEmailErrorLabel);
                    if (viewModelEmailErrorLabel != null) {
                        viewModelEmailErrorLabel1 = viewModelEmailErrorLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    MutableLiveData<String> viewModelConfirmationPassphrase = null;
                    if (viewModel != null) {
                        // read viewModel.confirmationPassphrase
                        viewModelConfirmationPassphrase = viewModel.getConfirmationPassphrase();
                    }
                    updateLiveDataRegistration(6, viewModelConfirmationPassphrase);
                    if (viewModelConfirmationPassphrase != null) {
                        viewModelConfirmationPassphrase1 = viewModelConfirmationPassphrase.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    MutableLiveData<Boolean> viewModelTosWarningVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.tosWarningVisibility
                        viewModelTosWarningVisibility = viewModel.getTosWarningVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelTosWarningVisibility);

                    boolean tosWarningVisible = ViewDataBinding.safeUnbox(viewModelTosWarningVisibility != null ? viewModelTosWarningVisibility.getValue() : null);
                    if((dirtyFlags & 0x6080L) != 0) {
                        if(tosWarningVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Uses 4 (View.INVISIBLE) rather than 8, so the terms warning keeps its layout
                    // space when hidden, unlike the other warnings.
                    tosWarningVisibility = tosWarningVisible ? 0 : 4;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    LiveData<Boolean> viewModelLoaderVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelLoaderVisibility);

                    // For example, a loader value of true gives progressBarVisibility 0 (visible)
                    // and nextButtonEnabled false; null or false gives 8 (gone) and an enabled
                    // button.
                    boolean loaderVisible = ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null);
                    if((dirtyFlags & 0x6100L) != 0) {
                        if(loaderVisible) {
                                dirtyFlags |= 0x1400000L;
                        }
                        else {
                                dirtyFlags |= 0xa00000L;
                        }
                    }
                    progressBarVisibility = loaderVisible ? 0 : 8;
                    // the next button is disabled while loading
                    nextButtonEnabled = !loaderVisible;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    MutableLiveData<String> viewModelConfirmationPassphraseErrorLabel = null;
                    if (viewModel != null) {
                        // read viewModel.confirmationPassphraseErrorLabel
                        viewModelConfirmationPassphraseErrorLabel = viewModel.getConfirmationPassphraseErrorLabel();
                    }
                    updateLiveDataRegistration(9, viewModelConfirmationPassphraseErrorLabel);
                    if (viewModelConfirmationPassphraseErrorLabel != null) {
                        viewModelConfirmationPassphraseErrorLabel1 = viewModelConfirmationPassphraseErrorLabel.getValue();
                    }
            }
            // The two checkbox listeners are plain getters, not LiveData, so they are re-read only
            // on a full rebind or a view model change (mask 0x6000); with no view model both stay
            // null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                    // read viewModel.onTermsCheckBoxChanged
                    viewModelOnTermsCheckBoxChanged = viewModel.getOnTermsCheckBoxChanged();
                    // read viewModel.onPolicyCheckBoxChanged
                    viewModelOnPolicyCheckBoxChanged = viewModel.getOnPolicyCheckBoxChanged();
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    MutableLiveData<String> viewModelPassphraseErrorLabel = null;
                    if (viewModel != null) {
                        // read viewModel.passphraseErrorLabel
                        viewModelPassphraseErrorLabel = viewModel.getPassphraseErrorLabel();
                    }
                    // Slot 10 observes the passphrase error label; a null LiveData leaves the
                    // label null.
                    updateLiveDataRegistration(10, viewModelPassphraseErrorLabel);
                    if (viewModelPassphraseErrorLabel != null) {
                        viewModelPassphraseErrorLabel1 = viewModelPassphraseErrorLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    MutableLiveData<Boolean> viewModelPrivacyPolicyWarningVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.privacyPolicyWarningVisibility
                        viewModelPrivacyPolicyWarningVisibility = viewModel.getPrivacyPolicyWarningVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelPrivacyPolicyWarningVisibility);

                    // A missing view model or value unboxes to false, giving 8 (gone) for the
                    // privacy policy warning.
                    boolean ppWarningVisible = ViewDataBinding.safeUnbox(viewModelPrivacyPolicyWarningVisibility != null ? viewModelPrivacyPolicyWarningVisibility.getValue() : null);
                    if((dirtyFlags & 0x6800L) != 0) {
                        if(ppWarningVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    ppWarningVisibility = ppWarningVisible ? 0 : 8;
            }
        }

        // Writes the terms state from the LiveData back into checkBox, the forward half of the
        // pairing handled by checkBoxandroidCheckedAttrChanged.
        if ((dirtyFlags & 0x6004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsTermsChecked1);
        }
        // setListeners attaches both the view model's checked-change listener and the inverse
        // listener to each checkbox, so user taps reach the view model's listener and the
        // LiveData; this reruns whenever the view model changes.
        if ((dirtyFlags & 0x6000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelOnTermsCheckBoxChanged, checkBoxandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBox2, viewModelOnPolicyCheckBoxChanged, checkBox2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, viewModelIsPolicyChecked1);
        }
        // Runs only on a full rebind. Hints come from string resources, the text watchers route
        // edits to the inverse listeners, and the click listeners are attached once, because each
        // click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.confirmPassphraseEditText.setHint(this.confirmPassphraseEditText.getResources().getString(R.string.sign_up_confirm_password_hint));
            this.emailEditText.setHint(this.emailEditText.getResources().getString(R.string.login_username_hint));
            TextViewBindingAdapter.setTextWatcher(this.etConfirmation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.nextButton.setOnClickListener(mCallback6);
            this.passphraseEditText.setHint(this.passphraseEditText.getResources().getString(R.string.login_password_hint));
            this.privacyTextView.setOnClickListener(mCallback5);
            this.termsTextView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // Passes a null label when the view model or its LiveData is missing.
            BindingAdaptersKt.setErrorLabel(this.confirmPassphraseEditText, viewModelConfirmationPassphraseErrorLabel1);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.emailEditText, viewModelEmailErrorLabel1);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // etConfirmation shows the passphrase value, not the confirmation passphrase, matching
            // its inverse listener.
            TextViewBindingAdapter.setText(this.etConfirmation, viewModelPassphrase1);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmail1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelConfirmationPassphrase1);
        }
        // Both views follow the loader flag, so the next button cannot be pressed while the
        // progress bar shows.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.nextButton.setEnabled(nextButtonEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.passphraseEditText, viewModelPassphraseErrorLabel1);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.ppWarning.setVisibility(ppWarningVisibility);
        }
        // Applied only under mask 0x5008, so changes to the sign-up view model never touch the
        // server-error warning.
        if ((dirtyFlags & 0x5008L) != 0) {
            this.serverErrorWarning.setVisibility(serverErrorWarningVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.tosWarning.setVisibility(tosWarningVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ISignUpViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 3: {
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onPolicyClick();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onTermsClick();
                }
                break;
            }
        }
    }
}
