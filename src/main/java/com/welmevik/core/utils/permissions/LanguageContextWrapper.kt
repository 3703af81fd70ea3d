/*
 * Plain ContextWrapper; BaseActivity wraps its locale-configured context in it.
 */
package com.welmevik.core.utils.permissions

import android.content.Context
import android.content.ContextWrapper

class LanguageContextWrapper(base: Context?) : ContextWrapper(base)
