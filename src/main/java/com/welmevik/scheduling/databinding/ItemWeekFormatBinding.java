/*
 * Base binding type for one week-format choice row. It exposes the check button and the mode text
 * view and holds the bindable WeekFormatProps that drive them. setProps is left abstract for a
 * concrete binding, and getProps returns whatever that binding last stored.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps;

public abstract class ItemWeekFormatBinding extends ViewDataBinding {

    public final ImageButton imageViewCheck;
    public final TextView modeTextView;
    /**
     * Read by the concrete binding on each rebind to fill the mode text and the check visibility.
     */
    @Bindable protected WeekFormatProps mProps;

    public ItemWeekFormatBinding(Object dataBindingComponent, final View rootView,
                                 final int localFieldCount,
                                 final ImageButton imageViewCheck,
                                 final LinearLayout linearLayoutContent,
                                 final TextView modeTextView) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.imageViewCheck = imageViewCheck;

        this.modeTextView = modeTextView;
    }

    public abstract void setProps( WeekFormatProps item);

    public WeekFormatProps getProps() {
        return mProps;
    }

}
