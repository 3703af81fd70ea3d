/*
 * Holds the views of the custom date range item: the root layout, the start and end date texts,
 * the selected range text and a done button. bind looks up each child once by id inside an already
 * inflated view, so callers can reach the views through fields instead of searching again.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmevik.pro.R;

public final class ItemHistoryCustomRangeBinding {
    public final ConstraintLayout rootView;
    public final TextView currentSelectedRange;
    public final AppCompatButton customDoneButton;
    public final TextView endDateTextView;
    public final TextView startDateTextView;

    public ItemHistoryCustomRangeBinding(ConstraintLayout rootView, TextView currentSelectedRange, AppCompatButton customDoneButton, TextView endDateTextView, TextView startDateTextView) {
        this.rootView = rootView;
        this.currentSelectedRange = currentSelectedRange;
        this.customDoneButton = customDoneButton;
        this.endDateTextView = endDateTextView;
        this.startDateTextView = startDateTextView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the range picker views inside an already inflated item_history_custom_range layout.
     */
    @NonNull
    public static ItemHistoryCustomRangeBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException. findViewById returns null for an id that is not in the tree, and
        // that null is stored in the field as is.
        return new ItemHistoryCustomRangeBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.currentSelectedRange),
                rootView.findViewById(R.id.customDoneButton),
                rootView.findViewById(R.id.endDateTextView),
                rootView.findViewById(R.id.startDateTextView));
    }
}
