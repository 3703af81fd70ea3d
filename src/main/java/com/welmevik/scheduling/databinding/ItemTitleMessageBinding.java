/*
 * Base binding type for a title-and-message row. It keeps its TitleMessageProps in a bindable
 * field with no view references of its own, and leaves setProps abstract for a concrete binding.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.props.TitleMessageProps;

public abstract class ItemTitleMessageBinding extends ViewDataBinding {

    @Bindable protected TitleMessageProps mProps;

    public ItemTitleMessageBinding(Object dataBindingComponent, final View root,
                                   final int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);

    }

    public abstract void setProps( TitleMessageProps item);

    public TitleMessageProps getProps() {
        return mProps;
    }

}
