/*
 * Builds the system flow diagram binding from an inflated view tree. A fixed id table tells the
 * view walk where to put each view, and the results are handed up to the abstract binding. A
 * one-bit dirty flag drives a rebind cycle that has nothing to evaluate. Because no variables or
 * observed fields exist, invalidating and executing only set and clear that flag.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.pro.R;

public final class ActivitySystemFlowDiagramBindingImpl extends ActivitySystemFlowDiagramBinding {

    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. Slot 0 is the
     * root, which the private constructor casts to LinearLayout, so ids start at 1. The highest
     * slot, 14, is why the array length passed to mapBindings is 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.navigateBackButton, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textViewLayout, 7);
        sViewsWithIds.put(R.id.guidelineLeft, 8);
        sViewsWithIds.put(R.id.guidelineRight, 9);
        sViewsWithIds.put(R.id.guidelineTop, 10);
        sViewsWithIds.put(R.id.guidelineBottom, 11);
        sViewsWithIds.put(R.id.showLegendButton, 12);
        sViewsWithIds.put(R.id.loadingProgressBar, 13);
        sViewsWithIds.put(R.id.errorMessageTextView, 14);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySystemFlowDiagramBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivitySystemFlowDiagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[14],
                (Guideline) bindings[11],
                (Guideline) bindings[8],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (ImageView) bindings[6],
                (ProgressBar) bindings[13],
                (ImageView) bindings[2],
                (FrameLayout) bindings[5],
                (AppCompatButton) bindings[12],
                (SwipeRefreshLayout) bindings[3],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[4],
                (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view later;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock that invalidateAll uses ends the pending state.
        // There are no expressions to evaluate, so nothing else happens.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
