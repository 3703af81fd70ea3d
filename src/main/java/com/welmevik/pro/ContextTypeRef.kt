/*
 * Subclass of TypeReference that lets TT capture Context as a runtime type token.
 */
package com.welmevik.pro

import android.content.Context

import org.kodein.di.TypeReference

class ContextTypeRef : TypeReference<Context>()
