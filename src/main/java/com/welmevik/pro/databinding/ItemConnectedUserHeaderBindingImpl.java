/*
 * Connects an ISecurityViewModel to the header views in both directions. Five LiveData properties
 * own one dirty bit each, 0x1 to 0x10: email, email error label, progress flag, security error
 * label and connected user list. Bit 0x20 marks a new model and 0x40 a full refresh. onFieldChange
 * sets a bit when a watched LiveData changes. executeBindings reads only the selected properties,
 * re-registers their observers and updates the matching views. Typed email text flows back into
 * viewModel.email through an inverse listener, and two click callbacks forward to
 * showSecurityLevels and inviteUser, with a null model ignored everywhere.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.welmevik.pro.representation.security.props.ConnectedUserProps;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

import java.util.ArrayList;

public final class ItemConnectedUserHeaderBindingImpl extends ItemConnectedUserHeaderBinding implements OnClickListener.Listener {

  /**
   * The two heading text views have no expressions, so they are mapped by id to slots 8 and 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textViewHeading, 8);
    sViewsWithIds.put(R.id.textViewHeading2, 9);
  }
  /**
   * Email input in slot 2, held here because the base class has no field for it.
   */
  @NonNull
  public final TextInputEditText mboundView2;
  /**
   * Text view in slot 7 whose visibility follows the connected-user list.
   */
  @NonNull
  public final TextView mboundView7;
  // id 1: security level button, id 2: invite button
  @NonNull
  public final OnClickListener mCallback15;
  @NonNull
  public final OnClickListener mCallback16;
  /**
   * Installed as the email field's text watcher in executeBindings. It copies each edit into
   * viewModel.email. If the model or its email LiveData is null, the typed text is dropped.
   * Setting the value can bring the same text back through the email observer and bit 0x1.
   */
  public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of viewModel.email.getValue()
      //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      // viewModel.email
      MutableLiveData<String> viewModelEmail = null;
      // mViewModel is read at change time, so the text always goes to the current model.
      ISecurityViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email != null
      boolean viewModelEmailJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelEmail = viewModel.getEmail();

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {
          viewModelEmail.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x40.
   */
  public long mDirtyFlags = -1L;

  public ItemConnectedUserHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: root at 0, bound views 1 to 7, headings at 8 and 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ItemConnectedUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 local fields are the LiveData slots 0 to 4 shared by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 5
      , (TextView) bindings[5]
      , (AppCompatButton) bindings[6]
      , (MaterialButton) bindings[4]
      , (RelativeLayout) bindings[3]
      , (TextInputLayout) bindings[1]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      );
    this.ErrorTextView.setTag(null);
    this.materialButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextInputEditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.securityLevel.setTag(null);
    this.securitylayout.setTag(null);
    this.textLayoutEmail.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 route clicks back to _internalCallbackOnClick. Both callbacks exist
    // before invalidateAll, so the first pass can attach them.
    mCallback15 = new OnClickListener(this, 1);
    mCallback16 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only 0x40 is set, yet every property mask contains it (0x61, 0x62, 0x64, 0x68, 0x70), so
        // a full refresh reads all five properties.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 46 is the view-model variable id. Any other id returns false and changes nothing.
    if (46 == variableId) {
      setViewModel((ISecurityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ISecurityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is also in every property mask, so a new model makes all five properties be read and
      // re-registered against it.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
    // caller that a rebind is needed, and any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelEmailErrorLabel((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelProgressBarVisibility((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelSecurityErrorLabel((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelConnectedUserList((LiveData<ArrayList<ConnectedUserProps>>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole object changed
  private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmailErrorLabel(MutableLiveData<String> ViewModelEmailErrorLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressBarVisibility(LiveData<Boolean> ViewModelProgressBarVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecurityErrorLabel(MutableLiveData<String> ViewModelSecurityErrorLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConnectedUserList(LiveData<ArrayList<ConnectedUserProps>> ViewModelConnectedUserList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so bits set during this pass lead to another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> viewModelEmail = null;
    String viewModelEmailValue = null;
    LiveData<String> viewModelEmailErrorLabel = null;
    String viewModelEmailErrorLabelValue = null;
    LiveData<Boolean> viewModelProgressBarVisibility = null;
    Boolean viewModelProgressBarVisibilityGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue1 = false;
    LiveData<String> viewModelSecurityErrorLabel = null;
    String viewModelSecurityErrorLabelValue = null;
    int viewModelSecurityErrorLabelValueJavaLangStringLength1 = 0;
    boolean viewModelSecurityErrorLabelValueJavaLangString0 = false;
    int errorTextViewVisibility = 0;
    LiveData<ArrayList<ConnectedUserProps>> viewModelConnectedUserList = null;
    ArrayList<ConnectedUserProps> viewModelConnectedUserListValue = null;
    int viewModelConnectedUserListValueSizeInt0 = 0;
    boolean viewModelConnectedUserListValueSizeInt0JavaLangInteger01 = false;
    int connectedUserListInt0 = 0;
    ISecurityViewModel viewModel = mViewModel;

    // 0x7f covers bits 0x1 through 0x40. This block only computes values; the view writes follow
    // it.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
            // read viewModel.email
            viewModelEmail = viewModel.getEmail();
        }
        // Registration runs even with a null LiveData, which drops the observer on a previous
        // model's email. Slot 0 matches case 0 in onFieldChange.
        updateLiveDataRegistration(0, viewModelEmail);

        if (viewModelEmail != null) {
            // read viewModel.email.value
            viewModelEmailValue = viewModelEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
            // read viewModel.emailErrorLabel
            viewModelEmailErrorLabel = viewModel.getEmailErrorLabel();
        }
        updateLiveDataRegistration(1, viewModelEmailErrorLabel);

        if (viewModelEmailErrorLabel != null) {
            // read viewModel.emailErrorLabel.value
            viewModelEmailErrorLabelValue = viewModelEmailErrorLabel.getValue();
        }
      }
      // A null LiveData or null value unboxes to false, which leaves the security-level button
      // enabled. Example: progressBarVisibility true gives enabled false.
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
            // read viewModel.progressBarVisibility
            viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
        }
        updateLiveDataRegistration(2, viewModelProgressBarVisibility);

        if (viewModelProgressBarVisibility != null) {
            // read viewModel.progressBarVisibility.value
            viewModelProgressBarVisibilityGetValue = viewModelProgressBarVisibility.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibility.value)
        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGetValue);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibility.value)
        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue;
        if((dirtyFlags & 0x64L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue1) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
            // read viewModel.securityErrorLabel
            viewModelSecurityErrorLabel = viewModel.getSecurityErrorLabel();
        }
        updateLiveDataRegistration(3, viewModelSecurityErrorLabel);

        if (viewModelSecurityErrorLabel != null) {
            // read viewModel.securityErrorLabel.value
            viewModelSecurityErrorLabelValue = viewModelSecurityErrorLabel.getValue();
        }

        // A null label keeps length 0, so null and empty both hide the error text. Example:
        // "Required" has length 8, which gives View.VISIBLE.
        if (viewModelSecurityErrorLabelValue != null) {
            // read viewModel.securityErrorLabel.value.length()
            viewModelSecurityErrorLabelValueJavaLangStringLength1 = viewModelSecurityErrorLabelValue.length();
        }

        // read (viewModel.securityErrorLabel.value.length()) > (0)
        viewModelSecurityErrorLabelValueJavaLangString0 = (viewModelSecurityErrorLabelValueJavaLangStringLength1) > (0);
        if((dirtyFlags & 0x68L) != 0) {
          if(viewModelSecurityErrorLabelValueJavaLangString0) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }

        // read ((viewModel.securityErrorLabel.value.length()) > (0)) ? (View.VISIBLE) : (View.GONE)
        errorTextViewVisibility = ((viewModelSecurityErrorLabelValueJavaLangString0) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
            // read viewModel.connectedUserList
            viewModelConnectedUserList = viewModel.getConnectedUserList();
        }
        updateLiveDataRegistration(4, viewModelConnectedUserList);

        if (viewModelConnectedUserList != null) {
            // read viewModel.connectedUserList.value
            viewModelConnectedUserListValue = viewModelConnectedUserList.getValue();
        }

        // A null list counts as size 0. Example: three users give 8, which equals View.GONE and
        // hides mboundView7; an empty or null list gives 0, View.VISIBLE.
        if (viewModelConnectedUserListValue != null) {
            // read viewModel.connectedUserList.value.size()
            viewModelConnectedUserListValueSizeInt0 = viewModelConnectedUserListValue.size();
        }

        // read (viewModel.connectedUserList.value.size()) > (0)
        viewModelConnectedUserListValueSizeInt0JavaLangInteger01 = (viewModelConnectedUserListValueSizeInt0) > (0);
        if((dirtyFlags & 0x70L) != 0) {
          if(viewModelConnectedUserListValueSizeInt0JavaLangInteger01) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }

        // read ((viewModel.connectedUserList.value.size()) > (0)) ? (8) : (0)
        connectedUserListInt0 = ((viewModelConnectedUserListValueSizeInt0JavaLangInteger01) ? (8) : (0));
      }
    }
    // The error text and securitylayout receive the same label value, null included.
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.ErrorTextView, viewModelSecurityErrorLabelValue);
      this.ErrorTextView.setVisibility(errorTextViewVisibility);
      BindingAdaptersKt.setSpinnerErrorLabel(this.securitylayout, viewModelSecurityErrorLabelValue);
    }
    // Setup that never changes, done only on a full refresh: both click listeners, the inverse
    // text watcher and the hint string.
    if ((dirtyFlags & 0x40L) != 0) {
      this.materialButton.setOnClickListener(mCallback16);
      // The three plain text callbacks are null. Only the inverse listener is attached, so each
      // edit is written to viewModel.email.
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      this.securityLevel.setOnClickListener(mCallback15);
      this.textLayoutEmail.setHint(this.textLayoutEmail.getResources().getString(R.string.login_username_hint));
    }
    // Runs on bits 0x1, 0x20 or 0x40. TextViewBindingAdapter.setText skips text equal to the
    // current text, so an echoed value does not reset the field.
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelEmailValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.mboundView7.setVisibility(connectedUserListInt0);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Enabled is the negated progress flag, so the button is disabled while progress is true.
      this.securityLevel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetValue1);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      BindingAdaptersKt.setErrorLabel(this.textLayoutEmail, viewModelEmailErrorLabelValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Id 1 comes from mCallback15 on securityLevel and id 2 from mCallback16 on materialButton.
    // Either click is ignored while no view model is set.
    switch(sourceId) {
      case 1: {
        ISecurityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showSecurityLevels();
        }
        break;
      }
      case 2: {
        ISecurityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.inviteUser();
        }
        break;
      }
    }
  }
}
