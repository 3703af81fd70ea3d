/*
 * Routes a view click by classId. A value of 0 treats target as a MenuHelperViewHolder and calls
 * its listener's onHelpClick. Any other value treats it as a CompanyRegistrationFragment and calls
 * its view model's onBrandClick. A target of the wrong type throws ClassCastException on click.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationFragment

class MenuHelperViewHolderClickListener constructor(
    private val classId: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                with(target as MenuHelperViewHolder) {
                    listener.onHelpClick()
                }
            }
            else -> {
                with(target as CompanyRegistrationFragment) {
                    this.mViewModel.onBrandClick()
                }
            }
        }
    }
}
