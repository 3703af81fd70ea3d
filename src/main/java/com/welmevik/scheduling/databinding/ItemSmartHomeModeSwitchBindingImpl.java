/*
 * Binds one smart-home-mode switch row. The item props supply the title, the error text and the
 * checked state. The view model's loader-visibility LiveData hides the switch and title while it
 * is true. Setters and LiveData changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then reapplies just the view
 * groups whose bits are set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

public final class ItemSmartHomeModeSwitchBindingImpl extends ItemSmartHomeModeSwitchBinding {

    // Dirty bits: 0x1 loaderVisibility, 0x2 item, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags;

    public ItemSmartHomeModeSwitchBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 4 is the number of bound slots: the root layout at index 0, plus the switch, the error
        // text and the title at 1 to 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4,
                null,
                null));
    }

    @Override
    public void executeBindings() {
        final int visibility;
        long currentFlags;
        // Reading and zeroing the flags in one locked step matters. A change that arrives during
        // binding sets fresh bits and triggers its own later pass instead of being lost.
        synchronized (this) {
            currentFlags = this.mDirtyFlags;
            this.mDirtyFlags =  0L;
        }
        final ScheduleSwitchItemProps mItem = this.mItem;
        final ISmartHomeModeViewModel mViewModel = this.mViewModel;
        String name = null;
        boolean checkEnable = false;
        String error = null;
        // 0xa is item (0x2) or invalidate-all (0x8). A null item leaves the title and error null
        // and the switch unchecked.
        if ((currentFlags & 0xaL) != 0L) {
            if (mItem != null) {
                name = mItem.getTitle();
                checkEnable = mItem.isEnabled();
                error = mItem.getError();
            }
        }
        // 0xd covers loader (0x1), view model (0x4) and invalidate-all (0x8). For example, setting
        // only the view model gives 0x4, which passes here but fails the 0xa test, so only
        // visibility is reapplied.
        if ((currentFlags & 0xdL) != 0L) {
            final LiveData<Boolean> loaderVisibility = mViewModel != null
                    ? mViewModel.getLoaderVisibility()
                    : null;
            // Points observed slot 0 at the current view model's LiveData on each pass, so a
            // swapped view model is watched instead of the old one. Slot 0 is the one field
            // reserved by localFieldCount 1 in the constructor.
            super.updateLiveDataRegistration(0, loaderVisibility);
            // A null view model, a null LiveData or an unset value all unbox to false, which keeps
            // the views visible.
            final boolean liveFlag = ViewDataBinding
                    .safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
            if ((currentFlags & 0xdL) != 0L) {
                // Bits 0x10 and 0x20 only record which branch was taken. They lie above every mask
                // tested later, so they change no outcome.
                currentFlags  |=  liveFlag
                        ? 0x20L
                        : 0x10L;
            }
            // True hides the switch and title with GONE, which frees their space; the error text
            // keeps its visibility.
            visibility = liveFlag ? View.GONE : View.VISIBLE;
        } else {
            visibility = 0;
        }
        if ((currentFlags & 0xaL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.awayFromHomeSwitch, checkEnable);
            TextViewBindingAdapter.setText(this.errorTextView, error);
            TextViewBindingAdapter.setText(this.titleTextView, name);
        }
        if ((currentFlags & 0xdL) != 0L) {
            this.awayFromHomeSwitch.setVisibility(visibility);
            this.titleTextView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags  !=  0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags =  0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object output, int bitNumber) {
        boolean localizedValue = false;
        // Slot 0, the loader LiveData, is the only field this binding observes.
        if (localFieldId != 0) {
            return false;
        }
        final LiveData<Boolean> liveData = (LiveData<Boolean>) output;
        if (bitNumber != 0) {
            return false;
        }
        // Marking 0x1 and returning true tells the base class the change needs a rebind.
        synchronized (this) {
            mDirtyFlags  |=  0x1L;
            localizedValue = true;
        }
        return localizedValue;
    }

    @Override
    public boolean setVariable(int index, final Object providerValue) {
        // An index this layout does not declare returns false, so the caller can tell the variable
        // was not applied.
        switch(index) {
            default:
                return false;
            // item variable id
            case 21:
                this.mItem = (ScheduleSwitchItemProps) providerValue;
                synchronized (this) {
                    mDirtyFlags  |=  0x2L;
                }
                super.notifyPropertyChanged(21);
                super.requestRebind();
                return true;
            // viewModel variable id
            case 46:
                this.mViewModel = (ISmartHomeModeViewModel) providerValue;
                synchronized (this) {
                    mDirtyFlags  |=  0x4L;
                }
                super.notifyPropertyChanged(46);
                super.requestRebind();
                return true;
        }
    }

    private ItemSmartHomeModeSwitchBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1,
                (SwitchMaterial) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // -1 keeps the binding pending from the start. invalidateAll below narrows it to 0x8,
        // which passes both masks, so every view is bound on the first pass.
        this.mDirtyFlags = -1L;

        // Clears the tags mapBindings used to locate these views.
        this.awayFromHomeSwitch.setTag(null);
        this.errorTextView.setTag(null);
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        super.setRootTag(rootView);
        invalidateAll();
    }

}
