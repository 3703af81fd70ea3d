/*
 * Plain ContextWrapper subclass that delegates every call to the wrapped base context.
 */
package com.welmevik.core.utils

import android.content.Context
import android.content.ContextWrapper

class LanguageContextWrapper : ContextWrapper {

    constructor(base: Context) : super(base)
}
