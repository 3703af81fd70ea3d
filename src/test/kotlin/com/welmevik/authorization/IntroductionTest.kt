/*
 * Checks the first-run introduction in IntroductionActivity: three next-button clicks take it past
 * its three pages, after which the button reads get_started and AuthorizationActivity has been
 * started.
 */
package com.welmevik.authorization

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.introduction.view.IntroductionActivity
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J02: the first-run introduction shows three slides; "get started" on the last opens sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class IntroductionTest {

    @Test
    fun threeSlidesThenGetStartedOpensSignIn() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        // The assertion fixes the page count at 3, which the click loop below relies on.
        assertEquals(3, activity.binding.introductionViewPager.adapter!!.itemCount)

        // Two clicks move from the first page to the last, and the third click, on the last page,
        // starts sign-in.
        repeat(3) {
            activity.binding.nextButton.performClick()
            // Idling after each click lets the page change finish before the next click reads the
            // current page.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(app.getString(R.string.get_started), activity.binding.nextButton.text.toString())
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
