/*
 * Base binding for a FAQ question row with one QuestionProps variable and no view fields.
 * Subclasses implement setProps, and getProps returns the stored mProps, which may be null.
 */
package com.welmevik.faq.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.faq.props.QuestionProps;

public abstract class ItemFaqQuestionBinding extends ViewDataBinding {
    @Bindable
    protected QuestionProps mProps;

    public ItemFaqQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(@Nullable QuestionProps props);


  @Nullable
  public QuestionProps getProps() {
    return mProps;
  }
}
