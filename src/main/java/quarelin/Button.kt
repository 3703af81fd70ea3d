/*
 * Draws a text button from Material 3's OutlinedButton, with its border painted in the same color
 * as its fill so that it reads as a solid button. Enabled and disabled colors pass through
 * ButtonColors, and the disabled fill defaults to Iron.
 */
package quarelin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.ui.ButtonShape
import theme.ui.Iron

/**
 * The textStyle default builds a fresh Typography on each call, so it takes Material's stock
 * bodyMedium rather than the surrounding MaterialTheme's.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    contentColor: Color = Color.White,
    disabledBackgroundColor: Color = Iron,
    disabledContentColor: Color = Color.White,
    onClick: () -> Unit,
    shape: Shape = ButtonShape,
    enabled: Boolean = true,
    textStyle: TextStyle = Typography().bodyMedium
) {

    // The disabled pair is used whenever enabled is false.
    val colors = ButtonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    )

    // The border ignores enabled, so a disabled button keeps a 1dp outline in backgroundColor
    // around its Iron fill.
    val stroke = BorderStroke(
        width = 1.dp,
        brush = SolidColor(backgroundColor),
    )

    // The 6dp text padding adds to OutlinedButton's own content padding.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = stroke,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
                style = textStyle
            )
        }
    )



}
