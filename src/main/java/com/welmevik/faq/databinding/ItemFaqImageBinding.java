/*
 * Base binding for a FAQ answer image row. It exposes only the ImageView and declares no
 * variables, so callers set the image on answerImageView directly.
 */
package com.welmevik.faq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFaqImageBinding extends ViewDataBinding {
    public final ImageView answerImageView;

    public ItemFaqImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView answerImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerImageView = answerImageView;
    }

}
