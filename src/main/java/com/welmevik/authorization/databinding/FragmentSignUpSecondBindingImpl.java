/*
 * Connects the second sign-up form's views to two view models: a sign-up model for the name,
 * loader and finish action, and an address model for address lines, city, postal code, region,
 * country and their error labels. Each LiveData read during binding is registered under a local
 * field id; a change calls onFieldChange, which sets that id's bit in mDirtyFlags. A later
 * executeBindings snapshots and clears those bits, recomputes only the values whose masks match,
 * and pushes them into the views. Text typed into the six bound edit texts flows back through the
 * InverseBindingListener fields into the models' MutableLiveData, and the finish button reaches
 * the sign-up model through mCallback7.
 */
package com.welmevik.authorization.databinding;

import address.IAddressViewModel;
import address.selectcountry.props.CountryProps;
import address.selectcountry.props.RegionProps;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.welmevik.authorization.generated.callback.OnClickListener;
import com.welmevik.authorization.signup.viewmodel.ISignUpViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

import java.util.List;

/**
 * Bit layout of mDirtyFlags: bits 0 to 13 match local field ids 0 to 13 as set in onFieldChange,
 * 16384 marks a new address model, 32768 a new sign-up model, and 65536 a full rebind, which is
 * also the only pass that installs hints, text watchers and the click listener.
 */
public final class FragmentSignUpSecondBindingImpl extends FragmentSignUpSecondBinding implements OnClickListener.Listener {
    /**
     * Maps view ids to array slots 20 to 27 so mapBindings can place views that carry an id but no
     * binding expression; the constructor hands those slots to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Two-way binding listeners: push the edited text back into the view models.
    public final InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            // Reads the current text of the city field, converted to a String by the library
            // adapter.
            String text = TextViewBindingAdapter.getTextString(binding.mboundView10);
            IAddressViewModel viewModel = binding.mAddressViewModel;
            // With no address model bound yet, the typed text is simply not stored anywhere; the
            // same null checks guard each of the listeners below.
            if (viewModel != null) {
                MutableLiveData<String> city = viewModel.getCity();
                if (city != null) {
                    // setValue fires the LiveData observer registered as field 10, which schedules
                    // a rebind; TextViewBindingAdapter.setText then sees identical text and leaves
                    // the field untouched, so no edit loop forms.
                    city.setValue(text);
                }
            }
        }
    };
    /**
     * Region free-text field; its LiveData is observed as field 11, so the value written here is
     * what the region rebind reads back.
     */
    public final InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.mboundView12);
            IAddressViewModel viewModel = binding.mAddressViewModel;
            if (viewModel != null) {
                MutableLiveData<String> region = viewModel.getRegion();
                if (region != null) {
                    region.setValue(text);
                }
            }
        }
    };
    /**
     * The full-name field writes to the sign-up model rather than the address model, matching
     * field 12 in executeBindings.
     */
    public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.mboundView2);
            ISignUpViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.getName();
                if (name != null) {
                    name.setValue(text);
                }
            }
        }
    };
    /**
     * Address line one; the value written here comes back as field 5 on the next pass.
     */
    public final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.mboundView4);
            IAddressViewModel viewModel = binding.mAddressViewModel;
            if (viewModel != null) {
                MutableLiveData<String> addressLineOne = viewModel.getAddressLineOne();
                if (addressLineOne != null) {
                    addressLineOne.setValue(text);
                }
            }
        }
    };
    /**
     * Address line two, observed as field 3.
     */
    public final InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.mboundView6);
            IAddressViewModel viewModel = binding.mAddressViewModel;
            if (viewModel != null) {
                MutableLiveData<String> addressLineTwo = viewModel.getAddressLineTwo();
                if (addressLineTwo != null) {
                    addressLineTwo.setValue(text);
                }
            }
        }
    };
    /**
     * Postal code, observed as field 9.
     */
    public final InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentSignUpSecondBindingImpl binding = FragmentSignUpSecondBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.mboundView8);
            IAddressViewModel viewModel = binding.mAddressViewModel;
            if (viewModel != null) {
                MutableLiveData<String> postalCode = viewModel.getPostalCode();
                if (postalCode != null) {
                    postalCode.setValue(text);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only inside synchronized (this) blocks, because
     * observer callbacks, the setters and executeBindings all touch it.
     */
    public long mDirtyFlags;
    /**
     * The mboundViewN fields hold views without ids, taken from slot N of the mapped array; the
     * text ones carry two-way text bindings and the two RelativeLayouts receive spinner error
     * labels and visibility.
     */
    public final TextInputEditText mboundView10;
    public final TextInputEditText mboundView12;
    public final RelativeLayout mboundView14;
    public final RelativeLayout mboundView16;
    public final TextInputEditText mboundView2;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    public final TextInputEditText mboundView8;
    /**
     * Click proxy with callback key 1; it routes to _internalCallbackOnClick on this binding.
     */
    public final OnClickListener mCallback7;

    static {
        // Slots 20 to 27 lie above every slot holding a bound view (0 to 19), so the views
        // registered here are only looked up, never updated by executeBindings.
        sViewsWithIds.put(R.id.logoImage, 20);
        sViewsWithIds.put(R.id.titleText, 21);
        sViewsWithIds.put(R.id.regionSpinner, 22);
        sViewsWithIds.put(R.id.countryTextView, 23);
        sViewsWithIds.put(R.id.countrySpinner, 24);
        sViewsWithIds.put(R.id.backLinearLayout, 25);
        sViewsWithIds.put(R.id.navigateBackButton, 26);
        sViewsWithIds.put(R.id.backTextView, 27);
    }

    /**
     * Maps the inflated hierarchy into an array of 28 views, then delegates to the private
     * constructor that wires the fields.
     */
    public FragmentSignUpSecondBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    /**
     * Receives a change from the LiveData registered under localFieldId and marks only that id's
     * bit dirty, so the next pass rereads just that value. Example: a new city error label arrives
     * as id 0 and sets bit 1; mask 81921 in executeBindings then matches and only the city error
     * is recomputed. Returns true only when the bit was set, which tells the framework a rebind is
     * needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 counts as a change of the LiveData value itself; any other field
                // id is ignored and reported as no change.
                if (fieldId == 0) {
                    // Bits are ORed under the lock so a change arriving while executeBindings runs
                    // is kept for the next pass instead of lost.
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    result = true;
                } else {
                    result = false;
                }
                return result;
            // Ids outside 0 to 13 were never registered by this binding, so they never dirty it.
            default:
                return false;
        }
    }

    /**
     * Applies pending changes in two phases: first it reads every LiveData value whose mask
     * matches the snapshot, registering each under its field id, then it writes the collected
     * values into the views. Each mask is one field bit plus the model-change bit and 65536, so a
     * new model or a full rebind refreshes everything that depends on it.
     */
    @Override
    public final void executeBindings() {
        int regionErrorTextViewVisibility;
        String addressLineOneErrorLabelGet;
        int countryErrorTextViewVisibility;
        int textViewVisibility;
        String addressLineOneString;
        String addressLineTwoString;
        String cityErrorLabelGet;
        String cityString;
        List<RegionProps> regionProps;
        String countryErrorLabelGet;
        String nameErrorLabelGet;
        String nameString;
        String postalCodeErrorLabelGet;
        int regionErrorLabelGetLength;
        int countryErrorLabelGetLength;
        String regionErrorLabelGet;
        String regionString;
        int regionEditTextViewVisibility;
        int progressVisibility;
        boolean isEditEnabled;
        String postalCodeString;
        long flags;
        // Snapshot and clear in one locked step; changes after this point set fresh bits and are
        // handled by the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IAddressViewModel viewModel = this.mAddressViewModel;
        ISignUpViewModel viewModel2 = this.mViewModel;
        // 94015 combines 65536, 16384 and the bits for address fields 0 to 5 and 8 to 11 and 13,
        // so the whole address block is skipped when nothing it reads has changed.
        long dirtyFlag = flags & 94015;
        if (dirtyFlag != 0) {
            // 81921 is 65536 plus 16384 plus bit 1 for field 0. Passing a null LiveData when the
            // model is null also replaces the old registration, so values from a previous model no
            // longer trigger rebinds.
            if ((flags & 81921) != 0) {
                LiveData<String> cityErrorLabel = viewModel != null ? viewModel.getCityErrorLabel() : null;
                updateLiveDataRegistration(0, cityErrorLabel);
                cityErrorLabelGet = cityErrorLabel != null ? cityErrorLabel.getValue() : null;
            } else {
                cityErrorLabelGet = null;
            }
            if ((flags & 81922) != 0) {
                LiveData<String> postalCodeErrorLabel = viewModel != null ? viewModel.getPostalCodeErrorLabel() : null;
                updateLiveDataRegistration(1, postalCodeErrorLabel);
                postalCodeErrorLabelGet = postalCodeErrorLabel != null ? postalCodeErrorLabel.getValue() : null;
            } else {
                postalCodeErrorLabelGet = null;
            }
            if ((flags & 81924) != 0) {
                LiveData<String> addressLineOneErrorLabel = viewModel != null ? viewModel.getAddressLineOneErrorLabel() : null;
                updateLiveDataRegistration(2, addressLineOneErrorLabel);
                addressLineOneErrorLabelGet = addressLineOneErrorLabel != null ? addressLineOneErrorLabel.getValue() : null;
            } else {
                addressLineOneErrorLabelGet = null;
            }
            if ((flags & 81928) != 0) {
                LiveData<String> addressLineTwo = viewModel != null ? viewModel.getAddressLineTwo() : null;
                updateLiveDataRegistration(3, addressLineTwo);
                addressLineTwoString = addressLineTwo != null ? addressLineTwo.getValue() : null;
            } else {
                addressLineTwoString = null;
            }
            // 81936 is 65536 plus 16384 plus bit 16 for field 4, the selected country.
            long countryFlag = flags & 81936;
            if (countryFlag != 0) {
                LiveData<CountryProps> country = viewModel != null ? viewModel.getCountry() : null;
                updateLiveDataRegistration(4, country);
                CountryProps selectedCountry = country != null ? country.getValue() : null;
                // A null country, or a country whose getRegions returns null, gives null region
                // props, which counts as having no regions.
                if (selectedCountry != null) {
                    regionProps = selectedCountry.getRegions();
                } else {
                    regionProps = null;
                }
                // Example: a country with three regions gives true; an empty list, a null list or
                // no country gives false.
                boolean regionExists = regionProps != null ? regionProps.size() > 0 : false;
                // Records in flags which branch was taken; the added bits sit above every mask
                // tested later in this method, so they do not change which views are updated.
                if (countryFlag != 0) {
                    if (regionExists) {
                        flags |= 17039360;
                    } else {
                        flags |= 8519680;
                    }
                }
                // Values are View.VISIBLE (0) and View.GONE (8): a country with regions shows the
                // region spinner container and its label and hides the free-text region field,
                // otherwise the reverse.
                textViewVisibility = regionExists ? 0 : 8;
                regionEditTextViewVisibility = regionExists ? 8 : 0;
            } else {
                // These defaults never reach the views, because the visibility setters below run
                // only when the same 81936 mask matches.
                textViewVisibility = 0;
                regionEditTextViewVisibility = 0;
            }
            if ((flags & 81952) != 0) {
                LiveData<String> addressLineOne = viewModel != null ? viewModel.getAddressLineOne() : null;
                updateLiveDataRegistration(5, addressLineOne);
                addressLineOneString = addressLineOne != null ? addressLineOne.getValue() : null;
            } else {
                addressLineOneString = null;
            }
            // 82176 is 65536 plus 16384 plus 256 for field 8, the region error label.
            long regionErrorFlag = flags & 82176;
            if (regionErrorFlag != 0) {
                LiveData<String> regionErrorLabel = viewModel != null ? viewModel.getRegionErrorLabel() : null;
                updateLiveDataRegistration(8, regionErrorLabel);
                regionErrorLabelGet = regionErrorLabel != null ? regionErrorLabel.getValue() : null;
                // Holds 1 when the label has at least one character and 0 for null or empty.
                // Example: "" gives 0, so the error text view becomes GONE.
                regionErrorLabelGetLength = (regionErrorLabelGet == null || regionErrorLabelGet.length() <= 0) ? 0 : 1;
                if (regionErrorFlag != 0) {
                    if (regionErrorLabelGetLength != 0) {
                        flags |= 67108864;
                    } else {
                        flags |= 33554432;
                    }
                }
                // A non-empty region error shows its text view (0, VISIBLE); a null or empty one
                // hides it (8, GONE).
                regionErrorTextViewVisibility = regionErrorLabelGetLength != 0 ? 0 : 8;
            } else {
                regionErrorLabelGet = null;
                regionErrorTextViewVisibility = 0;
            }
            // 82432 adds 512 for field 9, the postal code; 82944 and 83968 below add 1024 and 2048
            // for fields 10 (city) and 11 (region).
            if ((flags & 82432) != 0) {
                LiveData<String> postalCode = viewModel != null ? viewModel.getPostalCode() : null;
                updateLiveDataRegistration(9, postalCode);
                postalCodeString = postalCode != null ? postalCode.getValue() : null;
            } else {
                postalCodeString = null;
            }
            if ((flags & 82944) != 0) {
                LiveData<String> city = viewModel != null ? viewModel.getCity() : null;
                updateLiveDataRegistration(10, city);
                cityString = city != null ? city.getValue() : null;
            } else {
                cityString = null;
            }
            if ((flags & 83968) != 0) {
                LiveData<String> region = viewModel != null ? viewModel.getRegion() : null;
                updateLiveDataRegistration(11, region);
                regionString = region != null ? region.getValue() : null;
            } else {
                regionString = null;
            }
            // 90112 is 65536 plus 16384 plus 8192 for field 13, the country error label.
            long countryErrorFlag = flags & 90112;
            if (countryErrorFlag != 0) {
                LiveData<String> countryErrorLabel = viewModel != null ? viewModel.getCountryErrorLabel() : null;
                updateLiveDataRegistration(13, countryErrorLabel);
                countryErrorLabelGet = countryErrorLabel != null ? countryErrorLabel.getValue() : null;
                // Same 0 or 1 test as the region error: a non-empty label makes the country error
                // text VISIBLE, anything else GONE.
                countryErrorLabelGetLength = (countryErrorLabelGet == null || countryErrorLabelGet.length() <= 0) ? 0 : 1;
                if (countryErrorFlag != 0) {
                    if (countryErrorLabelGetLength != 0) {
                        flags |= 4194304;
                    } else {
                        flags |= 2097152;
                    }
                }
                countryErrorTextViewVisibility = countryErrorLabelGetLength != 0 ? 0 : 8;
            } else {
                countryErrorLabelGet = null;
                countryErrorTextViewVisibility = 0;
            }
        } else {
            // Nothing in the address block is dirty, so these placeholders are never written to
            // views; every address setter below is gated by a mask this branch has already found
            // clear.
            countryErrorLabelGet = null;
            countryErrorTextViewVisibility = 0;
            cityString = null;
            regionString = null;
            regionErrorLabelGet = null;
            regionErrorTextViewVisibility = 0;
            cityErrorLabelGet = null;
            addressLineOneErrorLabelGet = null;
            addressLineOneString = null;
            regionEditTextViewVisibility = 0;
            addressLineTwoString = null;
            textViewVisibility = 0;
            postalCodeErrorLabelGet = null;
            postalCodeString = null;
        }
        // 102592 combines 65536, 32768 and the bits for sign-up fields 6, 7 and 12 (loader, name
        // error, name).
        if ((flags & 102592) != 0) {
            // 98368 is 65536 plus 32768 plus 64 for field 6, the loader flag.
            long loaderFlag = flags & 98368;
            if (loaderFlag != 0) {
                LiveData<Boolean> loaderVisibility = viewModel2 != null ? viewModel2.getLoaderVisibility() : null;
                updateLiveDataRegistration(6, loaderVisibility);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the loader hidden and the form editable.
                boolean loaderVisibilityVariable = ViewDataBinding.safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
                if (loaderFlag != 0) {
                    flags |= loaderVisibilityVariable ? 1048576 : 524288;
                }
                // Example: loader true gives progress 0 (VISIBLE) and editing disabled; false
                // gives 8 (GONE) and editing enabled.
                progressVisibility = loaderVisibilityVariable ? 0 : 8;
                // Editing is the inverse of the loader so the user cannot change fields or press
                // finish while a request is running.
                isEditEnabled = !loaderVisibilityVariable;
                if ((flags & 98368) != 0) {
                    if (isEditEnabled) {
                        flags |= 268435456;
                    } else {
                        flags |= 134217728;
                    }
                }
            } else {
                // Not applied, since the enable and progress setters below share the same 98368
                // mask.
                progressVisibility = 0;
                isEditEnabled = false;
            }
            if ((flags & 98432) != 0) {
                LiveData<String> nameErrorLabel = viewModel2 != null ? viewModel2.getNameErrorLabel() : null;
                updateLiveDataRegistration(7, nameErrorLabel);
                nameErrorLabelGet = nameErrorLabel != null ? nameErrorLabel.getValue() : null;
            } else {
                nameErrorLabelGet = null;
            }
            if ((flags & 102400) != 0) {
                LiveData<String> name = viewModel2 != null ? viewModel2.getName() : null;
                updateLiveDataRegistration(12, name);
                nameString = name != null ? name.getValue() : null;
            } else {
                nameString = null;
            }
        } else {
            nameErrorLabelGet = null;
            isEditEnabled = false;
            progressVisibility = 0;
            nameString = null;
        }
        // One loader value drives the enabled state of every input and the finish button together
        // with the progress bar's visibility.
        if ((flags & 98368) != 0) {
            this.addressEditText.setEnabled(isEditEnabled);
            this.addressLineTwoEditText.setEnabled(isEditEnabled);
            this.cityEditText.setEnabled(isEditEnabled);
            this.finishButton.setEnabled(isEditEnabled);
            this.fullNameEditText.setEnabled(isEditEnabled);
            this.postalCodeEditText.setEnabled(isEditEnabled);
            this.progressBar.setVisibility(progressVisibility);
            this.regionsEditText.setEnabled(isEditEnabled);
        }
        // Bit 65536 is set only by invalidateAll, so hints, the finish click listener and the text
        // watchers are installed once per full rebind, not on every field change.
        if ((65536 & flags) != 0) {
            this.addressEditText.setHint(this.addressEditText.getResources().getString(R.string.sign_up_address_line_one_hint));
            this.addressLineTwoEditText.setHint(this.addressLineTwoEditText.getResources().getString(R.string.sign_up_address_line_two_hint));
            this.cityEditText.setHint(this.cityEditText.getResources().getString(R.string.sign_up_city_hint));
            this.finishButton.setOnClickListener(this.mCallback7);
            this.fullNameEditText.setHint(this.fullNameEditText.getResources().getString(R.string.sign_up_name_hint));
            // Passes only the after-change listener, so each edit of a bound field runs the
            // matching InverseBindingListener and updates its model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, this.mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, this.mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, this.mboundView8androidTextAttrChanged);
            this.postalCodeEditText.setHint(this.postalCodeEditText.getResources().getString(R.string.sign_up_postal_code_hint));
            this.regionsEditText.setHint(this.regionsEditText.getResources().getString(R.string.sign_up_region_optional_hint));
        }
        // setErrorLabel receives the label even when it is null, which is how a previously shown
        // error is handed a cleared value.
        if ((flags & 81924) != 0) {
            BindingAdaptersKt.setErrorLabel(this.addressEditText, addressLineOneErrorLabelGet);
        }
        if ((81921 & flags) != 0) {
            BindingAdaptersKt.setErrorLabel(this.cityEditText, cityErrorLabelGet);
        }
        // The country error is shown twice: as text in its own view with matching visibility, and
        // as an error label on the country spinner container.
        if ((90112 & flags) != 0) {
            TextViewBindingAdapter.setText(this.countryErrorTextView, countryErrorLabelGet);
            this.countryErrorTextView.setVisibility(countryErrorTextViewVisibility);
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView16, countryErrorLabelGet);
        }
        if ((98432 & flags) != 0) {
            BindingAdaptersKt.setErrorLabel(this.fullNameEditText, nameErrorLabelGet);
        }
        // Model-to-view text updates; the adapter skips text that already matches, which keeps the
        // cursor steady while the user types.
        if ((82944 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, cityString);
        }
        if ((83968 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, regionString);
        }
        // Mirrors the country error handling for the region spinner container and its error text.
        if ((82176 & flags) != 0) {
            BindingAdaptersKt.setSpinnerErrorLabel(this.mboundView14, regionErrorLabelGet);
            TextViewBindingAdapter.setText(this.regionErrorTextView, regionErrorLabelGet);
            this.regionErrorTextView.setVisibility(regionErrorTextViewVisibility);
        }
        // Applies the region-list decision: spinner container and label on one side, free-text
        // region field on the other, always opposite.
        if ((81936 & flags) != 0) {
            this.mboundView14.setVisibility(textViewVisibility);
            this.regionTextView.setVisibility(textViewVisibility);
            this.regionsEditText.setVisibility(regionEditTextViewVisibility);
        }
        // 102400 is 65536 plus 32768 plus 4096 for field 12, the full name.
        if ((flags & 102400) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nameString);
        }
        if ((flags & 81952) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, addressLineOneString);
        }
        if ((81928 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, addressLineTwoString);
        }
        if ((82432 & flags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, postalCodeString);
        }
        if ((81922 & flags) != 0) {
            BindingAdaptersKt.setErrorLabel(this.postalCodeEditText, postalCodeErrorLabelGet);
        }
    }

    /**
     * Replaces the address model and marks 16384 so every address value is reread and its LiveData
     * registration moves to the new model's instances. Passing null makes every address value null
     * on the next pass.
     */
    @Override
    public final void setAddressViewModel(IAddressViewModel viewModel) {
        this.mAddressViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // Notifies observers of this binding that variable id 2 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Replaces the sign-up model and marks 32768, which appears in the loader, name error and name
     * masks, so all three are reread on the next pass.
     */
    @Override
    public final void setViewModel(ISignUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs 65536, since that bit is part of every mask in executeBindings and
     * already forces a full refresh.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    /**
     * Only one click callback exists, so callbackKey is not inspected; with no sign-up model
     * bound, a click on the finish button does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackKey) {
        ISignUpViewModel callbackViewModel = this.mViewModel;
        if (callbackViewModel != null) {
            callbackViewModel.onFinishClick();
        }
    }

    /**
     * Dispatches generic variable assignment by id: 2 goes to the address model setter and 46 to
     * the sign-up model setter. A value of the wrong type fails the cast with ClassCastException;
     * any other id returns false so the caller knows this binding has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        if (2 == variableId) {
            setAddressViewModel((IAddressViewModel) variableValue);
            return true;
        } else if (46 != variableId) {
            return false;
        } else {
            setViewModel((ISignUpViewModel) variableValue);
            return true;
        }
    }

    /**
     * Passes 14 as the number of observable local fields (ids 0 to 13) and hands the id-bearing
     * views from the mapped array to the base class, then keeps the remaining bound views locally.
     */
    private FragmentSignUpSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14, (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (LinearLayout) bindings[25], (TextView) bindings[27], (TextInputLayout) bindings[9], (TextView) bindings[17], (AppCompatSpinner) bindings[24], (TextView) bindings[23], (AppCompatButton) bindings[18], (TextInputLayout) bindings[1], (ImageView) bindings[20], (ImageView) bindings[26], (TextInputLayout) bindings[7], (ProgressBar) bindings[19], (TextView) bindings[15], (AppCompatSpinner) bindings[22], (TextView) bindings[13], (TextInputLayout) bindings[11], (TextView) bindings[21]);
        // Immediately replaced by invalidateAll below, which leaves only the full-rebind bit set.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has placed it in the array; the root
        // gets the binding's own tag through setRootTag.
        this.addressEditText.setTag(null);
        this.addressLineTwoEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.countryErrorTextView.setTag(null);
        this.finishButton.setTag(null);
        this.fullNameEditText.setTag(null);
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
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.postalCodeEditText.setTag(null);
        this.progressBar.setTag(null);
        this.regionErrorTextView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionsEditText.setTag(null);
        setRootTag(root);
        // Created after all views are assigned, since the click listener it backs is attached to
        // the finish button during the first full rebind.
        this.mCallback7 = new OnClickListener(this, 1);
        // Schedules the first pass, which installs hints, watchers and the click listener and
        // reads whatever models are set by then.
        invalidateAll();
    }

}
