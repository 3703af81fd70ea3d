/*
 * Binds EventProps and an IClickListener to a single button. The props' text goes onto buttonNext,
 * and a click is forwarded through mCallback2 to _internalCallbackOnClick, which passes the props'
 * event id to the listener. Bits in mDirtyFlags record what changed: 0x1 for the listener, 0x2 for
 * the props and 0x4 for a full rebind. executeBindings does only the work those bits select, and
 * because the listener is read at click time, changing it needs no view update.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.generated.callback.OnClickListener;
import com.welmevik.devicemenusystem.props.EventProps;
import com.welmevik.devicemenusystem.utils.IClickListener;

public final class ItemEventBindingImpl extends ItemEventBinding
        implements OnClickListener.Listener {

    /**
     * Click adapter wrapping this binding; it is created once in the constructor and attached to
     * the button only on a full rebind.
     */
    public final OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public ItemEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemEventBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[1]);
        this.buttonNext.setTag(null);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this);
        // Sets the flags to 0x4 so the first pass both attaches the click listener and writes the
        // text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventProps props = this.mProps;
        java.lang.String propsText = null;
        // Mask 6 covers the props bit and the full-rebind bit. A listener-only change skips all
        // view work, since 0x1 & 6 and 0x1 & 4 are both 0.
        if ((dirtyFlags & 6L) != 0) {

            if (props != null) {
                // read props.text
                propsText = props.getText();
            }
        }
        // mCallback2 never changes after construction, so attaching it once per full rebind is
        // enough.
        if ((dirtyFlags & 4L) != 0) {
            this.buttonNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.buttonNext, propsText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit 0x4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 goes to the listener and id 31 to the props; any other id returns false.
        if (23 == variableId) {
            setListener((IClickListener) variable);
        } else if (31 == variableId) {
            setProps((EventProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(IClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // executeBindings never reads the listener, so the pass requested here writes nothing to
        // the views; the new listener takes effect on the next click.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setProps(EventProps EventProps) {
        this.mProps = EventProps;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        IClickListener listener = mListener;
        EventProps props = mProps;

        // Both must be set, so a click that comes before setListener or setProps does nothing.
        if (listener != null && props != null) {
            // read props.eventId
            listener.onEventPressed(props.getEventId());
        }
    }
}
