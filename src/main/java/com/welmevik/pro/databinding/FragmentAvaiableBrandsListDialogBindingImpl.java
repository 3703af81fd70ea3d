/*
 * Binds the brand label LiveData of ICompanyRegistrationViewModel two ways to txvBrandSelection.
 * Forward, executeBindings fetches the LiveData, registers it in observed slot 0 and copies its
 * value into the view; a later LiveData change reaches onFieldChange, sets dirty bit 0x1 and
 * schedules another pass. Backward, a text watcher attached on full invalidation calls the inverse
 * listener, which writes the view's text into the LiveData. Bits 0x2 (new view model) and 0x4
 * (full invalidation) complete the three-bit mask used below.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel;

public final class FragmentAvaiableBrandsListDialogBindingImpl extends FragmentAvaiableBrandsListDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs on each text change of txvBrandSelection; if the model or its LiveData is null, the
     * edit is not stored. Writing the text back causes a rebind with the same text, which
     * TextViewBindingAdapter.setText leaves alone, so the loop stops after one round.
     */
    public final InverseBindingListener txvBrandSelectionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBrandSelectionLabel()
            String txvBrandSelectionandroidTextGet = TextViewBindingAdapter.getTextString(txvBrandSelection);
            ICompanyRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBrandSelectionLabel = viewModel.getBrandSelectionLabel();
                if (viewModelBrandSelectionLabel != null) {
                    viewModelBrandSelectionLabel.setValue(txvBrandSelectionandroidTextGet);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 (txvBrandSelection) is found by its tag because it carries an expression, so only
        // next and brandPicker need ids. Slot 3 is the highest, which sets the array size to 4.
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.brandPicker, 3);
    }

    public FragmentAvaiableBrandsListDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAvaiableBrandsListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which holds the brand label LiveData.
        super(bindingComponent, root, 1,
                (NumberPicker) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.txvBrandSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((ICompanyRegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrandSelectionLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBrandSelectionLabel(MutableLiveData<String> ViewModelBrandSelectionLabel, int fieldId) {
        // LiveData updates arrive with fieldId 0; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ICompanyRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICompanyRegistrationViewModel viewModel = mViewModel;
        String ViewModelBrandSelectionLabelGet = null;
        // Any of the three bits makes this pass re-read the label. The registration is swapped to
        // the current LiveData, or cleared when the model is null, so a stale LiveData stops
        // triggering rebinds. Example: constructing sets 0x4 and setViewModel adds 0x2, giving
        // 0x6; this pass reads the value and, because 0x4 is set, also attaches the watcher.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> ViewModelBrandSelectionLabel = null;
            if (viewModel != null) {
                ViewModelBrandSelectionLabel = viewModel.getBrandSelectionLabel();
            }
            updateLiveDataRegistration(0, ViewModelBrandSelectionLabel);
            if (ViewModelBrandSelectionLabel != null) {
                ViewModelBrandSelectionLabelGet = ViewModelBrandSelectionLabel.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.txvBrandSelection, ViewModelBrandSelectionLabelGet);
        }
        // The watcher is attached only on full invalidation, so passes caused by later label or
        // model updates skip reattaching it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.txvBrandSelection, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txvBrandSelectionandroidTextAttrChanged);
        }
    }
}
