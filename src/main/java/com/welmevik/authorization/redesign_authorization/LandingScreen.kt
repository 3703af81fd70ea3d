/*
 * Draws the landing page from two view-model flows. The screen state, when it is Loading, disables
 * both buttons and lays a spinner over the page. The environment index is turned into an
 * EnvironmentType label that appears only outside production. Sign-in and sign-up both call
 * startAzureAuthenticationActivity with the enclosing Activity and a type. The about link goes
 * through the destinations navigator, and help calls back to the host. Every new flow value
 * recomposes the screen, so the view model drives all visible changes.
 */
package com.welmevik.authorization.redesign_authorization

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.welmevik.authorization.redesign_authorization.destinations.AboutWelmeVikScreenDestination
import com.welmevik.network.azure.AzureAuthenticationType
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R
import quarelin.CustomButton
import theme.ui.LocalWelmeVikColors

/**
 * Landing screen of the Azure AD B2C flow: the carousel, sign-in and sign-up buttons that start the
 * B2C activity, and links to the about screen and to help. Collecting environmentType starts the
 * view model's feature flag collector; a non-production environment is shown under the links.
 */
@Composable
fun LandingScreen(
    landingViewModel: LandingViewModel,
    navigator: DestinationsNavigator,
    navigateToHelpCallback: () -> Unit,
) {
    val colors = LocalWelmeVikColors.current
    val context = LocalContext.current
    // The composition's context may be a ContextWrapper around the activity, so the chain of base
    // contexts is walked until an Activity turns up, and first() throws if none is found. Keying
    // remember on the context repeats the walk only when the context changes.
    val activity = remember(context) {
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
    }
    // collectAsState stays subscribed while this composable remains in the composition, and each
    // emitted value recomposes the screen.
    val landingScreenState by landingViewModel.landingViewModelState.collectAsState()
    val environmentIndex by landingViewModel.environmentType.collectAsState()
    // Only the Loading state blocks input; every other state leaves both buttons enabled and hides
    // the spinner.
    val isLoading = landingScreenState == LandingScreenState.Loading

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.landingScreenBackground, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            CarouselSection()
            // Sign-in and sign-up differ only in their text, their colour and the
            // AzureAuthenticationType they pass on.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                text = stringResource(R.string.landing_screen_sign_in),
                backgroundColor = colors.secondary,
                enabled = !isLoading,
                onClick = {
                    landingViewModel.startAzureAuthenticationActivity(activity, AzureAuthenticationType.SignIn)
                }
            )
            Spacer(modifier = Modifier.height(10.dp))
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                text = stringResource(R.string.landing_screen_sign_up),
                backgroundColor = colors.landingScreenBorderColor,
                enabled = !isLoading,
                onClick = {
                    landingViewModel.startAzureAuthenticationActivity(activity, AzureAuthenticationType.SignUp)
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Padding is applied after clickable, so the 10 dp around each link's text is part of
            // its touch area.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.about),
                    modifier = Modifier
                        .clickable { navigator.navigate(AboutWelmeVikScreenDestination) }
                        .padding(10.dp),
                    color = colors.landingScreenHeadLineText,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = stringResource(R.string.help_title),
                    modifier = Modifier
                        .clickable { navigateToHelpCallback() }
                        .padding(10.dp),
                    color = colors.landingScreenHeadLineText,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The flow holds an index, not the enum, so the index is matched against each entry's
            // index. An index with no matching entry gives null, and then no label is shown, just
            // as for production.
            val environment = EnvironmentType.entries.firstOrNull { it.index == environmentIndex }
            if (environment != null && environment != EnvironmentType.PRODUCTION) {
                Text(
                    text = EnvironmentType.getCapitalizedEnvironmentName(environment),
                    color = colors.bodyText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Drawn after the column inside the centered Box, so while loading the spinner sits in the
        // middle of the page, on top of the content.
        if (isLoading) {
            CircularProgressIndicator(color = colors.secondary)
        }
    }
}
