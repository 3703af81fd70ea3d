/*
 * A view binding for the splash layout: inflate loads the layout, and bind finds the logo view and
 * wraps it together with the root. getRoot returns the outer LinearLayout. Nothing is observed and
 * no rebind ever happens.
 */
package com.welmevik.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevik.pro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  public ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound first. When attachToParent is true the
    // root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing logo fails at once with the view's resource name in the message, and a root that
    // is not a LinearLayout fails the cast below.
    ImageView logoImage = rootView.findViewById(R.id.logoImage);
    if (logoImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.logoImage));
    }
    return new ActivitySplashBinding((LinearLayout) rootView, logoImage);
  }
}
