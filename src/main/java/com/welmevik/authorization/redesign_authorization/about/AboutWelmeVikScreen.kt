/*
 * Builds the About settings screen: it reads the version number and environment from the view
 * model's state, picks Pro or standard title and intro strings from `userManager.isProApp()`, and
 * lays out a toolbar, intro text and a list of setting rows in one scrolling column. Rows report
 * clicks upward as lambdas, and the screen forwards them to the view model's
 * `webViewComposeRouter` along with the navigator. Help goes to the caller's callback, and the
 * back button pops the navigator's back stack. The environment row shows only for DEVELOPMENT and
 * STAGING.
 */
package com.welmevik.authorization.redesign_authorization.about

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import theme.ui.LocalWelmeVikColors
import quarelin.SettingItemsOnStartText

/**
 * Entry composable; the view model comes from Hilt by default, so callers normally pass only the
 * navigator and the help callback.
 */
@Composable
fun AboutWelmeVikScreen(
    navigator: DestinationsNavigator,
    aboutWelmeVikViewModel: AboutWelmeVikViewModel = hiltViewModel(),
    navigateToHelpCallback: () -> Unit
) {
    // `collectAsState` subscribes to the flow, so a new version or environment value recomposes
    // the screen; `.value` is read on each composition.
    val version = aboutWelmeVikViewModel.versionNumberState.collectAsState().value
    val environment = aboutWelmeVikViewModel.environmentState.collectAsState().value
    // Holds a string resource id, not text, because `ShowToolBar` resolves it itself with
    // `stringResource`; `isProApp()` is also called for the intro text and for `isProApp` below,
    // so all three must give the same answer for the screen to be consistent.
    val uniqueConfig = when {
        aboutWelmeVikViewModel.userManager.isProApp() -> {
            R.string.app_settings_about_welmevik_pro
        }
        else -> {
            R.string.app_settings_about_welmevik
        }
    }
    Box(
        modifier = Modifier.background(
            color = LocalWelmeVikColors.current.background,
            shape = RectangleShape
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The toolbar sits inside this scrolling column, so it scrolls away with the content
        // instead of staying pinned.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // Back only pops the destination stack; no result is passed to the previous screen.
            ShowToolBar(onBackClick = { navigator.popBackStack() }, uniqueConfig)
            Spacer(modifier = Modifier.height(35.dp))
            // Chooses between the Pro and standard intro paragraph with the same check used for
            // the toolbar title.
            val text = when {
                aboutWelmeVikViewModel.userManager.isProApp() -> {
                    stringResource(R.string.feature_authorization_title_about_welmeVik_pro)
                }
                else -> {
                    stringResource(R.string.feature_authorization_title_about_welmeVik)
                }
            }
            Text(
                color = LocalWelmeVikColors.current.bodyText,
                modifier = Modifier.padding(horizontal = 20.dp),
                text = text,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Each web item lambda receives `it`, the row's visible label (see
            // `AboutWelmeVikItems`), and hands it to the router together with the navigator.
            AboutWelmeVikItems(
                versionNumber = version,
                environmentType = environment,
                onTermsOfServiceClick = {
                    aboutWelmeVikViewModel.webViewComposeRouter.navigateToTermsOfService(navigator, it)
                },
                onPrivacyPolicyClick = {
                    aboutWelmeVikViewModel.webViewComposeRouter.navigateToPrivacyPolicy(navigator, it)
                },
                onOpenSourceLicensesClick = {
                    aboutWelmeVikViewModel.webViewComposeRouter.navigateToOpenSourceLicenses(navigator, it)
                },
                onOrganizationTermsOfServiceClick = {
                    aboutWelmeVikViewModel.webViewComposeRouter.navigateToOrganizationTermsOfService(navigator, it)
                },
                isProApp = aboutWelmeVikViewModel.userManager.isProApp(),
                onHelpClick = { navigateToHelpCallback() }
            )
        }
    }
}

/**
 * Row order is terms of service, privacy policy, organization terms (Pro only), open source
 * licenses, version, help, then the environment row, with a 16dp spacer after each one.
 */
@Composable
private fun AboutWelmeVikItems(
    versionNumber: String,
    environmentType: EnvironmentType,
    onTermsOfServiceClick: (url: String) -> Unit,
    onPrivacyPolicyClick: (url: String) -> Unit,
    onOpenSourceLicensesClick: (url: String) -> Unit,
    onOrganizationTermsOfServiceClick: (url: String) -> Unit,
    isProApp: Boolean,
    onHelpClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp)
    ) {
        // Labels are resolved once so that the same string is both displayed and passed to the
        // click callback as its argument.
        val fullTermsViewTitleText = stringResource(R.string.terms_of_service_account)
        val privacyPolicyMenuItemText = stringResource(R.string.privacy_policy_account)
        val openSourceLicensesMenuItemText =
            stringResource(R.string.app_settings_open_source_licenses)
        val organizationTermsOfServiceText = stringResource(R.string.terms_of_service_organization)

        // The empty trailing lambda gives the row no content on its end side; only the label and
        // click are supplied.
        SettingItemsOnStartText(
            text = fullTermsViewTitleText,
            onClick = { onTermsOfServiceClick(fullTermsViewTitleText) }
        ) {}
        Spacer(modifier = Modifier.height(height = 16.dp))
        SettingItemsOnStartText(
            text = privacyPolicyMenuItemText,
            onClick = { onPrivacyPolicyClick(privacyPolicyMenuItemText) }
        ) {}
        Spacer(modifier = Modifier.height(height = 16.dp))
        // The Pro-only row brings its own spacer, so leaving it out keeps the gaps between the
        // remaining rows at 16dp.
        if (isProApp) {
            SettingItemsOnStartText(
                text = organizationTermsOfServiceText,
                onClick = { onOrganizationTermsOfServiceClick(organizationTermsOfServiceText) }
            ) {}
            Spacer(modifier = Modifier.height(height = 16.dp))
        }
        SettingItemsOnStartText(
            text = openSourceLicensesMenuItemText,
            onClick = { onOpenSourceLicensesClick(openSourceLicensesMenuItemText) }
        ) {}
        Spacer(modifier = Modifier.height(height = 16.dp))
        // No `onClick` is given here; the trailing content shows the version string from the view
        // model.
        SettingItemsOnStartText(text = stringResource(id = R.string.app_settings_about_version_number)) {
            Text(
                color = LocalWelmeVikColors.current.bodyText,
                text = versionNumber,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(height = 16.dp))
        SettingItemsOnStartText(
            text = stringResource(R.string.help_title),
            onClick = { onHelpClick() }
        ) {}
        Spacer(modifier = Modifier.height(height = 16.dp))
        // For any other environment `EnvironmentItem` emits nothing, but both spacers around it
        // still apply, so 32dp of empty space follows the help row.
        EnvironmentItem(environmentType)
        // This trailing spacer is kept even when the environment row is hidden.
        Spacer(modifier = Modifier.height(height = 16.dp))
    }
}

/**
 * Adds a labelled row showing the environment name only when the type is DEVELOPMENT or STAGING;
 * otherwise it adds nothing to the layout.
 */
@Composable
private fun EnvironmentItem(environmentType: EnvironmentType) {
    // Only shown for non-production environments
    if (environmentType in listOf(
            EnvironmentType.DEVELOPMENT,
            EnvironmentType.STAGING
        )
    ) {
        // The value text comes from `EnvironmentType.getCapitalizedEnvironmentName`, styled
        // smaller than the label like the version row.
        SettingItemsOnStartText(text = stringResource(R.string.environment_title)) {
            Text(
                color = LocalWelmeVikColors.current.bodyText,
                text = EnvironmentType.getCapitalizedEnvironmentName(environmentType),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The opt-in is needed because `CenterAlignedTopAppBar` and `TopAppBarDefaults` are marked
 * experimental in Material3; `title` is a string resource id, resolved here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowToolBar(onBackClick: () -> Unit, title: Int) {
    // The title is shifted 20dp from the start, on top of the bar's own centering.
    val customView: @Composable () -> Unit = {
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = 20.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = LocalWelmeVikColors.current.headLineText,
        )
    }
    // Only the container color is overridden; the other app bar colors keep their Material3
    // defaults.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = LocalWelmeVikColors.current.bannerBackgroundColor
    )

    CenterAlignedTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = { customView() },
        navigationIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .clickable { onBackClick() }
            ) {
                // Its content description is the same back string as the text beside it, so screen
                // readers announce it as back.
                Icon(
                    painter = painterResource(id = R.drawable.ic_left_arrow),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.padding(start = 4.dp),
                    tint = LocalWelmeVikColors.current.headLineText
                )
                Text(
                    text = stringResource(R.string.back),
                    style = MaterialTheme.typography.bodyLarge,
                    color = LocalWelmeVikColors.current.headLineText
                )
            }
        },
        colors = topAppBarColors
    )
}
