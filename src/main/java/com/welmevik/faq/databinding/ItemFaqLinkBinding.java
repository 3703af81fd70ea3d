/*
 * Base binding for a FAQ link row. The constructor accepts the image button view but keeps only
 * questionTextView in a field.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFaqLinkBinding extends ViewDataBinding {
    public final TextView questionTextView;

    public ItemFaqLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageButton, TextView questionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionTextView = questionTextView;
    }

}
