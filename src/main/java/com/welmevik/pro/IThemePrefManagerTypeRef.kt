/*
 * Subclass of TypeReference that lets TT capture IThemePrefManager as a generic type token.
 */
package com.welmevik.pro

import org.kodein.di.TypeReference

import theme.preference.IThemePrefManager

class IThemePrefManagerTypeRef : TypeReference<IThemePrefManager>()
