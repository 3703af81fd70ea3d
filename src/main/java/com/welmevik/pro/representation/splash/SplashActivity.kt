/*
 * Shows a splash screen, waits one second, then opens one of four screens: the main screen, an
 * introduction, a redesigned main screen or authorization. The choice depends on the login token,
 * the partner id, the first-time flag and a B2C status flag. The navigation coroutine is created
 * in onCreate and cancelled in onStop. onStart launches a new one only if the old one was
 * cancelled, so the one-second wait starts again after each return from the background.
 */
package com.welmevik.pro.representation.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.introduction.view.IntroductionActivity
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.setThemeMode
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ActivitySplashBinding
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(),
    KodeinAware {
    private val tokenManager by instance<ITokenPrefManager>()
    private val userManager by instance<IUserManager>()
    private val servicePartnerManager: IPartnerPrefManager by instance()
    /**
     * Inflated once on first use; the same root view is used in onCreate and its logoImage is used
     * for the shared-element transitions.
     */
    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    override val kodein by closestKodein()
    /**
     * This is assigned in onCreate, reassigned in onStart when cancelled, and used by onStart and onStop.
     */
    private lateinit var job:Job
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setThemeMode(userManager = userManager)
        /**
         * Always set App type to pro apps
         */
        userManager.setAppType()
        // Waits a second, then opens the screen that matches the login state
        job= launchNavigation()
    }
    /**
     * The delay is a cancellation point, so cancelling the job in onStop during the wait stops any
     * navigation from starting.
     */
    private fun launchNavigation(): Job = GlobalScope.launch(context = Dispatchers.Main) {
            delay(1000)
            // Both conditions are required: a logged-in user whose partner id is blank or
            // whitespace falls through to the branches below.
            if (tokenManager.isUserLoggedIn && servicePartnerManager.servicePartnerId.isNotBlank()) {
                val options: ActivityOptionsCompat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(
                        this@SplashActivity,
                        binding.logoImage,
                        this@SplashActivity.getString(R.string.logo_transition)
                    )

                val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                    // Inside apply, intent resolves to the activity's launching intent, because
                    // Intent has no such property. For a VIEW launch whose data ends in segment
                    // abc, the extra is abc; with no data it is an empty string.
                    if (intent.action == Intent.ACTION_VIEW) {
                        putExtra("confirmEmailToken", intent.data?.lastPathSegment ?: "")
                    }
                }
                startActivity(intent, options.toBundle())
            } else {
                if (userManager.isLoggingInForFirstTime()) {
                    startActivity(Intent(this@SplashActivity, IntroductionActivity::class.java))
                } else {
                    if (this@SplashActivity.userManager.getAzureAdB2cStatus()) {
                        val intent = Intent(this@SplashActivity,RedesignMainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK replaces the current task, so back navigation
                        // does not return to the splash.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        // Zero resources disable the enter and exit animations for this switch.
                        this@SplashActivity.overridePendingTransition(0,0)
                    } else {
                        val options: ActivityOptionsCompat = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                this@SplashActivity,
                                binding.logoImage,
                                this@SplashActivity.getString(R.string.logo_transition)
                            )
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                AuthorizationActivity::class.java
                            ), options.toBundle()
                        )
                    }
                }
            }
        }
    override fun onStart() {
        super.onStart()
        // A job launched in onCreate is already active, so start() does nothing to it. A completed
        // job is not relaunched either; only a cancelled one is replaced.
        if (job.isCancelled) job = launchNavigation() else job.start()
    }
    override fun onStop() {
        super.onStop()
        job.cancel()
    }
}
