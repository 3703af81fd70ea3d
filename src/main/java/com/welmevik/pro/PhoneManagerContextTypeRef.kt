/*
 * Concrete TypeReference subclass so Kodein can key a binding on Context.
 */
package com.welmevik.pro

import android.content.Context
import org.kodein.di.TypeReference

class PhoneManagerContextTypeRef : TypeReference<Context>()
