/*
 * Sets a TextInputLayout's hint from a string resource id, resolved through the view's own
 * resources.
 */
package com.welmevik.appsettings.databinding;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentPasswordBindingHelper {

    public static void setHintFromResource(TextInputLayout view, int resId) {
        view.setHint(view.getResources().getString(resId));
    }
}
