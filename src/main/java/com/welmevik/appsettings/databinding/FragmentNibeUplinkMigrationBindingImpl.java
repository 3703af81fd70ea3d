/*
 * Concrete binding for the migration layout with no variables and no observed data. Its only work
 * is writing the password hint and the password label text from string resources on the pass after
 * invalidateAll. Bit 0x1 in mDirtyFlags marks that pending pass, and executeBindings clears it
 * under the instance lock.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentNibeUplinkMigrationBindingImpl extends FragmentNibeUplinkMigrationBinding  {

    /**
     * Five views found by id fill slots 3 to 7; the input layout and label come from binding tags
     * in slots 2 and 1, and the root ScrollView sits in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.headingText, 4);
        sViewsWithIds.put(R.id.passwordEditText, 5);
        sViewsWithIds.put(R.id.buttonStartMigration, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    public long mDirtyFlags = -1L;

    public FragmentNibeUplinkMigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentNibeUplinkMigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.passwordInputLayout.setTag(null);
        this.passwordLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, since the binding declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, including the call from the constructor, so the hint and
        // label are written once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            this.passwordInputLayout.setHint(passwordInputLayout.getResources().getString(R.string.login_password_hint));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordLabel, passwordLabel.getResources().getString(R.string.nibe_uplink_migration_password_label));
        }
    }
}
