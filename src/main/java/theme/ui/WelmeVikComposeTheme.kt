package theme.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.appThemes.Themes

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

@Composable
fun WelmeVikComposeTheme(
    appTheme: String?,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Picks the base palette first, so each brand below only overrides primary and keeps the light
    // or dark values for every other slot.
    val colors = if (darkTheme) darkColorPalette else lightColorPalette

    // Matched on themeName strings. A null or unknown name falls to else and gets RedAmber, the
    // same as WELMEVIK. NIBE, NIBEF and NIBE_UNIVERSAL all share NibeGreen.
    val themed: ColorPalette = when (appTheme) {
        Themes.AIT.themeName -> colors.copy(primary = AitCrimson)
        Themes.BIAWAR.themeName -> colors.copy(primary = BiawarRed)
        Themes.CETETHERM.themeName -> colors.copy(primary = CetethermGreen)
        Themes.CLIMATEMASTER.themeName -> colors.copy(primary = ClimatemasterGreen)
        Themes.CONTURA.themeName -> colors.copy(primary = ConturaOrange)
        Themes.CTA.themeName -> colors.copy(primary = CtaRed)
        Themes.CTC.themeName -> colors.copy(primary = CtcGreen)
        Themes.DZD.themeName -> colors.copy(primary = DzdRed)
        Themes.ENERTECH.themeName -> colors.copy(primary = EnertechBlue)
        Themes.HOIAX.themeName -> colors.copy(primary = HoiaxBlue)
        Themes.IEC.themeName -> colors.copy(primary = IecBlue)
        Themes.JAMA.themeName -> colors.copy(primary = JamaBlue)
        Themes.JASPI.themeName -> colors.copy(primary = JaspiRed)
        Themes.METROTHERM.themeName -> colors.copy(primary = MetrothermRed)
        Themes.MHI.themeName -> colors.copy(primary = MhiBlue)
        Themes.WELMEVIK.themeName -> colors.copy(primary = RedAmber)
        Themes.NIBE.themeName -> colors.copy(primary = NibeGreen)
        Themes.NIBEF.themeName -> colors.copy(primary = NibeGreen)
        Themes.NIBE_AIRSITE.themeName -> colors.copy(primary = AirsiteBlue)
        Themes.NIBE_UNIVERSAL.themeName -> colors.copy(primary = NibeGreen)
        Themes.NOVELAN.themeName -> colors.copy(primary = NovelanGreen)
        else -> colors.copy(primary = RedAmber) // fallback
    }
    // Anything inside content can read the branded palette through LocalWelmeVikColors.
    ProvideWelmeVikColors(themed) {
        MaterialTheme(colorScheme = themed.disposableColors, content = content)
    }
}

@Composable
fun ProvideWelmeVikColors(
    palette: ColorPalette,
    content: @Composable () -> Unit
) {
    // Only the composables inside content see this palette. Any code outside this provider reads
    // LocalWelmeVikColors's default, which throws.
    CompositionLocalProvider(
        LocalWelmeVikColors provides palette,
        content = content,
    )
}

/**
 * Arguments are positional, so their order must match the ColorPalette constructor. The light and
 * dark palettes differ only in the slots where their values differ.
 */
val lightColorPalette = ColorPalette(
    Color.Red,
    AzureBlue,
    Amber,
    Mint,
    Wine,
    Voilet,

    NightGrey,
    NightGrey,
    NightGrey,

    Iron,
    White,
    Iron,
    White,
    NightGrey,
    Iron,

    Cement,
    Cement,
    Dorian,

    White,
    Cloud,
    White,
    ProgressBarColorSelectedLight,
    ProgressBarColorUnSelectedLight,
    White,
    White,
    Dorian,
    Dorian,
    OliveGreen,
    White,
    Dorian,
    BlackOverlay,
    White,
    Mint,
    statusColor,
    BlackOverlayDark,
)

val darkColorPalette = ColorPalette(
    Color.Red,
    AzureBlue,
    Amber,
    Mint,
    Wine,
    Voilet,

    FogGrey,
    NightGrey,
    White,

    Iron,
    ShadowGrey,
    DolphinGrey,
    DarkGrey,
    NightGrey,
    Iron,

    Cement,
    Cement,
    Dorian,

    White,
    ShadowGrey,
    Lead,
    ProgressBarColorSelectedDark,
    ProgressBarColorUnSelectedDark,
    White,
    White,
    Dorian,
    Dorian,
    OliveGreen,
    White,
    Dorian,
    BlackOverlay,
    White,
    Mint,
    statusColor,
    BlackOverlayDark,
)


/**
 * Static local: providing a new palette recomposes the whole content subtree instead of tracking
 * individual readers. Reading it with no provider above throws this error.
 */
val LocalWelmeVikColors = staticCompositionLocalOf<ColorPalette> {
    error("No WelmeVikColorPalette provided")
}
