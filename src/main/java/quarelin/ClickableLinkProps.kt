package quarelin

/**
 * One link inside an annotated text: the linked words and what a tap on them does.
 */
data class ClickableLinkProps(
    val text: String,
    val onClick: () -> Unit
)
