/*
 * Builds a three-slide introduction pager, then hands off to the authorization screen. The slide
 * artwork and texts depend on whether the user manager reports a pro app. onCreate fills the slide
 * list, wraps it in the adapter and ties the dots indicator to the pager. It then installs two
 * listeners that share the adapter's item count: the button click advances or leaves, and the page
 * callback restyles the button on the final slide. The user manager comes from a Kodein container
 * that extends the nearest parent container.
 */
package com.welmevik.authorization.introduction

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.R
import com.welmevik.authorization.databinding.ActivityIntroductionScreenBinding
import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class IntroductionActivity : BaseActivity(), KodeinAware {
    private val parentKodein by closestKodein()
    private val userManager: IUserManager by instance()
    lateinit var adapter: IntroductionAdapter
    lateinit var binding: ActivityIntroductionScreenBinding
    val list = ArrayList<IntroductionSliderProps>()
    /**
     * Lazy so the parent container, found through the activity context, is only looked up on first
     * injection, which happens in onCreate when userManager is first read.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction_screen)
        // Both branches add exactly three slides; the pro branch reuses the first title string but
        // swaps images and descriptions.
        if (userManager.isProApp()) {
            list.add(IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen1,
                    getString(R.string.intro_screen_title_1), getString(R.string.intro_screen_pro_description_1)
            ))
            list.add(IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen2,
                    getString(R.string.intro_screen_pro_title_2), getString(R.string.intro_screen_pro_description_2)
            ))
            list.add(
                    IntroductionSliderProps(
                            R.drawable.ic_pro_information_screen3, getString(R.string.intro_screen_pro_title_3),
                            getString(R.string.intro_screen_pro_description_3)
                    )
            )
        } else {
            list.add(IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen1, getString(R.string.intro_screen_title_1),
                    getString(R.string.intro_screen_description_1)
            ))
            list.add(IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen2, getString(R.string.intro_screen_title_2),
                    getString(R.string.intro_screen_description_2)
            ))
            list.add(IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen3, getString(R.string.intro_screen_title_3),
                    getString(R.string.intro_screen_description_3)
            ))
        }
        // The adapter holds this same list, so every slide must be added before this point.
        adapter = IntroductionAdapter(list)
        binding.introductionViewPager.adapter = adapter
        // The indicator reads the pager's adapter, so it is attached only after the adapter is
        // set.
        binding.springDotsIndicator.setViewPager2(binding.introductionViewPager)
        binding.nextButton.setOnClickListener {
            // Advances one page while a next page exists: with three slides, index 1 moves to 2,
            // while on index 2 the check 3 < 3 fails and the flow leaves the introduction.
            if (binding.introductionViewPager.currentItem + 1 < adapter.itemCount) {
                binding.introductionViewPager.currentItem = binding.introductionViewPager.currentItem + 1
            } else {
                // Login status is set to false before the authorization activity starts, and
                // finish removes this screen from the back stack.
                userManager.setLoginStatus(false)
                startActivity(Intent(this@IntroductionActivity, AuthorizationActivity::class.java))
                finish()
            }
        }
        binding.introductionViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last index is itemCount - 1, so with three slides position 2 shows the
                // get-started label and register gradient; any other position restores the next
                // label, also when swiping back.
                if (position == adapter.itemCount - 1) {
                    binding.nextButton.text = getString(R.string.get_started)
                    binding.nextButton.setBackgroundResource(R.drawable.register_button_gradient)
                } else {
                    binding.nextButton.text = getString(R.string.sign_up_button_next)
                    binding.nextButton.setBackgroundResource(R.drawable.signin_button_gradient)
                }
                // Rebinds every slide on each page change.
                binding.introductionViewPager.adapter?.notifyDataSetChanged()
            }
        })
    }
}
