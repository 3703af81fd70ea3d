/*
 * Fills the customer details screen from a CustomerProps value. setCustomer and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings later copies and clears those bits,
 * reads the customer once, and writes text and visibility to the views. Customer-dependent views
 * update when bit 0x1 or 0x2 is set, while the three static labels are rewritten only on a full
 * invalidation (0x2). Empty or absent values hide their views, so a customer without email hides
 * the email button, label, value and contact text together.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.systemdetails.props.CustomerProps;

public final class FragmentCustomerInfoBindingImpl extends FragmentCustomerInfoBinding {
  /**
   * Bit 0x1 marks a new customer and 0x2 a full refresh; starting at -1 sets every bit so nothing
   * is skipped before the first bind.
   */
  public long mDirtyFlags = -1L;

  /**
   * Views that have an id but no binding expression go into fixed slots of the bindings array: 12
   * for the map button and 13 for the divider.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonShowOnMap, 12);
    sViewsWithIds.put(R.id.divider, 13);
  }

  public FragmentCustomerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots, index 0 being the root NestedScrollView and 1 to 13 the child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices do not follow parameter order, so textViewEmail is slot 10 and its label slot
    // 9, and the name label is slot 1; a layout change must keep each index matched to its
    // parameter.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[11]
      , (androidx.appcompat.widget.AppCompatButton) bindings[12]
      , (android.view.View) bindings[13]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // mapBindings finds bound views by their tags, so once they are in the array the tags are
    // cleared to leave them free for other use.
    this.buttonEmail.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.textViewAddressLabel.setTag(null);
    this.textViewAddressLine1.setTag(null);
    this.textViewAddressLine2.setTag(null);
    this.textViewAddressLine3.setTag(null);
    this.textViewAddressLine4.setTag(null);
    this.textViewContactCustomer.setTag(null);
    this.textViewEmail.setTag(null);
    this.textViewEmailLabel.setTag(null);
    this.textViewName.setTag(null);
    this.textViewNameLabel.setTag(null);
    // Links the root view to this binding, so the binding can be looked up again from the view.
    setRootTag(root);
    // Forces a first bind; without it the views stay empty until setCustomer is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x2 satisfies both the 0x3 and 0x2 checks in
        // executeBindings, so a full refresh still rebinds the customer views as well as the
        // labels.
        mDirtyFlags = 2L;
    }
    // Schedules executeBindings instead of running it here, so several changes in a row collapse
    // into one pass.
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 is the only one routed to setCustomer, and the same id is sent to
    // notifyPropertyChanged, so both must stay in step with the layout variable.
    if (7 == variableId) {
      setCustomer((com.welmevik.pro.representation.systemdetails.props.CustomerProps) variable);
    }
    else {
      // Returning false tells the caller this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomer(@Nullable CustomerProps Customer) {
    this.mCustomer = Customer;
    synchronized(this) {
      // Set under the lock so it cannot be lost while executeBindings is copying and clearing the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so every change notification is
    // ignored.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    String customerName = null;
    String customerAddressPostcode = null;
    String customerCity = null;
    String customerCountry = null;
    String customerRegion = null;
    String customerAddressLineOne = null;
    String customerEmail = null;
    String customerAddressLineTwo = null;
    String customerAddressCombinedPostcodeAndRegion = null;
    int countryVisibility = 0;
    int lineOneVisibility = 0;
    int lineTwoVisibility = 0;
    int emailVisibility = 0;
    long dirtyFlags = 0;
    // Copy and clear in one locked step, so a setCustomer arriving during this pass sets fresh
    // bits and triggers another pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once so the whole pass works on one customer even if the field is replaced meanwhile.
    com.welmevik.pro.representation.systemdetails.props.CustomerProps customer = mCustomer;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null customer every string stays null, each has-check below is false, and the
            // optional lines, country and email views are hidden.
            if (customer != null) {
                customerName = customer.getName();
                customerAddressPostcode = customer.getPostalCode();
                customerCity = customer.getCity();
                customerCountry = customer.getCountry();
                customerRegion = customer.getRegion();
                customerAddressLineOne = customer.getLineOne();
                customerEmail = customer.getEmail();
                customerAddressLineTwo = customer.getLineTwo();
            }

            // An empty string counts as missing, just as null does, so "" hides its view too.
            boolean hasCountry = customerCountry != null && customerCountry.length() > 0;
            boolean hasLineOne = customerAddressLineOne != null && customerAddressLineOne.length() > 0;
            boolean hasEmail = customerEmail != null && customerEmail.length() > 0;
            boolean hasLineTwo = customerAddressLineTwo != null && customerAddressLineTwo.length() > 0;
            // These bits go only into the local copy and never back to mDirtyFlags, so they do not
            // cause another pass.
            if(hasCountry) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if(hasLineOne) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(hasEmail) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if(hasLineTwo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // postal code, city and region on one line
            customerAddressCombinedPostcodeAndRegion = ((((customerAddressPostcode) + (" ")) + (customerCity)) + (" ")) + (customerRegion);
            // empty values hide their views
            countryVisibility = hasCountry ? android.view.View.VISIBLE : android.view.View.GONE;
            // GONE rather than INVISIBLE, so a hidden line takes no space and the lines below move
            // up.
            lineOneVisibility = hasLineOne ? android.view.View.VISIBLE : android.view.View.GONE;
            emailVisibility = hasEmail ? android.view.View.VISIBLE : android.view.View.GONE;
            lineTwoVisibility = hasLineTwo ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // One email visibility drives four views: the button, the contact text, the email value
        // and its label.
        this.buttonEmail.setVisibility(emailVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressLine1, customerAddressLineOne);
        this.textViewAddressLine1.setVisibility(lineOneVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressLine2, customerAddressLineTwo);
        this.textViewAddressLine2.setVisibility(lineTwoVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressLine3, customerAddressCombinedPostcodeAndRegion);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressLine4, customerCountry);
        this.textViewAddressLine4.setVisibility(countryVisibility);
        this.textViewContactCustomer.setVisibility(emailVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmail, customerEmail);
        this.textViewEmail.setVisibility(emailVisibility);
        this.textViewEmailLabel.setVisibility(emailVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, customerName);
    }
    // Labels depend only on resources, not on the customer, so they are written only on a full
    // refresh.
    if ((dirtyFlags & 0x2L) != 0) {
        // Each label is a resource string plus a colon, so a resource "Address" is shown as
        // "Address:".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddressLabel, ((this.textViewAddressLabel.getResources().getString(R.string.system_profile_address)) + (":")));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmailLabel, ((this.textViewEmailLabel.getResources().getString(R.string.login_username_hint)) + (":")));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameLabel, ((this.textViewNameLabel.getResources().getString(R.string.name)) + (":")));
    }
  }
}
