/*
 * Callback for a tapped operating-info row, which receives two nullable strings.
 */
package com.welmevik.pro.representation.operatinginfo.utils

interface IOperatingInfoListClickListener {
    fun operatingItemClick(tempLimitModel:String? , name: String?)
}
