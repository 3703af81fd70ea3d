/*
 * Runs the action held in the given ActionSettingProps each time the attached view is clicked.
 */
package com.welmevik.appsettings.view.viewholder

import android.view.View

import com.welmevik.appsettings.appearance.props.ActionSettingProps

class ActionSettingClickListener(private val props: ActionSettingProps) : View.OnClickListener {
    override fun onClick(v: View?) {
        props.action.invoke()
    }
}
