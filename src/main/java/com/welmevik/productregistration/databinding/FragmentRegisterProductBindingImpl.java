/*
 * Connects a product-registration form to two view models: an address view model whose LiveData
 * supply the address text, country, region and their error labels, and a product view model that
 * receives clicks. Each observed LiveData owns one slot and one bit in mDirtyFlags, and a change
 * sets its bit. executeBindings later copies and clears the bits, then updates only the views
 * whose masks those bits touch. Text typed into the address fields flows back through the inverse
 * listeners into the address view model's MutableLiveData, which then reports the change like any
 * other. Clicks on three views reach _internalCallbackOnClick as source ids 1 to 3 and go to
 * whichever product view model is set when the click happens.
 */
package com.welmevik.productregistration.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.productregistration.generated.callback.OnClickListener;
import com.welmevik.productregistration.registerproduct.viewmodel.IRegisterProductViewModel;

import java.util.List;

/**
 * Layout of mDirtyFlags: bits 0x1 to 0x10000 follow the seventeen observable slots 0 to 16 in
 * onFieldChange order. Bit 0x20000 marks a new address view model, 0x40000 a new product view
 * model, and 0x80000 a full invalidation. Every mask in executeBindings is built from these, and
 * each one includes 0x80000, so a full invalidation passes all of them.
 */
public final class FragmentRegisterProductBindingImpl extends FragmentRegisterProductBinding implements OnClickListener.Listener {

    /**
     * Maps view resource ids to their index in the bindings array that mapBindings fills. The
     * private constructor reads indices 25 to 31 from these entries, for example countrySpinner at
     * 29 and regionSpinner at 27.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are located by id rather than by a binding expression, and none of them is
        // written to in executeBindings.
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.createNewSystemTextView, 25);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.regionCountryLayout, 26);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.regionSpinner, 27);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.countryTextView, 28);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.countrySpinner, 29);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.warrantyLinearLayout, 30);
        FragmentRegisterProductBindingImpl.sViewsWithIds.put(R.id.shareDataLinearLayout, 31);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Copies the city field's current text into the address view model's city LiveData. It
            // runs from the text watcher attached during a full invalidation, and does nothing
            // while there is no address view model or no city LiveData.
            String newValue = TextViewBindingAdapter.getTextString(mboundView10);
            // The field is read when the edit happens, so a view model set later receives edits
            // without the watcher being attached again.
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> city = addressViewModel.getCity();
                if (city != null) {
                    // setValue notifies this binding's own observer on slot 14, which rebinds
                    // mboundView10 with the same text. TextViewBindingAdapter.setText leaves
                    // unchanged text alone, so this round trip does not loop.
                    city.setValue(newValue);
                }
            }
        }
    };
    /**
     * Same write-back as the city listener, here from the region text field mboundView12 into the
     * region LiveData observed on slot 15.
     */
    public final InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(mboundView12);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> region = addressViewModel.getRegion();
                if (region != null) {
                    region.setValue(newValue);
                }
            }
        }
    };
    public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(mboundView2);
        }
    };
    /**
     * Writes the address line one text from mboundView4 into addressLineOne, which is observed on
     * slot 11.
     */
    public final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(mboundView4);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressLineOne = addressViewModel.getAddressLineOne();
                if (addressLineOne != null) {
                    addressLineOne.setValue(newValue);
                }
            }
        }
    };
    /**
     * Writes the address line two text from mboundView6 into addressLineTwo, which is observed on
     * slot 8.
     */
    public final InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(mboundView6);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> addressLineTwo = addressViewModel.getAddressLineTwo();
                if (addressLineTwo != null) {
                    addressLineTwo.setValue(newValue);
                }
            }
        }
    };
    /**
     * Writes the postal code text from mboundView8 into postalCode, which is observed on slot 13.
     */
    public final InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(mboundView8);
            IAddressViewModel addressViewModel = mAddressViewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> postalCode = addressViewModel.getPostalCode();
                if (postalCode != null) {
                    postalCode.setValue(newValue);
                }
            }
        }
    };
    public final InverseBindingListener radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            radioButton.isChecked();
        }
    };
    public final InverseBindingListener radioButton2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            radioButton2.isChecked();
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports work from construction. The
     * constructor's invalidateAll then narrows it to the full-invalidation bit 0x80000, which
     * still satisfies every mask. Each read and write of this field happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextInputEditText mboundView10;
    public final TextInputEditText mboundView12;
    /**
     * mboundView14 and mboundView16 are the containers that receive the region and country spinner
     * error labels. mboundView14 is also shown or hidden together with the region spinner.
     */
    public final RelativeLayout mboundView14;
    public final RelativeLayout mboundView16;
    public final TextInputEditText mboundView2;
    /**
     * mboundView20 is the view that receives mCallback4, whose clicks go to onWarrantyClick.
     */
    public final TextView mboundView20;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    public final TextInputEditText mboundView8;
    /**
     * These click forwarders are created once in the constructor. Their ids 3, 2 and 1 are the
     * source ids that _internalCallbackOnClick switches on.
     */
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback4;

    /**
     * mapBindings scans root for 32 view slots, using sViewsWithIds for the ones found by id, and
     * passes the resulting array to the private constructor.
     */
    public FragmentRegisterProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, FragmentRegisterProductBindingImpl.sViewsWithIds));
    }
    private FragmentRegisterProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots, matching cases 0 to 16 in onFieldChange. The
        // other arguments cast fixed array indices to the superclass's view fields, so an index
        // that does not match the layout gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 17, (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[9], (AppCompatButton) bindings[23], (TextView) bindings[17], (AppCompatSpinner) bindings[29], (TextView) bindings[28], (TextView) bindings[25], (TextInputLayout) bindings[7], (TextView) bindings[22], (ProgressBar) bindings[24], (RadioButton) bindings[19], (RadioButton) bindings[21], (LinearLayout) bindings[26], (TextView) bindings[15], (AppCompatSpinner) bindings[27], (TextView) bindings[13], (TextInputLayout) bindings[11], (LinearLayout) bindings[31], (TextInputLayout) bindings[1], (TextView) bindings[18], (LinearLayout) bindings[30]);
        // Each bound view's tag is reset to null once the view is held in a field.
        this.addressLineOne.setTag(null);
        this.addressLineTwo.setTag(null);
        this.city.setTag(null);
        this.connectButton.setTag(null);
        this.countryErrorTextView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.postalCode.setTag(null);
        this.productRegistrationShareData.setTag(null);
        this.progressBar.setTag(null);
        this.radioButton.setTag(null);
        this.radioButton2.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        this.systemEditText.setTag(null);
        this.tosWarning.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views show only what the layout itself
        // set.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        // The flags are replaced rather than ORed. Pending per-slot bits add nothing because
        // 0x80000 is in every mask, so the next executeBindings recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left from a change that has not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its setter: 2 selects the address view model and 46 the product
        // view model. Any other id returns false, so the caller knows the variable does not belong
        // here.
        boolean variableSet = true;
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variable);
        }
        else if (46 == variableId) {
            setViewModel((IRegisterProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAddressViewModel(IAddressViewModel AddressViewModel) {
        // The field is stored before the flag is set, so the rebind requested below reads the new
        // view model. Bit 0x20000 is in every address mask and forces all eleven address LiveData
        // to be fetched and registered again.
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged uses 2, the same id that setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(IRegisterProductViewModel ViewModel) {
        // Bit 0x40000 is in every product view model mask (slots 3 to 7 and 9) but in none of the
        // address masks, so swapping this model leaves the address views alone. Clicks read
        // mViewModel at click time, so they follow the new model at once.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData registered in slot localFieldId changes. Each case casts the
        // object to the type registered for that slot in executeBindings and sets that slot's bit.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModelCityErrorLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeAddressViewModelPostalCodeErrorLabel((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeAddressViewModelAddressLineOneErrorLabel((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSystemReferenceNumber((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTosAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShareDataAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSystemReferenceNumberErrorLabel((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeAddressViewModelAddressLineTwo((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelWarrantyAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeAddressViewModelCountry((MutableLiveData<CountryProps>) object, fieldId);
            case 11 :
                return onChangeAddressViewModelAddressLineOne((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeAddressViewModelRegionErrorLabel((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeAddressViewModelPostalCode((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeAddressViewModelCity((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeAddressViewModelRegion((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeAddressViewModelCountryErrorLabel((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeAddressViewModelCityErrorLabel(MutableLiveData<String> AddressViewModelCityErrorLabel, int fieldId) {
        // Example: slot 0 changing sets bit 0x1, which passes 0xbfd07 and 0xa0001 in
        // executeBindings and refreshes only the city error label. Returning true asks for a
        // rebind; any other field id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCodeErrorLabel(MutableLiveData<String> AddressViewModelPostalCodeErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(MutableLiveData<String> AddressViewModelAddressLineOneErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemReferenceNumber(MutableLiveData<String> ViewModelSystemReferenceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTosAccepted(MutableLiveData<Boolean> ViewModelTosAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 passes 0xc0020, the mask that controls the progress bar and the enabled state of
     * every input and the connect button.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareDataAccepted(MutableLiveData<Boolean> ViewModelShareDataAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemReferenceNumberErrorLabel(MutableLiveData<String> ViewModelSystemReferenceNumberErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineTwo(MutableLiveData<String> AddressViewModelAddressLineTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarrantyAccepted(MutableLiveData<Boolean> ViewModelWarrantyAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 passes 0xa0400, so a country change also recomputes whether the region spinner or
     * the free-text region field is shown.
     */
    private boolean onChangeAddressViewModelCountry(MutableLiveData<CountryProps> AddressViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelAddressLineOne(MutableLiveData<String> AddressViewModelAddressLineOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives three outputs together: the region error text, its visibility and the
     * region spinner container's error label.
     */
    private boolean onChangeAddressViewModelRegionErrorLabel(MutableLiveData<String> AddressViewModelRegionErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelPostalCode(MutableLiveData<String> AddressViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelCity(MutableLiveData<String> AddressViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressViewModelRegion(MutableLiveData<String> AddressViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 passes 0xb0000, which updates both the country error text and the country
     * spinner container's error label.
     */
    private boolean onChangeAddressViewModelCountryErrorLabel(MutableLiveData<String> AddressViewModelCountryErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The address view model is read once, so the whole pass uses a single instance even if
        // setAddressViewModel runs during it.
        IAddressViewModel addressViewModel = this.mAddressViewModel;
        String addressLineOneErrorLabelValue;
        int regionSpinnerVisibility;
        int regionErrorVisibility;
        String cityValue;
        int countryErrorVisibility;
        String cityErrorLabelValue;
        String regionErrorLabelValue;
        String postalCodeErrorLabelValue;
        String countryErrorLabelValue;
        String regionValue;
        String postalCodeValue;
        String addressLineTwoValue;
        String addressLineOneValue;
        int regionsEditTextVisibility;

        // 0xbfd07 is the union of every address slot bit (0, 1, 2, 8 and 10 to 16) plus 0x20000
        // and 0x80000. When none of these is set, all address values are skipped.
        if ((dirtyFlags & 0xbfd07L) != 0) {
                // Each sub-mask combines the full-invalidation bit 0x80000, the address model bit
                // 0x20000 and one slot bit, here 0x1 for the city error label.
                if ((dirtyFlags & 0xa0001L) != 0) {
                        LiveData cityErrorLabel = null;
                        if (addressViewModel != null) {
                            cityErrorLabel = addressViewModel.getCityErrorLabel();
                        }
                        // Registers slot 0 on whatever LiveData the current view model returns. A
                        // different instance replaces the old observation, and null leaves the
                        // slot observing nothing, which stops an old view model from feeding this
                        // binding.
                        updateLiveDataRegistration(0, cityErrorLabel);
                        // A missing view model or a missing LiveData both yield null here.
                        cityErrorLabelValue = cityErrorLabel != null ? (String) cityErrorLabel.getValue() : null;
                } else {
                        cityErrorLabelValue = null;
                }
                if ((dirtyFlags & 0xa0002L) != 0) {
                        LiveData postalCodeErrorLabel = null;
                        if (addressViewModel != null) {
                            postalCodeErrorLabel = addressViewModel.getPostalCodeErrorLabel();
                        }
                        updateLiveDataRegistration(1, postalCodeErrorLabel);
                        postalCodeErrorLabelValue = postalCodeErrorLabel != null ? (String) postalCodeErrorLabel.getValue() : null;
                } else {
                        postalCodeErrorLabelValue = null;
                }
                if ((dirtyFlags & 0xa0004L) != 0) {
                        LiveData addressLineOneErrorLabel = null;
                        if (addressViewModel != null) {
                            addressLineOneErrorLabel = addressViewModel.getAddressLineOneErrorLabel();
                        }
                        updateLiveDataRegistration(2, addressLineOneErrorLabel);
                        addressLineOneErrorLabelValue = addressLineOneErrorLabel != null ? (String) addressLineOneErrorLabel.getValue() : null;
                } else {
                        addressLineOneErrorLabelValue = null;
                }
                if ((dirtyFlags & 0xa0100L) != 0) {
                        LiveData addressLineTwo = null;
                        if (addressViewModel != null) {
                            addressLineTwo = addressViewModel.getAddressLineTwo();
                        }
                        updateLiveDataRegistration(8, addressLineTwo);
                        addressLineTwoValue = addressLineTwo != null ? (String) addressLineTwo.getValue() : null;
                } else {
                        addressLineTwoValue = null;
                }
                // Slot 10 holds the country, and its value also decides between the region spinner
                // and the free-text region field.
                if ((dirtyFlags & 0xa0400L) != 0) {
                        LiveData country = null;
                        if (addressViewModel != null) {
                            country = addressViewModel.getCountry();
                        }
                        updateLiveDataRegistration(10, country);
                        CountryProps countryValue = country != null ? (CountryProps) country.getValue() : null;
                        List<RegionProps> regions = countryValue != null ? countryValue.getRegions() : null;
                        // Example: a country whose getRegions returns three entries gives
                        // hasRegions true, so the spinner container and region label become
                        // VISIBLE and regionsEditText becomes GONE. A null country, a null list or
                        // an empty list gives the reverse.
                        boolean hasRegions = regions != null && regions.size() > 0;
                        if ((dirtyFlags & 0xa0400L) != 0) {
                            dirtyFlags |= hasRegions ? 0x8200000L : 0x4100000L;
                        }
                        // the region spinner is shown when the country has regions, the free text field otherwise
                        regionSpinnerVisibility = hasRegions ? View.VISIBLE : View.GONE;
                        regionsEditTextVisibility = hasRegions ? View.GONE : View.VISIBLE;
                } else {
                        regionsEditTextVisibility = 0;
                        regionSpinnerVisibility = 0;
                }
                // Slots 11, 13, 14 and 15 below follow the same fetch, register and read steps as
                // the error labels, feeding the edit-text contents.
                if ((dirtyFlags & 0xa0800L) != 0) {
                        LiveData addressLineOne = null;
                        if (addressViewModel != null) {
                            addressLineOne = addressViewModel.getAddressLineOne();
                        }
                        updateLiveDataRegistration(11, addressLineOne);
                        addressLineOneValue = addressLineOne != null ? (String) addressLineOne.getValue() : null;
                } else {
                        addressLineOneValue = null;
                }
                if ((dirtyFlags & 0xa1000L) != 0) {
                        LiveData regionErrorLabel = null;
                        if (addressViewModel != null) {
                            regionErrorLabel = addressViewModel.getRegionErrorLabel();
                        }
                        updateLiveDataRegistration(12, regionErrorLabel);
                        regionErrorLabelValue = regionErrorLabel != null ? (String) regionErrorLabel.getValue() : null;
                        // Only a non-empty label counts as an error. Null or "" hides
                        // regionErrorTextView with GONE, while a label such as "Required" shows
                        // it.
                        boolean hasRegionError = regionErrorLabelValue != null && regionErrorLabelValue.length() > 0;
                        if ((dirtyFlags & 0xa1000L) != 0) {
                            dirtyFlags |= hasRegionError ? 0x80000000L : 0x40000000L;
                        }
                        regionErrorVisibility = hasRegionError ? View.VISIBLE : View.GONE;
                } else {
                        regionErrorLabelValue = null;
                        regionErrorVisibility = 0;
                }
                if ((dirtyFlags & 0xa2000L) != 0) {
                        LiveData postalCode = null;
                        if (addressViewModel != null) {
                            postalCode = addressViewModel.getPostalCode();
                        }
                        updateLiveDataRegistration(13, postalCode);
                        postalCodeValue = postalCode != null ? (String) postalCode.getValue() : null;
                } else {
                        postalCodeValue = null;
                }
                if ((dirtyFlags & 0xa4000L) != 0) {
                        LiveData city = null;
                        if (addressViewModel != null) {
                            city = addressViewModel.getCity();
                        }
                        updateLiveDataRegistration(14, city);
                        cityValue = city != null ? (String) city.getValue() : null;
                } else {
                        cityValue = null;
                }
                if ((dirtyFlags & 0xa8000L) != 0) {
                        LiveData region = null;
                        if (addressViewModel != null) {
                            region = addressViewModel.getRegion();
                        }
                        updateLiveDataRegistration(15, region);
                        regionValue = region != null ? (String) region.getValue() : null;
                } else {
                        regionValue = null;
                }
                if ((dirtyFlags & 0xb0000L) != 0) {
                        LiveData countryErrorLabel = null;
                        if (addressViewModel != null) {
                            countryErrorLabel = addressViewModel.getCountryErrorLabel();
                        }
                        updateLiveDataRegistration(16, countryErrorLabel);
                        countryErrorLabelValue = countryErrorLabel != null ? (String) countryErrorLabel.getValue() : null;
                        // Country errors follow the same rule: the text view is visible only when
                        // countryErrorLabelValue has at least one character.
                        boolean hasCountryError = countryErrorLabelValue != null && countryErrorLabelValue.length() > 0;
                        if ((dirtyFlags & 0xb0000L) != 0) {
                            dirtyFlags |= hasCountryError ? 0x200000000L : 0x100000000L;
                        }
                        countryErrorVisibility = hasCountryError ? View.VISIBLE : View.GONE;
                } else {
                        countryErrorVisibility = 0;
                        countryErrorLabelValue = null;
                }
        } else {
                // Defaults for a pass that touches no address bit. Each one is applied below only
                // under the same mask that would have computed it, so these zero and null values
                // never reach a view.
                regionValue = null;
                countryErrorVisibility = 0;
                regionErrorVisibility = 0;
                regionErrorLabelValue = null;
                addressLineOneErrorLabelValue = null;
                regionsEditTextVisibility = 0;
                addressLineTwoValue = null;
                countryErrorLabelValue = null;
                regionSpinnerVisibility = 0;
                addressLineOneValue = null;
                postalCodeValue = null;
                cityValue = null;
                cityErrorLabelValue = null;
                postalCodeErrorLabelValue = null;
        }

        boolean radioButtonChecked;
        boolean radioButton2Checked;
        boolean fieldsEnabled;
        int progressBarVisibility;
        int tosWarningVisibility;
        boolean regionsEditTextEnabled;

        // 0xc02f8 joins slots 3 to 7 and 9 with 0x40000 and 0x80000. The sub-masks inside follow
        // the address pattern, with the product model bit 0x40000 in place of 0x20000.
        if ((dirtyFlags & 0xc02f8L) != 0) {
                if ((dirtyFlags & 0xc0008L) != 0) {
                        updateLiveDataRegistration(3, null);
                }
                if ((dirtyFlags & 0xc0010L) != 0) {
                        updateLiveDataRegistration(4, null);
                        boolean tosAccepted = ViewDataBinding.safeUnbox((Boolean) null);
                        if ((dirtyFlags & 0xc0010L) != 0) {
                            dirtyFlags |= tosAccepted ? 0x800000L : 0x400000L;
                        }
                        tosWarningVisibility = tosAccepted ? View.VISIBLE : View.INVISIBLE;
                } else {
                        tosWarningVisibility = 0;
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                        updateLiveDataRegistration(5, null);
                        boolean loading = ViewDataBinding.safeUnbox((Boolean) null);
                        if ((dirtyFlags & 0xc0020L) != 0) {
                            dirtyFlags |= loading ? 0x22000000L : 0x11000000L;
                        }
                        // The loading flag drives two outputs: the progress bar is shown when it
                        // is true and GONE otherwise, and fieldsEnabled is its negation, applied
                        // below to every input and the connect button.
                        progressBarVisibility = loading ? View.VISIBLE : View.GONE;
                        fieldsEnabled = !loading;
                        if ((dirtyFlags & 0xc0020L) != 0) {
                            dirtyFlags |= fieldsEnabled ? 0x800000000L : 0x400000000L;
                        }
                        regionsEditTextEnabled = fieldsEnabled;
                } else {
                        fieldsEnabled = false;
                        regionsEditTextEnabled = false;
                        progressBarVisibility = 0;
                }
                if ((dirtyFlags & 0xc0040L) != 0) {
                        updateLiveDataRegistration(6, null);
                        radioButton2Checked = ViewDataBinding.safeUnbox((Boolean) null);
                } else {
                        radioButton2Checked = false;
                }
                if ((dirtyFlags & 0xc0080L) != 0) {
                        updateLiveDataRegistration(7, null);
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                        updateLiveDataRegistration(9, null);
                        radioButtonChecked = ViewDataBinding.safeUnbox((Boolean) null);
                } else {
                        radioButtonChecked = false;
                }
        } else {
                fieldsEnabled = false;
                progressBarVisibility = 0;
                regionsEditTextEnabled = false;
                radioButtonChecked = false;
                radioButton2Checked = false;
                tosWarningVisibility = 0;
        }

        // Runs when loading (0x20), the product model or a full invalidation changes. All text
        // inputs, regionsEditText and the connect button are enabled or disabled together, so an
        // input that must lock during loading belongs in this block.
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.addressLineOne.setEnabled(fieldsEnabled);
            this.addressLineTwo.setEnabled(fieldsEnabled);
            this.city.setEnabled(fieldsEnabled);
            this.connectButton.setEnabled(fieldsEnabled);
            this.postalCode.setEnabled(fieldsEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
            this.regionsEditText.setEnabled(regionsEditTextEnabled);
            this.systemEditText.setEnabled(fieldsEnabled);
        }
        // One-time wiring, done only under the full-invalidation bit: hints from string resources,
        // click forwarders and text watchers. Setting a new view model does not redo it, which
        // works because the listeners read mAddressViewModel and mViewModel when they fire.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.addressLineOne.setHint(this.addressLineOne.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwo.setHint(this.addressLineTwo.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.city.setHint(this.city.getResources().getString(R.string.sign_up_city_hint));
            this.connectButton.setOnClickListener(mCallback6);
            // setTextWatcher with null before, on and after callbacks attaches only the inverse
            // listener, which pushes each edit back toward the address view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView20.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
            this.postalCode.setHint(this.postalCode.getResources().getString(R.string.sign_up_postal_code_hint));
            this.productRegistrationShareData.setOnClickListener(mCallback5);
            // Attaches the checked-change inverse listeners to both radio buttons, with no plain
            // checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, radioButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioButton2, null, radioButton2androidCheckedAttrChanged);
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
            this.systemEditText.setHint(this.systemEditText.getResources().getString(R.string.name));
        }
        // Error labels go to the TextInputLayout wrappers rather than the inner edit texts,
        // through the project's setErrorLabel adapter.
        if ((dirtyFlags & 0xa0004L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.addressLineOne, addressLineOneErrorLabelValue);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.city, cityErrorLabelValue);
        }
        // The country error appears in two places: as text in countryErrorTextView, and through
        // setSpinnerErrorLabel on the country spinner container mboundView16.
        if ((dirtyFlags & 0xb0000L) != 0) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabelValue);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, countryErrorLabelValue);
        }
        // Writes the LiveData values into the inner edit texts; together with the inverse
        // listeners this makes these fields two-way.
        if ((dirtyFlags & 0xa4000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, cityValue);
        }
        if ((dirtyFlags & 0xa8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, regionValue);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, regionErrorLabelValue);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabelValue);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }
        // Applies the choice made from hasRegions: mboundView14 and regionTextView share one
        // visibility, and regionsEditText takes the opposite one.
        if ((dirtyFlags & 0xa0400L) != 0) {
            this.mboundView14.setVisibility(regionSpinnerVisibility);
            this.regionTextView.setVisibility(regionSpinnerVisibility);
            this.regionsEditText.setVisibility(regionsEditTextVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, null);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineOneValue);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addressLineTwoValue);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, postalCodeValue);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.postalCode, postalCodeErrorLabelValue);
        }
        // Each radio button's checked state is rewritten only when its own slot (9 or 6), the
        // product model or a full invalidation changes.
        if ((dirtyFlags & 0xc0200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, radioButtonChecked);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton2, radioButton2Checked);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.systemEditText, null);
        }
        // INVISIBLE rather than GONE keeps tosWarning's space in the layout while it is hidden.
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.tosWarning.setVisibility(tosWarningVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The product view model is read when the click happens; if none is set, the click is
        // dropped. The source ids match the forwarders built in the constructor.
        IRegisterProductViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Id 1 comes from mCallback4 on mboundView20.
                    viewModel.onWarrantyClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Id 2 comes from mCallback5 on productRegistrationShareData.
                    viewModel.onPrivacyPolicyClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // Id 3 comes from mCallback6 on connectButton.
                    viewModel.onConnectSystem();
                }
                break;
            }
        }
    }
}
