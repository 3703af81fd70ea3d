/*
 * Binds the customer support form to its view model and user manager in both directions. Setters
 * and LiveData callbacks each OR one bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags; for each group whose mask matches, it re-reads the source,
 * re-registers the LiveData in its slot and pushes the value into a view. The two
 * InverseBindingListeners carry typing in the summary and description fields back into the model's
 * LiveData. Bits: 0x1 topic, 0x2 loader, 0x4 system, 0x8 description, 0x10 summary (LiveData slots
 * 0 to 4), 0x20 user manager, 0x40 view model, 0x80 full invalidation.
 */
package com.welmevik.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.faq.customersupport.props.TopicProps;
import com.welmevik.faq.customersupport.props.TopicValue;
import com.welmevik.faq.customersupport.viewmodel.ICustomerSupportViewModel;
import com.welmevik.pro.R;

public final class FragmentCustomerSupportBindingImpl extends FragmentCustomerSupportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views get indices 7 to 13. Indices 0 to 6 hold the views the constructor
        // casts: root, progress bar, topic label, system label, email, summary and description.
        sViewsWithIds.put(R.id.topic, 7);
        sViewsWithIds.put(R.id.topicPicker, 8);
        sViewsWithIds.put(R.id.system, 9);
        sViewsWithIds.put(R.id.systemPicker, 10);
        sViewsWithIds.put(R.id.txv_summary, 11);
        sViewsWithIds.put(R.id.txv_description, 12);
        sViewsWithIds.put(R.id.updateButton, 13);
    }
    /**
     * Progress bar driven by loaderVisibility; it lives here because the base class has no field
     * for it.
     */
    @NonNull
    public final ProgressBar mboundView1;
    // Writes the description field's text back into viewModel.description
    public final InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text. It reaches the model only when both the model and its
            // description LiveData exist; otherwise the edit is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDescription);
            ICustomerSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    // setValue fires the slot 3 observer, which marks 0x8 and sets the same text
                    // back. TextViewBindingAdapter.setText skips unchanged text, so this round
                    // trip does not loop.
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the summary field's text back into viewModel.summary
    public final InverseBindingListener etSummaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the description listener, but for the summary field and the model's
            // summary LiveData.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSummary);
            ICustomerSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSummary = viewModel.getSummary();
                if (viewModelSummary != null) {
                    viewModelSummary.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Every bit is set at start; invalidateAll in the constructor narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragmentCustomerSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 bindings: seven views the constructor casts by index and seven mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentCustomerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, one per LiveData slot: topic, loader, system, description,
        // summary.
        super(bindingComponent, root, 5
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[9]
            , (NumberPicker) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (NumberPicker) bindings[8]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[12]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[11]
            , (AppCompatButton) bindings[13]
            );
        this.etDescription.setTag(null);
        this.etSummary.setTag(null);
        final ScrollView scrollview0 = (ScrollView) bindings[0];
        scrollview0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.systemSelect.setTag(null);
        this.topicSelect.setTag(null);
        this.txvEmail.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which installs the text watchers and hints and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, so overwriting other pending
                // bits loses nothing. It is also the only bit that installs the watchers and
                // hints.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // 43 selects the user manager and 46 the view model; any other id returns false and stores
        // nothing.
        if (43 == variableId) {
            setUserManager((IUserManager) variable);
        }
        else if (46 == variableId) {
            setViewModel((ICustomerSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserManager(@Nullable IUserManager UserManager) {
        this.mUserManager = UserManager;
        synchronized(this) {
            // 0x20 appears only in mask 0xa0, so a new manager refreshes the email alone and
            // leaves the LiveData slots untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ICustomerSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask (0xc1 to 0xd0), so a new model re-reads and
            // re-registers all five LiveData, but not the email.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; each cast
        // assumes the slot holds the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTopic((MutableLiveData<TopicProps>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedSystem((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSummary((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTopic(MutableLiveData<TopicProps> ViewModelSelectedTopic, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, counts. The handlers below follow the
        // same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(LiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSystem(MutableLiveData<String> ViewModelSelectedSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(MutableLiveData<String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged while this pass runs
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userManagerUserEmail = null;
        ICustomerSupportViewModel viewModel = mViewModel;
        LiveData<TopicProps> viewModelSelectedTopic = null;
        TopicProps viewModelSelectedTopicGetValue = null;
        String viewModelSelectedTopicGetValueDefaultMessage = null;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        TopicValue viewModelSelectedTopicGetValueValue = null;
        LiveData<String> viewModelSelectedSystem = null;
        String viewModelSelectedSystemGetValue = null;
        MutableLiveData<String> viewModelDescription = null;
        MutableLiveData<String> viewModelSummary = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        IUserManager userManager = mUserManager;
        String viewModelDescriptionGetValue = null;
        String viewModelSummaryGetValue = null;
        boolean androidxDatabindingViewDataBindingAdaptersViewViewINVISIBLE = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = 0;

        // Reads the email only for bit 0x20 or 0x80. A null manager leaves it null, which clears
        // the email field.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (userManager != null) {
                    // read userManager.userEmail
                    userManagerUserEmail = userManager.getUserEmail();
                }
        }
        // The topic label walks selectedTopic, its value, that value's getValue() and then
        // defaultMessage, stopping at the first null. Any missing link leaves the label text null.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTopic
                    viewModelSelectedTopic = viewModel.getSelectedTopic();
                }
                // Registering null when the model or LiveData is absent drops the observer left on
                // a previous model's LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelSelectedTopic);


                if (viewModelSelectedTopic != null) {
                    // read viewModel.selectedTopic.getValue()
                    viewModelSelectedTopicGetValue = viewModelSelectedTopic.getValue();
                }


                if (viewModelSelectedTopicGetValue != null) {
                    // read viewModel.selectedTopic.getValue().value
                    viewModelSelectedTopicGetValueValue = viewModelSelectedTopicGetValue.getValue();
                }


                if (viewModelSelectedTopicGetValueValue != null) {
                    // read viewModel.selectedTopic.getValue().value.defaultMessage
                    viewModelSelectedTopicGetValueDefaultMessage = viewModelSelectedTopicGetValueValue.getDefaultMessage();
                }
        }
        // Loader group: one boolean feeds three views below.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(1, viewModelLoaderVisibility);


                // read ViewModel.loaderVisibility.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null);
            // 0xa00 and 0x500 go only into the local copy, and no later check tests them.
            if((dirtyFlags & 0xc2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }
            // Clickable is true exactly when the loader value is false, and safeUnbox treats null
            // as false. Example: true gives a VISIBLE bar and unclickable labels; null gives a
            // GONE bar and clickable labels.
            if(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {


                    // read !ViewModel.loaderVisibility.getValue()
                    androidxDatabindingViewDataBindingAdaptersViewViewINVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue;
            }

                // read ViewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) ? (View.VISIBLE) : (View.GONE);
        }
        // System label text; a null model or value clears it.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedSystem
                    viewModelSelectedSystem = viewModel.getSelectedSystem();
                }
                updateLiveDataRegistration(2, viewModelSelectedSystem);


                if (viewModelSelectedSystem != null) {
                    // read viewModel.selectedSystem.getValue()
                    viewModelSelectedSystemGetValue = viewModelSelectedSystem.getValue();
                }
        }
        // Description text, registered in slot 3 so model changes flow into etDescription.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.Description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.Description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        // Summary text, registered in slot 4, mirroring the description group.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.Summary
                    viewModelSummary = viewModel.getSummary();
                }
                updateLiveDataRegistration(4, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.Summary.getValue()
                    viewModelSummaryGetValue = viewModelSummary.getValue();
                }
        }
        // View writes come only after all reads, so they use values computed from one snapshot of
        // the flags.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.txvEmail, userManagerUserEmail);
        }
        // Runs only on full invalidation. The hint text comes from string resources, not from the
        // model.
        if ((dirtyFlags & 0x80L) != 0) {
            // Registering the inverse listener here is what routes typing in etDescription back
            // into the model.
            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            String etDescriptionHintViewModelDescriptionGetValue = (etDescription.getResources().getString(R.string.description));
            this.etDescription.setHint(etDescriptionHintViewModelDescriptionGetValue);
            // Same wiring for the summary field and its listener.
            TextViewBindingAdapter.setTextWatcher(this.etSummary, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSummaryandroidTextAttrChanged);
            String etSummaryHintViewModelSummaryGetValue = (etSummary.getResources().getString(R.string.summary));
            this.etSummary.setHint(etSummaryHintViewModelSummaryGetValue);
        }
        // The loader bit updates the progress bar and the clickability of both selection labels
        // together.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityViewVISIBLEViewGONE);
            this.systemSelect.setClickable(androidxDatabindingViewDataBindingAdaptersViewViewINVISIBLE);
            this.topicSelect.setClickable(androidxDatabindingViewDataBindingAdaptersViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shows the topic's defaultMessage, or clears the label if any link in the chain was
            // null.
            TextViewBindingAdapter.setText(this.topicSelect, viewModelSelectedTopicGetValueDefaultMessage);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.systemSelect, viewModelSelectedSystemGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Pushing the model's text back is harmless after the user types, because setText
            // ignores unchanged text.
            TextViewBindingAdapter.setText(this.etDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.etSummary, viewModelSummaryGetValue);
        }
    }
}
