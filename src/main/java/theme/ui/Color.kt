/*
 * Defines shared Compose colors as top-level constants, each a 32-bit ARGB literal whose first
 * byte is alpha.
 */
package theme.ui

import androidx.compose.ui.graphics.Color

val RedAmber = Color(0XFFFF5722)
val Amber = Color(0xfff4b24e)

val AzureBlue = Color(0Xff236bcd)

val Mint = Color(0xff008554)
val Voilet = Color(0XFF7622ff)
val Wine = Color(0xffa90000)

val DarkGrey = Color(0XFF202026)
val ShadowGrey = Color(0XFF28282b)
val Lead = Color(0Xff42424e)
val NightGrey = Color(0XFF282834)
val FogGrey = Color(0XFFe5e9ec)
val DolphinGrey = Color(0XFFB1B1C9)
val Iron = Color(0xff7a7a85)
val Cement = Color(0xff90909f)
val Dorian = Color(0XFFE5E9EC)
val Cloud = Color(0xfff3f6f9)
val White = Color(0XFFFFFFFF)
val OliveGreen = Color(0Xff3a9a35)

/**
 * Alpha 0x26 is 38 of 255, about 15% opacity, so it tints lightly over what lies beneath.
 */
val ShadowColor = Color(0x262F2F42)

/**
 * Selected matches AzureBlue's RGB; the light and dark pairs hold identical values, so a change to
 * either theme needs both edited.
 */
val ProgressBarColorSelectedLight = Color(0xFF236BCD)
val ProgressBarColorUnSelectedLight = Color(0xFF91B5E6)

val ProgressBarColorSelectedDark = Color(0xFF236BCD)
val ProgressBarColorUnSelectedDark = Color(0xFF91B5E6)

/**
 * Alpha 0x4d gives about 30% black; the dark variant's 0xB3 gives about 70%.
 */
val BlackOverlay = Color(0x4d000000)
val BlackOverlayDark = Color(0xB3000000)

/**
 * Same RGB as AzureBlue at alpha 0x40, about 25% opacity.
 */
val statusColor = Color(0x40236BCD)

/**
 * These are fully opaque, with alpha 0xFF.
 */
val AirsiteBlue = Color(0xFF1e4c9c)
val AitCrimson = Color(0xFFC51718)
val BiawarRed = Color(0xFFAE000D)
val CetethermGreen = Color(0XFF71b750)
val ClimatemasterGreen = Color(0XFF2A6452)
val ConturaOrange = Color(0XFFea7125)
val CtaRed = Color(0xffcc0033)
val CtcGreen = Color(0xFF00693E)
val DzdRed = Color(0xffa81524)
val EnertechBlue = Color(0xFF004168)
val HoiaxBlue = Color(0xFF1e97d0)
val IecBlue = Color(0Xff6ebbd3)
val JamaBlue = Color(0xFF2B3990)
val JaspiRed = Color(0XFF983222)
val MetrothermRed = Color(0xFFd52b1e)
val MhiBlue = Color(0xFF7f9ca6)
val NibeGreen = Color(0XFF318245)
val NovelanGreen = Color(0XFF798C45)
