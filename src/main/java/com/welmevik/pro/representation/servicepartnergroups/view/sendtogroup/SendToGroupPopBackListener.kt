/*
 * Dialog click handler that, whichever button is pressed, pops the fragment's router back to the
 * system details destination.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.content.DialogInterface
import com.welmevik.pro.R

class SendToGroupPopBackListener(private val fragment: SendToGroupFragment):
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, click: Int) {
        fragment.router.popBackStack(R.id.systemDetailsFragment)
    }
}
