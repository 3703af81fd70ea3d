package theme.ui

import androidx.compose.runtime.Composable

/**
 * This is a centralized place for the theme related components that are used when building up
 * our compose UI. This helps us to access themes related components from anywhere in our app
 * under the @Composable functions. This object class for theme to apply for design system
 * components.
 */
object WelmeVikComposeTheme {
    /**
     * Reads the palette provided by LocalWelmeVikColors at the call site, so it only works inside
     * composition.
     */
    val colorPalette: ColorPalette
        @Composable
        get() = LocalWelmeVikColors.current
}
