/*
 * Binds the company-registration form to two view models: one holds the company, contact, VAT,
 * brand, terms, loader and edit-mode state, and the other holds the postal address, country and
 * region. Setting either view model, or a change in any observed LiveData, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those bits and
 * clears them, re-reads only the LiveData whose bits are set, moves the observer registrations to
 * match, and writes the views whose values depend on those bits. User edits in the text fields and
 * the terms checkbox flow back into the view models' MutableLiveData through inverse listeners,
 * which are installed during a full rebind. Clicks on the brand, terms and register controls all
 * reach one callback keyed by source id, which forwards them to whichever view model is current at
 * click time.
 */
package com.welmevik.pro.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel;

import java.util.List;

/**
 * Holds the bound views, the two view-model references it uses but does not declare, and one long
 * of dirty bits. Observed LiveData slot n owns bit 1<<n for n from 0 to 29. Bit 0x40000000 marks a
 * new address view model, 0x80000000 a new registration view model and 0x100000000 a full rebind.
 * Every mask tested in executeBindings contains the full-rebind bit.
 */
public final class FragmentCompanyRegistrationBindingImpl extends FragmentCompanyRegistrationBinding implements OnClickListener.Listener {

    /**
     * Maps resource ids of views that have an id but no bound expression to their slots 39 to 43
     * in the binding array, so mapBindings can place them after the bound views that occupy slots
     * 0 to 38.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies the checkbox state into isTermsChecked(). It is attached to the checkbox only in the
     * full-rebind setup block of executeBindings, together with the ten text listeners below.
     */
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged;
    /**
     * Copies the text of the field at binding index 11 into the address view model's getCity().
     * The value comes back through observer slot 25 (bit 0x2000000), which rebinds that same
     * field.
     */
    public final InverseBindingListener mboundView11androidTextAttrChanged;
    /**
     * Copies the text at index 13 into getRegion(); the round trip goes through slot 27 (bit
     * 0x8000000).
     */
    public final InverseBindingListener mboundView13androidTextAttrChanged;
    /**
     * Copies the text at index 22 into getContactEmail(); the round trip goes through slot 15 (bit
     * 0x8000).
     */
    public final InverseBindingListener mboundView22androidTextAttrChanged;
    /**
     * Copies the text at index 24 into getContactName(); the round trip goes through slot 16 (bit
     * 0x10000).
     */
    public final InverseBindingListener mboundView24androidTextAttrChanged;
    /**
     * Copies the text at index 26 into getContactPhone(); the round trip goes through slot 9 (bit
     * 0x200).
     */
    public final InverseBindingListener mboundView26androidTextAttrChanged;
    /**
     * Copies the text at index 3 into getCompanyName(); the round trip goes through slot 26 (bit
     * 0x4000000).
     */
    public final InverseBindingListener mboundView3androidTextAttrChanged;
    /**
     * Copies the text at index 31 into getVatNumber(); the round trip goes through slot 22 (bit
     * 0x400000).
     */
    public final InverseBindingListener mboundView31androidTextAttrChanged;
    /**
     * Copies the text at index 5 into getAddressLineOne(); the round trip goes through slot 20
     * (bit 0x100000).
     */
    public final InverseBindingListener mboundView5androidTextAttrChanged;
    /**
     * Copies the text at index 7 into getAddressLineTwo(); the round trip goes through slot 14
     * (bit 0x4000).
     */
    public final InverseBindingListener mboundView7androidTextAttrChanged;
    /**
     * Copies the text at index 9 into getPostalCode(); the round trip goes through slot 24 (bit
     * 0x1000000).
     */
    public final InverseBindingListener mboundView9androidTextAttrChanged;
    /**
     * Pending-change bits, read and cleared under the instance lock. The field starts at -1, with
     * every bit set, but the constructor's final invalidateAll call replaces that with the single
     * full-rebind bit before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click callback with source id 3. It is set on registerButton during a full rebind, and
     * _internalCallbackOnClick forwards it to onRegisterCompanyClick.
     */
    public final OnClickListener mCallback5;
    /**
     * Click callback with source id 2. It is set on termsTextView during a full rebind and
     * forwarded to onTermsClick.
     */
    public final OnClickListener mCallback4;
    /**
     * Click callback with source id 1. It is set on brandButton together with the canEditBrand
     * clickable flag and forwarded to onBrandClick.
     */
    public final OnClickListener mCallback3;
    /**
     * Text fields held by binding index: the number in each name is the slot it was taken from.
     * executeBindings writes view-model text into them, and their inverse listeners read the
     * user's text back.
     */
    public final TextInputEditText mboundView11;
    public final TextInputEditText mboundView13;
    /**
     * Containers at indices 15 and 18. Index 15 receives the region spinner error label and the
     * regions visibility; index 18 receives the country spinner error label.
     */
    public final RelativeLayout mboundView15;
    public final RelativeLayout mboundView18;
    public final TextInputEditText mboundView22;
    public final TextInputEditText mboundView24;
    public final TextInputEditText mboundView26;
    /**
     * Shows the selected brand name. Unlike the other numbered fields it has no inverse listener,
     * so the binding never writes edits made here back to the view model.
     */
    public final TextInputEditText mboundView28;
    public final TextInputEditText mboundView3;
    public final TextInputEditText mboundView31;
    /**
     * Progress indicator whose visibility follows getLoaderVisibility(): it is visible while
     * loading and GONE otherwise.
     */
    public final ProgressBar mboundView38;
    public final TextInputEditText mboundView5;
    public final TextInputEditText mboundView7;
    public final TextInputEditText mboundView9;

    static {
        // Slots 39 to 43 come after every bound view, which matches the array size of 44 that the
        // public constructor passes to mapBindings.
        sViewsWithIds.put(R.id.textViewAddress, 39);
        sViewsWithIds.put(R.id.regionCountryLayout, 40);
        sViewsWithIds.put(R.id.countryTextView, 41);
        sViewsWithIds.put(R.id.textViewContactPerson, 42);
        sViewsWithIds.put(R.id.textViewBrand, 43);
    }

    /**
     * Entry point used on inflation. It collects the layout's views into a 44-slot array and
     * passes that array to the private constructor, which does the wiring.
     */
    public FragmentCompanyRegistrationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 44 is the array size: bound views 0 to 38 plus the five id-only views from
        // sViewsWithIds. No included layouts are passed, so the second-to-last argument is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 44, (ViewDataBinding.IncludedLayouts) null, FragmentCompanyRegistrationBindingImpl.sViewsWithIds));
    }

    /**
     * Copies the binding array into typed fields, builds the inverse listeners and click
     * callbacks, clears the view tags, and then schedules a full bind. The steps run in that order
     * because the first bind reads all of these fields.
     */
    private FragmentCompanyRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of LiveData observer slots, which matches localFieldId 0 to 29 in
        // onFieldChange. The casts are positional arguments, so changing their order would hand
        // the parent the wrong views.
        super(bindingComponent, root, 30
                , (TextView) bindings[29]
                , (TextInputLayout) bindings[27]
                , (CheckBox) bindings[34]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[25]
                , (TextView) bindings[20]
                , (AppCompatSpinner) bindings[19]
                , (TextView) bindings[41]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (LinearLayout) bindings[40]
                , (TextView) bindings[17]
                , (AppCompatSpinner) bindings[16]
                , (TextView) bindings[14]
                , (TextInputLayout) bindings[12]
                , (AppCompatButton) bindings[37]
                , (LinearLayout) bindings[33]
                , (TextView) bindings[35]
                , (TextView) bindings[39]
                , (TextView) bindings[43]
                , (TextView) bindings[42]
                , (TextView) bindings[1]
                , (TextView) bindings[32]
                , (AppCompatButton) bindings[36]
                , (TextInputLayout) bindings[30]
                );
        // Runs when the user toggles the checkbox. If the view model or its isTermsChecked
        // LiveData is null the toggle is dropped without error. Otherwise the new state is stored
        // and comes back through slot 13.
        checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isTermsChecked()
                //         is viewModel.isTermsChecked().setValue((java.lang.Boolean) callbackArg_0)
                boolean callbackArg_0 = checkBox.isChecked();
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.isTermsChecked() != null
                boolean viewModelIsTermsCheckedJavaLangObjectNull = false;
                // viewModel.isTermsChecked()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsChecked = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // With a non-null view model the LiveData is fetched fresh on every toggle, so
                    // a view model swapped in by setViewModel receives the next toggle.
                    viewModelIsTermsChecked = viewModel.isTermsChecked();
                    viewModelIsTermsCheckedJavaLangObjectNull = (viewModelIsTermsChecked) != (null);
                    if (viewModelIsTermsCheckedJavaLangObjectNull) {




                        // The ternary only boxes the primitive. The rebind this triggers calls
                        // CompoundButtonBindingAdapter.setChecked with the same value, and that
                        // adapter skips the write when the state already matches, so the cycle
                        // ends there.
                        viewModelIsTermsChecked.setValue(((callbackArg_0) ? (true) : (false)));
                    }
                }
            }
        };
        // Runs on each text change in the city field. TextViewBindingAdapter.setText skips equal
        // text, so when this value returns through slot 25 the field is not rewritten and the edit
        // does not loop.
        mboundView11androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of addressViewModel.getCity()
                //         is addressViewModel.getCity().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
                // localize variables for thread safety
                // addressViewModel.getCity() != null
                boolean addressViewModelGetCityJavaLangObjectNull = false;
                // addressViewModel
                address.IAddressViewModel addressViewModel = mAddressViewModel;
                // addressViewModel.getCity()
                androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelGetCity = null;
                // addressViewModel != null
                boolean addressViewModelJavaLangObjectNull = false;



                // A null address view model drops the edit, so text typed before
                // setAddressViewModel is never stored in the view model.
                addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
                if (addressViewModelJavaLangObjectNull) {




                    // A view model whose getCity() returns null also drops the edit without
                    // raising an error.
                    addressViewModelGetCity = addressViewModel.getCity();
                    addressViewModelGetCityJavaLangObjectNull = (addressViewModelGetCity) != (null);
                    if (addressViewModelGetCityJavaLangObjectNull) {




                        // The string from getTextString goes in as it is, with no trimming or
                        // validation; any checking must happen in the view model.
                        addressViewModelGetCity.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the free-text region field. That field is visible only when the
        // chosen country has no region list, so in practice it receives edits only in that case.
        mboundView13androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of addressViewModel.getRegion()
                //         is addressViewModel.getRegion().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView13);
                // localize variables for thread safety
                // addressViewModel
                address.IAddressViewModel addressViewModel = mAddressViewModel;
                // addressViewModel.getRegion()
                androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelGetRegion = null;
                // addressViewModel.getRegion() != null
                boolean addressViewModelGetRegionJavaLangObjectNull = false;
                // addressViewModel != null
                boolean addressViewModelJavaLangObjectNull = false;



                addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
                if (addressViewModelJavaLangObjectNull) {




                    // Reads getRegion() at edit time, so the edit follows the current address view
                    // model.
                    addressViewModelGetRegion = addressViewModel.getRegion();
                    addressViewModelGetRegionJavaLangObjectNull = (addressViewModelGetRegion) != (null);
                    if (addressViewModelGetRegionJavaLangObjectNull) {




                        addressViewModelGetRegion.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the contact email field, going into the registration view model
        // rather than the address one.
        mboundView22androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getContactEmail()
                //         is viewModel.getContactEmail().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView22);
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.getContactEmail()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetContactEmail = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getContactEmail() != null
                boolean viewModelGetContactEmailJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A null getContactEmail() drops the edit.
                    viewModelGetContactEmail = viewModel.getContactEmail();
                    viewModelGetContactEmailJavaLangObjectNull = (viewModelGetContactEmail) != (null);
                    if (viewModelGetContactEmailJavaLangObjectNull) {




                        viewModelGetContactEmail.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the contact name field, stored through getContactName().
        mboundView24androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getContactName()
                //         is viewModel.getContactName().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView24);
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.getContactName() != null
                boolean viewModelGetContactNameJavaLangObjectNull = false;
                // viewModel.getContactName()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetContactName = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetContactName = viewModel.getContactName();
                    viewModelGetContactNameJavaLangObjectNull = (viewModelGetContactName) != (null);
                    if (viewModelGetContactNameJavaLangObjectNull) {




                        viewModelGetContactName.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the contact phone field, stored through getContactPhone(); no
        // formatting is applied here.
        mboundView26androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getContactPhone()
                //         is viewModel.getContactPhone().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView26);
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.getContactPhone()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetContactPhone = null;
                // viewModel.getContactPhone() != null
                boolean viewModelGetContactPhoneJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetContactPhone = viewModel.getContactPhone();
                    viewModelGetContactPhoneJavaLangObjectNull = (viewModelGetContactPhone) != (null);
                    if (viewModelGetContactPhoneJavaLangObjectNull) {




                        viewModelGetContactPhone.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the company name field, stored through getCompanyName().
        mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getCompanyName()
                //         is viewModel.getCompanyName().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                // viewModel.getCompanyName()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCompanyName = null;
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.getCompanyName() != null
                boolean viewModelGetCompanyNameJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetCompanyName = viewModel.getCompanyName();
                    viewModelGetCompanyNameJavaLangObjectNull = (viewModelGetCompanyName) != (null);
                    if (viewModelGetCompanyNameJavaLangObjectNull) {




                        viewModelGetCompanyName.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the VAT number field. It keeps working while the field is GONE,
        // although a hidden field gets no user input.
        mboundView31androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getVatNumber()
                //         is viewModel.getVatNumber().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView31);
                // localize variables for thread safety
                // viewModel.getVatNumber() != null
                boolean viewModelGetVatNumberJavaLangObjectNull = false;
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;
                // viewModel.getVatNumber()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetVatNumber = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGetVatNumber = viewModel.getVatNumber();
                    viewModelGetVatNumberJavaLangObjectNull = (viewModelGetVatNumber) != (null);
                    if (viewModelGetVatNumberJavaLangObjectNull) {




                        viewModelGetVatNumber.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for address line one, going into the address view model.
        mboundView5androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of addressViewModel.getAddressLineOne()
                //         is addressViewModel.getAddressLineOne().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
                // localize variables for thread safety
                // addressViewModel
                address.IAddressViewModel addressViewModel = mAddressViewModel;
                // addressViewModel != null
                boolean addressViewModelJavaLangObjectNull = false;
                // addressViewModel.getAddressLineOne()
                androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelGetAddressLineOne = null;
                // addressViewModel.getAddressLineOne() != null
                boolean addressViewModelGetAddressLineOneJavaLangObjectNull = false;



                addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
                if (addressViewModelJavaLangObjectNull) {




                    addressViewModelGetAddressLineOne = addressViewModel.getAddressLineOne();
                    addressViewModelGetAddressLineOneJavaLangObjectNull = (addressViewModelGetAddressLineOne) != (null);
                    if (addressViewModelGetAddressLineOneJavaLangObjectNull) {




                        addressViewModelGetAddressLineOne.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for address line two, going into the address view model.
        mboundView7androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of addressViewModel.getAddressLineTwo()
                //         is addressViewModel.getAddressLineTwo().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
                // localize variables for thread safety
                // addressViewModel.getAddressLineTwo() != null
                boolean addressViewModelGetAddressLineTwoJavaLangObjectNull = false;
                // addressViewModel.getAddressLineTwo()
                androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelGetAddressLineTwo = null;
                // addressViewModel
                address.IAddressViewModel addressViewModel = mAddressViewModel;
                // addressViewModel != null
                boolean addressViewModelJavaLangObjectNull = false;



                addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
                if (addressViewModelJavaLangObjectNull) {




                    addressViewModelGetAddressLineTwo = addressViewModel.getAddressLineTwo();
                    addressViewModelGetAddressLineTwoJavaLangObjectNull = (addressViewModelGetAddressLineTwo) != (null);
                    if (addressViewModelGetAddressLineTwoJavaLangObjectNull) {




                        addressViewModelGetAddressLineTwo.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Same round trip for the postal code field, stored as a plain string through
        // getPostalCode().
        mboundView9androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of addressViewModel.getPostalCode()
                //         is addressViewModel.getPostalCode().setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
                // localize variables for thread safety
                // addressViewModel.getPostalCode() != null
                boolean addressViewModelGetPostalCodeJavaLangObjectNull = false;
                // addressViewModel.getPostalCode()
                androidx.lifecycle.MutableLiveData<java.lang.String> addressViewModelGetPostalCode = null;
                // addressViewModel
                address.IAddressViewModel addressViewModel = mAddressViewModel;
                // addressViewModel != null
                boolean addressViewModelJavaLangObjectNull = false;



                addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
                if (addressViewModelJavaLangObjectNull) {




                    addressViewModelGetPostalCode = addressViewModel.getPostalCode();
                    addressViewModelGetPostalCodeJavaLangObjectNull = (addressViewModelGetPostalCode) != (null);
                    if (addressViewModelGetPostalCodeJavaLangObjectNull) {




                        addressViewModelGetPostalCode.setValue(((callbackArg_0)));
                    }
                }
            }
        };
        // Clears the layout tags that mapBindings used to find these views, so the views no longer
        // carry those markers once their fields are assigned.
        this.brandButton.setTag(null);
        this.brandButtonLayout.setTag(null);
        this.checkBox.setTag(null);
        this.cityEditText.setTag(null);
        this.companyNameEditText.setTag(null);
        this.contactEmailEditText.setTag(null);
        this.contactNameEditText.setTag(null);
        this.contactPhoneEditText.setTag(null);
        this.countryErrorTextView.setTag(null);
        this.countrySpinner.setTag(null);
        this.lineOneEditText.setTag(null);
        this.lineTwoEditText.setTag(null);
        // The root ScrollView sits at index 0. It gets no field of its own; only its tag is
        // cleared here.
        ScrollView mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView11 = (TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (TextInputEditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextInputEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (TextInputEditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextInputEditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (TextInputEditText) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView38 = (ProgressBar) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView5 = (TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.postalCodeEditText.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionSpinner.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        this.registerButton.setTag(null);
        this.termsLinearLayout.setTag(null);
        this.termsTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.tosWarning.setTag(null);
        this.updateButton.setTag(null);
        this.vatNumberEditText.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        // Source ids 1 to 3 are the case labels in _internalCallbackOnClick. The callbacks are
        // created before invalidateAll, so they exist when the first full rebind attaches them.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Must stay last. It sets the full-rebind bit and requests a rebind, and the next
        // executeBindings uses that bit to install every listener, hint and click handler before
        // any view-model value is applied.
        invalidateAll();
    }

    /**
     * Forces every block in executeBindings to run on the next pass. Bit 0x100000000 is part of
     * every mask tested there, and the listener and hint setup tests that bit alone, so the setup
     * runs only after a call here.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: once the full-rebind bit is set, any per-slot bits already
            // pending add nothing, because every block runs anyway.
            mDirtyFlags = 0x100000000L;
        }
        // Only schedules the work; the views stay unchanged until executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether any bit is waiting for executeBindings. The read uses the same lock that
     * executeBindings holds while it clears the flags, so the answer matches a consistent state.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a layout variable by id: 2 goes to setAddressViewModel and 46 to setViewModel,
     * the same ids those setters pass to notifyPropertyChanged. Any other id returns false and
     * changes nothing. A value of the wrong type for id 2 or 46 fails with ClassCastException at
     * the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAddressViewModel((address.IAddressViewModel) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the address view model and schedules a rebind of everything derived from it. Every
     * address mask includes bit 0x40000000, so each address block re-reads its LiveData from the
     * new object and moves its observer registration there. Passing null writes nulls and
     * defaults, and drops those observers.
     */
    @Override
    public final void setAddressViewModel(address.IAddressViewModel AddressViewModel) {
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            // ORs rather than assigns, so bits already pending for other values survive until the
            // next pass.
            mDirtyFlags |= 0x40000000L;
        }
        // Notifies listeners of this binding's own properties that the variable with id 2 changed.
        notifyPropertyChanged(2);
        // Schedules the pass; the new view model's values reach the views only when
        // executeBindings runs.
        super.requestRebind();
    }

    /**
     * Same pattern for the registration view model, using bit 0x80000000, which every view-model
     * mask includes. Setting null makes the next pass clear the company and contact fields,
     * uncheck the terms box and disable the inputs that follow canEdit, because safeUnbox turns
     * null into false.
     */
    @Override
    public final void setViewModel(com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        // Notifies listeners of this binding's own properties that the variable with id 46
        // changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Receives changes from observed LiveData by slot number. Slot n always maps to bit 1<<n; for
     * example, slot 13 (terms) maps to 0x2000 and slot 29 (country error) to 0x20000000. A true
     * result means a bit was set and the views need rebinding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the LiveData type that executeBindings registered in that
        // slot. These slot numbers and the ones passed to updateLiveDataRegistration must stay in
        // step, or a change would mark the wrong views dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBrandName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddressViewModelCityErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddressViewModelPostalCodeErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddressViewModelAddressLineOneErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVatNumberVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTosWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVatNumberErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelContactPhoneErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelContactPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsInUpdateView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCanEditBrand((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelContactEmailErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAddressViewModelAddressLineTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelContactEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeAddressViewModelCountry((androidx.lifecycle.MutableLiveData<address.selectcountry.props.CountryProps>) object, fieldId);
            case 18 :
                return onChangeViewModelCompanyNameErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCanEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeAddressViewModelAddressLineOne((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelBrandErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelVatNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeAddressViewModelRegionErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeAddressViewModelPostalCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeAddressViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeAddressViewModelRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelContactNameErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeAddressViewModelCountryErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is marked dirty.
        return false;
    }
    /**
     * Slot 0: a change in the selected brand name sets bit 0x1, which reruns the block that writes
     * the brand name into the field at index 28.
     */
    private boolean onChangeViewModelSelectedBrandName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedBrandName, int fieldId) {
        // Only BR._all is handled. Any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a change in the city error label sets bit 0x2, and the next pass passes the new
     * label to setErrorLabel on cityEditText.
     */
    private boolean onChangeAddressViewModelCityErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCityErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: a change in the postal code error label sets bit 0x4 and rebinds the error on
     * postalCodeEditText.
     */
    private boolean onChangeAddressViewModelPostalCodeErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelPostalCodeErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: a change in the address line one error label sets bit 0x8 and rebinds the error on
     * lineOneEditText.
     */
    private boolean onChangeAddressViewModelAddressLineOneErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineOneErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: a change in VAT visibility sets bit 0x10, and the next pass shows vatNumberEditText
     * or sets it to GONE.
     */
    private boolean onChangeViewModelVatNumberVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVatNumberVisibility, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: a change in the terms warning flag sets bit 0x20 and toggles tosWarning between
     * VISIBLE and INVISIBLE.
     */
    private boolean onChangeViewModelTosWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTosWarningVisibility, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: a change in the VAT error label sets bit 0x40 and rebinds the error on
     * vatNumberEditText.
     */
    private boolean onChangeViewModelVatNumberErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVatNumberErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: a change in the loader flag sets bit 0x80. That reruns the progress bar visibility,
     * the register button and free-text region enablement, and the update button enablement, which
     * also depends on canEdit.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: a change in the contact phone error label sets bit 0x100 and rebinds the error on
     * contactPhoneEditText.
     */
    private boolean onChangeViewModelContactPhoneErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactPhoneErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: a change in the contact phone value sets bit 0x200 and writes the text into the
     * field at index 26.
     */
    private boolean onChangeViewModelContactPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactPhone, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: a change in the update-mode flag sets bit 0x400 and switches the title, the
     * register button, the terms row and the update button together.
     */
    private boolean onChangeViewModelIsInUpdateView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInUpdateView, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: a change in canEditBrand sets bit 0x800 and reapplies the brand button's click
     * handling and brandButtonLayout's clickable and enabled state.
     */
    private boolean onChangeViewModelCanEditBrand(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEditBrand, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: a change in the contact email error label sets bit 0x1000 and rebinds the error on
     * contactEmailEditText.
     */
    private boolean onChangeViewModelContactEmailErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactEmailErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: a change in the terms flag sets bit 0x2000 and updates the checkbox. This is also
     * how a toggle made by the user returns after its inverse listener stores it.
     */
    private boolean onChangeViewModelIsTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsChecked, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: a change in address line two sets bit 0x4000 and writes the text into the field at
     * index 7.
     */
    private boolean onChangeAddressViewModelAddressLineTwo(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineTwo, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: a change in the contact email value sets bit 0x8000 and writes the text into the
     * field at index 22.
     */
    private boolean onChangeViewModelContactEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactEmail, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: a change in the contact name value sets bit 0x10000 and writes the text into the
     * field at index 24.
     */
    private boolean onChangeViewModelContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactName, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: a change in the selected country sets bit 0x20000, and the next pass picks the
     * region spinner or the free-text region field from that country's region list.
     */
    private boolean onChangeAddressViewModelCountry(androidx.lifecycle.MutableLiveData<address.selectcountry.props.CountryProps> AddressViewModelCountry, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: a change in the company name error label sets bit 0x40000 and rebinds the error on
     * companyNameEditText.
     */
    private boolean onChangeViewModelCompanyNameErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyNameErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: a change in canEdit sets bit 0x80000. That reruns the enabled state of eleven
     * inputs, the spinner alpha and, through the mask 0x180080080, the update button enablement.
     */
    private boolean onChangeViewModelCanEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: a change in address line one sets bit 0x100000 and writes the text into the field
     * at index 5.
     */
    private boolean onChangeAddressViewModelAddressLineOne(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelAddressLineOne, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: a change in the brand error label sets bit 0x200000 and rebinds the error on
     * brandButtonLayout.
     */
    private boolean onChangeViewModelBrandErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBrandErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: a change in the VAT number value sets bit 0x400000 and writes the text into the
     * field at index 31.
     */
    private boolean onChangeViewModelVatNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVatNumber, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23: a change in the region error label sets bit 0x800000 and rebinds the spinner error
     * on the container at index 15 and the text and visibility of regionErrorTextView.
     */
    private boolean onChangeAddressViewModelRegionErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelRegionErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24: a change in the postal code value sets bit 0x1000000 and writes the text into the
     * field at index 9.
     */
    private boolean onChangeAddressViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelPostalCode, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25: a change in the city value sets bit 0x2000000 and writes the text into the field at
     * index 11.
     */
    private boolean onChangeAddressViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCity, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26: a change in the company name value sets bit 0x4000000 and writes the text into the
     * field at index 3.
     */
    private boolean onChangeViewModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27: a change in the region text sets bit 0x8000000 and writes it into the field at
     * index 13.
     */
    private boolean onChangeAddressViewModelRegion(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelRegion, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28: a change in the contact name error label sets bit 0x10000000 and rebinds the error
     * on contactNameEditText.
     */
    private boolean onChangeViewModelContactNameErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactNameErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29: a change in the country error label sets bit 0x20000000 and rebinds
     * countryErrorTextView's text and visibility and the spinner error on the container at index
     * 18.
     */
    private boolean onChangeAddressViewModelCountryErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> AddressViewModelCountryErrorLabel, int fieldId) {
        if (fieldId == com.welmevik.pro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each set bit group, it reads the LiveData,
     * re-registers its observer slot and derives visibilities and flags. Then it writes only the
     * views whose masks match. A value whose bits are clear is neither read nor written, so its
     * views keep what they already show.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears under the lock. A change that arrives while this pass is
        // running sets fresh bits in mDirtyFlags and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each view model is read once into a local, so a setter called during the pass cannot mix
        // values from two view models in one pass.
        IAddressViewModel addressViewModel = mAddressViewModel;
        ICompanyRegistrationViewModel viewModel = mViewModel;
        String countryErrorLabelValue;
        String postalCodeValue;
        String cityErrorLabelValue;
        String postalCodeErrorLabelValue;
        String addressLineTwoValue;
        String addressLineOneValue;
        int regionsEditTextVisibility;
        String cityValue;
        String regionValue;
        int regionErrorVisibility;
        String addressLineOneErrorLabelValue;
        int countryErrorVisibility;
        String regionErrorLabelValue;
        int regionsVisibility;

        // addressViewModel
        if ((dirtyFlags & 0x16b92400eL) != 0L) {
            // The enclosing test uses 0x16b92400e, the union of every address slot bit plus
            // 0x40000000 and 0x100000000. Each inner mask adds those two bits to one slot bit; for
            // the city error label, 0x140000002 = 0x100000000 | 0x40000000 | 0x2.
            if ((dirtyFlags & 0x140000002L) != 0L) {
                // A null view model yields a null LiveData. Registering null drops whatever
                // observer slot 1 held before, and the label falls back to null.
                LiveData<String> cityErrorLabel = addressViewModel != null ? addressViewModel.getCityErrorLabel() : null;
                updateLiveDataRegistration(1, cityErrorLabel);
                // The current value is read directly; an unset LiveData also gives null, which the
                // error adapter receives as it is.
                cityErrorLabelValue = cityErrorLabel != null ? cityErrorLabel.getValue() : null;
            } else {
                cityErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x140000004L) != 0L) {
                LiveData<String> postalCodeErrorLabel = addressViewModel != null ? addressViewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(2, postalCodeErrorLabel);
                postalCodeErrorLabelValue = postalCodeErrorLabel != null ? postalCodeErrorLabel.getValue() : null;
            } else {
                postalCodeErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x140000008L) != 0L) {
                LiveData<String> addressLineOneErrorLabel = addressViewModel != null ? addressViewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(3, addressLineOneErrorLabel);
                addressLineOneErrorLabelValue = addressLineOneErrorLabel != null ? addressLineOneErrorLabel.getValue() : null;
            } else {
                addressLineOneErrorLabelValue = null;
            }
            // Mask 0x140004000 covers a new view model, a full rebind or a change in address line
            // two at slot 14.
            if ((dirtyFlags & 0x140004000L) != 0L) {
                LiveData<String> addressLineTwo = addressViewModel != null ? addressViewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(14, addressLineTwo);
                addressLineTwoValue = addressLineTwo != null ? addressLineTwo.getValue() : null;
            } else {
                addressLineTwoValue = null;
            }
            // A country change decides which of the two region inputs is shown. The country's own
            // name is not bound here.
            if ((dirtyFlags & 0x140020000L) != 0L) {
                LiveData<CountryProps> country = addressViewModel != null ? addressViewModel.getCountry() : null;
                updateLiveDataRegistration(17, country);
                CountryProps countryValue = country != null ? country.getValue() : null;
                // A null LiveData, a null country value or a null region list all count as having
                // no regions.
                List<RegionProps> regions = countryValue != null ? countryValue.getRegions() : null;
                // the region spinner is shown only for countries that have regions
                boolean hasRegions = regions != null && regions.size() > 0;
                dirtyFlags |= hasRegions ? 17609365913600L : 8804682956800L;
                // Example: a country with three regions gives the region container and label
                // VISIBLE and the free-text region field GONE. A country with an empty list gives
                // the reverse, so one region input is shown at a time.
                regionsVisibility = hasRegions ? View.VISIBLE : View.GONE;
                regionsEditTextVisibility = hasRegions ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but these placeholders are never written, because the
                // view writes that use them test the same mask 0x140020000.
                regionsVisibility = 0;
                regionsEditTextVisibility = 0;
            }
            if ((dirtyFlags & 0x140100000L) != 0L) {
                LiveData<String> addressLineOne = addressViewModel != null ? addressViewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(20, addressLineOne);
                addressLineOneValue = addressLineOne != null ? addressLineOne.getValue() : null;
            } else {
                addressLineOneValue = null;
            }
            if ((dirtyFlags & 0x140800000L) != 0L) {
                LiveData<String> regionErrorLabel = addressViewModel != null ? addressViewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(23, regionErrorLabel);
                // The label is kept as it is for the text view and the spinner container; only its
                // emptiness decides the visibility.
                regionErrorLabelValue = regionErrorLabel != null ? regionErrorLabel.getValue() : null;
                // An empty string hides the error just as null does. Only a label with at least
                // one character shows regionErrorTextView.
                boolean hasRegionError = regionErrorLabelValue != null && regionErrorLabelValue.length() > 0;
                dirtyFlags |= hasRegionError ? 70368744177664L : 35184372088832L;
                regionErrorVisibility = hasRegionError ? View.VISIBLE : View.GONE;
            } else {
                regionErrorLabelValue = null;
                regionErrorVisibility = 0;
            }
            // Mask 0x141000000 covers a new view model, a full rebind or a postal code change at
            // slot 24.
            if ((dirtyFlags & 0x141000000L) != 0L) {
                LiveData<String> postalCode = addressViewModel != null ? addressViewModel.getPostalCode() : null;
                updateLiveDataRegistration(24, postalCode);
                postalCodeValue = postalCode != null ? postalCode.getValue() : null;
            } else {
                postalCodeValue = null;
            }
            if ((dirtyFlags & 0x142000000L) != 0L) {
                LiveData<String> city = addressViewModel != null ? addressViewModel.getCity() : null;
                updateLiveDataRegistration(25, city);
                cityValue = city != null ? city.getValue() : null;
            } else {
                cityValue = null;
            }
            // The region text is read even when the spinner is the visible input, so the hidden
            // free-text field still tracks the value.
            if ((dirtyFlags & 0x148000000L) != 0L) {
                LiveData<String> region = addressViewModel != null ? addressViewModel.getRegion() : null;
                updateLiveDataRegistration(27, region);
                regionValue = region != null ? region.getValue() : null;
            } else {
                regionValue = null;
            }
            // Mask 0x160000000 covers a new view model, a full rebind or a country error change at
            // slot 29.
            if ((dirtyFlags & 0x160000000L) != 0L) {
                LiveData<String> countryErrorLabel = addressViewModel != null ? addressViewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(29, countryErrorLabel);
                countryErrorLabelValue = countryErrorLabel != null ? countryErrorLabel.getValue() : null;
                // Example: a null or empty label gives View.GONE, and any non-empty label gives
                // View.VISIBLE, for countryErrorTextView.
                boolean hasCountryError = countryErrorLabelValue != null && countryErrorLabelValue.length() > 0;
                dirtyFlags |= hasCountryError ? 18014398509481984L : 9007199254740992L;
                countryErrorVisibility = hasCountryError ? View.VISIBLE : View.GONE;
            } else {
                countryErrorLabelValue = null;
                countryErrorVisibility = 0;
            }
        } else {
            // No address bit is set, so every address value gets a placeholder. No address view is
            // written in this pass, because each write tests an address mask.
            countryErrorLabelValue = null;
            countryErrorVisibility = 0;
            cityValue = null;
            regionErrorLabelValue = null;
            regionValue = null;
            regionErrorVisibility = 0;
            cityErrorLabelValue = null;
            addressLineOneValue = null;
            addressLineOneErrorLabelValue = null;
            addressLineTwoValue = null;
            regionsVisibility = 0;
            regionsEditTextVisibility = 0;
            postalCodeErrorLabelValue = null;
            postalCodeValue = null;
        }

        // Local results of the view-model batch. Some of them are finished only after the batch,
        // because the update button needs both the loader state and canEdit.
        boolean loaderHidden;
        LiveData<Boolean> viewModelCanEdit;
        String companyNameValue;
        int progressVisibility;
        int tosWarningVisibilityValue;
        String selectedBrandNameValue;
        int vatNumberVisibilityValue;
        String vatNumberErrorLabelValue;
        String contactPhoneValue;
        String titleText;
        boolean termsChecked;
        String contactEmailValue;
        String contactNameValue;
        int updateButtonVisibility;
        String vatNumberValue;
        String contactNameErrorLabelValue;
        Boolean canEditValue;
        boolean canEditBrand;
        String contactEmailErrorLabelValue;
        String companyNameErrorLabelValue;
        float fieldAlpha;
        String brandErrorLabelValue;
        String contactPhoneErrorLabelValue;
        boolean canEdit;
        boolean registerEnabled;
        int registerVisibility;

        // viewModel
        if ((dirtyFlags & 0x1946dbff1L) != 0L) {
            // The view-model batch mirrors the address batch. Its outer mask 0x1946dbff1 is every
            // view-model slot bit plus 0x80000000 and 0x100000000, and each inner mask, such as
            // 0x180000001 for the brand name, adds those two bits to one slot bit.
            if ((dirtyFlags & 0x180000001L) != 0L) {
                LiveData<String> selectedBrandName = viewModel != null ? viewModel.getSelectedBrandName() : null;
                updateLiveDataRegistration(0, selectedBrandName);
                selectedBrandNameValue = selectedBrandName != null ? selectedBrandName.getValue() : null;
            } else {
                selectedBrandNameValue = null;
            }
            // Mask 0x180000010 covers a new view model, a full rebind or a VAT visibility change
            // at slot 4.
            if ((dirtyFlags & 0x180000010L) != 0L) {
                LiveData<Boolean> vatNumberVisibility = viewModel != null ? viewModel.getVatNumberVisibility() : null;
                updateLiveDataRegistration(4, vatNumberVisibility);
                // safeUnbox turns a null Boolean into false, so a missing value sets the VAT field
                // to GONE rather than showing it.
                boolean vatNumberVisible = ViewDataBinding.safeUnbox(vatNumberVisibility != null ? vatNumberVisibility.getValue() : null);
                dirtyFlags |= vatNumberVisible ? 4503599627370496L : 2251799813685248L;
                vatNumberVisibilityValue = vatNumberVisible ? View.VISIBLE : View.GONE;
            } else {
                vatNumberVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                LiveData<Boolean> tosWarningVisibility = viewModel != null ? viewModel.getTosWarningVisibility() : null;
                updateLiveDataRegistration(5, tosWarningVisibility);
                boolean tosWarningVisible = ViewDataBinding.safeUnbox(tosWarningVisibility != null ? tosWarningVisibility.getValue() : null);
                dirtyFlags |= tosWarningVisible ? 68719476736L : 34359738368L;
                // The warning uses INVISIBLE rather than GONE, so it keeps its place in the layout
                // when hidden and nearby views do not shift when it appears.
                tosWarningVisibilityValue = tosWarningVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                tosWarningVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                LiveData<String> vatNumberErrorLabel = viewModel != null ? viewModel.getVatNumberErrorLabel() : null;
                updateLiveDataRegistration(6, vatNumberErrorLabel);
                vatNumberErrorLabelValue = vatNumberErrorLabel != null ? vatNumberErrorLabel.getValue() : null;
            } else {
                vatNumberErrorLabelValue = null;
            }
            // This block also runs when only canEdit changed (bit 0x80000), because the update
            // button's enabled state is computed from both the loader flag and canEdit.
            if ((dirtyFlags & 0x180080080L) != 0L) {
                LiveData<Boolean> loaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(7, loaderVisibility);
                // A null loader value counts as not loading.
                boolean loading = ViewDataBinding.safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
                // The branch markers are added only when the loader slot or a full rebind is being
                // processed, not when the block ran for canEdit alone.
                if ((dirtyFlags & 0x180000080L) != 0L) {
                    dirtyFlags |= loading ? 1099511627776L : 549755813888L;
                }
                // Example: loading true gives VISIBLE, and loading false during a loader rebind
                // gives GONE. When the block ran only for canEdit the result is VISIBLE, but it is
                // not written, because the progress bar write tests the loader mask.
                progressVisibility = (dirtyFlags & 0x180000080L) != 0L && !loading ? View.GONE : View.VISIBLE;
                loaderHidden = !loading;
                // marks that canEdit must be read for the update button state
                if (loaderHidden) {
                    // Bit 0x4000000000000 is the one tested after this batch to re-read canEdit.
                    // While the loader is showing, canEdit is not read there, because the update
                    // button is disabled anyway.
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
                if ((dirtyFlags & 0x180000080L) != 0L) {
                    dirtyFlags |= loaderHidden ? 1152921504606846976L : 576460752303423488L;
                }
                // Register is enabled exactly when the loader is hidden. The value is true only
                // when the loader mask matched, so a canEdit-only pass leaves it false without
                // writing it.
                registerEnabled = (dirtyFlags & 0x180000080L) != 0L && loaderHidden;
            } else {
                // Placeholders for a pass that leaves the loader and canEdit untouched; none of
                // them is written.
                loaderHidden = false;
                registerEnabled = false;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x180000100L) != 0L) {
                LiveData<String> contactPhoneErrorLabel = viewModel != null ? viewModel.getContactPhoneErrorLabel() : null;
                updateLiveDataRegistration(8, contactPhoneErrorLabel);
                contactPhoneErrorLabelValue = contactPhoneErrorLabel != null ? contactPhoneErrorLabel.getValue() : null;
            } else {
                contactPhoneErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                LiveData<String> contactPhone = viewModel != null ? viewModel.getContactPhone() : null;
                updateLiveDataRegistration(9, contactPhone);
                contactPhoneValue = contactPhone != null ? contactPhone.getValue() : null;
            } else {
                contactPhoneValue = null;
            }
            // Mask 0x180000400 covers a new view model, a full rebind or a change in the
            // update-mode flag at slot 10.
            if ((dirtyFlags & 0x180000400L) != 0L) {
                LiveData<Boolean> isInUpdateView = viewModel != null ? viewModel.isInUpdateView() : null;
                updateLiveDataRegistration(10, isInUpdateView);
                // A null value counts as false, so without a value the form stays in registration
                // mode.
                boolean inUpdateView = ViewDataBinding.safeUnbox(isInUpdateView != null ? isInUpdateView.getValue() : null);
                dirtyFlags |= inUpdateView ? 72343467061149696L : 36171733530574848L;
                // Update mode uses R.string.pro_account as the title and registration mode uses
                // R.string.create_pro_account, both resolved from the title view's resources.
                titleText = titleTextView.getResources().getString(inUpdateView ? R.string.pro_account : R.string.create_pro_account);
                // Update mode shows the update button and hides the register button and terms row;
                // registration mode does the reverse.
                updateButtonVisibility = inUpdateView ? View.VISIBLE : View.GONE;
                registerVisibility = inUpdateView ? View.GONE : View.VISIBLE;
            } else {
                titleText = null;
                updateButtonVisibility = 0;
                registerVisibility = 0;
            }
            if ((dirtyFlags & 0x180000800L) != 0L) {
                LiveData<Boolean> viewModelCanEditBrand = viewModel != null ? viewModel.getCanEditBrand() : null;
                updateLiveDataRegistration(11, viewModelCanEditBrand);
                // A null value counts as false, so the brand button stays non-clickable until the
                // view model says otherwise.
                canEditBrand = ViewDataBinding.safeUnbox(viewModelCanEditBrand != null ? viewModelCanEditBrand.getValue() : null);
            } else {
                canEditBrand = false;
            }
            if ((dirtyFlags & 0x180001000L) != 0L) {
                LiveData<String> contactEmailErrorLabel = viewModel != null ? viewModel.getContactEmailErrorLabel() : null;
                updateLiveDataRegistration(12, contactEmailErrorLabel);
                contactEmailErrorLabelValue = contactEmailErrorLabel != null ? contactEmailErrorLabel.getValue() : null;
            } else {
                contactEmailErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                LiveData<Boolean> isTermsChecked = viewModel != null ? viewModel.isTermsChecked() : null;
                updateLiveDataRegistration(13, isTermsChecked);
                // A null terms value leaves the box unchecked.
                termsChecked = ViewDataBinding.safeUnbox(isTermsChecked != null ? isTermsChecked.getValue() : null);
            } else {
                termsChecked = false;
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                LiveData<String> contactEmail = viewModel != null ? viewModel.getContactEmail() : null;
                updateLiveDataRegistration(15, contactEmail);
                contactEmailValue = contactEmail != null ? contactEmail.getValue() : null;
            } else {
                contactEmailValue = null;
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                LiveData<String> contactName = viewModel != null ? viewModel.getContactName() : null;
                updateLiveDataRegistration(16, contactName);
                contactNameValue = contactName != null ? contactName.getValue() : null;
            } else {
                contactNameValue = null;
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                LiveData<String> companyNameErrorLabel = viewModel != null ? viewModel.getCompanyNameErrorLabel() : null;
                updateLiveDataRegistration(18, companyNameErrorLabel);
                companyNameErrorLabelValue = companyNameErrorLabel != null ? companyNameErrorLabel.getValue() : null;
            } else {
                companyNameErrorLabelValue = null;
            }
            // Read here for the enabled state and alpha of the inputs. It is read again after the
            // batch when the update button needs it.
            if ((dirtyFlags & 0x180080000L) != 0L) {
                viewModelCanEdit = viewModel != null ? viewModel.getCanEdit() : null;
                updateLiveDataRegistration(19, viewModelCanEdit);
                // The boxed value is kept, so the re-read after the batch can fall back to it when
                // there is no view model.
                canEditValue = viewModelCanEdit != null ? viewModelCanEdit.getValue() : null;
                canEdit = ViewDataBinding.safeUnbox(canEditValue);
                if (canEdit) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
                // Example: canEdit true gives alpha 1.0, and false or null gives 0.5, dimming both
                // spinners.
                fieldAlpha = canEdit ? 1.0F : 0.5F;
            } else {
                // 0.0 is only a placeholder; the alpha write tests the same mask 0x180080000 and
                // does not run when this branch is taken.
                fieldAlpha = 0.0F;
                viewModelCanEdit = null;
                canEditValue = null;
                canEdit = false;
            }
            if ((dirtyFlags & 0x180200000L) != 0L) {
                LiveData<String> brandErrorLabel = viewModel != null ? viewModel.getBrandErrorLabel() : null;
                updateLiveDataRegistration(21, brandErrorLabel);
                brandErrorLabelValue = brandErrorLabel != null ? brandErrorLabel.getValue() : null;
            } else {
                brandErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x180400000L) != 0L) {
                LiveData<String> vatNumber = viewModel != null ? viewModel.getVatNumber() : null;
                updateLiveDataRegistration(22, vatNumber);
                vatNumberValue = vatNumber != null ? vatNumber.getValue() : null;
            } else {
                vatNumberValue = null;
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                LiveData<String> companyName = viewModel != null ? viewModel.getCompanyName() : null;
                updateLiveDataRegistration(26, companyName);
                companyNameValue = companyName != null ? companyName.getValue() : null;
            } else {
                companyNameValue = null;
            }
            // Mask 0x190000000 covers a new view model, a full rebind or a contact name error
            // change at slot 28.
            if ((dirtyFlags & 0x190000000L) != 0L) {
                LiveData<String> contactNameErrorLabel = viewModel != null ? viewModel.getContactNameErrorLabel() : null;
                updateLiveDataRegistration(28, contactNameErrorLabel);
                contactNameErrorLabelValue = contactNameErrorLabel != null ? contactNameErrorLabel.getValue() : null;
            } else {
                contactNameErrorLabelValue = null;
            }
        } else {
            // No view-model bit is set, so every view-model value gets a placeholder, and no
            // view-model view is written in this pass.
            fieldAlpha = 0.0F;
            brandErrorLabelValue = null;
            contactEmailErrorLabelValue = null;
            contactNameErrorLabelValue = null;
            termsChecked = false;
            companyNameErrorLabelValue = null;
            canEditBrand = false;
            canEditValue = null;
            canEdit = false;
            loaderHidden = false;
            viewModelCanEdit = null;
            contactEmailValue = null;
            contactNameValue = null;
            contactPhoneValue = null;
            companyNameValue = null;
            vatNumberValue = null;
            tosWarningVisibilityValue = 0;
            vatNumberErrorLabelValue = null;
            selectedBrandNameValue = null;
            registerEnabled = false;
            titleText = null;
            vatNumberVisibilityValue = 0;
            updateButtonVisibility = 0;
            progressVisibility = 0;
            registerVisibility = 0;
            contactPhoneErrorLabelValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            // read viewModel.canEdit
            LiveData<Boolean> canEditData = viewModel != null ? viewModel.getCanEdit() : viewModelCanEdit;
            // Registers slot 19 again, with whatever getCanEdit() returns now, so the observer
            // follows the current LiveData even when the earlier canEdit block did not run.
            updateLiveDataRegistration(19, canEditData);
            // With a null view model both fallbacks are null, so canEdit becomes false and the
            // update button ends up disabled.
            canEdit = ViewDataBinding.safeUnbox(canEditData != null ? canEditData.getValue() : canEditValue);
            // The canEdit branch markers are redone only when the canEdit block also ran in this
            // pass.
            if ((dirtyFlags & 0x180080000L) != 0L) {
                if (canEdit) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        boolean updateEnabled;
        // Example: loading false with canEdit true enables the update button. Loading true
        // disables it whatever canEdit holds, and loading false with a null canEdit also disables
        // it.
        if ((dirtyFlags & 0x180080080L) != 0L) {
            // the update button is enabled only while not loading and editing is allowed
            updateEnabled = loaderHidden ? canEdit : false;
            // Records which result was chosen in the local flags only; mDirtyFlags is not changed
            // here.
            dirtyFlags |= updateEnabled ? 288230376151711744L : 144115188075855872L;
        } else {
            updateEnabled = false;
        }
        // batch finished

        if ((dirtyFlags & 0x180000800L) != 0L) {
            // Sets mCallback3 as the brand button's click listener and makes the button clickable
            // only when canEditBrand is true. The layout's clickable and enabled state follow the
            // same flag.
            ViewBindingAdapter.setOnClick(this.brandButton, mCallback3, canEditBrand);
            this.brandButtonLayout.setClickable(canEditBrand);
            this.brandButtonLayout.setEnabled(canEditBrand);
        }
        // The brand error is shown on brandButtonLayout rather than on the brand text view itself.
        if ((dirtyFlags & 0x180200000L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.brandButtonLayout, brandErrorLabelValue);
        }
        // The checkbox follows isTermsChecked. Its change listener is installed separately in the
        // full-rebind block so that user toggles are written back.
        if ((dirtyFlags & 0x180002000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, termsChecked);
        }
        // One-time setup guarded by the full-rebind bit alone: the inverse listeners, hints and
        // click listeners. It runs again after any invalidateAll, and setTextWatcher removes the
        // watcher it added before, so the watchers do not pile up.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            // Passes only the inverse listener. A null change listener means the checkbox reports
            // changes to the binding and nothing else.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            // Hints are set on the named input controls from string resources, while the text
            // itself is bound on the numbered fields.
            this.cityEditText.setHint(this.cityEditText.getResources().getString(R.string.sign_up_city_hint));
            this.companyNameEditText.setHint(this.companyNameEditText.getResources().getString(R.string.pro_account_name_hint));
            this.contactEmailEditText.setHint(this.contactEmailEditText.getResources().getString(R.string.login_username_hint));
            this.contactNameEditText.setHint(this.contactNameEditText.getResources().getString(R.string.name));
            this.contactPhoneEditText.setHint(this.contactPhoneEditText.getResources().getString(R.string.phone_number_hint));
            this.lineOneEditText.setHint(this.lineOneEditText.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.lineTwoEditText.setHint(this.lineTwoEditText.getResources().getString(R.string.sign_up_address_line_two_hint));
            // Only the inverse listener is given. The three nulls mean there are no before, during
            // or after callbacks, so each text change just runs that field's listener.
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView22, null, null, null, mboundView22androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView24, null, null, null, mboundView24androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView26, null, null, null, mboundView26androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView31, null, null, null, mboundView31androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
            this.postalCodeEditText.setHint(this.postalCodeEditText.getResources().getString(R.string.sign_up_postal_code_hint));
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
            // Register and terms clicks go through the shared callback. The brand listener is set
            // elsewhere because it depends on canEditBrand.
            this.registerButton.setOnClickListener(mCallback5);
            this.termsTextView.setOnClickListener(mCallback4);
            this.vatNumberEditText.setHint(this.vatNumberEditText.getResources().getString(R.string.register_company_hint_vat));
        }
        // The eleven inputs follow canEdit: seven fields named as edit texts, both address lines
        // counted among them, plus the postal code, the VAT field and the country and region
        // spinners.
        if ((dirtyFlags & 0x180080000L) != 0L) {
            this.cityEditText.setEnabled(canEdit);
            this.companyNameEditText.setEnabled(canEdit);
            this.contactEmailEditText.setEnabled(canEdit);
            this.contactNameEditText.setEnabled(canEdit);
            this.contactPhoneEditText.setEnabled(canEdit);
            this.countrySpinner.setEnabled(canEdit);
            this.lineOneEditText.setEnabled(canEdit);
            this.lineTwoEditText.setEnabled(canEdit);
            this.postalCodeEditText.setEnabled(canEdit);
            this.regionSpinner.setEnabled(canEdit);
            this.vatNumberEditText.setEnabled(canEdit);
            // setAlpha exists only from API 11, so older platforms get the enabled state without
            // dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.countrySpinner.setAlpha(fieldAlpha);
                this.regionSpinner.setAlpha(fieldAlpha);
            }
        }
        // Each input's error label goes through BindingAdaptersKt.setErrorLabel, which receives
        // the raw label, null included.
        if ((dirtyFlags & 0x140000002L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.cityEditText, cityErrorLabelValue);
        }
        if ((dirtyFlags & 0x180040000L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.companyNameEditText, companyNameErrorLabelValue);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.contactEmailEditText, contactEmailErrorLabelValue);
        }
        if ((dirtyFlags & 0x190000000L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.contactNameEditText, contactNameErrorLabelValue);
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.contactPhoneEditText, contactPhoneErrorLabelValue);
        }
        // The country error appears in two places: as text and visibility on countryErrorTextView,
        // and through setSpinnerErrorLabel on the container at index 18.
        if ((dirtyFlags & 0x160000000L) != 0L) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabelValue);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView18, countryErrorLabelValue);
        }
        if ((dirtyFlags & 0x140000008L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.lineOneEditText, addressLineOneErrorLabelValue);
        }
        // TextViewBindingAdapter.setText skips equal text, so a rebind caused by the user's own
        // typing does not reset the field.
        if ((dirtyFlags & 0x142000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, cityValue);
        }
        if ((dirtyFlags & 0x148000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, regionValue);
        }
        // The region error is applied to the spinner container at index 15 and to
        // regionErrorTextView, which also takes the visibility computed from the label.
        if ((dirtyFlags & 0x140800000L) != 0L) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView15, regionErrorLabelValue);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabelValue);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }
        // The region container and its label share one visibility, and the free-text region field
        // gets the opposite one.
        if ((dirtyFlags & 0x140020000L) != 0L) {
            this.mboundView15.setVisibility(regionsVisibility);
            this.regionTextView.setVisibility(regionsVisibility);
            this.regionsEditText.setVisibility(regionsEditTextVisibility);
        }
        if ((dirtyFlags & 0x180008000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, contactEmailValue);
        }
        if ((dirtyFlags & 0x180010000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView24, contactNameValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView26, contactPhoneValue);
        }
        // The brand name is one-way: there is no inverse listener for index 28.
        if ((dirtyFlags & 0x180000001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView28, selectedBrandNameValue);
        }
        if ((dirtyFlags & 0x184000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, companyNameValue);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView31, vatNumberValue);
        }
        // While loading, the progress bar shows and both the register button and the free-text
        // region field are disabled. When loading ends, all three change back together.
        if ((dirtyFlags & 0x180000080L) != 0L) {
            this.mboundView38.setVisibility(progressVisibility);
            this.regionsEditText.setEnabled(registerEnabled);
            this.registerButton.setEnabled(registerEnabled);
        }
        if ((dirtyFlags & 0x140100000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, addressLineOneValue);
        }
        if ((dirtyFlags & 0x140004000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, addressLineTwoValue);
        }
        if ((dirtyFlags & 0x141000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, postalCodeValue);
        }
        if ((dirtyFlags & 0x140000004L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, postalCodeErrorLabelValue);
        }
        // Update mode switches the register button, terms row, title and update button together,
        // all from the one flag read at slot 10.
        if ((dirtyFlags & 0x180000400L) != 0L) {
            this.registerButton.setVisibility(registerVisibility);
            this.termsLinearLayout.setVisibility(registerVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
            this.updateButton.setVisibility(updateButtonVisibility);
        }
        // The terms warning follows its own flag only; checking the box does not hide it here.
        if ((dirtyFlags & 0x180000020L) != 0L) {
            this.tosWarning.setVisibility(tosWarningVisibilityValue);
        }
        // Uses the combined loader and canEdit result computed after the view-model batch, so a
        // change in either slot refreshes this button.
        if ((dirtyFlags & 0x180080080L) != 0L) {
            this.updateButton.setEnabled(updateEnabled);
        }
        // The VAT field's visibility and its error label are bound separately, so an error can be
        // set while the field is GONE.
        if ((dirtyFlags & 0x180000010L) != 0L) {
            this.vatNumberEditText.setVisibility(vatNumberVisibilityValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.vatNumberEditText, vatNumberErrorLabelValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Receives clicks from the three OnClickListener callbacks by source id. The view model is
        // read at click time, so a click before setViewModel, or after the view model is set to
        // null, does nothing.
        switch(sourceId) {
            // Source 3, the register button, forwards to onRegisterCompanyClick. The button is
            // disabled while loading, which blocks repeat submits from the UI.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onRegisterCompanyClick();
                }
                break;
            }
            // Source 2, the terms text view, forwards to onTermsClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onTermsClick();
                }
                break;
            }
            // Source 1, the brand button, forwards to onBrandClick. The button is clickable only
            // when canEditBrand was true at the last bind.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onBrandClick();
                }
                break;
            }
        }
    }
}
