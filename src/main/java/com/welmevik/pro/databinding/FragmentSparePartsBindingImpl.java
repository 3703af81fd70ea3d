/*
 * Binds the spare-parts screen to its view model and click listener. Two serial-number text fields
 * stay in two-way sync with StateFlows nested under the view model's spare-parts data flow. The
 * go-to-shop button's alpha follows the view model's serial-number validation, and two buttons
 * forward clicks to the listener. Setters and flow observers only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Edits travel back from the text fields through inverse listeners that
 * write into the same StateFlows, which in turn re-triggers a rebind of that field.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.spareparts.props.SparePartsDataProps;
import com.welmevik.pro.representation.spareparts.props.SparePartsProps;
import com.welmevik.pro.representation.spareparts.utils.ISparePartsOnClickListener;
import com.welmevik.pro.representation.spareparts.viewmodel.ISparePartsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


public final class FragmentSparePartsBindingImpl extends FragmentSparePartsBinding implements OnClickListener.Listener {
    /**
     * Maps the layout ids of views with no binding expression to their slots 5 to 10 in the
     * bindings array, so mapBindings can place them for the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * View-to-model listener for the confirm field; it is attached as a text watcher only on a
     * full rebind pass.
     */
    public final InverseBindingListener confirmSerialNumberEditTextandroidTextAttrChanged;
    /**
     * Click callbacks with source ids 1 and 2; both route to _internalCallbackOnClick, which picks
     * the listener method by that id.
     */
    public final OnClickListener mCallback17;
    public final OnClickListener mCallback18;
    /**
     * Pending-work bits: 1 outer data flow changed, 2 serial-number flow changed, 4 confirm flow
     * changed, 8 listener set, 16 view model set, 32 full rebind; read and written under this
     * object's lock.
     */
    public long mDirtyFlags;
    public final InverseBindingListener serialNumberEditTextandroidTextAttrChanged;

    public FragmentSparePartsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Finds the 11 views of this layout: the root at slot 0, tagged bound views at slots 1 to
        // 4 and id-mapped views at slots 5 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private FragmentSparePartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 observable local fields, matching the registration slots 0, 1 and 2 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3, (AppCompatButton) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (TextInputLayout) bindings[9], (TextInputEditText) bindings[3], (AppCompatButton) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextInputLayout) bindings[10], (TextInputEditText) bindings[4]);
        // Walks view model, outer flow, its value, serialnumberValidationProps and
        // confirmSerialNumber; if any link is null the typed text is dropped without error.
        this.confirmSerialNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public final void onChange() {
                String newTextValue = TextViewBindingAdapter.getTextString(FragmentSparePartsBindingImpl.this.confirmSerialNumberEditText);
                ISparePartsViewModel viewModel = FragmentSparePartsBindingImpl.this.mViewmodel;
                if (viewModel != null) {
                    MutableStateFlow<SparePartsDataProps> sparePartsDataProps = viewModel.getSparePartsDataProps();
                    if (sparePartsDataProps != null) {
                        SparePartsDataProps sparePartsDataProps2 = (SparePartsDataProps) sparePartsDataProps.getValue();
                        if (sparePartsDataProps2 != null) {
                            SparePartsProps sparePartsProps = sparePartsDataProps2.serialnumberValidationProps;
                            if (sparePartsProps != null) {
                                MutableStateFlow<String> confirmSerialNumber = sparePartsProps.confirmSerialNumber;
                                if (confirmSerialNumber != null) {
                                    // Setting the flow notifies the observer at slot 2, which sets
                                    // bit 4 and rebinds the field; TextViewBindingAdapter.setText
                                    // skips text equal to the current one, so this does not loop
                                    // back into the watcher.
                                    confirmSerialNumber.setValue(newTextValue);
                                }
                            }
                        }
                    }
                }
            }
        };
        // Same walk as the confirm listener, but writes into the serialNumber flow observed at
        // slot 1.
        this.serialNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
            public final void onChange() {
                String newTextValue = TextViewBindingAdapter.getTextString(FragmentSparePartsBindingImpl.this.serialNumberEditText);
                ISparePartsViewModel viewModel = FragmentSparePartsBindingImpl.this.mViewmodel;
                if (viewModel != null) {
                    MutableStateFlow<SparePartsDataProps> sparePartsDataProps = viewModel.getSparePartsDataProps();
                    if (sparePartsDataProps != null) {
                        SparePartsDataProps sparePartsDataProps2 = (SparePartsDataProps) sparePartsDataProps.getValue();
                        if (sparePartsDataProps2 != null) {
                            SparePartsProps sparePartsProps = sparePartsDataProps2.serialnumberValidationProps;
                            if (sparePartsProps != null) {
                                MutableStateFlow<String> serialNumber = sparePartsProps.serialNumber;
                                if (serialNumber != null) {
                                    serialNumber.setValue(newTextValue);
                                }
                            }
                        }
                    }
                }
            }
        };
        // Marks everything pending until invalidateAll below narrows the flags to the full-rebind
        // bit 32.
        this.mDirtyFlags = -1;
        this.barcodeButton.setTag(null);
        this.confirmSerialNumberEditText.setTag(null);
        this.goToShop.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.serialNumberEditText.setTag(null);
        setRootTag(root);
        this.mCallback17 = new OnClickListener(this, 1);
        this.mCallback18 = new OnClickListener(this, 2);
        // Sets bit 32 so the first executeBindings pass installs click listeners and text watchers
        // and reads every value.
        invalidateAll();
    }

    /**
     * Bit 16 lies in every mask of executeBindings (55, 51, 53, 48), so a new view model
     * re-registers all three flows, refreshes both texts and recomputes the button alpha.
     */
    public final void setViewmodel(ISparePartsViewModel value) {
        this.mViewmodel = value;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Bit 8 is in no mask of executeBindings, so no view changes; clicks read mListener when they
     * happen, so the new listener takes effect on the next click.
     */
    public final void setListener(ISparePartsOnClickListener value) {
        this.mListener = value;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Id 23 routes to setListener and 48 to setViewmodel; any other id returns false to tell the
     * caller this layout has no such variable.
     */
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setListener((ISparePartsOnClickListener) variable);
        } else if (48 != variableId) {
            return false;
        } else {
            setViewmodel((ISparePartsViewModel) variable);
        }
        return true;
    }

    public final void executeBindings() {
        long dirtyFlags;
        MutableStateFlow<SparePartsDataProps> sparePartsDataPropsFlow;
        SparePartsDataProps sparePartsDataProps;
        String textString;
        String textString2;
        float alpha;
        // Snapshot and clear under the lock, so changes arriving while views are being bound set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISparePartsViewModel viewModel = this.mViewmodel;
        // Mask 55 is every input bit except the listener bit 8; when only the listener changed, no
        // mask below matches and no view is touched.
        if ((dirtyFlags & 55) != 0) {
            if (viewModel != null) {
                sparePartsDataPropsFlow = viewModel.getSparePartsDataProps();
            } else {
                sparePartsDataPropsFlow = null;
            }
            // Replaces the slot 0 registration with the current outer flow, or drops it when the
            // flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sparePartsDataPropsFlow);
            if (sparePartsDataPropsFlow != null) {
                sparePartsDataProps = (SparePartsDataProps) sparePartsDataPropsFlow.getValue();
            } else {
                sparePartsDataProps = null;
            }
            SparePartsProps sparePartsProps = null;
            if (sparePartsDataProps != null) {
                sparePartsProps = sparePartsDataProps.serialnumberValidationProps;
            }
            // Example: typing in the serial field sets only bit 2; 2 & 51 is non-zero so the
            // serial text is re-read, while 2 & 53 and 2 & 48 are zero, leaving the confirm field
            // and the alpha alone.
            if ((dirtyFlags & 51) != 0) {
                MutableStateFlow<String> serialNumber = null;
                if (sparePartsProps != null) {
                    serialNumber = sparePartsProps.serialNumber;
                }
                // The inner flow is re-registered whenever the outer value may have changed, since
                // a new SparePartsDataProps can carry a different serialNumber flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, (StateFlow) serialNumber);
                if (serialNumber != null) {
                    textString = (String) serialNumber.getValue();
                } else {
                    textString = null;
                }
            } else {
                textString = null;
            }
            if ((dirtyFlags & 53) != 0) {
                MutableStateFlow<String> confirmSerialNumber = null;
                if (sparePartsProps != null) {
                    confirmSerialNumber = sparePartsProps.confirmSerialNumber;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, (StateFlow) confirmSerialNumber);
                if (confirmSerialNumber != null) {
                    textString2 = (String) confirmSerialNumber.getValue();
                } else {
                    textString2 = null;
                }
            } else {
                textString2 = null;
            }
            // Alpha depends only on the view model and full rebind bits; changes to the text flows
            // alone do not re-run serialNumberValidation here.
            if ((dirtyFlags & 48) != 0) {
                boolean serialNumberValidation;
                if (viewModel != null) {
                    serialNumberValidation = viewModel.serialNumberValidation();
                } else {
                    serialNumberValidation = false;
                }
                if ((dirtyFlags & 48) != 0) {
                    if (serialNumberValidation) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // A passing validation gives full opacity 1.0; a failing one dims the go-to-shop
                // button to 0.5.
                alpha = serialNumberValidation ? 1.0f : 0.5f;
            } else {
                alpha = 0.0f;
            }
        } else {
            alpha = 0.0f;
            textString = null;
            textString2 = null;
        }
        // Bit 32 comes only from invalidateAll, so listeners and watchers are attached on full
        // rebinds and not on each text change.
        if ((32 & dirtyFlags) != 0) {
            this.barcodeButton.setOnClickListener(this.mCallback17);
            TextViewBindingAdapter.setTextWatcher(this.confirmSerialNumberEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.confirmSerialNumberEditTextandroidTextAttrChanged);
            this.goToShop.setOnClickListener(this.mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.serialNumberEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.serialNumberEditTextandroidTextAttrChanged);
        }
        if ((53 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.confirmSerialNumberEditText, textString2);
        }
        // View.setAlpha exists only from API level 11, hence the SDK check.
        if ((48 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.goToShop.setAlpha(alpha);
        }
        if ((51 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.serialNumberEditText, textString);
        }
    }

    /**
     * Source id 1 calls onBarCodeClick and 2 calls onGoToShopClick; with no listener set the click
     * is ignored, and other ids do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ISparePartsOnClickListener listener = this.mListener;
                if (listener != null) {
                    listener.onGoToShopClick();
                }
            }
        } else {
            ISparePartsOnClickListener listener2 = this.mListener;
            if (listener2 != null) {
                listener2.onBarCodeClick();
            }
        }
    }

    /**
     * Any set bit counts, including the listener bit 8 that executeBindings never applies to a
     * view.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces rather than ORs the flags with 32, which falls inside every mask in
     * executeBindings.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        super.requestRebind();
    }

    /**
     * Slot 0 is the outer data flow, 1 the serial-number flow and 2 the confirm flow, matching the
     * updateStateFlowRegistration calls; other slots return false.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewmodelSparePartsDataProps((StateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewmodelSparePartsDataPropsSerialnumberValidationPropsSerialNumber((MutableStateFlow) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewmodelSparePartsDataPropsSerialnumberValidationPropsConfirmSerialNumber((MutableStateFlow) object, fieldId);
    }

    /**
     * Only fieldId 0 sets bit 1 and requests handling; other field ids report no change, as in the
     * two handlers below.
     */
    private boolean onChangeViewmodelSparePartsDataProps(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelSparePartsDataPropsSerialnumberValidationPropsSerialNumber(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewmodelSparePartsDataPropsSerialnumberValidationPropsConfirmSerialNumber(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.barcode_scanner, 5);
        sViewsWithIds.put(R.id.barcode_text, 6);
        sViewsWithIds.put(R.id.or_text, 7);
        sViewsWithIds.put(R.id.manual_text, 8);
        sViewsWithIds.put(R.id.confirm_serial_number, 9);
        sViewsWithIds.put(R.id.serial_number, 10);
    }
}
