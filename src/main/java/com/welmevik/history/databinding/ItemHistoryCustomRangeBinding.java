package com.welmevik.history.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for the custom range picker views: the current range label, the start and end date texts
 * and the done button; rootView is the inflated root.
 */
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
}
