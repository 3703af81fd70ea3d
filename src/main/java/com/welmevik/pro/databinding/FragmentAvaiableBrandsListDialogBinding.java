/*
 * Declares the brand-selection dialog binding. It exposes the brand picker, the next label and the
 * selection text view, and holds the company-registration view model whose brand label the
 * concrete subclass binds two ways to txvBrandSelection. setViewModel is abstract so the subclass
 * can mark the binding dirty when the model changes.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel;

public abstract class FragmentAvaiableBrandsListDialogBinding extends ViewDataBinding {
    public final NumberPicker brandPicker;
    public final TextView next;
    public final TextView txvBrandSelection;
    @Bindable
    protected ICompanyRegistrationViewModel mViewModel;

    public FragmentAvaiableBrandsListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   NumberPicker brandPicker, TextView next, TextView txvBrandSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandPicker = brandPicker;
        this.next = next;
        this.txvBrandSelection = txvBrandSelection;
    }

    public abstract void setViewModel(ICompanyRegistrationViewModel viewModel);

  /**
   * Returns the model last set, or null before setViewModel; with a null model the text is cleared
   * and user edits are dropped.
   */
  @Nullable
  public ICompanyRegistrationViewModel getViewModel() {
    return mViewModel;
  }
}
