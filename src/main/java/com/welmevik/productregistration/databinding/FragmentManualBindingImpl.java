/*
 * Binds the manual product-registration form layout to an IManualViewModel through one long
 * dirty-bit mask. The constructor maps the inflated views, creates the click and text-change
 * callbacks and calls invalidateAll. onFieldChange and setViewModel OR bits into mDirtyFlags under
 * a lock, and executeBindings then snapshots and clears the mask and touches only the views whose
 * bits are set. Bits 0 to 13 stand for the fourteen observed LiveData slots, bit 14 for a new view
 * model and bit 15 for a full rebind, and clicks come back through _internalCallbackOnClick to the
 * view model.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.productregistration.generated.callback.OnClickListener;
import com.welmevik.productregistration.generated.callback.OnTextChanged;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

public final class FragmentManualBindingImpl extends FragmentManualBinding implements OnClickListener.Listener, OnTextChanged.Listener {
    /**
     * Maps titleTextView, which has an id but no binding expressions, to slot 16 of the bindings
     * array built in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views found only through the layout's binding tags; in executeBindings mboundView13 gets the
     * date click callback and mboundView14 the next click callback.
     */
    public final TextInputEditText mboundView13;
    public final AppCompatButton mboundView14;
    public final TextInputEditText mboundView2;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView9;

    /**
     * Click callback with id 2, which _internalCallbackOnClick routes to onDateClick.
     */
    public final OnClickListener mCallback2;

    /**
     * Passed as the on-text-changed hook of mboundView4's text watcher, with this binding as its
     * listener.
     */
    public final OnTextChanged mCallback1;
    /**
     * Click callback with id 3, routed to onNextClick.
     */
    public final OnClickListener mCallback3;

    // The text is read from the view but not written back to the view model.
    public final InverseBindingListener installerNameAutoCompleteTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(installerNameAutoCompleteTextView);
        }
    };
    /**
     * Same pattern as the listener above, attached to mboundView2; mboundView4, mboundView9 and
     * phoneNumberInputEditText each have their own copy, all installed in the bit-15 block of
     * executeBindings.
     */
    public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(mboundView2);
        }
    };
    public final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(mboundView4);
        }
    };
    public final InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(mboundView9);
        }
    };
    public final InverseBindingListener phoneNumberInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(phoneNumberInputEditText);
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with bit 15
     * alone; every method below reads or writes it only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 16);
    }

    public FragmentManualBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 17 binding slots (indices 0 to 16) that mapBindings fills from the layout tags
        // and sViewsWithIds before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of LiveData slots, matching cases 0 to 13 of onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings; each bindings index is cast to the
        // type of the matching constructor parameter.
        super(bindingComponent, root, 14, (TextInputLayout) bindings[12], (TextInputLayout) bindings[5], (AppCompatAutoCompleteTextView) bindings[6], (TextInputLayout) bindings[8], (TextInputLayout) bindings[3], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (ProgressBar) bindings[15], (ProgressBar) bindings[7], (TextInputLayout) bindings[1], (TextView) bindings[16]);
        // Each mapped view's tag is cleared once it is found; the root instead receives the
        // binding through setRootTag.
        this.installationDateInputLayout.setTag((Object) null);
        this.installerInputLayout.setTag((Object) null);
        this.installerNameAutoCompleteTextView.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        this.mboundView13 = (TextInputEditText) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (AppCompatButton) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView9 = (TextInputEditText) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.nameInputLayout.setTag((Object) null);
        this.operatingTimeInputLayout.setTag((Object) null);
        this.phoneNumberInputEditText.setTag((Object) null);
        this.phoneNumberInputLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.progressLoading.setTag((Object) null);
        this.serialInputLayout.setTag((Object) null);
        setRootTag(root);
        // Ids 2 and 3 are the values _internalCallbackOnClick switches on, so changing one here
        // means changing that switch too.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnTextChanged(this);
        this.mCallback3 = new OnClickListener(this, 3);
        // Sets only the full-rebind bit and schedules the first executeBindings, which installs
        // hints, watchers and listeners.
        invalidateAll();
    }

    /**
     * Id 2 calls onDateClick and id 3 calls onNextClick; a click with no view model set, or with
     * any other id, does nothing.
     */
    public void _internalCallbackOnClick(int i) {
        IManualViewModel iManualViewModel;
        if (i != 2) {
            if (i == 3 && (iManualViewModel = this.mViewModel) != null) {
                iManualViewModel.onNextClick();
                // The method returns right after the view model handles the click.
                return;
            }
        } else {
            IManualViewModel iManualViewModel2 = this.mViewModel;
            if (iManualViewModel2 != null) {
                iManualViewModel2.onDateClick();
                return;
            }
        }
    }

    public void executeBindings() {
        // Local copy of the dirty mask; bits ORed into it below change only this copy, never
        // mDirtyFlags.
        long j;
        int progressDataBindingViewVisible;
        boolean progressSerialEnabled;
        int progressVisible;
        // Snapshot and clear under the lock, so a change flagged while the views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 65535 covers bits 0 to 15. Each mask below is 49152 (bit 14 plus bit 15) plus one field
        // bit, so a new view model or invalidateAll refreshes every field; for example 49153 is
        // 49152 plus bit 0.
        if ((65535 & j) != 0) {
            if ((j & 49153) != 0) {
                updateLiveDataRegistration(0, (LiveData<?>) null);
            }
            if ((j & 49154) != 0) {
                updateLiveDataRegistration(1, (LiveData<?>) null);
            }
            if ((j & 49156) != 0) {
                updateLiveDataRegistration(2, (LiveData<?>) null);
            }
            if ((j & 49160) != 0) {
                updateLiveDataRegistration(3, (LiveData<?>) null);
            }
            if ((j & 49168) != 0) {
                updateLiveDataRegistration(4, (LiveData<?>) null);
            }
            if ((j & 49184) != 0) {
                updateLiveDataRegistration(5, (LiveData<?>) null);
            }
            if ((j & 49216) != 0) {
                updateLiveDataRegistration(6, (LiveData<?>) null);
            }
            if ((j & 49280) != 0) {
                updateLiveDataRegistration(7, (LiveData<?>) null);
            }
            if ((j & 49408) != 0) {
                updateLiveDataRegistration(8, (LiveData<?>) null);
            }
            if ((j & 49664) != 0) {
                updateLiveDataRegistration(9, (LiveData<?>) null);
            }
            // 50176 is 49152 plus bit 10 (1024). safeUnbox turns a null Boolean into false, so
            // here the progress bar gets 8 (View.GONE) and the serial layout is enabled; the two
            // values always move in opposite directions.
            if ((j & 50176) != 0) {
                updateLiveDataRegistration(10, (LiveData<?>) null);
                if (ViewDataBinding.safeUnbox((Boolean) null)) {
                    progressDataBindingViewVisible = 0;
                } else {
                    progressDataBindingViewVisible = 8;
                }
                if (ViewDataBinding.safeUnbox((Boolean) null)) {
                    progressSerialEnabled = false;
                } else {
                    progressSerialEnabled = true;
                }
                if ((j & 50176) != 0) {
                    if (ViewDataBinding.safeUnbox((Boolean) null)) {
                        j |= 2621440;
                    } else {
                        j |= 1310720;
                    }
                }
            } else {
                // Defaults for when the bit-10 mask is clear; they never reach a view because the
                // setters at the end test the same mask.
                progressDataBindingViewVisible = 0;
                progressSerialEnabled = false;
            }
            // 51200 is 49152 plus bit 11 (2048); only progressLoading's visibility depends on it,
            // 0 (View.VISIBLE) for true and 8 for false.
            if ((j & 51200) != 0) {
                updateLiveDataRegistration(11, (LiveData<?>) null);
                if (ViewDataBinding.safeUnbox((Boolean) null)) {
                    progressVisible = 0;
                } else {
                    progressVisible = 8;
                }
                if ((j & 51200) != 0) {
                    if (ViewDataBinding.safeUnbox((Boolean) null)) {
                        j |= 131072;
                    } else {
                        j |= 65536;
                    }
                }
            } else {
                progressVisible = 0;
            }
            // 53248 and 57344 add bits 12 and 13, which drive the texts of mboundView4 and
            // mboundView9.
            if ((53248 & j) != 0) {
                updateLiveDataRegistration(12, (LiveData<?>) null);
            }
            if ((57344 & j) != 0) {
                updateLiveDataRegistration(13, (LiveData<?>) null);
            }
        } else {
            // Reached only when none of bits 0 to 15 is set, in which case none of the setters
            // below run either.
            progressDataBindingViewVisible = 0;
            progressSerialEnabled = false;
            progressVisible = 0;
        }
        // Bit 15 alone, so this setup runs after invalidateAll but not after setViewModel: hints,
        // text watchers with their inverse listeners, mCallback1 on mboundView4, and the two click
        // listeners.
        if ((j & 32768) != 0) {
            this.installationDateInputLayout.setHint(this.installationDateInputLayout.getResources().getString(R.string.product_registration_installation_date));
            this.installerInputLayout.setHint(this.installerInputLayout.getResources().getString(R.string.product_registration_installer_name));
            TextViewBindingAdapter.setTextWatcher(this.installerNameAutoCompleteTextView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.installerNameAutoCompleteTextViewandroidTextAttrChanged);
            this.mboundView13.setOnClickListener(this.mCallback2);
            this.mboundView14.setOnClickListener(this.mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, this.mCallback1, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView9androidTextAttrChanged);
            this.nameInputLayout.setHint(this.nameInputLayout.getResources().getString(R.string.name));
            this.operatingTimeInputLayout.setHint(this.operatingTimeInputLayout.getResources().getString(R.string.product_registration_operating_time));
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInputEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneNumberInputEditTextandroidTextAttrChanged);
            this.phoneNumberInputLayout.setHint(this.phoneNumberInputLayout.getResources().getString(R.string.phone_number_hint));
            this.serialInputLayout.setHint(this.serialInputLayout.getResources().getString(R.string.connection_info_serial_number));
        }
        // From here each view is updated only when its field bit, bit 14 or bit 15 is set, using
        // the same mask as its registration above, for example 49156 for slot 2 and
        // installationDateInputLayout's error label.
        if ((j & 49156) != 0) {
            BindingAdaptersKt.setErrorLabel(this.installationDateInputLayout, null);
        }
        if ((j & 49154) != 0) {
            BindingAdaptersKt.setErrorLabel(this.installerInputLayout, null);
        }
        if ((j & 49408) != 0) {
            TextViewBindingAdapter.setText(this.installerNameAutoCompleteTextView, (CharSequence) null);
        }
        if ((j & 49216) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, (CharSequence) null);
        }
        if ((j & 49153) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) null);
        }
        if ((53248 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) null);
        }
        if ((57344 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, (CharSequence) null);
        }
        if ((j & 49168) != 0) {
            BindingAdaptersKt.setErrorLabel(this.nameInputLayout, null);
        }
        if ((j & 49280) != 0) {
            BindingAdaptersKt.setErrorLabel(this.operatingTimeInputLayout, null);
        }
        if ((j & 49160) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberInputEditText, (CharSequence) null);
        }
        if ((j & 49184) != 0) {
            BindingAdaptersKt.setErrorLabel(this.phoneNumberInputLayout, null);
        }
        // Example: onFieldChange(10, obj, 0) sets 1024, so the next pass matches 50176 but not
        // 51200; progressBar and serialInputLayout change while progressLoading keeps its
        // visibility.
        if ((j & 50176) != 0) {
            this.progressBar.setVisibility(progressDataBindingViewVisible);
            this.serialInputLayout.setEnabled(progressSerialEnabled);
        }
        if ((j & 51200) != 0) {
            this.progressLoading.setVisibility(progressVisible);
        }
        if ((j & 49664) != 0) {
            BindingAdaptersKt.setErrorLabel(this.serialInputLayout, null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example after construction until the first
            // executeBindings.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 15 alone is enough: every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * i is the LiveData slot (0 to 13) and i2 the changed property id; slot i maps to bit 1 << i,
     * for example slot 10 to 0x400. A true result asks the framework to rebind, and unknown slots
     * return false.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeLiveData(0x1L, i2);
            case 1:
                return onChangeLiveData(0x2L, i2);
            case 2:
                return onChangeLiveData(0x4L, i2);
            case 3:
                return onChangeLiveData(0x8L, i2);
            case 4:
                return onChangeLiveData(0x10L, i2);
            case 5:
                return onChangeLiveData(0x20L, i2);
            case 6:
                return onChangeLiveData(0x40L, i2);
            case 7:
                return onChangeLiveData(0x80L, i2);
            case 8:
                return onChangeLiveData(0x100L, i2);
            case 9:
                return onChangeLiveData(0x200L, i2);
            case 10:
                return onChangeLiveData(0x400L, i2);
            case 11:
                return onChangeLiveData(0x800L, i2);
            case 12:
                return onChangeLiveData(0x1000L, i2);
            case 13:
                return onChangeLiveData(0x2000L, i2);
            default:
                return false;
        }
    }

    // Marks the given dirty flag when the whole observed value changed.
    private boolean onChangeLiveData(long flag, int fieldId) {
        // Only property id 0, the whole value, marks the bit; other ids leave the mask alone and
        // report false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        return true;
    }

    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 46, the same id setViewModel passes to notifyPropertyChanged;
        // any other id returns false.
        if (46 != i) {
            return false;
        }
        setViewModel((IManualViewModel) obj);
        return true;
    }

    public void setViewModel(IManualViewModel iManualViewModel) {
        this.mViewModel = iManualViewModel;
        synchronized (this) {
            // Bit 14 refreshes every per-field branch of executeBindings but not the bit-15 setup
            // block, so watchers and click listeners installed earlier stay in place.
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
