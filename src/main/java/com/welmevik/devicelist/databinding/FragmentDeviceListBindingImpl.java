/*
 * Binds the device-list screen to an IDeviceListViewModel. Setting the view model, or an emission
 * from its device list state flow, raises dirty bits and requests a rebind. executeBindings then
 * reads the current state and shows either the progress bar or the recycler view. The state flow
 * is registered as local field 0, so its emissions arrive through onFieldChange. Every dirty-bit
 * update happens under the object's own lock, and executeBindings takes and clears the bits in one
 * step before it does any work.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.props.DeviceListStateProps;
import com.welmevik.devicelist.viewmodel.IDeviceListViewModel;
import com.welmevik.pro.R;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FragmentDeviceListBindingImpl extends FragmentDeviceListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only noDevicesTextView is located by id, at bindings slot 3. Slots 0 to 2 hold the root,
        // the recycler view and the progress bar, which are the views whose tags are cleared
        // below.
        sViewsWithIds.put(R.id.noDevicesTextView, 3);
    }

    // bit 0: deviceListState changed, bit 1: viewModel set, bit 2: rebind everything
    public long mDirtyFlags = -1L;

    public FragmentDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, used for the device list
        // state flow.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1],
                (TextView) bindings[3], (ProgressBar) bindings[2]);

        // Clears the tags that were used to find these views while the bindings array was being
        // built.
        this.devicesRecyclerView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.progressBar.setTag(null);

        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);

        // Starting with the rebind-everything bit makes the first executeBindings apply visibility
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 2 alone already forces every expression to be
            // evaluated again.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 46 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (46 == variableId) {
            setViewModel((IDeviceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(IDeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the model as replaced. The rebind request then schedules
            // executeBindings, which reads the state flow from the new model.
            mDirtyFlags |= 0b10L;
        }
        // Notifies observers of this binding, using the same id 46 that setVariable accepts.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the state flow registered in executeBindings. Any other local field id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceListState((StateFlow<DeviceListStateProps>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeviceListState(StateFlow<DeviceListStateProps> DeviceListState, int fieldId) {
        // Only field id 0 counts as a change of the flow's value. Returning true leads the base
        // class to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDeviceListStateLoaderVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewGONEViewVISIBLE = 0;
        StateFlow<DeviceListStateProps> viewModelDeviceListState = null;
        IDeviceListViewModel viewModel = mViewModel;
        DeviceListStateProps viewModelDeviceListStateGetValue = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibility = null;

        // Any of the three bits triggers a full recompute, because the visibility depends both on
        // which model is set and on that model's current state.
        if ((dirtyFlags & 0b111L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceListState
                    viewModelDeviceListState = viewModel.getDeviceListState();
                }
            // This runs even when the flow is null, so a null flow replaces any earlier
            // registration. A non-null flow is observed as local field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDeviceListState);

                if (viewModelDeviceListState != null) {
                    // read viewModel.deviceListState.getValue()
                    viewModelDeviceListStateGetValue = viewModelDeviceListState.getValue();
                }

                // A null model, a null flow or a null current value leaves loaderVisibility null,
                // and safeUnbox turns that null into false.
                if (viewModelDeviceListStateGetValue != null) {
                    // read viewModel.deviceListState.getValue().loaderVisibility
                    viewModelDeviceListStateLoaderVisibility = viewModelDeviceListStateGetValue.getLoaderVisibility();
                }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceListState.getValue().loaderVisibility)
            androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibility = ViewDataBinding.safeUnbox(viewModelDeviceListStateLoaderVisibility);
            if((dirtyFlags & 0b111L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibility) {
                        dirtyFlags |= 0b10000L;
                        dirtyFlags |= 0b1000000L;
                }
                else {
                        dirtyFlags |= 0b1000L;
                        dirtyFlags |= 0b100000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceListState.getValue().loaderVisibility) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibility) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceListState.getValue().loaderVisibility) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibility) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: loaderVisibility true gives progressBar VISIBLE and devicesRecyclerView GONE.
        // False or null gives the reverse, so exactly one of the two views is shown.
        if ((dirtyFlags & 0b111L) != 0) {

            this.devicesRecyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewGONEViewVISIBLE);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceListStateLoaderVisibilityViewVISIBLEViewGONE);
        }
    }
}
