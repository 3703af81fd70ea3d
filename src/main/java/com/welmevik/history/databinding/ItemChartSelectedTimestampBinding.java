/*
 * Holds the single TextView of the selected timestamp row, which the caller passes in directly.
 */
package com.welmevik.history.databinding;

import android.widget.TextView;

public final class ItemChartSelectedTimestampBinding {
    public final TextView txvCurrentTimestamp;

    public ItemChartSelectedTimestampBinding(TextView textView) {
        this.txvCurrentTimestamp = textView;
    }
}
