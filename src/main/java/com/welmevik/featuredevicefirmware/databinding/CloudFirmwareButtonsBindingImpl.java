/*
 * Pushes text, visibility, enabled state and click handlers to the two buttons of the bar. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of the bits, clears them under the lock and updates only the views whose
 * inputs changed. Clicks go through two numbered callbacks into _internalCallbackOnClick, which
 * reads the listener at the moment of the click.
 */
package com.welmevik.featuredevicefirmware.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.IButtonListener;
import com.welmevik.featuredevicefirmware.generated.callback.OnClickListener;

public final class CloudFirmwareButtonsBindingImpl extends CloudFirmwareButtonsBinding implements OnClickListener.Listener {
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    /**
     * Bits: 1 negative text, 2 listener, 4 positive visibility, 8 positive enable, 16 positive
     * text, 32 negative visibility, 64 full refresh. The bits from 128 to 16384 are only ORed into
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;

    public CloudFirmwareButtonsBindingImpl(DataBindingComponent component, View view) {
        // Three views are mapped: index 0 is the root layout, 1 is the positive button and 2 is
        // the cancel button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        float f;
        int i;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str4 = this.mNegativeButtonText;
        Boolean bool3 = this.mPositiveButtonVisibility;
        Boolean bool4 = this.mPositiveButtonEnable;
        String str5 = this.mPositiveButtonText;
        Boolean bool5 = this.mNegativeButtonVisibility;
        // The mask 68 is 64 + 4, so positive visibility is recomputed on a full refresh or after
        // its setter. Null or false unboxes to false and gives 8 (View.GONE); true gives 0
        // (View.VISIBLE).
        long j2 = j & 68;
        if (j2 != 0) {
            z = ViewDataBinding.safeUnbox(bool3);
            if (j2 != 0) {
                if (z) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
            if (z) {
                i2 = 0;
            } else {
                i2 = 8;
            }
        } else {
            z = false;
            i2 = 0;
        }
        // The mask 72 is 64 + 8. Enabled gives alpha 1.0 and disabled gives 0.5, so a disabled
        // positive button is drawn half transparent. z is reused, so it holds the enabled value
        // when the views are updated below.
        long j3 = j & 72;
        if (j3 != 0) {
            z = ViewDataBinding.safeUnbox(bool4);
            if (j3 != 0) {
                if (z) {
                    j |= 4352;
                } else {
                    j |= 2176;
                }
            }
            if (z) {
                f = 1.0f;
            } else {
                f = 0.5f;
            }
        } else {
            z = false;
            f = 0.0f;
        }
        // The mask 96 is 64 + 32 and covers cancel visibility, with the same mapping from false to
        // 8 and true to 0.
        long j4 = j & 96;
        if (j4 != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool5);
            if (j4 != 0) {
                if (safeUnbox) {
                    j |= 16384;
                } else {
                    j |= 8192;
                }
            }
            if (safeUnbox) {
                i = 0;
            } else {
                i = 8;
            }
        } else {
            i = 0;
        }
        // Click listeners are attached only on a full refresh. Bit 2 from setListener needs no
        // view update, because the callbacks read mListener when the click happens.
        if ((j & 64) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback2);
            this.positiveButton.setOnClickListener(this.mCallback1);
        }
        // The mask 65 is 64 + 1 and covers the cancel button's text; a null text is written as
        // given.
        if ((j & 65) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, str4);
        }
        if ((j & 96) != 0) {
            this.cancelButton.setVisibility(i);
        }
        if ((j & 72) != 0) {
            // Alpha is applied only when the SDK level is 11 or higher, while setEnabled always
            // runs under this mask.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.positiveButton.setAlpha(f);
            }
            this.positiveButton.setEnabled(z);
        }
        // The mask 80 is 64 + 16 and covers the positive button's text.
        if ((j & 80) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, str5);
        }
        if ((j & 68) != 0) {
            this.positiveButton.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setListener(IButtonListener iButtonListener) {
        // The field is written before its flag is set, so the next pass sees the new value.
        // notifyPropertyChanged reports id 23 to observers, and the other setters follow the same
        // order with their own ids.
        this.mListener = iButtonListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setNegativeButtonText(String str) {
        this.mNegativeButtonText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setNegativeButtonVisibility(Boolean bool) {
        this.mNegativeButtonVisibility = bool;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setPositiveButtonEnable(Boolean bool) {
        this.mPositiveButtonEnable = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setPositiveButtonText(String str) {
        this.mPositiveButtonText = str;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setPositiveButtonVisibility(Boolean bool) {
        this.mPositiveButtonVisibility = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Routes variable ids 23, 24, 25, 28, 29 and 30 to the six setters; any other id returns
        // false. The value is cast without a check, so a value of the wrong type throws
        // ClassCastException.
        if (24 == i) {
            setNegativeButtonText((String) obj);
        } else if (23 == i) {
            setListener((IButtonListener) obj);
        } else if (30 == i) {
            setPositiveButtonVisibility((Boolean) obj);
        } else if (28 == i) {
            setPositiveButtonEnable((Boolean) obj);
        } else if (29 == i) {
            setPositiveButtonText((String) obj);
        } else if (25 != i) {
            return false;
        } else {
            setNegativeButtonVisibility((Boolean) obj);
        }
        return true;
    }

    private CloudFirmwareButtonsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (MaterialButton) bindings[2], (AppCompatButton) bindings[1]);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(view);
        // Ids 2 for the cancel button and 1 for the positive button are the values
        // _internalCallbackOnClick receives.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // Called last, after both callbacks exist, so the first pass attaches them and writes
        // every view, even from null values.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the positive button, and the listener hears of it only when the enabled flag
        // unboxes to true. Any other id is treated as cancel, with no such check. A null listener
        // makes both cases do nothing.
        if (i == 1) {
            IButtonListener onClickListener = this.mListener;
            if (onClickListener != null) {
                if (ViewDataBinding.safeUnbox(this.mPositiveButtonEnable)) {
                    onClickListener.onPositiveClick();
                }
            }
            return;
        }
        IButtonListener onClickListener2 = this.mListener;
        if (onClickListener2 != null) {
            onClickListener2.onCancelClick();
        }
    }
}
