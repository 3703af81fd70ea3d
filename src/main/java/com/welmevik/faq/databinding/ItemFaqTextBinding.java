/*
 * Exposes the layout's answerTextView as a public final field; it declares no bindable variables
 * and no setters.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFaqTextBinding extends ViewDataBinding {
    public final TextView answerTextView;

    public ItemFaqTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerTextView = answerTextView;
    }
}
