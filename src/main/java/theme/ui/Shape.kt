/*
 * Compose corner shapes; the button's rounding scales with its size.
 */
package theme.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Int means percent of the shorter side: a 50dp-tall button gets 9dp corners.
 */
private val size = CornerSize(18)
val ButtonShape = RoundedCornerShape(
    topStart = size,
    topEnd = size,
    bottomStart = size,
    bottomEnd = size
)
private val roundedEight = RoundedCornerShape(8.dp)
private val roundedSix = RoundedCornerShape(6.dp)
