/*
 * Base type for the week-format layout binding; it exposes the recycler view, which the subclass
 * supplies after mapping the layout.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWeekFormatBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewWeekFormat;

    public FragmentWeekFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerViewWeekFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewWeekFormat = recyclerViewWeekFormat;
    }

}
