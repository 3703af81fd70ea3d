/*
 * Base binding type for a single time row. It exposes its time text view and holds the bindable
 * TimeProps shown in it, leaving setProps abstract for a concrete binding to implement and
 * returning the stored props from getProps.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public abstract class ItemTimeBinding extends ViewDataBinding {

    public final TextView timeTextView;
    @Bindable protected TimeProps mProps;

    public ItemTimeBinding(Object dataBindingComponent,  final View root,
                           final int localFieldCount,
                           final TextView timeTextView) {
        super(dataBindingComponent, root, localFieldCount);
        this.timeTextView = timeTextView;
    }

    public abstract void setProps( TimeProps item);

    public TimeProps getProps() {
        return mProps;
    }

}
