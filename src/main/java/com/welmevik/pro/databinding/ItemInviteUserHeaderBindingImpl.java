/*
 * Binds the invite header layout to an ISecurityViewModel. It observes three live data values: the
 * e-mail, the e-mail error label and the progress-bar visibility. These drive the edit text, the
 * error label and whether the security button is enabled, and the two button clicks are routed to
 * the view model. Every change only sets a bit in mDirtyFlags under a lock and requests a rebind,
 * and executeBindings later takes and clears all bits at once and updates only the views whose
 * bits are set. Typed e-mail text flows back through the inverse listener into the same live data.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public class ItemInviteUserHeaderBindingImpl extends ItemInviteUserHeaderBinding implements OnClickListener.Listener 
{

    /**
     * Places the two text views that have ids but no bindings in slots 5 and 6 of the array
     * mapBindings fills, after the root and tagged views in slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Click callback with id 1, attached to materialButton; _internalCallbackOnClick turns it into
     * inviteUser.
     */
    @Nullable
    public final View.OnClickListener mCallback19;

    /**
     * Click callback with id 2, attached to securityLevel; _internalCallbackOnClick turns it into
     * showSecurityLevels.
     */
    @Nullable
    public final View.OnClickListener mCallback20;

    @Nullable
    public final ConstraintLayout mboundView0;

    @NonNull
    public final TextInputEditText mboundView4;

    // Writes the edited e-mail text back into the view model
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(ItemInviteUserHeaderBindingImpl.this.mboundView4);
            ISecurityViewModel localISecurityViewModel = ItemInviteUserHeaderBindingImpl.this.mViewModel;
            // With no view model or no e-mail live data the typed text is not stored anywhere.
            if (localISecurityViewModel != null) {
                MutableLiveData<String> localMutableLiveData = localISecurityViewModel.getEmail();
                if (localMutableLiveData != null)
                    localMutableLiveData.setValue(str);
            }
        }
    };
    /**
     * Bit 1 is the e-mail, 2 the error label, 4 the progress visibility, 8 the view model and 16 a
     * full rebind requested by invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        localSparseIntArray.put(com.welmevik.pro.R.id.textView10, 5);
        sViewsWithIds.put(com.welmevik.pro.R.id.textView9, 6);
    }

    public ItemInviteUserHeaderBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // Seven slots: root at 0, the four tagged views at 1 to 4, and the two id-only text views
        // at 5 and 6.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, null, sViewsWithIds));
    }

    public ItemInviteUserHeaderBindingImpl(@NonNull DataBindingComponent paramDataBindingComponent,
                                            @NonNull View paramView, @NonNull Object[] paramArrayOfObject) {
        // A local field count of 3 matches the three live data objects registered under indices 0
        // to 2 in executeBindings.
        super(paramDataBindingComponent, paramView, 3, (AppCompatButton) paramArrayOfObject[1],
                (MaterialButton) paramArrayOfObject[2], (TextInputLayout) paramArrayOfObject[3],
                (TextView) paramArrayOfObject[5], (TextView) paramArrayOfObject[6]);
        // invalidateAll at the end replaces this with bit 16, which by itself makes
        // executeBindings refresh every view.
        this.mDirtyFlags = -1;
        this.materialButton.setTag(null);
        ConstraintLayout localConstraintLayout = (ConstraintLayout) paramArrayOfObject[0];
        this.mboundView0 = localConstraintLayout;
        localConstraintLayout.setTag(null);
        TextInputEditText localTextInputEditText = (TextInputEditText) paramArrayOfObject[4];
        this.mboundView4 = localTextInputEditText;
        localTextInputEditText.setTag(null);
        this.securityLevel.setTag(null);
        this.textLayoutEmail.setTag(null);
        setRootTag(paramView);
        this.mCallback19 = new OnClickListener(this, 1);
        this.mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the live data registered as field 0 changes; it sets bit
     * 1 so the e-mail text is rebound, and returns true so a rebind follows, but only for property
     * id 0.
     */
    public final boolean onChangeViewModelEmail(int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for field 1, the error label, which sets bit 2.
     */
    public final boolean onChangeViewModelEmailErrorLabel(int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for field 2, the progress visibility, which sets bit 4.
     */
    public final boolean onChangeViewModelProgressBarVisibility(int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * mViewModel is read at click time, so a view model set after the listeners were attached is
     * still used; with no view model a click does nothing.
     */
    public final void _internalCallbackOnClick(int paramInt) {
        ISecurityViewModel localISecurityViewModel;
        if (paramInt != 1) {
            if (paramInt == 2) {
                localISecurityViewModel = this.mViewModel;
                if ((localISecurityViewModel != null ? 1 : 0) != 0)
                    localISecurityViewModel.showSecurityLevels();
            }
        } else {
            localISecurityViewModel = this.mViewModel;
            if ((localISecurityViewModel != null ? 1 : 0) != 0)
                localISecurityViewModel.inviteUser();
        }
    }

    public void executeBindings() {
        long l1;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass survive for the next pass.
            l1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ISecurityViewModel localISecurityViewModel = this.mViewModel;
        String str2 = null;
        String str3 = null;
        boolean bool = false;
        // 31 covers bits 1 to 16, and each mask below includes 8 and 16, so a new view model or a
        // full rebind rereads all three live data; for example after setViewModel l1 = 8 passes
        // 0x19, 0x1A and 0x1C.
        if ((l1 & 31L) != 0L) {
            if ((l1 & 0x19) != 0L) {
                MutableLiveData<String> localMutableLiveData = null;
                if (localISecurityViewModel != null)
                    localMutableLiveData = localISecurityViewModel.getEmail();
                // Registers the e-mail live data as field 0, so its later changes reach
                // onChangeViewModelEmail through onFieldChange.
                updateLiveDataRegistration(0, localMutableLiveData);
                if (localMutableLiveData != null)
                    str2 = localMutableLiveData.getValue();
            }
            if ((l1 & 0x1A) != 0L) {
                LiveData localLiveData = null;
                if (localISecurityViewModel != null)
                    localLiveData = localISecurityViewModel.getEmailErrorLabel();
                updateLiveDataRegistration(1, localLiveData);
                if (localLiveData != null)
                    str3 = (String) localLiveData.getValue();
            }
            if ((l1 & 0x1C) != 0L) {
                LiveData<Boolean> localBooleanLiveData = null;
                if (localISecurityViewModel != null)
                    localBooleanLiveData = localISecurityViewModel.getProgressBarVisibility();
                updateLiveDataRegistration(2, localBooleanLiveData);
                // safeUnbox turns null into false, so the security button is enabled when
                // visibility is false, null or there is no view model, and disabled only while it
                // is true.
                bool = !ViewDataBinding.safeUnbox(localBooleanLiveData != null ? localBooleanLiveData.getValue() : null);
                if ((l1 & 0x1C) != 0L)
                    l1 |= bool ? 64L : 32L;
            }
        }
        // Bit 16 comes only from invalidateAll, so the click listeners, text watcher and hint are
        // set once per full rebind rather than on every data change.
        if ((0x10L & l1) != 0L) {
            this.materialButton.setOnClickListener(this.mCallback19);
            // The null before, on and after arguments leave only the inverse listener, which
            // pushes typed text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged);
            this.securityLevel.setOnClickListener(this.mCallback20);
            TextInputLayout localTextInputLayout = this.textLayoutEmail;
            localTextInputLayout.setHint(localTextInputLayout.getResources().getString(R.string.login_username_hint));
        }
        // Written on e-mail, view-model or full-rebind bits; with no view model str2 stays null
        // and null is passed to setText.
        if ((l1 & 0x19) != 0L)
            TextViewBindingAdapter.setText(this.mboundView4, str2);
        if ((l1 & 0x1C) != 0L)
            this.securityLevel.setEnabled(bool);
        // str3 is null when the view model or its error-label live data is absent.
        if ((l1 & 0x1A) != 0L)
            BindingAdaptersKt.setErrorLabel(this.textLayoutEmail, str3);
    }

    /**
     * True while any bit from a setter, a live data change or invalidateAll is still waiting for
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    /**
     * Only bit 16 is set, which every mask in executeBindings includes, then a rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * paramInt1 is the registration index used in executeBindings: 0 e-mail, 1 error label, 2
     * progress visibility; any other index is ignored.
     */
    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        switch (paramInt1) {
            case 0:
                return onChangeViewModelEmail(paramInt2);
            case 1:
                return onChangeViewModelEmailErrorLabel(paramInt2);
            case 2:
                return onChangeViewModelProgressBarVisibility(paramInt2);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 45, the id setViewModel announces with notifyPropertyChanged; any
     * other id returns false and stores nothing.
     */
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        boolean bool = true;
        if (45 == paramInt) {
            setViewModel((ISecurityViewModel) paramObject);
            return bool;
        }
        bool = false;
        return bool;
    }

    /**
     * The model is stored before bit 8 is set, so the following rebind reads the new model's live
     * data; null yields null text, no error and an enabled button.
     */
    public void setViewModel(@Nullable ISecurityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
