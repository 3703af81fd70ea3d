/*
 * Holds the introduction screen's view pager, next button and dots indicator as public final
 * fields, so callers reach them without searching the hierarchy. There is no bindable variable;
 * the constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding and stores the three views.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ActivityIntroductionScreenBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 introductionViewPager;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  public ActivityIntroductionScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 introductionViewPager, AppCompatButton nextButton,
      SpringDotsIndicator springDotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introductionViewPager = introductionViewPager;
    this.nextButton = nextButton;
    this.springDotsIndicator = springDotsIndicator;
  }
}
