/*
 * Binds the sign-in screen's views to two view models in both directions. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, re-reads only the LiveData whose mask matches, re-registers observers in six slots
 * and pushes the values into the views. Edits in the two text fields flow back through the inverse
 * listeners into the sign-in view model's name and password LiveData, and three click callbacks
 * route to its handlers by id. invalidateAll, called at the end of construction, sets the one bit
 * that every mask includes, so the first pass wires listeners, hints and all values.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.signin.viewmodel.ISignInViewModel;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

public final class FragmentSignInBindingImpl extends FragmentSignInBinding implements OnClickListener.Listener {

    /**
     * Maps each listed layout view id to its slot in the 15-entry bindings array that mapBindings
     * fills; these views land in slots 10 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.signInFragment, 10);
        sViewsWithIds.put(R.id.logoImage, 11);
        sViewsWithIds.put(R.id.orTextView, 12);
        sViewsWithIds.put(R.id.aboutTextView, 13);
        sViewsWithIds.put(R.id.helpTextView, 14);
    }

    /**
     * Copies the first text field's contents into the view model's name LiveData, and drops the
     * write when either the view model or that LiveData is null. Setting the value fires
     * onFieldChange for slot 4, which marks 0x10, so the next pass writes the same text back
     * through setText.
     */
    public final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;
            ISignInViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelName = null;
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
            }
            if (viewModelNameJavaLangObjectNull) {
                viewModelName.setValue(textString);
            }
        }
    };
    /**
     * Same path as the name listener, for the second text field and the password LiveData (slot 5,
     * bit 0x20).
     */
    public final InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            String textString = TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            ISignInViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            }
            if (viewModelPasswordJavaLangObjectNull) {
                viewModelPassword.setValue(textString);
            }
        }
    };
    /**
     * Pending-change bits, read and written under the instance lock. Bits 0x1 to 0x20 stand for
     * LiveData slots 0 to 5, 0x40 for the authorization view model, 0x80 for the sign-in view
     * model and 0x100 for a full refresh. The field starts with every bit set until invalidateAll
     * replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    public final com.google.android.material.textfield.TextInputEditText mboundView3;
    public final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * The ids given to these callbacks (1 forgot password, 2 login, 3 register) are what
     * _internalCallbackOnClick switches on.
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;

    public FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ScrollView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
        // Resets each bound view's tag to null once mapBindings has located it.
        this.forgotPasswordText.setTag(null);
        this.loginButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordEditText.setTag(null);
        this.progressBar.setTag(null);
        this.registerButton.setTag(null);
        this.serverErrorWarning.setTag(null);
        this.usernameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings. The callbacks must
        // already exist at this point, because that pass attaches them.
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ISignInViewModel viewModel;
        // With no sign-in view model set, every click is ignored, and an id outside 1 to 3 matches
        // no case and does nothing.
        switch (sourceId) {
            case 2: {
                viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClick();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterClick();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotPasswordClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while this pass runs
        // then set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IAuthorizationViewModel authViewModel = mAuthViewModel;
        ISignInViewModel viewModel = mViewModel;
        int serverErrorWarningVisibility = 0;
        int progressBarVisibility = 0;
        // input is enabled while the loader is hidden
        boolean inputEnabled = false;
        String viewModelPasswordErrorLabel = null;
        String viewModelUsernameErrorLabel = null;
        String viewModelName = null;
        String viewModelPassword = null;

        // 0x141 is 0x100 | 0x40 | 0x1: a full refresh, a new authorization view model, or a change
        // in its server-error LiveData. updateLiveDataRegistration moves the slot-0 observer to
        // the current LiveData.
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<Boolean> authViewModelServerErrorVisibility = null;
            if (authViewModel != null) {
                authViewModelServerErrorVisibility = authViewModel.getServerErrorVisibility();
            }
            updateLiveDataRegistration(0, authViewModelServerErrorVisibility);
            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value leaves the warning GONE.
            boolean serverErrorVisible = ViewDataBinding.safeUnbox(authViewModelServerErrorVisibility != null
                    ? authViewModelServerErrorVisibility.getValue() : null);
            dirtyFlags |= serverErrorVisible ? 0x400L : 0x200L;
            serverErrorWarningVisibility = serverErrorVisible ? View.VISIBLE : View.GONE;
        }
        // 0x182 matches a full refresh, a new sign-in view model or a loader change in slot 1.
        // Example: loader true gives a VISIBLE progress bar and inputEnabled false, which disables
        // both input layouts, the login button and the forgot-password text. A null value gives
        // GONE and enabled input.
        if ((dirtyFlags & 0x182L) != 0) {
            LiveData<Boolean> viewModelLoaderVisibility = null;
            if (viewModel != null) {
                viewModelLoaderVisibility = viewModel.getLoaderVisibility();
            }
            updateLiveDataRegistration(1, viewModelLoaderVisibility);
            boolean loaderVisible = ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null
                    ? viewModelLoaderVisibility.getValue() : null);
            dirtyFlags |= loaderVisible ? 0x1000L : 0x800L;
            progressBarVisibility = loaderVisible ? View.VISIBLE : View.GONE;
            inputEnabled = !loaderVisible;
            dirtyFlags |= inputEnabled ? 0x4000L : 0x2000L;
        }
        // The four blocks from here on share one shape: the mask is 0x180 plus the block's own
        // slot bit (0x4, 0x8, 0x10, 0x20), and the value stays null when the view model or its
        // LiveData is missing.
        if ((dirtyFlags & 0x184L) != 0) {
            LiveData<String> viewModelPasswordErrorLabel1 = null;
            if (viewModel != null) {
                viewModelPasswordErrorLabel1 = viewModel.getPasswordErrorLabel();
            }
            updateLiveDataRegistration(2, viewModelPasswordErrorLabel1);
            if (viewModelPasswordErrorLabel1 != null) {
                viewModelPasswordErrorLabel = viewModelPasswordErrorLabel1.getValue();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            LiveData<String> viewModelUsernameErrorLabel1 = null;
            if (viewModel != null) {
                viewModelUsernameErrorLabel1 = viewModel.getUsernameErrorLabel();
            }
            updateLiveDataRegistration(3, viewModelUsernameErrorLabel1);
            if (viewModelUsernameErrorLabel1 != null) {
                viewModelUsernameErrorLabel = viewModelUsernameErrorLabel1.getValue();
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            MutableLiveData<String> viewModelName1 = null;
            if (viewModel != null) {
                viewModelName1 = viewModel.getName();
            }
            updateLiveDataRegistration(4, viewModelName1);
            if (viewModelName1 != null) {
                viewModelName = viewModelName1.getValue();
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            MutableLiveData<String> viewModelPassword1 = null;
            if (viewModel != null) {
                viewModelPassword1 = viewModel.getPassword();
            }
            updateLiveDataRegistration(5, viewModelPassword1);
            if (viewModelPassword1 != null) {
                viewModelPassword = viewModelPassword1.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // View writes start only after every read, and each uses the same mask as the read
            // that computed its value, so a view is touched only when its value was just re-read.
            this.forgotPasswordText.setEnabled(inputEnabled);
            this.loginButton.setEnabled(inputEnabled);
            this.passwordEditText.setEnabled(inputEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
            this.usernameEditText.setEnabled(inputEnabled);
        }
        // Matches only on a full refresh, because the mask has no view-model bit. Listeners, text
        // watchers and hints don't depend on either view model, so setting a new view model does
        // not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.forgotPasswordText.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            this.passwordEditText.setHint(this.passwordEditText.getResources().getString(R.string.login_password_hint));
            this.registerButton.setOnClickListener(mCallback3);
            this.usernameEditText.setHint(this.usernameEditText.getResources().getString(R.string.login_username_hint));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Example: typing in the name field marks 0x10 through slot 4. The next pass matches
            // 0x190, re-reads the name and writes it to the field, while blocks whose masks don't
            // match are skipped.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPassword);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // setErrorLabel receives null whenever the view model or its error-label LiveData is
            // null, or that LiveData holds no value.
            BindingAdaptersKt.setErrorLabel(this.passwordEditText, viewModelPasswordErrorLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.serverErrorWarning.setVisibility(serverErrorWarningVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.usernameEditText, viewModelUsernameErrorLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; nothing is lost, because
            // 0x100 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns an observer slot number, as registered in executeBindings, into its dirty bit; any
        // other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAuthViewModelServerErrorVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPasswordErrorLabel((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelUsernameErrorLabel((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthViewModelServerErrorVisibility(MutableLiveData<Boolean> AuthViewModelServerErrorVisibility, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit; every other id returns false. The
        // five handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> viewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordErrorLabel(MutableLiveData<String> viewModelPasswordErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUsernameErrorLabel(MutableLiveData<String> viewModelUsernameErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAuthViewModel(IAuthorizationViewModel AuthViewModel) {
        // Marks 0x40, so the next pass re-reads only the server-error LiveData and moves slot 0
        // onto the new object.
        this.mAuthViewModel = AuthViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ISignInViewModel ViewModel) {
        // 0x80 is part of 0x182, 0x184, 0x188, 0x190 and 0x1a0, so a new sign-in view model makes
        // the next pass re-read all five of its LiveData and move slots 1 to 5 onto them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // binding variable ids: 3 = authViewModel, 46 = viewModel
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (3 == variableId) {
            setAuthViewModel((IAuthorizationViewModel) variable);
        } else if (46 == variableId) {
            setViewModel((ISignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
