/*
 * Declares the web view screen's binding type: the six views the layout exposes plus the bindable
 * view model, with setViewModel and the binding logic left to ActivityWebviewBindingImpl.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import webview.viewmodel.IWebViewActivityViewModel;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; the implementation reads it both when binding and when a
     * button is clicked.
     */
    @Bindable
    protected IWebViewActivityViewModel mViewModel;
    public final ConstraintLayout activityMainLayout;
    public final ImageView navigateBackButton;
    public final ImageView refreshButton;
    public final TextView titleTextView;
    public final Toolbar toolBar;
    public final WebView webView;

    public abstract void setViewModel(IWebViewActivityViewModel iWebViewActivityViewModel);

    /**
     * Stores the view references that the subclass resolves from the inflated layout;
     * _localFieldCount tells the base class how many observable slots to allocate.
     */
    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityMainLayout, ImageView navigateBackButton, ImageView refreshButton, TextView titleTextView, Toolbar toolBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainLayout = activityMainLayout;
        this.navigateBackButton = navigateBackButton;
        this.refreshButton = refreshButton;
        this.titleTextView = titleTextView;
        this.toolBar = toolBar;
        this.webView = webView;
    }

  /**
   * Returns whatever model was last set, so callers must handle null before the first
   * setViewModel.
   */
  @Nullable
  public IWebViewActivityViewModel getViewModel() {
    return mViewModel;
  }
}
