/*
 * Abstract ViewDataBinding that keeps the logs TextView for its subclass to supply. The binding
 * component, root and local-field count are forwarded to ViewDataBinding.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLogsBinding extends ViewDataBinding {

    @NonNull
    public final TextView logsTextView;

    public FragmentLogsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView logsTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logsTextView = logsTextView;
    }
}
