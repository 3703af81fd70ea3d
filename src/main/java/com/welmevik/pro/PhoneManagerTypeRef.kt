/*
 * Concrete TypeReference subclass so Kodein can key bindings on IPhoneManager.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.phone.IPhoneManager
import org.kodein.di.TypeReference

class PhoneManagerTypeRef : TypeReference<IPhoneManager>()
