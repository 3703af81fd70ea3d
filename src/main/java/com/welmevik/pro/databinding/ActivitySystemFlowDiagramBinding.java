/*
 * Holds the views of the system flow diagram screen as typed public fields, so screen code can
 * reach them without lookups. The concrete subclass walks the inflated layout, casts each view it
 * finds and passes it to the constructor here, which keeps eight of them. No data variables are
 * declared, so this binding only exposes views.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivitySystemFlowDiagramBinding extends ViewDataBinding {
    public final TextView errorMessageTextView;
    public final ImageView imageView;
    public final ProgressBar loadingProgressBar;
    public final ImageView navigateBackButton;
    public final AppCompatButton showLegendButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ConstraintLayout textViewLayout;
    public final TextView titleTextView;

    /**
     * Views arrive by position, so a caller must pass them in exactly this order. Several
     * parameters share a type (two ImageViews, two TextViews, four Guidelines), so a swap still
     * compiles but binds the wrong view.
     */
    public ActivitySystemFlowDiagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView errorMessageTextView, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
                                            ImageView imageView, ProgressBar loadingProgressBar, ImageView navigateBackButton, FrameLayout rootLayout,
                                            AppCompatButton showLegendButton, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout textViewLayout,
                                            TextView titleTextView, Toolbar toolBar) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageTextView = errorMessageTextView;
        this.imageView = imageView;
        this.loadingProgressBar = loadingProgressBar;
        this.navigateBackButton = navigateBackButton;
        this.showLegendButton = showLegendButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewLayout = textViewLayout;
        this.titleTextView = titleTextView;
    }
}
