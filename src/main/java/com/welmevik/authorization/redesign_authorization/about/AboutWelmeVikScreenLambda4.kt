package com.welmevik.authorization.redesign_authorization.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import quarelin.CardNextIcon

/**
 * Trailing card content that draws only the next-arrow icon.
 */
internal val AboutWelmeVikScreenLambda4: @Composable RowScope.() -> Unit = { CardNextIcon() }
