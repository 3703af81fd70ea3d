/*
 * Concrete binding for the email verification screen. It finds the screen's views, routes the
 * resend and continue clicks to the view model through OnClickListener instances that carry source
 * ids, and keeps the continue button and progress bar in step with the view model's
 * loaderVisibility LiveData. Its shared state is the mDirtyFlags bitmask, guarded by
 * synchronized(this): 0x1 means the loader value changed, 0x2 means the view model was replaced,
 * and 0x4 means a full invalidation. Setters and field-change callbacks set bits and ask for a
 * rebind. executeBindings then takes and clears the mask and updates only the views those bits
 * cover.
 */
package com.welmevik.authorization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel;
import com.welmevik.pro.R;

public final class FragmentVerifyEmailBindingImpl extends FragmentVerifyEmailBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the ten-entry bindings array. Slots 0 to 3 are not listed
     * here; they are the root, the resend button, the continue button and the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.verifyEmailMessage, 6);
        sViewsWithIds.put(R.id.backLinearLayout, 7);
        sViewsWithIds.put(R.id.navigateBackButton, 8);
        sViewsWithIds.put(R.id.backTextView, 9);
    }
    /**
     * Starts as every bit set, and invalidateAll in the constructor replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The source ids used in the constructor tie each callback to a case in
     * _internalCallbackOnClick: mCallback9 uses 2 for continue and mCallback8 uses 1 for resend.
     */
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback8;

    public FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which holds the
        // loaderVisibility LiveData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[3]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.resendButton.setTag(null);
        // Links the root view to this binding so that the binding can be looked up from the view.
        setRootTag(root);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Setting 0x4 makes the first executeBindings attach both click listeners and also read
        // the loader state, because 0x4 lies inside the 0x7 test.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of ORing into it, and 0x4 alone is enough
                // because every check in executeBindings includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted, the same id that setViewModel notifies. Any other id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
        if (46 == variableId) {
            setViewModel((IVerifyEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IVerifyEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read loaderVisibility from the new model and
            // move the observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loader LiveData, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 sets the loader bit. Returning true reports the change as relevant, and
        // any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoaderVisibility = null;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelLoaderVisibilityViewGONE = false;
        IVerifyEmailViewModel viewModel = mViewModel;
        Boolean viewModelLoaderVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoaderVisibility()
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Swaps the LiveData observed in slot 0 for the current one, or drops the
                // observation when it is null. This way a replaced view model's loader no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);

                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGet = viewModelLoaderVisibility.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()))
                viewModelLoaderVisibilityViewGONE = !(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGet);
            if ((dirtyFlags & 0x7L) != 0) {
                // For example, a loader value of true gives VISIBLE and disables continue, while
                // false or null gives GONE and enables it.
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are attached only on a full invalidation, not on a view-model change. The
        // callbacks read mViewModel at click time, so they do not need to be attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(mCallback9);
            this.resendButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.continueButton.setEnabled(viewModelLoaderVisibilityViewGONE);
            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }

    /**
     * A click that arrives before any view model is set does nothing.
     */
    private void _internalCallbackOnResendClick() {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        IVerifyEmailViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onResendClick();
        }
    }
    /**
     * Continue asks the view model to check whether the user has confirmed the email, and does
     * nothing while mViewModel is null.
     */
    private void _internalCallbackOnContinueClick() {
        // localize variables for thread safety
        // viewModel
        IVerifyEmailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCheckIfUserConfirmedEmail();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // A source id that matches neither case is ignored silently.
        switch(sourceId) {
            case 2:  {
                _internalCallbackOnContinueClick();
                break;
            }
            case 1: {
                _internalCallbackOnResendClick();
                break;
            }
        }
    }
}
