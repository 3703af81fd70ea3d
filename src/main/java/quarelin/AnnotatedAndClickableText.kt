/*
 * Renders text in which chosen substrings act as links. The two builders turn plain strings and a
 * list of ClickableLinkProps into an AnnotatedString, tag each link's span with "clickable_link"
 * plus its position in the list, and hand the result to AddLink. AddLink shows the text with
 * ClickableText. After each text layout it turns every tagged span into one rectangle per line it
 * covers, and stores a drawing lambda in state that underlines those rectangles. Clicks are
 * matched back to links through the same tags, so a link's index in the list must equal the index
 * used when its span was annotated.
 */
package quarelin

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Composable
fun AddLink(
    modifier: Modifier = Modifier,
    annotatedString: AnnotatedString,
    textStyle: TextStyle,
    linkColor: Color,
    links: List<ClickableLinkProps>
) {
    // Holds the underline drawing as a lambda so the layout callback can replace it and drawBehind
    // picks up the new one; until a layout result arrives it draws nothing.
    val underlinePathsState = remember {
        mutableStateOf<(DrawScope) -> Unit>({ })
    }

    ClickableText(
        text = annotatedString,
        style = textStyle,
        modifier = modifier.drawBehind { underlinePathsState.value(this) },
        onTextLayout = { textLayoutResult ->
            val allLinksLayoutResults = links.mapIndexed { index, _ ->
                val tag = "clickable_link$index"
                val stringAnnotations = annotatedString.getStringAnnotations(tag, 0, annotatedString.length -1)
                // Each span tagged for this link becomes zero or more per-line rectangles, and
                // flatten then merges the rectangles of all links into one list.
                stringAnnotations.flatMap { range ->
                    val start = range.start
                    val end = range.end
                    // An empty span has no width to underline, so it adds no rectangles.
                    if (start == end) {
                        emptyList()
                    } else {
                        val firstLineIndex = textLayoutResult.getLineForOffset(start)
                        val lastLineIndex = textLayoutResult.getLineForOffset(end)

                        val textLayoutResults = mutableListOf<Rect>()

                        for (lineIndex in firstLineIndex..lastLineIndex) {
                            val top = textLayoutResult.getLineTop(lineIndex)
                            val bottom = textLayoutResult.getLineBottom(lineIndex)

                            val startHorizontalPosition = if (lineIndex == firstLineIndex) {
                                textLayoutResult.getHorizontalPosition(start, true)
                            } else {
                                textLayoutResult.getLineLeft(lineIndex)
                            }

                            val endHorizontalPosition = if (lineIndex == lastLineIndex) {
                                textLayoutResult.getHorizontalPosition(end, true)
                            } else {
                                textLayoutResult.getLineRight(lineIndex)
                            }

                            val lineRect = Rect(
                                left = startHorizontalPosition,
                                top = top,
                                right = endHorizontalPosition,
                                bottom = bottom
                            )
                            textLayoutResults.add(lineRect)
                        }
                        textLayoutResults
                    }
                }
            }.flatten()

            underlinePathsState.value = { drawScope ->
                allLinksLayoutResults.forEach { lineRect ->
                    val underlineY = lineRect.bottom - with(drawScope) { 1.sp.toPx() }

                    // The underline is a strip 1sp tall that ends at the line bottom; if 1sp
                    // converts to 3px and the line bottom is 40px, the strip runs from 37 to 40.
                    val underlineRect = Rect(
                        left = lineRect.left,
                        top = underlineY,
                        right = lineRect.right,
                        bottom = lineRect.bottom
                    )
                    drawScope.drawRect(
                        color = linkColor,
                        topLeft = Offset(underlineRect.left, underlineRect.top),
                        size = Size(underlineRect.width, underlineRect.height)
                    )
                }
            }
        },
        onClick = {
            links.forEachIndexed { index, clickableLink ->
                val tag = "clickable_link$index"
                // The clicked character offset is passed as both start and end, so only spans
                // covering that offset match, and every link whose span covers it runs its
                // onClick.
                annotatedString.getStringAnnotations(tag = tag, start = it, end = it)
                    .firstOrNull()?.let {
                        clickableLink.onClick.invoke()
                    }
            }
        }
    )
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun AnnotatedAndClickableText(
    modifier: Modifier = Modifier,
    startText: String? = null,
    links: List<ClickableLinkProps>,
    endText: String? = null,
    textStyle: TextStyle,
    linkColor: Color,
    textColor: Color
) {
    // Builds optional start text plus a trailing space, then each link text in list order, tagged
    // with its index.
    val annotatedString = buildAnnotatedString {
        startText?.let {
            withStyle(style = SpanStyle(
                color = textColor,
                fontWeight = FontWeight.Normal
            )) {
                append("$it ")
            }
        }

        links.forEachIndexed { index, clickableLink ->
            withAnnotation(
                tag = "clickable_link$index",
                annotation = clickableLink.text
            ) {
                // The link color is applied here as text color, and AddLink draws the underline
                // separately in the same color.
                withStyle(style = SpanStyle(color = linkColor)) {
                    append(clickableLink.text)
                }
            }
            if (index == 0 && links.size > 1 && endText != null) {
                withStyle(style = SpanStyle(
                    color = textColor,
                    fontWeight = FontWeight.Normal
                )) {
                    append(" $endText")
                }
            }

            // No space follows the last link.
            if (index < links.lastIndex) {
                append(" ")
            }
        }
    }

    // Passes the same links list whose indexes were used to build the tags.
    AddLink(modifier, annotatedString, textStyle, linkColor, links)
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun AnnotatedAndClickableTextTemplate(
    modifier: Modifier = Modifier,
    links: List<ClickableLinkProps>,
    textStyle: TextStyle,
    linkColor: Color,
    textColor: Color,
    formattedString: String
) {
    val annotatedString = buildAnnotatedString {
        // Marks the end of the text already copied. Each search starts here, so links must appear
        // in formattedString in the same order as in the list.
        var lastIndex = 0
        // Itera sobre cada link para encontrar seu texto na string formatada
        links.forEachIndexed { index, clickableLink ->
            val matchIndex = formattedString.indexOf(clickableLink.text, lastIndex)
            // A link text that is not found gets no span and is never underlined or clickable; the
            // next link is still searched from the previous match end.
            if (matchIndex != -1) {
                // Adiciona o texto antes do link como parte normal do texto
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    // Every character is copied in order, so offsets in the built string equal
                    // offsets in formattedString. For "Read terms and privacy" with links terms
                    // and privacy, this first appends "Read " and lastIndex becomes 10, then
                    // appends " and " and lastIndex becomes 22.
                    append(
                        formattedString.substring(
                            startIndex = lastIndex,
                            endIndex = matchIndex
                        )
                    )
                }

                // Adiciona o texto do link como parte clicável
                withAnnotation(
                    tag = "clickable_link$index",
                    annotation = clickableLink.text
                ) {
                    withStyle(style = SpanStyle(color = linkColor)) {
                        append(clickableLink.text)
                    }
                }
                lastIndex = matchIndex + clickableLink.text.length
            }
        }

        // Adiciona o texto restante após o último link
        if (lastIndex < formattedString.length) {
            // Copies whatever follows the last matched link; nothing is added when that link ends
            // the string.
            withStyle(style = SpanStyle(color = textColor)) {
                append(formattedString.substring(lastIndex))
            }
        }
    }

    AddLink(modifier, annotatedString, textStyle, linkColor, links)
}
