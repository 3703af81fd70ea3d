/*
 * No-argument callback that logs the user out through the activity's appSettingViewModel each time
 * it is invoked.
 */
package com.welmevik.pro.representation.main

import kotlin.jvm.functions.Function0

class MainActivityAppVersionDeprecatedLogOut(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.appSettingViewModel.logOut()
    }
}
