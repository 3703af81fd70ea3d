package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.content.DialogInterface
import com.welmevik.pro.R

class SendToGroupPopBackListener2(private val fragment: SendToGroupFragment):
    DialogInterface.OnClickListener {
    /**
     * Same behaviour: any button pops back to system details.
     */
    override fun onClick(di: DialogInterface?, click: Int) {
        fragment.router.popBackStack(R.id.systemDetailsFragment)
    }
}
