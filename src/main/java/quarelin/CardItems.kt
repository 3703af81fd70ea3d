/*
 * Draws tappable settings-style cards in Compose. CardItem clips its content to an 8dp rounded
 * shape and stacks a top row (start slot, then end slot) above an optional column slot.
 * SettingItemsOnStartText puts weighted text in the start slot and passes its end content through.
 * CardNextIcon is a 20dp arrow that suits that end slot. All three read LocalWelmeVikColors, so
 * they must run where that composition local is provided.
 */
package quarelin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welmevik.pro.R
import theme.ui.LocalWelmeVikColors

@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {},
    startContent: (@Composable RowScope.() -> Unit)? = null,
    columnContent: (@Composable ColumnScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; paired with indication = null below,
    // taps on a card show no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    val containerModifier = modifier
        .let {
            // A null onClick still gets an empty clickable with default indication rather than no
            // clickable. The default here is an empty lambda, while SettingItemsOnStartText
            // defaults to null, so the two take different branches by default.
            if (onClick == null) it.clickable { } else it.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        }
        .fillMaxWidth()
        .shadow()

    // The clip comes after the caller's modifier, clickable and shadow in the chain, so it clips
    // what the Box draws, not those earlier modifiers.
    Box(
        modifier = containerModifier.clip(shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.background(color = LocalWelmeVikColors.current.tiles, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The start slot comes first, so a weighted start child takes the width left after
                // the end slot and spacer.
                startContent?.invoke(this)
                endContent?.invoke(this)
                // The spacer is last in the row, leaving a fixed 15dp gap after the end content.
                Spacer(modifier = Modifier.width(15.dp))
            }
            // Column content is drawn below the row, on the same tiles background.
            columnContent?.invoke(this)
        }
    }
}

@Composable
fun CardNextIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_right_arrow),
        contentDescription = stringResource(R.string.next),
        modifier = Modifier.size(20.dp),
        tint = LocalWelmeVikColors.current.headLineText,
    )
}

@Composable
fun SettingItemsOnStartText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    CardItem(
        modifier = modifier,
        onClick = onClick,
        startContent = {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(20.dp),
                color = LocalWelmeVikColors.current.headLineText,
                style = MaterialTheme.typography.bodyLarge
            )
        },
        endContent = endContent
    )
}
