/*
 * Immutable text holder; JvmField exposes text as a plain Java field.
 */
package props

data class CommonTextProps(@JvmField val text: String)
