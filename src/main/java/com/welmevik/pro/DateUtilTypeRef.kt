/*
 * Concrete TypeReference subclass so Kodein can key bindings on IDateUtil.
 */
package com.welmevik.pro

import com.welmevik.core.utils.date.IDateUtil
import org.kodein.di.TypeReference

class DateUtilTypeRef : TypeReference<IDateUtil>()
