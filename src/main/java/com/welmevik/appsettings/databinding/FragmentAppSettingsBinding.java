/*
 * Abstract holder for the app-settings list screen. It keeps a non-null reference to its
 * RecyclerView and a bindable IAppSettingsViewModel slot, which the subclass fills through
 * setViewModel and getViewModel reads.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.appsettings.viewmodel.IAppSettingsViewModel;

public abstract class FragmentAppSettingsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView settingsRecyclerView;

    @Bindable
    protected IAppSettingsViewModel mViewModel;

    /**
     * localFieldCount sizes ViewDataBinding's observed-field table; the subclass passes 1 for the
     * loader-visibility LiveData.
     */
    public FragmentAppSettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                         RecyclerView settingsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.settingsRecyclerView = settingsRecyclerView;
    }

    public abstract void setViewModel(@Nullable IAppSettingsViewModel viewModel);

    @Nullable
    public IAppSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
