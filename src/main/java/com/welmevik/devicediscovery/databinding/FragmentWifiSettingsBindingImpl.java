/*
 * Binds the Wi-Fi settings screen. Three buttons forward their clicks to an IWifiSettingsListener,
 * and the help button's visibility follows the view model's help-visibility LiveData. Setters and
 * the LiveData observer only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose bits were
 * set. Click callbacks read mListener when the click happens, so replacing the listener needs no
 * view update.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;
import com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener;
import com.welmevik.pro.R;

public final class FragmentWifiSettingsBindingImpl extends FragmentWifiSettingsBinding implements OnClickListener.Listener {

    /**
     * Maps the status text view, which has an id but no binding expression, to slot 4 of the array
     * filled by mapBindings, so the superclass receives it as bindings[4].
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pairStateTextView, 4);
    }

    /**
     * Pending-change bits are 0x1 for the help-visibility LiveData, 0x2 for the listener, 0x4 for
     * the view model and 0x8 for a full invalidate. The -1 start value is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listener fields
    public final OnClickListener mCallback10;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 for show
     * settings, 2 for continue and 3 for help.
     */
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback9;

    public FragmentWifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for five slots: the root ConstraintLayout at 0, the three buttons at 1
        // to 3, and the id-only status text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot (id 0) that executeBindings
        // uses for the help-visibility LiveData.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatButton) bindings[1]
        );
        this.continueButton.setTag(null);
        this.helpButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.showSettingsButton.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings both attaches the click
        // listeners and computes help visibility.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id. Id 23 goes through setListener, and id 46 stores the view model and
     * marks bit 0x4. Any other id returns false, which tells the caller this layout has no such
     * variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23: listener
        if (23 == variableId) {
            setListener((IWifiSettingsListener) variable);
        }
        // 46: viewModel
        else if (46 == variableId) {
            this.mViewModel = (IDevicePairingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2, which no view update depends on. The new listener takes effect on the
     * next click, because click handling reads mListener at that moment.
     */
    @Override
    public final void setListener(IWifiSettingsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Local field 0 is the help-visibility LiveData registered in executeBindings. Returning true
     * reports a change that needs a rebind, and any other local field is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1, which lies inside mask 0xd, so the next pass recomputes
     * visibility.
     */
    private boolean onChangeViewModelHelpVisibility(MutableLiveData<Boolean> ViewModelHelpVisibility, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. Changes that arrive while views are being
     * updated therefore set fresh bits for a later pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelHelpVisibilityGetValue = null;
        int viewModelHelpVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelHelpVisibility = null;
        IDevicePairingViewModel viewModel = null;
        boolean viewModelHelpVisibilityGetValueJavaLangBoolean = false;

        // Mask 0xd is 0x1 | 0x4 | 0x8, so a new LiveData value, a new view model or a full
        // invalidate recomputes visibility. A listener change (0x2) alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                viewModel = mViewModel;
                if (viewModel != null) {
                    // read viewModel.getHelpVisibility()
                    viewModelHelpVisibility = viewModel.getHelpVisibility();
                }
                // Observes the current LiveData in slot 0, so a later value change reaches
                // onFieldChange with local field 0.
                updateLiveDataRegistration(0, viewModelHelpVisibility);


                if (viewModelHelpVisibility != null) {
                    // read viewModel.getHelpVisibility().getValue()
                    viewModelHelpVisibilityGetValue = viewModelHelpVisibility.getValue();
                }
                // A missing view model, a missing LiveData and a null value all unbox to false,
                // which makes the help button GONE. A value of true gives View.VISIBLE.
                viewModelHelpVisibilityGetValueJavaLangBoolean = ViewDataBinding.safeUnbox(viewModelHelpVisibilityGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelHelpVisibilityGetValueJavaLangBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                viewModelHelpVisibilityViewVISIBLEViewGONE = ((viewModelHelpVisibilityGetValueJavaLangBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Click listeners are attached only on a full invalidate (0x8). They never need
        // re-attaching, because they look up the listener at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.continueButton.setOnClickListener(mCallback10);
            this.helpButton.setOnClickListener(mCallback11);
            this.showSettingsButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.helpButton.setVisibility(viewModelHelpVisibilityViewVISIBLEViewGONE);
        }
    }

    /**
     * Dispatches by callback source id. If no listener is set, or the id is not 1, 2 or 3, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        IWifiSettingsListener listener = mListener;
            switch(sourceId) {
                case 2: {
                        if (listener != null) {
                            listener.onContinueClick();
                        }
                    }
                    break;
                case 3: {
                        if (listener != null) {
                            listener.onHelpClick();
                        }
                    }
                    break;
                case 1: {
                        if (listener != null) {
                            listener.onShowSettingsClick();
                        }
                    }
                    break;
            }
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, so any pending bits are dropped. Nothing is lost,
     * because 0x8 alone re-attaches the listeners and recomputes visibility, and a listener change
     * needs no view work.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
