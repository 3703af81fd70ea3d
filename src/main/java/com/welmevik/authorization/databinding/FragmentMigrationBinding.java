/*
 * Declares the migration screen's exposed views and its view-model slot, and leaves setViewModel
 * and the binding logic to a concrete subclass. The constructor receives fifteen views in a fixed
 * parameter order, passes the root and local field count to ViewDataBinding and keeps nine of them
 * as public final fields. getViewModel returns the protected mViewModel that the subclass's
 * setViewModel assigns, so it is null until one is set.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.authorization.signin.migration.viewmodel.IMigrationViewModel;

public abstract class FragmentMigrationBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final RadioButton checkBox2;

  @NonNull
  public final AppCompatButton migrateButton;

  @NonNull
  public final ImageView navigateBackButton;

  @NonNull
  public final TextView ppWarning;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView tosWarning;

  @Bindable
  protected IMigrationViewModel mViewModel;

  public FragmentMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLinearLayout, TextView backTextView, RadioButton checkBox,
      RadioButton checkBox2, ImageView logoImage, AppCompatButton migrateButton,
      ImageView navigateBackButton, TextView ppWarning, LinearLayout privacyLinearLayout,
      TextView privacyTextView, ProgressBar progressBar, LinearLayout termsLinearLayout,
      TextView termsTextView, TextView titleText, TextView tosWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.migrateButton = migrateButton;
    this.navigateBackButton = navigateBackButton;
    this.ppWarning = ppWarning;
    this.privacyTextView = privacyTextView;
    this.progressBar = progressBar;
    this.termsTextView = termsTextView;
    this.tosWarning = tosWarning;
  }

  public abstract void setViewModel(@Nullable IMigrationViewModel viewModel);

  @Nullable
  public IMigrationViewModel getViewModel() {
    return mViewModel;
  }
}
