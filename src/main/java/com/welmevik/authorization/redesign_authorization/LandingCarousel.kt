/*
 * Builds the landing-screen carousel: a horizontal pager of illustrations with titles, a row of
 * bar-shaped page indicators below it, and a grid of brand logos drawn over the third page's
 * image. CarouselSection first passes the provider's props list to SetImagesAccordingToTheme,
 * which writes a light or dark drawable into iconId on each of the first three entries. The pager
 * then reads those same objects, so that call must come before the pager. The pager state's
 * current page drives which indicator bar is highlighted.
 */
package com.welmevik.authorization.redesign_authorization

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.welmevik.pro.R
import theme.ui.LocalWelmeVikColors
import quarelin.shadow

/**
 * Draws totalPage bars of 25 by 4 dp and colours only the one at selectedIndex with selectedColor.
 * For example, totalPage 3 and selectedIndex 1 gives grey, highlighted, grey, with two gaps. A
 * selectedIndex outside 0 until totalPage highlights no bar.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarousalIndicator(totalPage: Int, selectedIndex: Int, selectedColor: Color, unSelectedColor: Color) {
    LazyRow(modifier = Modifier.wrapContentWidth().wrapContentHeight()) {
        items(totalPage) { index ->
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(color = selectedColor, shape = RectangleShape)
                )
            } else {
                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(color = unSelectedColor, shape = RectangleShape)
                )
            }

            // The 2 dp padding on each side makes a 4 dp gap between bars. It is skipped after the
            // last bar so the row ends on a bar.
            if (index != totalPage - 1)
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarouselSection() {
    // Holds the current page, which is read below to choose the highlighted indicator bar.
    val state = rememberPagerState()
    val propsList = LandingCarouselPropsProvider.propsList
    // These logos are shown only on page 2, laid over that page's illustration.
    val carouselBrandsList = listOf(
        R.drawable.ic_cetetherm,
        R.drawable.ic_climatemaster,
        R.drawable.ic_cta,
        R.drawable.ic_enertech,
        R.drawable.ic_novelan,
        R.drawable.ic_hoiax,
        R.drawable.ic_ctc,
        R.drawable.ic_nibe,
        R.drawable.ic_ait
    )
    // Runs before the pager so that iconId is already set for the current theme when each page
    // reads it.
    SetImagesAccordingToTheme(propsList)
    HorizontalPager(
        count = propsList.size,
        state = state,
    ) { page ->

        val props = if (page in propsList.indices) {
            propsList[page]
        } else {
            // Falls back to the provider's first entry. The pager count equals propsList.size, so
            // page normally stays inside the indices.
            LandingCarouselPropsProvider.propsList[0]
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // If iconId is null, neither the image nor the brand overlay is drawn, because
                // both sit inside this let. Entries past index 2 keep whatever iconId they already
                // had.
                props.iconId?.let { painterResource(it) }?.let {
                    Image(
                        painter = it,
                        contentDescription = stringResource(id = R.string.carousal_icon_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .background(color = Color.Transparent, shape = RectangleShape)

                    )
                    // The Box aligns at TopStart, so the brand grid is drawn on top of the third
                    // illustration rather than below it.
                    if (page == 2){
                        SetCarouselBrands(carouselBrandsList)
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = props.title),
                modifier = Modifier
                    .padding(start = 25.dp, end = 25.dp)
                    .heightIn(min = 50.dp),
                color = LocalWelmeVikColors.current.bodyText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bar count is fixed at 3 rather than taken from propsList.size, so it matches the
        // pager only when there are exactly three props.
        CarousalIndicator(
            totalPage = 3,
            selectedIndex = state.currentPage,
            selectedColor = LocalWelmeVikColors.current.secondary,
            unSelectedColor = LocalWelmeVikColors.current.accent
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Picks a dark or light drawable for list indices 0, 1 and 2 and writes it into iconId in place;
 * other indices are left untouched. Being composable, it reads isSystemInDarkTheme on every
 * composition and overwrites iconId each time.
 */
@Composable
fun SetImagesAccordingToTheme(list: List<LandingCarouselProps>) {
    list.forEachIndexed { index, pros ->
        when (index) {
            0 -> {
                pros.iconId = if (isSystemInDarkTheme()) {
                    R.drawable.ic_landing_screen1_dark
                } else {
                    R.drawable.ic_landing_screen1
                }
            }
            1 -> {
                pros.iconId = if (isSystemInDarkTheme()) {
                    R.drawable.ic_landing_screen2_dark
                } else {
                    R.drawable.ic_landing_screen2
                }
            }
            2 -> {
                pros.iconId = if (isSystemInDarkTheme()) {
                    R.drawable.ic_landing_screen3_dark
                } else {
                    R.drawable.ic_landing_screen3
                }
            }
        }
    }
}
/**
 * Draws one logo at 60 dp on a white tile with 4 dp rounded corners, a shadow and 5 dp outer
 * padding. A tint of Color.Unspecified keeps the drawable's own colours.
 */
@Composable
private fun DisplayBrands(images: Int){
    Box(
        modifier = Modifier
            .padding(5.dp)
            .clip(RoundedCornerShape(4.dp))
            .shadow()
            .background(
                color = Color.White,
                shape = RectangleShape,
            ), contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(id = images),
            contentDescription = stringResource(id = R.string.brand_logo_description),
            Modifier.size(60.dp),
            Color.Unspecified
        )
    }

}
/**
 * Wraps the logos into centred rows that break onto new lines when the width runs out, then draws
 * the supported-integration banner at full width beneath them.
 */
@Composable
private fun SetCarouselBrands(list: List<Int>){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlowRow(
            modifier = Modifier.fillMaxSize(),
            mainAxisAlignment = MainAxisAlignment.Center,
        ) {
            // Draws the logos in list order, one tile per entry, including any duplicates.
            list.forEachIndexed { index, data ->
                DisplayBrands(data)
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_supported_integration),
            contentDescription = stringResource(id = R.string.supported_integration_description),
            Modifier.fillMaxWidth(),
            Color.Unspecified
        )
    }
}
