/*
 * Binds a dialog layout of one text view and five buttons to an IPushNotificationsViewModel.
 * Setting the view model, or a change in any of its five observed LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. The message LiveData feeds the text view,
 * four Boolean LiveData values set the visibility of the first four buttons, and each of the five
 * buttons routes its click through _internalCallbackOnClick to one view model method.
 */
package com.welmevik.common.features.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each OnClickListener field can report a click back into
 * this binding with its own number. mboundView1 above the buttons shows the view model's message
 * text.
 */
public final class DialogPushNotificationsBindingImpl extends DialogPushNotificationsBinding implements com.welmevik.common.features.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Its visibility follows alertButtonVisibility (slot 4, bit 0x10), and its click is handled as
     * case 1, which calls onShowAlertClick.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView2;
    /**
     * Its visibility follows updateButtonVisibility (slot 1, bit 0x2), and its click is handled as
     * case 2, which calls onUpdateNowClick.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Its visibility follows systemButtonVisibility (slot 3, bit 0x8), and its click is handled as
     * case 3, which calls onShowSystemClick.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView4;
    /**
     * Its visibility follows viewButtonVisibility (slot 2, bit 0x4), and its click is handled as
     * case 4, which calls onViewClick.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView5;
    /**
     * Has no visibility binding, so only the layout decides whether it shows; its click is handled
     * as case 5, which calls onDismiss.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView6;
    // listeners
    public final com.welmevik.common.features.generated.callback.OnClickListener mCallback11;
    /**
     * The number each callback is built with picks its case in _internalCallbackOnClick:
     * mCallback7 has 1 and sits on mboundView2, mCallback8 has 2 on mboundView3, mCallback9 has 3
     * on mboundView4, mCallback10 has 4 on mboundView5, and mCallback11 has 5 on mboundView6.
     */
    public final com.welmevik.common.features.generated.callback.OnClickListener mCallback8;
    public final com.welmevik.common.features.generated.callback.OnClickListener mCallback10;
    public final com.welmevik.common.features.generated.callback.OnClickListener mCallback9;
    public final com.welmevik.common.features.generated.callback.OnClickListener mCallback7;

    /**
     * mapBindings gathers the layout's views into a seven-element array. Index 0 is cast to the
     * root LinearLayout and indices 1 to 6 fill the six view fields, so the array size must match
     * the highest index used plus one.
     */
    public DialogPushNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private DialogPushNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one local-field slot per observed LiveData, numbered 0 to 4. These are
        // the same numbers that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.welmevik.common.features.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.welmevik.common.features.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.welmevik.common.features.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.welmevik.common.features.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.welmevik.common.features.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40 set, and every mask in executeBindings includes that bit. The first
        // pass therefore reads all five LiveData values, sets the text and all visibilities, and
        // attaches all listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40 rather than ORing into them. Because 0x40 lies inside every
     * group mask (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40 itself), any narrower bits that were
     * pending are covered by the full pass it schedules.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still unconsumed, whether that is the initial all-ones value,
     * 0x40 from invalidateAll or a single LiveData bit. The check is made under the same lock that
     * executeBindings uses to clear the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 46, the same id that setViewModel announces with
     * notifyPropertyChanged. Any other id leaves the binding unchanged and is reported as not set.
     * For id 46 the object is cast, so a value that is not an IPushNotificationsViewModel throws a
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((pushnotifications.viewmodel.IPushNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x20, which every LiveData mask includes, so the next pass
     * re-reads and re-registers all five LiveData values from the new model. A null model is
     * allowed: the text is then set to null and all four bound buttons end up GONE.
     */
    @Override
    public final void setViewModel(@Nullable pushnotifications.viewmodel.IPushNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under in executeBindings. Slots 0 to 4
     * are message, update, view, system and alert, and each sets its own bit 0x1, 0x2, 0x4, 0x8 or
     * 0x10. Any other slot returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSystemButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAlertButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the LiveData's value as a whole, counts as a change. It ORs in bit
     * 0x1 under the lock and returns true; any other fieldId returns false and leaves the flags
     * alone. The four helpers below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpdateButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSystemButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlertButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group below runs when its own LiveData bit, 0x20 or 0x40 is set. For example, after
     * setViewModel the flags are 0x20, which matches all five groups. A lone alert change gives
     * 0x10, so only the 0x70 group runs and only mboundView2's visibility is updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated therefore sets a fresh bit for the next pass instead of being
        // wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
        // These start at 0, the value of View.VISIBLE. Each one is applied below only under the
        // same mask that computed it, so this default never reaches a view.
        int viewModelSystemButtonVisibilityViewVISIBLEViewGONE = 0;
        int viewModelUpdateButtonVisibilityViewVISIBLEViewGONE = 0;
        int viewModelViewButtonVisibilityViewVISIBLEViewGONE = 0;
        int viewModelAlertButtonVisibilityViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0x1 through 0x40. With none of them set, no LiveData is read and the
        // view updates below are skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                        // Ties slot 0 to the LiveData just read, or to none when it is null. Later
                        // value changes then come back through onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelMessage);

                        if (viewModelMessage != null) {
                            // read viewModel.message.getValue()
                            viewModelMessageGetValue = viewModelMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUpdateButtonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.updateButtonVisibility
                            viewModelUpdateButtonVisibility = viewModel.getUpdateButtonVisibility();
                        }
                        // Ties slot 1 to the current updateButtonVisibility LiveData so its
                        // changes set bit 0x2.
                        updateLiveDataRegistration(1, viewModelUpdateButtonVisibility);

                        // A missing view model, a null LiveData or a null value all give false
                        // after safeUnbox, which makes the update button GONE. Only a stored true
                        // makes it VISIBLE.
                        java.lang.Boolean viewModelUpdateButtonVisibilityGetValue = null;
                        if (viewModelUpdateButtonVisibility != null) {
                            // read viewModel.updateButtonVisibility.getValue()
                            viewModelUpdateButtonVisibilityGetValue = viewModelUpdateButtonVisibility.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateButtonVisibility.getValue())
                        boolean viewModelUpdateButtonVisibilityAndroidDataBindingSafeUnboxViewModelUpdateButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateButtonVisibilityGetValue);
                    // Sets 0x400 or 0x200 in the local copy only. Every view update below tests a
                    // mask within 0x7f, so these bits do not change which views are touched.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelUpdateButtonVisibilityAndroidDataBindingSafeUnboxViewModelUpdateButtonVisibilityGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateButtonVisibility.getValue()) ? View.VISIBLE : View.GONE
                        viewModelUpdateButtonVisibilityViewVISIBLEViewGONE = ((viewModelUpdateButtonVisibilityAndroidDataBindingSafeUnboxViewModelUpdateButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs the same steps for viewButtonVisibility in slot 2. The result drives
                // mboundView5, and the local bits 0x1000 and 0x800 are outside every later mask.
                if ((dirtyFlags & 0x64L) != 0) {

                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelViewButtonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.viewButtonVisibility
                            viewModelViewButtonVisibility = viewModel.getViewButtonVisibility();
                        }
                        updateLiveDataRegistration(2, viewModelViewButtonVisibility);

                        java.lang.Boolean viewModelViewButtonVisibilityGetValue = null;
                        if (viewModelViewButtonVisibility != null) {
                            // read viewModel.viewButtonVisibility.getValue()
                            viewModelViewButtonVisibilityGetValue = viewModelViewButtonVisibility.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewButtonVisibility.getValue())
                        boolean viewModelViewButtonVisibilityAndroidDataBindingSafeUnboxViewModelViewButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewButtonVisibilityGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelViewButtonVisibilityAndroidDataBindingSafeUnboxViewModelViewButtonVisibilityGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewButtonVisibility.getValue()) ? View.VISIBLE : View.GONE
                        viewModelViewButtonVisibilityViewVISIBLEViewGONE = ((viewModelViewButtonVisibilityAndroidDataBindingSafeUnboxViewModelViewButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs the same steps for systemButtonVisibility in slot 3. The result drives
                // mboundView4, and the local bits 0x100 and 0x80 are outside every later mask.
                if ((dirtyFlags & 0x68L) != 0) {

                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSystemButtonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.systemButtonVisibility
                            viewModelSystemButtonVisibility = viewModel.getSystemButtonVisibility();
                        }
                        updateLiveDataRegistration(3, viewModelSystemButtonVisibility);

                        java.lang.Boolean viewModelSystemButtonVisibilityGetValue = null;
                        if (viewModelSystemButtonVisibility != null) {
                            // read viewModel.systemButtonVisibility.getValue()
                            viewModelSystemButtonVisibilityGetValue = viewModelSystemButtonVisibility.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemButtonVisibility.getValue())
                        boolean viewModelSystemButtonVisibilityAndroidDataBindingSafeUnboxViewModelSystemButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSystemButtonVisibilityGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelSystemButtonVisibilityAndroidDataBindingSafeUnboxViewModelSystemButtonVisibilityGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.systemButtonVisibility.getValue()) ? View.VISIBLE : View.GONE
                        viewModelSystemButtonVisibilityViewVISIBLEViewGONE = ((viewModelSystemButtonVisibilityAndroidDataBindingSafeUnboxViewModelSystemButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs the same steps for alertButtonVisibility in slot 4. The result drives
                // mboundView2, and the local bits 0x4000 and 0x2000 are outside every later mask.
                if ((dirtyFlags & 0x70L) != 0) {

                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlertButtonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.alertButtonVisibility
                            viewModelAlertButtonVisibility = viewModel.getAlertButtonVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelAlertButtonVisibility);

                        java.lang.Boolean viewModelAlertButtonVisibilityGetValue = null;
                        if (viewModelAlertButtonVisibility != null) {
                            // read viewModel.alertButtonVisibility.getValue()
                            viewModelAlertButtonVisibilityGetValue = viewModelAlertButtonVisibility.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alertButtonVisibility.getValue())
                        boolean viewModelAlertButtonVisibilityAndroidDataBindingSafeUnboxViewModelAlertButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlertButtonVisibilityGetValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelAlertButtonVisibilityAndroidDataBindingSafeUnboxViewModelAlertButtonVisibilityGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alertButtonVisibility.getValue()) ? View.VISIBLE : View.GONE
                        viewModelAlertButtonVisibilityViewVISIBLEViewGONE = ((viewModelAlertButtonVisibilityAndroidDataBindingSafeUnboxViewModelAlertButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Uses the same 0x61 mask as the reading group, so the text is only set when the message
        // was just read. With flags of 0x2 alone, for example, the text is left as it was.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageGetValue);
        }
        // Only invalidateAll sets 0x40, so setViewModel does not re-attach the listeners. This is
        // enough because the click handler reads mViewModel at click time and reaches whichever
        // model is current.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback11);
        }
        // Each button's visibility is updated under the same mask as the group that computed its
        // value. mboundView2 takes alert, mboundView3 update, mboundView4 system and mboundView5
        // view.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setVisibility(viewModelAlertButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(viewModelUpdateButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setVisibility(viewModelSystemButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView5.setVisibility(viewModelViewButtonVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is the number given to each OnClickListener in the constructor. mViewModel is read
     * at click time, so a click with no model set does nothing, and an id outside 1 to 5 matches
     * no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowAlertClick();
                }
                break;
            }
            case 2: {
                pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateNowClick();
                }
                break;
            }
            case 3: {
                pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowSystemClick();
                }
                break;
            }
            case 4: {
                pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClick();
                }
                break;
            }
            case 5: {
                pushnotifications.viewmodel.IPushNotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
