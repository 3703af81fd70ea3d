/*
 * Abstract ViewDataBinding that holds a close button and a feature RecyclerView for its subclass
 * to supply. The binding component, the root and the local-field count are passed straight on to
 * ViewDataBinding.
 */
package com.welmevik.common.features.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentFeatureFlagsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final RecyclerView featureRecyclerView;

    public FragmentFeatureFlagsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialButton closeButton,
        RecyclerView featureRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.featureRecyclerView = featureRecyclerView;
    }
}
