/*
 * Base binding for the customer support form. It holds two text inputs, topic and system pickers
 * with their labels, an email field and a button, plus the IUserManager and
 * ICustomerSupportViewModel variables. Subclasses implement both setters. The getters return the
 * stored fields, which stay null until a setter runs.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel;

public abstract class FragmentCustomerSupportBinding extends ViewDataBinding {
    /**
     * Description input, kept in two-way sync with the model by the subclass.
     */
    public final TextInputEditText etDescription;
    public final TextInputEditText etSummary;
    public final NumberPicker systemPicker;
    public final TextView systemSelect;
    public final NumberPicker topicPicker;
    public final TextView topicSelect;
    /**
     * Email field filled from the user manager's email.
     */
    public final TextInputEditText txvEmail;
    public final AppCompatButton updateButton;

    /**
     * Source of the email shown in txvEmail.
     */
    @Bindable
    protected IUserManager mUserManager;

    /**
     * Supplies the LiveData for topic, system, loader, summary and description.
     */
    @Bindable
    protected ICustomerSupportViewModel mViewModel;

    /**
     * Receives more views than it keeps: system, topic, txtDescription and txvSummary are
     * accepted, but no field stores them.
     */
    public FragmentCustomerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etDescription, TextInputEditText etSummary, TextView system, NumberPicker systemPicker, TextView systemSelect, TextView topic, NumberPicker topicPicker, TextView topicSelect, TextInputLayout txtDescription, TextInputEditText txvEmail, TextInputLayout txvSummary, AppCompatButton updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDescription = etDescription;
        this.etSummary = etSummary;
        this.systemPicker = systemPicker;
        this.systemSelect = systemSelect;
        this.topicPicker = topicPicker;
        this.topicSelect = topicSelect;
        this.txvEmail = txvEmail;
        this.updateButton = updateButton;
    }

    /**
     * Implementations store the manager in mUserManager, which getUserManager returns.
     */
    public abstract void setUserManager(@Nullable IUserManager userManager);

    /**
     * Implementations store the model in mViewModel, which getViewModel and the text listeners
     * read.
     */
    public abstract void setViewModel(@Nullable ICustomerSupportViewModel viewModel);


  @Nullable
  public IUserManager getUserManager() {
    return mUserManager;
  }

  @Nullable
  public ICustomerSupportViewModel getViewModel() {
    return mViewModel;
  }
}
