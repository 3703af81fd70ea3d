/*
 * Shows a question's text in one TextView under a ConstraintLayout root, and refreshes it only
 * when the props changed or a full refresh was requested. setProps, and setVariable through it,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the object's lock and pushes the text to the view.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.faq.props.QuestionProps;

public final class ItemFaqQuestionBindingImpl extends ItemFaqQuestionBinding {
    /**
     * Bit 1 means props changed and bit 2 means full refresh, and executeBindings tests both with
     * the mask 3. The field starts at -1, and the constructor's call to invalidateAll replaces
     * that with 2.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView1;

    public ItemFaqQuestionBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects two views: index 0 is the root layout and index 1 is the text view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // the pass sets its bit after the snapshot and requests another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionProps questionProps = this.mProps;
        long j2 = j & 3;
        // A null props gives a null text, which is still written when a refresh is due. Example:
        // after invalidateAll the flags are 2, 2 & 3 = 2, so the text is set.
        if (j2 == 0 || questionProps == null) {
            str = null;
        } else {
            str = questionProps.getQuestionText();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setProps(QuestionProps questionProps) {
        this.mProps = questionProps;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 31 is accepted; any other id returns false and changes nothing.
        if (31 != i) {
            return false;
        }
        setProps((QuestionProps) obj);
        return true;
    }

    private ItemFaqQuestionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(view);
        // A full invalidation here makes the first pass write the text even if setProps was never
        // called.
        invalidateAll();
    }
}
