/*
 * Concrete binding for the notification systems layout with no variables, no observed data and
 * nothing to write: executeBindings only clears the pending bits. The four child views are found
 * by id into slots 1 to 4, with the root LinearLayout in slot 0. Any text, listener or adapter on
 * those views is therefore not set by this binding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentNotificationSystemsBindingImpl extends FragmentNotificationSystemsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NotificationSettingLabel, 1);
        sViewsWithIds.put(R.id.NotificationToggleLabel, 2);
        sViewsWithIds.put(R.id.detailsToggleButton, 3);
        sViewsWithIds.put(R.id.notificationSystemRecycler, 4);
    }
    /**
     * Starts all-ones so hasPendingBindings stays true until the first executeBindings resets it.
     */
    public long mDirtyFlags = -1L;

    public FragmentNotificationSystemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentNotificationSystemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only schedules a pass; executeBindings does not test which bit is set.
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
        // Accepts any id and stores nothing, since the binding declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
