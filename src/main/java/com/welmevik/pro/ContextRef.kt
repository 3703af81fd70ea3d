/*
 * Kodein TypeReference subclass that keeps the Android Context type available at runtime.
 */
package com.welmevik.pro

import android.content.Context
import org.kodein.di.TypeReference

internal class ContextRef  : TypeReference<Context>()
