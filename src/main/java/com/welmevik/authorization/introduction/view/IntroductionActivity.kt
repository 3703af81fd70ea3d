/*
 * Shows a three-page introduction slider and then opens AuthorizationActivity. onCreate picks one
 * of two fixed slide sets by userManager.isProApp() and fills the shared list, which the lazily
 * built adapter then wraps. The next button moves the pager forward until the last page, where it
 * calls setLoginStatus, starts AuthorizationActivity and finishes. A page-change callback restyles
 * that button as the last page is reached or left.
 */
package com.welmevik.authorization.introduction.view

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.databinding.ActivityIntroductionScreenBinding
import com.welmevik.authorization.introduction.IntroductionSliderProps
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.pro.R

import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class IntroductionActivity : BaseActivity() {
    lateinit var binding: ActivityIntroductionScreenBinding
    /**
     * Parent container found from the surrounding context, which the kodein property below
     * extends.
     */
    private val parentKodein by closestKodein()
    private val userManager: IUserManager by instance()

    /**
     * Built on first access, this container extends the parent and copies its non-cached bindings;
     * userManager is resolved through it.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
    }
    /**
     * Filled once in onCreate, and the adapter holds this same list, so the slides must be added
     * before the pager shows any page.
     */
    val list = arrayListOf<IntroductionSliderProps>()
    /**
     * Created on first read at the adapter assignment, which comes after all slides are added.
     */
    private val adapter: IntroductionAdapter by lazy { IntroductionAdapter(list) }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction_screen)

        // Selects which of two fixed three-slide sets is shown; both sets use the same first title
        // string.
        val isProApp:Boolean = userManager.isProApp()
        if (isProApp) {
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen1,
                    getString(R.string.intro_screen_title_1),
                    getString(R.string.intro_screen_pro_description_1)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen2,
                    getString(R.string.intro_screen_pro_title_2),
                    getString(R.string.intro_screen_pro_description_2)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_pro_information_screen3,
                    getString(R.string.intro_screen_pro_title_3),
                    getString(R.string.intro_screen_pro_description_3)
                )
            )
        }
        else {
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen1,
                    getString(R.string.intro_screen_title_1),
                    getString(R.string.intro_screen_description_1)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen2,
                    getString(R.string.intro_screen_title_2),
                    getString(R.string.intro_screen_description_2)
                )
            )
            list.add(
                IntroductionSliderProps(
                    R.drawable.ic_consumer_information_screen3,
                    getString(R.string.intro_screen_title_3),
                    getString(R.string.intro_screen_description_3)
                )
            )
        }

        binding.introductionViewPager.adapter = adapter
        val pager = binding.introductionViewPager
        binding.springDotsIndicator.setViewPager2(pager)
        binding.nextButton.setOnClickListener {
            // With three slides, pages 0 and 1 advance (1 < 3, 2 < 3); on page 2 the check 3 < 3
            // fails and the introduction ends.
            if (pager.currentItem + 1 < adapter.list.size) {
                pager.currentItem = pager.currentItem+1
            } else {
                userManager.setLoginStatus()
                startActivity(Intent(this, AuthorizationActivity::class.java))
                // Finishing removes this activity from the back stack, so Back from the
                // authorization screen does not return to the slides.
                finish()
            }
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three slides only position 2 gets the get-started text and register
                // gradient; any other position, including after paging back, restores the next
                // styling.
                if (position == adapter.list.size-1) {
                    binding.nextButton.text = getString(R.string.get_started)
                    binding.nextButton.setBackgroundResource(R.drawable.register_button_gradient)
                } else {
                    binding.nextButton.text = getString(R.string.sign_up_button_next)
                    binding.nextButton.setBackgroundResource(R.drawable.signin_button_gradient)
                }
                // Rebinds every page on each selection, although the slide data itself does not
                // change here.
                binding.introductionViewPager.adapter?.notifyDataSetChanged()
            }
        })
    }
}
