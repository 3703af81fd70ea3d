/*
 * Binds a notification-details screen: a NotificationItem fills the title, description, code,
 * equipment name, severity icon and date texts, and a view model's LiveData values drive the
 * aid-mode switch, the reset-alarm button and a progress bar. Setters and LiveData observers only
 * OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. User input flows
 * back the other way: the switch and the button call into the current view model through the two
 * _internalCallback methods.
 */
package com.welmevik.notifications.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welmevik.notifications.generated.callback.OnCheckedChangeListener;
import com.welmevik.notifications.generated.callback.OnClickListener;
import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;
import com.welmevik.notifications.props.NotificationItem;
import com.welmevik.pro.R;

public final class FragmentNotificationDetailsBindingImpl extends FragmentNotificationDetailsBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * Bit map, set by the code below: 0x1–0x10 are LiveData slots 0–4, 0x20 is the item, 0x40 the
     * view model and 0x80 a full refresh. Bits from 0x100 upward are only set on the local copy
     * inside executeBindings. The initial -1 is replaced with 0x80 by the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView13;
    public final TextView mboundView4;
    /**
     * Created once in the constructor with this binding as listener. They are attached to the
     * views only on a full-refresh pass (bit 0x80).
     */
    public final OnClickListener mCallback2;
    public final OnCheckedChangeListener mCallback1;

    public FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 14 views into an array indexed 0–13, and the private
        // constructor casts each index to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }
    private FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots (0–4) that executeBindings registers through
        // updateLiveDataRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (Switch) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (View) bindings[12]
            , (View) bindings[11]
            );
        // Each bound view's tag is cleared after mapping, including the root ConstraintLayout and
        // the two views kept only in this class.
        this.alarmIdTextView.setTag(null);
        this.buttonAidMode.setTag(null);
        this.buttonResetAlarm.setTag(null);
        this.dateTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView13 = (ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.notificationItemImage.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.titleTextView.setTag(null);
        this.view.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this);
        mCallback1 = new OnCheckedChangeListener(this);
        // Runs last so the first executeBindings pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x80. That alone forces every section to recompute.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input is marked changed; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching any state, so a caller can tell the variable
        // does not belong to this layout.
        if (21 == variableId) {
            setItem((NotificationItem) variable);
        }
        else if (46 == variableId) {
            setViewModel((INotificationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(NotificationItem Item) {
        // Stored before the bit is set, so the rebind that follows reads the new item. The view
        // update is only scheduled here and happens in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(INotificationDetailsViewModel ViewModel) {
        // Same pattern as setItem with bit 0x40. That bit is in every view-model mask (0xc1, 0xc2,
        // 0xc4, 0xc8, 0xd0), so all five LiveData values are reread and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration: 0 device connected, 1
        // progress, 2 aid-mode visibility, 3 aid mode active, 4 reset-alarm visibility. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDeviceConnected((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibility((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelAidModeVisibility((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsAidModeActive((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelResetAlarmVisibility((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceConnected(LiveData ViewModelIsDeviceConnected, int fieldId) {
        // Only fieldId 0 marks the slot dirty and reports the change as handled. Any other id
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(LiveData ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAidModeVisibility(LiveData ViewModelAidModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAidModeActive(LiveData ViewModelIsAidModeActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetAlarmVisibility(LiveData ViewModelResetAlarmVisibility, int fieldId) {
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
        synchronized(this) {
            // Read and cleared in one locked step. A change that arrives while the views are being
            // updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItem item = mItem;
        INotificationDetailsViewModel viewModel = mViewModel;
        boolean itemIsArchived;
        String itemCode;
        String itemDescription;
        String itemEquipName;
        String itemHeader;
        Drawable itemSeverityDrawable;

        // 0xa0 means the item changed (0x20) or a full refresh (0x80). If only view-model bits are
        // set, the item is not read and the item views keep their current contents.
        if ((dirtyFlags & 0xa0L) != 0) {
            int itemSeverity;
            // A null item yields null texts, severity 0 and not archived. Severity 0 is not 1, so
            // the information icon is shown.
            if (item != null) {
                itemIsArchived = item.getArchived();
                itemCode = item.getCode();
                itemDescription = item.getDescription();
                itemSeverity = item.getSeverity();
                itemEquipName = item.getEquipName();
                itemHeader = item.getHeader();
            } else {
                itemCode = null;
                itemDescription = null;
                itemEquipName = null;
                itemHeader = null;
                itemSeverity = 0;
                itemIsArchived = false;
            }
            if((dirtyFlags & 0xa0L) != 0) {
                // Local bit 0x800 marks an archived item and 0x400 a live one, so 0xc00 is set
                // whenever this block ran. Within 0x800, bit 0x8000 later selects building the
                // reset text.
                if(itemIsArchived) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(itemIsArchived) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            boolean itemIsInformation = itemSeverity != 1;
            if((dirtyFlags & 0xa0L) != 0) {
                if(itemIsInformation) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // information icon for every severity except 1, which gets the alert icon
            itemSeverityDrawable = AppCompatResources.getDrawable(notificationItemImage.getContext(),
                    itemIsInformation ? R.drawable.ic_information : R.drawable.ic_alert);
        } else {
            itemCode = null;
            itemDescription = null;
            itemSeverityDrawable = null;
            itemEquipName = null;
            itemHeader = null;
            itemIsArchived = false;
        }

        float deviceConnectedAlpha = 0.0F;
        boolean viewModelIsDeviceConnected;
        boolean viewModelIsAidModeActive;
        int progressVisibility;
        int aidModeVisibility;
        int resetAlarmVisibility;
        // 0xdf covers all five LiveData bits plus the view-model and refresh bits, but not the
        // item bit 0x20. An item-only change therefore skips every view-model read.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // Each block follows one pattern: get the LiveData from the view model, register
                // it in its slot so later changes reach onFieldChange, then unbox its value. A
                // null view model, null LiveData or null value counts as false.
                LiveData<Boolean> deviceConnected = viewModel != null ? viewModel.isDeviceConnected() : null;
                updateLiveDataRegistration(0, deviceConnected);
                viewModelIsDeviceConnected = ViewDataBinding.safeUnbox(deviceConnected != null ? deviceConnected.getValue() : null);
                if(viewModelIsDeviceConnected) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // Example: connected gives alpha 1.0; disconnected gives 0.5, which dims the reset
                // button and textView2, and both buttons are also disabled.
                deviceConnectedAlpha = viewModelIsDeviceConnected ? 1.0F : 0.5F;
            } else {
                viewModelIsDeviceConnected = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> progress = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateLiveDataRegistration(1, progress);
                boolean progressVisible = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
                if(progressVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // true maps to VISIBLE, while false and null map to GONE rather than INVISIBLE, so
                // the hidden view takes no layout space.
                progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> aidMode = viewModel != null ? viewModel.getAidModeVisibility() : null;
                updateLiveDataRegistration(2, aidMode);
                boolean aidModeVisible = ViewDataBinding.safeUnbox(aidMode != null ? aidMode.getValue() : null);
                if(aidModeVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                aidModeVisibility = aidModeVisible ? View.VISIBLE : View.GONE;
            } else {
                aidModeVisibility = 0;
            }
            // This value is used only for the switch's checked state. No local bit is set for it.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> aidModeActive = viewModel != null ? viewModel.isAidModeActive() : null;
                updateLiveDataRegistration(3, aidModeActive);
                viewModelIsAidModeActive = ViewDataBinding.safeUnbox(aidModeActive != null ? aidModeActive.getValue() : null);
            } else {
                viewModelIsAidModeActive = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> resetAlarm = viewModel != null ? viewModel.getResetAlarmVisibility() : null;
                updateLiveDataRegistration(4, resetAlarm);
                boolean resetAlarmVisible = ViewDataBinding.safeUnbox(resetAlarm != null ? resetAlarm.getValue() : null);
                if(resetAlarmVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                resetAlarmVisibility = resetAlarmVisible ? View.VISIBLE : View.GONE;
            } else {
                resetAlarmVisibility = 0;
            }
        } else {
            deviceConnectedAlpha = 0.0F;
            resetAlarmVisibility = 0;
            aidModeVisibility = 0;
            progressVisibility = 0;
            viewModelIsAidModeActive = false;
            viewModelIsDeviceConnected = false;
        }

        String occurredText;
        String occurredLine;
        String resetText;
        // 0x8c00 is nonzero whenever the item block ran, because that block always sets 0x400 or
        // 0x800. Neither text is built on other passes.
        if ((dirtyFlags & 0x8c00L) != 0) {
            if ((dirtyFlags & 0xc00L) != 0) {
                String itemCreationDateString = item != null ? item.getCreationDate() : null;
                // Example for an archived item: occurredText is the "occurred" string, a space and
                // the creation date, and occurredLine adds a newline. resetText is the "reset"
                // string, a space and getDate(), so the date view shows two lines.
                occurredText = dateTextView.getResources().getString(R.string.notifications_details_occurred) + " " + itemCreationDateString;
                if ((dirtyFlags & 0x800L) != 0) {
                    occurredLine = occurredText + "\n";
                } else {
                    occurredLine = null;
                }
            } else {
                occurredText = null;
                occurredLine = null;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                String resetAlarmDatetext = item != null ? item.getDate() : null;
                resetText = dateTextView.getResources().getString(R.string.notifications_details_reset) + " " + resetAlarmDatetext;
            } else {
                resetText = null;
            }
        } else {
            resetText = null;
            occurredText = null;
            occurredLine = null;
        }
        // archived items show the occurrence and the reset date on two lines
        String archivedDateText = (dirtyFlags & 0x800L) != 0
                ? occurredLine + (itemIsArchived ? resetText : "") : null;
        String itemDateText;
        // A live item shows only occurredText. For a live item, bit 0x800 is clear, so
        // archivedDateText is null and is not used.
        if ((dirtyFlags & 0xa0L) != 0) {
            itemDateText = itemIsArchived ? archivedDateText : occurredText;
        } else {
            itemDateText = null;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // Every item-derived view is written together, so an item change refreshes all six,
            // and a null item sets null texts and the information icon.
            TextViewBindingAdapter.setText(this.alarmIdTextView, itemEquipName);
            TextViewBindingAdapter.setText(this.dateTextView, itemDateText);
            TextViewBindingAdapter.setText(this.mboundView4, itemCode);
            ViewBindingAdapter.setBackground(this.notificationItemImage, itemSeverityDrawable);
            TextViewBindingAdapter.setText(this.textView, itemDescription);
            TextViewBindingAdapter.setText(this.titleTextView, itemHeader);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // CompoundButton.setChecked notifies its OnCheckedChangeListener when the state
            // changes. After the first pass, a LiveData change here also reaches onAidModeSwitch
            // through mCallback1. On the first pass, the listener is not attached yet.
            CompoundButtonBindingAdapter.setChecked(this.buttonAidMode, viewModelIsAidModeActive);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.buttonAidMode.setEnabled(viewModelIsDeviceConnected);
            this.buttonResetAlarm.setEnabled(viewModelIsDeviceConnected);
            // View.setAlpha exists from API 11, so the alpha is applied only when the build SDK
            // reported by ViewDataBinding is at least 11. Enabling is unconditional.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.buttonResetAlarm.setAlpha(deviceConnectedAlpha);
                this.textView2.setAlpha(deviceConnectedAlpha);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // One LiveData hides or shows the switch, textView2, textView3 and view together.
            this.buttonAidMode.setVisibility(aidModeVisibility);
            this.textView2.setVisibility(aidModeVisibility);
            this.textView3.setVisibility(aidModeVisibility);
            this.view.setVisibility(aidModeVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners never change, so they are attached only on a full refresh, which the
            // constructor triggers.
            CompoundButtonBindingAdapter.setListeners(this.buttonAidMode, mCallback1, null);
            this.buttonResetAlarm.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The reset button and view1 share one visibility value.
            this.buttonResetAlarm.setVisibility(resetAlarmVisibility);
            this.view1.setVisibility(resetAlarmVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView13.setVisibility(progressVisibility);
        }
    }

    /**
     * Reads mViewModel when the click happens, not when the binding was built, and drops the click
     * if no view model is set. sourceId and the clicked view are not used.
     */
    public final void _internalCallbackOnClick(int sourceId , View clickedView) {
        INotificationDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResetNotificationClick();
        }
    }
    /**
     * Forwards the switch and its new state to the current view model. The event is ignored while
     * mViewModel is null.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton buttonView, boolean isChecked) {
        INotificationDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean view2IsActive = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            view2IsActive = isChecked;
            viewModel.onAidModeSwitch(buttonView, view2IsActive);
        }
    }
}
