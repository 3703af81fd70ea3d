/*
 * Declares the views a layout binding exposes (a delete button, a progress bar and a warning
 * TextView) and four bindable inputs: button text, warning text, a visibility flag and a view
 * model. Each setter is abstract. The subclass stores the value, marks it dirty and rebinds, and
 * the getters here return what was last stored.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentServicePartnerManagementBinding extends ViewDataBinding {
    @NonNull

    public final AppCompatButton deleteButton;
    @NonNull

    public final ProgressBar progressBar;
    @Bindable
    protected String mButtonText;
    @NonNull

    public final TextView textViewWarning;
    @Bindable
    protected String mWarningText;
    @Bindable
    protected boolean mIsVisibility;
    @Bindable
    protected IProfileSettingsViewModel mViewModel;

    public FragmentServicePartnerManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton deleteButton, ProgressBar progressBar, TextView textViewWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.progressBar = progressBar;
        this.textViewWarning = textViewWarning;
    }

    public abstract void setButtonText(@Nullable String ButtonText);

    public abstract void setWarningText(@Nullable String WarningText);

    /**
     * Takes a primitive boolean, so this setter has no null case.
     */
    public abstract void setIsVisibility(boolean IsVisibility);

    public abstract void setViewModel(@Nullable IProfileSettingsViewModel viewModel);

    @Nullable
    public String getButtonText() {
      return mButtonText;
    }

    @Nullable
    public String getWarningText() {
      return mWarningText;
    }

    public boolean getIsVisibility() {
      return mIsVisibility;
    }

    @Nullable
    public IProfileSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
