/*
 * Connects the event-time layout to its four inputs. Each setter stores a value, ORs one bit into
 * mDirtyFlags and requests a rebind; executeBindings later snapshots and clears the bits and
 * pushes only the changed values into the included title, time, end-time and button bindings. The
 * four included bindings are contained children, so invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to each of them. TimeProps is also observed through local
 * field slot 3, so a change inside it marks the time pickers dirty. Every access to mDirtyFlags
 * after construction happens inside synchronized(this).
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmevik.pro.R;
import com.welmevik.scheduling.props.TitleMessageProps;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public final class FragmentEventTimeBindingImpl extends FragmentEventTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 4 are the included layouts, and 5 to 8
        // are the separator views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included layouts sit under parent slot 0; their tags, slot numbers and layout
        // resources match by position, so slot 1 is item_title_message and slot 4 is item_buttons.
        sIncludes.setIncludes(0,
            new String[]{"item_title_message", "item_time", "item_end_time", "item_buttons"},
            new int[]{1, 2, 3, 4},
            new int[]{R.layout.item_title_message, R.layout.item_time, R.layout.item_end_time, R.layout.item_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_viewstartTime, 5);
        sViewsWithIds.put(R.id.line_startTime, 6);
        sViewsWithIds.put(R.id.line_viewStopTime, 7);
        sViewsWithIds.put(R.id.line_viewEndTime, 8);
    }

    public FragmentEventTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentEventTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 local field slots, matching the five cases in onFieldChange: 0, 1, 2 and 4
        // for included bindings and 3 for TimeProps.
        super(bindingComponent, root, 5
            , (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[4]
            , (com.welmevik.scheduling.databinding.ItemEndTimeBinding) bindings[3]
            , (com.welmevik.scheduling.databinding.ItemTimeBinding) bindings[2]
            , (com.welmevik.scheduling.databinding.ItemTitleMessageBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Registers each included binding as a child of this binding before the first
        // invalidateAll, so that call can reach them.
        setContainedBinding(this.actionButtons);
        setContainedBinding(this.endTimePicker);
        setContainedBinding(this.eventTimePicker);
        setContainedBinding(this.layoutTitle);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit, and every mask tested in executeBindings contains it,
            // so the next pass rewrites every view. Assigning rather than ORing discards older
            // bits, and nothing is lost because 0x100 covers them all.
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so their own views are also fully rebound on the next
        // pass.
        layoutTitle.invalidateAll();
        eventTimePicker.invalidateAll();
        endTimePicker.invalidateAll();
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because this binding's executeBindings
        // is what runs the children.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (eventTimePicker.hasPendingBindings()) {
            return true;
        }
        if (endTimePicker.hasPendingBindings()) {
            return true;
        }
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged id raised by its setter below. Any other id
        // returns false, so the caller knows the value was not applied.
        if (15 == variableId) {
            setIsEditMode((Boolean) variable);
        } else if (40 == variableId) {
            setTitleProps((TitleMessageProps) variable);
        } else if (23 == variableId) {
            setListener((IButtonListener) variable);
        } else if (38 == variableId) {
            setTimeProps((TimeProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIsEditMode(@Nullable Boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        synchronized (this) {
            // Bit 0x20 only drives the positive-button label.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setTitleProps(@Nullable TitleMessageProps titleProps) {
        this.mTitleProps = titleProps;
        synchronized (this) {
            // Bit 0x40 only drives the props of the title layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setListener(@Nullable IButtonListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x80 only drives the listener handed to the button layout.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setTimeProps(@Nullable TimeProps timeProps) {
        // Moves the slot-3 observation from the previous TimeProps to this one, or drops it on
        // null, so later change notifications from the object reach onChangeTimeProps.
        updateRegistration(3, timeProps);
        this.mTimeProps = timeProps;
        synchronized (this) {
            // This is the same bit that onChangeTimeProps sets, so both a new object and a change
            // inside the current one refresh both time pickers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that every included layout uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
        this.eventTimePicker.setLifecycleOwner(lifecycleOwner);
        this.endTimePicker.setLifecycleOwner(lifecycleOwner);
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the slot that changed; returning true tells ViewDataBinding that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeActionButtons((com.welmevik.scheduling.databinding.ItemButtonsBinding) object, fieldId);
            case 1:
                return onChangeEventTimePicker((com.welmevik.scheduling.databinding.ItemTimeBinding) object, fieldId);
            case 2:
                return onChangeEndTimePicker((com.welmevik.scheduling.databinding.ItemEndTimeBinding) object, fieldId);
            case 3:
                return onChangeTimeProps((com.welmevik.scheduling.schedulemode.vacation.props.TimeProps) object, fieldId);
            case 4:
                return onChangeLayoutTitle((com.welmevik.scheduling.databinding.ItemTitleMessageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionButtons(com.welmevik.scheduling.databinding.ItemButtonsBinding ActionButtons, int fieldId) {
        // Only fieldId 0 sets a bit; any other field id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventTimePicker(com.welmevik.scheduling.databinding.ItemTimeBinding EventTimePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndTimePicker(com.welmevik.scheduling.databinding.ItemEndTimeBinding EndTimePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeProps(com.welmevik.scheduling.schedulemode.vacation.props.TimeProps TimeProps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutTitle(com.welmevik.scheduling.databinding.ItemTitleMessageBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter running during this
            // pass sets fresh bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isEditMode = mIsEditMode;
        com.welmevik.scheduling.props.TitleMessageProps titleProps = mTitleProps;
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;
        com.welmevik.scheduling.schedulemode.vacation.props.TimeProps timeProps = mTimeProps;
        java.lang.String actionButtonsPositiveButtonText = null;

        // Runs when edit mode changed (0x20) or on a full rebind (0x100).
        if ((dirtyFlags & 0x120L) != 0) {
            // read isEditMode
            boolean isEditModeBoolean0 = ViewDataBinding.safeUnbox(isEditMode);
            if ((dirtyFlags & 0x120L) != 0) {
                if (isEditModeBoolean0) {
                        // Records which branch of the edit-mode choice applies: 0x400 for true,
                        // 0x200 for false.
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: isEditMode true gives the save string; false or null gives the create
            // string.
            actionButtonsPositiveButtonText = (isEditModeBoolean0) ? getRoot().getResources().getString(R.string.save) : getRoot().getResources().getString(R.string.create);
        }

        // The mask is the listener bit 0x80 plus the full-rebind bit.
        if ((dirtyFlags & 0x180L) != 0) {
            this.actionButtons.setListener(listener);
        }
        // The cancel label depends on no variable, so it is only set on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButtons.setNegativeButtonText(getRoot().getResources().getString(R.string.cancel));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.actionButtons.setPositiveButtonText(actionButtonsPositiveButtonText);
        }
        // Both pickers get the same TimeProps instance when it is replaced or changes internally
        // (0x8), or on a full rebind.
        if ((dirtyFlags & 0x108L) != 0) {
            this.endTimePicker.setProps(timeProps);
            this.eventTimePicker.setProps(timeProps);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.layoutTitle.setProps(titleProps);
        }
        // Children run after their inputs are set above, so they render the values from this pass.
        ViewDataBinding.executeBindingsOn(layoutTitle);
        ViewDataBinding.executeBindingsOn(eventTimePicker);
        ViewDataBinding.executeBindingsOn(endTimePicker);
        ViewDataBinding.executeBindingsOn(actionButtons);
    }
    /**
     * The initializer runs before the constructor body, so the constructor's invalidateAll
     * replaces this all-ones value with 0x100.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
