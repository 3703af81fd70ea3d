/*
 * Binds the scanning screen: the user manager's pro-app flag sets the no-device text's visibility
 * and the positive button's label, and two click listeners route the positive and help buttons to
 * the view model. Setters OR a bit into mDirtyFlags (1 user manager, 2 view model, 4 full refresh)
 * and request a rebind. executeBindings takes and clears the bits under the instance lock and
 * applies only what they cover. The view model is read when a button is clicked, not while
 * binding, so changing it updates no views.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel;
import com.welmevik.pro.R;

public final class FragmentDeviceScanningBindingImpl extends FragmentDeviceScanningBinding
        implements OnClickListener.Listener {

    /**
     * Maps the three views found by id to slots 4 to 6; the root, noDeviceTextView, positiveButton
     * and btnHelp fill slots 0 to 3 without entries here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scanDeviceStateTextView, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.recyclerViewDevices, 6);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeviceScanningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDeviceScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0, (MaterialButton)bindings[3], (View)bindings[5], (TextView)bindings[1], (AppCompatButton)bindings[2], (RecyclerView)bindings[6], (TextView)bindings[4]);
        btnHelp.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        noDeviceTextView.setTag(null);
        positiveButton.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on, 1 for
        // positiveButton and 2 for btnHelp.
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noDeviceTextVisibility = 0;
        java.lang.String positiveButtonText = null;
        com.welmevik.core.utils.manager.user.IUserManager userManager = (com.welmevik.core.utils.manager.user.IUserManager) this.mUserManager;
        boolean userManagerIsProApp = false;

        // 0x5 is bit 1 or bit 4, so a new user manager or a full refresh recomputes both values; a
        // change to the view model alone (bit 2) skips this block.
        if ((dirtyFlags & 0x5L) != 0L) {

            // With no user manager the flag stays false, which gives the non-pro result: visible
            // text (0) and the manual-entry label.
            if (userManager != null) {
                userManagerIsProApp = userManager.isProApp();
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= userManagerIsProApp ? (80L) : (40L);
            }

            // The pro app hides the no-device text and offers QR scanning instead of manual entry
            noDeviceTextVisibility = userManagerIsProApp ? (8) : (0);
            // Example: isProApp() returning true gives visibility 8 (GONE) and the QR code label;
            // false gives 0 and the enter-details-manually label. Both labels are read from the
            // button's resources.
            positiveButtonText = ((userManagerIsProApp) ? (this.positiveButton.getResources().getString(R.string.device_setup_scan_qr_code_button_text)) : (this.positiveButton.getResources().getString(R.string.device_setup_enter_details_manually)));
        }

        // Listeners are attached only on a full refresh; they look up mViewModel when clicked, so
        // they need no rebind when the view model changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.btnHelp.setOnClickListener(mCallback6);
            this.positiveButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.noDeviceTextView.setVisibility(noDeviceTextVisibility);
            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts id 43 for the user manager and 46 for the view model; any other id returns false,
     * and a value of the wrong type fails the cast.
     */
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setUserManager((IUserManager) variable);
        } else if (46 == variableId) {
            setViewModel((IDeviceScanningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setUserManager(@Nullable IUserManager userManager) {

        this.mUserManager = userManager;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which no mask in executeBindings tests on its own, so the rebind it requests
     * changes no views; the new model takes effect at the next click.
     */
    public final void setViewModel(IDeviceScanningViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no view model set, a click does nothing; an unknown source id matches no case and is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                IDeviceScanningViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onManualConnectionInfoClick();
                }
                break;
            }
            case 2: {
                IDeviceScanningViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHelpClick();
                }
                break;
            }
        }
    }

    public final OnClickListener mCallback5;
    public final OnClickListener mCallback6;
}
