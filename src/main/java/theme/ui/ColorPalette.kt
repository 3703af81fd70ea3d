package theme.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Define Color Palette here, so we can refer these colors from UI component/screens.
 * */
data class ColorPalette(
    val primary : Color,
    val secondary : Color,
    val warning: Color,
    val success : Color,
    val error : Color,
    val alert : Color,
    val headLineText : Color,
    val landingScreenBorderColor: Color,
    val landingScreenHeadLineText: Color,
    val indicatorUnselectedColor: Color,
    val landingScreenBackground: Color,
    val bodyText: Color,
    val bannerBackgroundColor: Color,
    val activeHeaderText : Color,
    val settingIcon : Color,
    val nonActiveState : Color,
    val dashedSectionLineColor : Color,
    val accent : Color,
    val navigationBarBackgroundColor : Color,
    val background : Color,
    val tiles : Color,
    val progressbarColorSelected : Color,
    val progressbarColorUnSelected : Color,
    val dropDownBackground : Color,
    val dropDownSelectedItemText : Color,
    val dashedLineColor : Color,
    val weatherDetailsScreenDashedLineStrokeColor : Color,
    val weatherStatusCardColor : Color,
    val weatherStatusCardColorText : Color,
    val brandSplashBackground : Color,
    val walkthroughOverlayBackground : Color,
    val dropdownSelectedText : Color,
    val aidModeTextColor : Color,
    val statusBackgroundColor : Color,
    val bottomSheetIndicatorColor : Color,
)

/**
 * The Material colour scheme taken from this palette, for the Material components inside
 * WelmeVikComposeTheme.
 */
val ColorPalette.disposableColors: ColorScheme
    get() = lightColorScheme(
        primary = primary,
        secondary = secondary,
        error = error,
        background = background,
        surface = tiles
    )
