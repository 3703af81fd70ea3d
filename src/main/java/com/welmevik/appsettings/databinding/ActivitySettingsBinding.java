/*
 * Abstract holder for the settings screen's views: it keeps non-null references to the root
 * ConstraintLayout, the environment label, the back button and the title text. It also holds a
 * bindable view-model slot that a concrete subclass fills through setViewModel and that
 * getViewModel reads back.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.viewmodel.IAppSettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout activityMainLayout;

    @NonNull
    public final TextView envTextView;

    @NonNull
    public final ImageView navigateBackButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * Written only by the subclass's setViewModel, which also marks every bound value for
     * re-reading.
     */
    @Bindable
    protected IAppSettingsViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the subclass passes 3, one per LiveData it watches.
     */
    public ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout activityMainLayout, ImageView appSettingsToolBarLogo, TextView envTextView,
                                      ImageView navigateBackButton, TextView titleTextView, Toolbar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.envTextView = envTextView;
        this.navigateBackButton = navigateBackButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is accepted, and the bound views
     * then receive null or zero values on the next pass.
     */
    public abstract void setViewModel(@Nullable IAppSettingsViewModel viewModel);

    @Nullable
    public IAppSettingsViewModel getViewModel() {
      return mViewModel;
    }
}
