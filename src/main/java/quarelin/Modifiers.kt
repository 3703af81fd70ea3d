package quarelin

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow as drawShadow
import androidx.compose.ui.unit.dp

/**
 * The design system's card shadow: a small elevation under rounded corners, drawn without
 * clipping the content.
 */
fun Modifier.shadow(): Modifier =
    this.drawShadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp), clip = false)
