/*
 * Binds a user-profile form to two view models: personal fields and a loading flag come from an
 * IProfileSettingsViewModel, and address, country and region fields come from an
 * IAddressViewModel, all through LiveData. Every change is recorded as a bit in mDirtyFlags: a
 * LiveData change arrives in onFieldChange, a new view model arrives in its setter, and
 * invalidateAll requests a full rebind. executeBindings then reads and clears those bits, reads
 * only the LiveData values they cover, and writes only the matching views. The inverse listeners
 * built in the constructor carry text typed by the user back into the MutableLiveData, which in
 * turn sets a dirty bit again.
 */
package com.welmevik.appsettings.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

import java.util.List;

/**
 * Ties the layout's views to the address and profile view models. The ids of the observed LiveData
 * fields (0 to 15) double as the low bits of mDirtyFlags, so an observed value, its dirty bit and
 * its registration slot share one number.
 */
public final class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {
    /**
     * Views that have ids but no binding expressions, mapped to their slots (22 to 25) in the
     * array that mapBindings fills, so the superclass can still get them by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Text field bound two-way to the address city LiveData; its text is set from city, and edits
     * flow back through mboundView10androidTextAttrChanged.
     */
    public final TextInputEditText mboundView10;
    public final InverseBindingListener mboundView10androidTextAttrChanged;
    /**
     * Text field bound two-way to the free-text region value; it is shown only when the chosen
     * country has no region list.
     */
    public final TextInputEditText mboundView12;
    public final InverseBindingListener mboundView12androidTextAttrChanged;
    /**
     * Container of the region spinner; it gets the region error label and is shown only when the
     * selected country has regions.
     */
    public final RelativeLayout mboundView14;
    /**
     * Container of the country spinner; it receives the country error label through
     * setSpinnerErrorLabel.
     */
    public final RelativeLayout mboundView16;
    /**
     * Text field bound two-way to the profile email LiveData.
     */
    public final TextInputEditText mboundView19;
    public final InverseBindingListener mboundView19androidTextAttrChanged;
    /**
     * Text field bound two-way to the profile full-name LiveData.
     */
    public final TextInputEditText mboundView2;
    public final InverseBindingListener mboundView2androidTextAttrChanged;
    /**
     * Text fields bound two-way to address line one, address line two and postal code, in that
     * order (mboundView4, mboundView6, mboundView8).
     */
    public final TextInputEditText mboundView4;
    public final InverseBindingListener mboundView4androidTextAttrChanged;
    public final TextInputEditText mboundView6;
    public final InverseBindingListener mboundView6androidTextAttrChanged;
    public final TextInputEditText mboundView8;
    public final InverseBindingListener mboundView8androidTextAttrChanged;
    /**
     * Pending-change bit set, guarded by synchronized(this). Bits 0 to 15 mark the LiveData fields
     * (for example 0x1 city error, 0x2000 city, 0x8000 country error). 0x10000 marks a new address
     * view model, 0x20000 a new profile view model, and 0x40000 a full rebind.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both view models are read once, so every value in this pass comes from the same pair
        // even if a setter runs in the meantime.
        IAddressViewModel iAddressViewModel = this.mAddressViewModel;
        IProfileSettingsViewModel iProfileSettingsViewModel = this.mViewModel;
        String countryError;
        int countryErrorVisibility;
        String city;
        String region;
        String regionError;
        int regionErrorVisibility;
        String cityError;
        String addressLineTwo;
        String addressLineOne;
        String addressLineOneError;
        int regionSpinnerVisibility;
        int regionsInputVisibility;
        String postalCodeError;
        String postalCode;
        // 0x5f997 is the union of every address bit, 0x10000 (new address model) and 0x40000 (full
        // rebind). If none of them is set, the whole address block is skipped and its locals keep
        // defaults that are never written to a view.
        if ((dirtyFlags & 0x5f997L) != 0) {
            // Each field mask combines that field's own bit with 0x10000 and 0x40000. Example: a
            // new city error value sets bit 0x1, 0x1 & 0x50001 is nonzero, so only this branch and
            // the matching apply step below run.
            if ((dirtyFlags & 0x50001L) != 0) {
                LiveData<String> cityErrorLabel = iAddressViewModel != null ? iAddressViewModel.getCityErrorLabel() : null;
                // Registers the binding as an observer of this LiveData under id 0, replacing any
                // earlier registration in that slot. A later value change then calls
                // onFieldChange(0, ...). If the view model is null, the null passed here clears
                // the slot.
                updateLiveDataRegistration(0, cityErrorLabel);
                if (cityErrorLabel != null) {
                    cityError = (String) cityErrorLabel.getValue();
                } else {
                    cityError = null;
                }
            } else {
                cityError = null;
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                LiveData<String> postalCodeErrorLabel = iAddressViewModel != null ? iAddressViewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(1, postalCodeErrorLabel);
                if (postalCodeErrorLabel != null) {
                    postalCodeError = (String) postalCodeErrorLabel.getValue();
                } else {
                    postalCodeError = null;
                }
            } else {
                postalCodeError = null;
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                LiveData<String> addressLineOneErrorLabel = iAddressViewModel != null ? iAddressViewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(2, addressLineOneErrorLabel);
                if (addressLineOneErrorLabel != null) {
                    addressLineOneError = (String) addressLineOneErrorLabel.getValue();
                } else {
                    addressLineOneError = null;
                }
            } else {
                addressLineOneError = null;
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                LiveData<String> addressLineTwoData = iAddressViewModel != null ? iAddressViewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(4, addressLineTwoData);
                if (addressLineTwoData != null) {
                    addressLineTwo = (String) addressLineTwoData.getValue();
                } else {
                    addressLineTwo = null;
                }
            } else {
                addressLineTwo = null;
            }
            // The country decides which region input is shown: a spinner when the country has a
            // region list, a free-text field when it does not.
            if ((dirtyFlags & 0x50080L) != 0) {
                LiveData<CountryProps> country = iAddressViewModel != null ? iAddressViewModel.getCountry() : null;
                updateLiveDataRegistration(7, country);
                CountryProps countryProps = country != null ? (CountryProps) country.getValue() : null;
                List<RegionProps> regionProps;
                if (countryProps != null) {
                    regionProps = countryProps.getRegions();
                } else {
                    regionProps = null;
                }
                // A null country, a null region list and an empty list are all treated the same,
                // as no regions.
                boolean hasRegions = regionProps != null && regionProps.size() > 0;
                if ((dirtyFlags & 0x50080L) != 0) {
                    if (hasRegions) {
                        dirtyFlags |= 68157440L;
                    } else {
                        dirtyFlags |= 34078720L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Example: a country with three regions
                // gives spinner 0 and text field 8; a country with none gives spinner 8 and text
                // field 0, so exactly one region input is visible.
                regionSpinnerVisibility = hasRegions ? 0 : 8;
                regionsInputVisibility = hasRegions ? 8 : 0;
            } else {
                regionSpinnerVisibility = 0;
                regionsInputVisibility = 0;
            }
            if ((dirtyFlags & 0x50100L) != 0) {
                LiveData<String> addressLineOneData = iAddressViewModel != null ? iAddressViewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(8, addressLineOneData);
                if (addressLineOneData != null) {
                    addressLineOne = (String) addressLineOneData.getValue();
                } else {
                    addressLineOne = null;
                }
            } else {
                addressLineOne = null;
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                LiveData<String> regionErrorLabel = iAddressViewModel != null ? iAddressViewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(11, regionErrorLabel);
                if (regionErrorLabel != null) {
                    regionError = (String) regionErrorLabel.getValue();
                } else {
                    regionError = null;
                }
                // An empty error string counts as no error, so the region error text view is
                // hidden for both null and "".
                boolean hasRegionError = regionError != null && regionError.length() > 0;
                if ((dirtyFlags & 0x50800L) != 0) {
                    if (hasRegionError) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }
                // The error text view is VISIBLE (0) only when an error exists, and GONE (8)
                // otherwise.
                regionErrorVisibility = hasRegionError ? 0 : 8;
            } else {
                regionErrorVisibility = 0;
                regionError = null;
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                LiveData<String> postalCodeData = iAddressViewModel != null ? iAddressViewModel.getPostalCode() : null;
                updateLiveDataRegistration(12, postalCodeData);
                if (postalCodeData != null) {
                    postalCode = (String) postalCodeData.getValue();
                } else {
                    postalCode = null;
                }
            } else {
                postalCode = null;
            }
            if ((dirtyFlags & 0x52000L) != 0) {
                LiveData<String> cityData = iAddressViewModel != null ? iAddressViewModel.getCity() : null;
                updateLiveDataRegistration(13, cityData);
                if (cityData != null) {
                    city = (String) cityData.getValue();
                } else {
                    city = null;
                }
            } else {
                city = null;
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                LiveData<String> regionData = iAddressViewModel != null ? iAddressViewModel.getRegion() : null;
                updateLiveDataRegistration(14, regionData);
                if (regionData != null) {
                    region = (String) regionData.getValue();
                } else {
                    region = null;
                }
            } else {
                region = null;
            }
            if ((dirtyFlags & 0x58000L) != 0) {
                LiveData<String> countryErrorLabel = iAddressViewModel != null ? iAddressViewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(15, countryErrorLabel);
                if (countryErrorLabel != null) {
                    countryError = (String) countryErrorLabel.getValue();
                } else {
                    countryError = null;
                }
                // Same rule as the region error: the country error label is shown only for a
                // non-empty string.
                boolean hasCountryError = countryError != null && countryError.length() > 0;
                if ((dirtyFlags & 0x58000L) != 0) {
                    if (hasCountryError) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }
                countryErrorVisibility = hasCountryError ? 0 : 8;
            } else {
                countryError = null;
                countryErrorVisibility = 0;
            }
        } else {
            // None of the address inputs is dirty, so these defaults are placeholders; every apply
            // step for them below is guarded by the same masks and does not run.
            countryError = null;
            countryErrorVisibility = 0;
            city = null;
            region = null;
            regionError = null;
            regionErrorVisibility = 0;
            cityError = null;
            addressLineTwo = null;
            addressLineOne = null;
            addressLineOneError = null;
            regionSpinnerVisibility = 0;
            regionsInputVisibility = 0;
            postalCodeError = null;
            postalCode = null;
        }
        boolean inputsEnabled;
        boolean regionsEnabled;
        int progressVisibility;
        String fullNameError;
        String email;
        String fullName;
        String emailError;
        // 0x60668 is the union of the profile bits (0x8, 0x20, 0x40, 0x200, 0x400) with 0x20000
        // (new profile model) and 0x40000 (full rebind).
        if ((dirtyFlags & 0x60668L) != 0) {
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<String> fullNameErrorLabel = iProfileSettingsViewModel != null ? iProfileSettingsViewModel.getFullNameErrorLabel() : null;
                updateLiveDataRegistration(3, fullNameErrorLabel);
                if (fullNameErrorLabel != null) {
                    fullNameError = (String) fullNameErrorLabel.getValue();
                } else {
                    fullNameError = null;
                }
            } else {
                fullNameError = null;
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData<String> emailData = iProfileSettingsViewModel != null ? iProfileSettingsViewModel.getEmail() : null;
                updateLiveDataRegistration(5, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                LiveData<String> emailErrorLabel = iProfileSettingsViewModel != null ? iProfileSettingsViewModel.getEmailErrorLabel() : null;
                updateLiveDataRegistration(6, emailErrorLabel);
                if (emailErrorLabel != null) {
                    emailError = (String) emailErrorLabel.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                // The loading flag drives three outputs at once: progress bar visibility, the
                // enabled state of the inputs and button, and the enabled state of the region text
                // field.
                LiveData<Boolean> loaderVisibility = iProfileSettingsViewModel != null ? iProfileSettingsViewModel.getLoaderVisibility() : null;
                updateLiveDataRegistration(9, loaderVisibility);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value counts as not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(loaderVisibility != null ? (Boolean) loaderVisibility.getValue() : null);
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 272629760L;
                    } else {
                        dirtyFlags |= 136314880L;
                    }
                }
                // Example: while loading, the progress bar is VISIBLE (0) and the inputs are
                // disabled; once loading ends, the bar is GONE (8) and the inputs are enabled
                // again.
                progressVisibility = isLoading ? 0 : 8;
                regionsEnabled = !isLoading;
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (regionsEnabled) {
                        dirtyFlags |= 4294967296L;
                    } else {
                        dirtyFlags |= 2147483648L;
                    }
                }
                // Both enabled flags come from the same negated loading value, so the inputs and
                // the region field are always enabled or disabled together.
                inputsEnabled = regionsEnabled;
            } else {
                // Placeholders for a pass in which the loading flag is not dirty; they are applied
                // only under 0x60200, which is unset here.
                regionsEnabled = false;
                inputsEnabled = false;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData<String> fullNameData = iProfileSettingsViewModel != null ? iProfileSettingsViewModel.getFullName() : null;
                updateLiveDataRegistration(10, fullNameData);
                if (fullNameData != null) {
                    fullName = (String) fullNameData.getValue();
                } else {
                    fullName = null;
                }
            } else {
                fullName = null;
            }
        } else {
            emailError = null;
            progressVisibility = 0;
            inputsEnabled = false;
            fullNameError = null;
            regionsEnabled = false;
            fullName = null;
            email = null;
        }
        // Runs only on a full rebind. Hints are resolved from string resources, and each two-way
        // text field gets its text watcher attached once. Other passes leave both untouched.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.addressLineOneEditText.setHint(this.addressLineOneEditText.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwoEditText.setHint(this.addressLineTwoEditText.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.cityEditText.setHint(this.cityEditText.getResources().getString(R.string.sign_up_city_hint));
            this.emailTextView.setHint(this.emailTextView.getResources().getString(R.string.login_username_hint));
            this.fullNameEditText.setHint(this.fullNameEditText.getResources().getString(R.string.sign_up_name_hint));
            // The watcher's only job is to call the inverse listener on each change, which writes
            // the current text back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView19, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView19androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView8androidTextAttrChanged);
            this.postalCodeEditText.setHint(this.postalCodeEditText.getResources().getString(R.string.sign_up_postal_code_hint));
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
        }
        // setErrorLabel targets the TextInputLayout wrappers, not the inner edit texts that
        // receive the text.
        if ((dirtyFlags & 0x50004L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.addressLineOneEditText, addressLineOneError);
        }
        // Applies the loading state from the same mask that computed it, so the values written
        // here are the real ones from this pass and never the defaults.
        if ((dirtyFlags & 0x60200L) != 0) {
            this.buttonUpdateProfile.setEnabled(inputsEnabled);
            this.mboundView10.setEnabled(inputsEnabled);
            this.mboundView19.setEnabled(inputsEnabled);
            this.mboundView2.setEnabled(inputsEnabled);
            this.mboundView4.setEnabled(inputsEnabled);
            this.mboundView6.setEnabled(inputsEnabled);
            this.mboundView8.setEnabled(inputsEnabled);
            this.progressBar.setVisibility(progressVisibility);
            // The region text field uses regionsEnabled, which equals inputsEnabled, so it follows
            // the same loading rule as the other inputs.
            this.regionsEditText.setEnabled(regionsEnabled);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.cityEditText, cityError);
        }
        // The country error is written to three places: the text of the standalone error view,
        // that view's visibility, and the spinner container's error label.
        if ((dirtyFlags & 0x58000L) != 0) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryError);
            this.countryErrorTextView.setVisibility(countryErrorVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, countryError);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.emailTextView, emailError);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.fullNameEditText, fullNameError);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one. This breaks the loop in which typing updates the LiveData, which triggers a
        // rebind, which would set the same text back.
        if ((dirtyFlags & 0x52000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, city);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, region);
        }
        // The region error goes both to the spinner container and to its own text view, whose
        // visibility was computed above.
        if ((dirtyFlags & 0x50800L) != 0) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, regionError);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionError);
            this.regionErrorTextView.setVisibility(regionErrorVisibility);
        }
        // The spinner container and its label share one visibility value, and the free-text field
        // takes the opposite one, as computed from the country's region list.
        if ((dirtyFlags & 0x50080L) != 0) {
            this.mboundView14.setVisibility(regionSpinnerVisibility);
            this.regionTextView.setVisibility(regionSpinnerVisibility);
            this.regionsEditText.setVisibility(regionsInputVisibility);
        }
        // The email and full-name values come from the profile view model, while the remaining
        // text fields are fed by the address view model.
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, email);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, fullName);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineOne);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addressLineTwo);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, postalCode);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, postalCodeError);
        }
    }

    /**
     * Any set bit, from a LiveData change, a new view model or a full rebind request, means
     * executeBindings still has work to do.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40000 requests a full rebind including hints and text watchers.
            this.mDirtyFlags = 262144L;
        }
        // Asks the framework to schedule executeBindings; the flag is set first, inside the lock,
        // so that pass sees it.
        requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes. It sets the dirty
     * bit equal to 1 << localFieldId (id 13 sets 8192, the city bit), which marks exactly one
     * field for rebinding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 (the whole value changed) is handled; any other id returns false
                // and leaves the flags untouched.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                // Returning true tells the framework a rebind is needed, so it schedules
                // executeBindings.
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 8:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 9:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 10:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 11:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 12:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            case 13:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            case 14:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            case 15:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            // Ids above 15 have no registration slot, because the constructor declared 16 local
            // fields.
            default:
                return false;
        }
    }

    /**
     * Storing the new model and setting 0x10000 makes the next pass fetch every address LiveData
     * again and re-register each one, which drops the observers on the previous model's LiveData.
     */
    @Override
    public final void setAddressViewModel(IAddressViewModel iAddressViewModel) {
        this.mAddressViewModel = iAddressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        // 2 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Generic entry point used when a variable is set by id: 2 goes to the address view model, 46
     * to the profile view model, and any other id returns false to report that this binding does
     * not hold it. A value of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variable);
        } else if (46 != variableId) {
            return false;
        } else {
            setViewModel((IProfileSettingsViewModel) variable);
        }
        return true;
    }

    /**
     * Same pattern as setAddressViewModel, with bit 0x20000, which the profile value masks
     * include, and variable id 46.
     */
    @Override
    public final void setViewModel(IProfileSettingsViewModel iProfileSettingsViewModel) {
        this.mViewModel = iProfileSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    static {
        // Filled once at class load and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regionCountryLayout, 22);
        sViewsWithIds.put(R.id.regionSpinner, 23);
        sViewsWithIds.put(R.id.countryTextView, 24);
        sViewsWithIds.put(R.id.countrySpinner, 25);
    }

    public FragmentUserProfileBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings scans the inflated view tree into an array of 26 slots: tagged bound views
        // by their tag index, and the ids in sViewsWithIds by the slots given there.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, null, sViewsWithIds));
    }

    private FragmentUserProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument 16 is the number of observed LiveData slots (ids 0 to 15). The remaining
        // casts hand the named layout views to the superclass from their slots in the bindings
        // array.
        super(dataBindingComponent, view, 16, (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (AppCompatButton) bindings[20], (TextInputLayout) bindings[9], (TextView) bindings[17], (AppCompatSpinner) bindings[25], (TextView) bindings[24], (TextInputLayout) bindings[18], (TextInputLayout) bindings[1], (TextInputLayout) bindings[7], (ProgressBar) bindings[21], (LinearLayout) bindings[22], (TextView) bindings[15], (AppCompatSpinner) bindings[23], (TextView) bindings[13], (TextInputLayout) bindings[11]);
        // Inverse listener for the city field: it reads the edited text and stores it in the city
        // MutableLiveData. When no address view model is set or the LiveData is null, the edit is
        // dropped.
        this.mboundView10androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // getTextString reads the view's current text; the value written back to the
                // LiveData is this string, not the CharSequence.
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView10);
                IAddressViewModel iAddressViewModel = FragmentUserProfileBindingImpl.this.mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> city = iAddressViewModel.getCity();
                    if (city != null) {
                        city.setValue(textString);
                    }
                }
            }
        };
        // Each of the following listeners follows the same pattern for one field: region, email,
        // full name, address line one, address line two and postal code. The listener reads the
        // view model field when it fires, so it always writes to the model currently set.
        this.mboundView12androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView12);
                IAddressViewModel iAddressViewModel = FragmentUserProfileBindingImpl.this.mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> region = iAddressViewModel.getRegion();
                    if (region != null) {
                        region.setValue(textString);
                    }
                }
            }
        };
        this.mboundView19androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView19);
                IProfileSettingsViewModel iProfileSettingsViewModel = FragmentUserProfileBindingImpl.this.mViewModel;
                if (iProfileSettingsViewModel != null) {
                    MutableLiveData<String> email = iProfileSettingsViewModel.getEmail();
                    if (email != null) {
                        // Setting the value notifies the email LiveData's observers, including
                        // this binding through slot 5, which leads to a rebind whose setText finds
                        // the text unchanged.
                        email.setValue(textString);
                    }
                }
            }
        };
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView2);
                IProfileSettingsViewModel iProfileSettingsViewModel = FragmentUserProfileBindingImpl.this.mViewModel;
                if (iProfileSettingsViewModel != null) {
                    MutableLiveData<String> fullName = iProfileSettingsViewModel.getFullName();
                    if (fullName != null) {
                        fullName.setValue(textString);
                    }
                }
            }
        };
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView4);
                IAddressViewModel iAddressViewModel = FragmentUserProfileBindingImpl.this.mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> addressLineOne = iAddressViewModel.getAddressLineOne();
                    if (addressLineOne != null) {
                        addressLineOne.setValue(textString);
                    }
                }
            }
        };
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView6);
                IAddressViewModel iAddressViewModel = FragmentUserProfileBindingImpl.this.mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> addressLineTwo = iAddressViewModel.getAddressLineTwo();
                    if (addressLineTwo != null) {
                        addressLineTwo.setValue(textString);
                    }
                }
            }
        };
        this.mboundView8androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUserProfileBindingImpl.this.mboundView8);
                IAddressViewModel iAddressViewModel = FragmentUserProfileBindingImpl.this.mAddressViewModel;
                if (iAddressViewModel != null) {
                    MutableLiveData<String> postalCode = iAddressViewModel.getPostalCode();
                    if (postalCode != null) {
                        postalCode.setValue(textString);
                    }
                }
            }
        };
        // All bits start as set before the views are wired up; the invalidateAll call at the end
        // then defines the real starting state.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // no longer hold binding metadata.
        this.addressLineOneEditText.setTag((Object) null);
        this.addressLineTwoEditText.setTag((Object) null);
        this.buttonUpdateProfile.setTag((Object) null);
        this.cityEditText.setTag((Object) null);
        this.countryErrorTextView.setTag((Object) null);
        this.emailTextView.setTag((Object) null);
        this.fullNameEditText.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        // The views without names in the superclass are taken straight from their slots in the
        // bindings array.
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView12 = (TextInputEditText) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView19 = (TextInputEditText) bindings[19];
        this.mboundView19.setTag((Object) null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.postalCodeEditText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.regionErrorTextView.setTag((Object) null);
        this.regionTextView.setTag((Object) null);
        this.regionsEditText.setTag((Object) null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        // Replaces the flags with 0x40000. Every compute and apply mask includes that bit, so the
        // first executeBindings fills every view, sets all hints and attaches every text watcher.
        invalidateAll();
    }
}
