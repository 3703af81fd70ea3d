/*
 * Lets implementers expose a read-only title string for scheduling headers.
 */
package com.welmevik.core.utils

interface ISchedulingHeaderTitle {
    val title:String
}
