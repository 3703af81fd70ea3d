/*
 * Shows a web page in a Compose screen beneath a top bar that has a back control. ToolBar draws
 * the bar and sends taps on its back row to a callback. WebViewScreen supplies that callback,
 * which pops the navigator. The system back press first moves back through the WebView's own
 * history and pops the destination only when the page has nothing to go back to. AndroidView's
 * factory builds and configures the WebView, attaches CustomWebViewClient with the view model and
 * its coroutine scope, loads url, and records the view in a local variable that the back handler
 * reads.
 */
package webview.composables

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.welmevik.pro.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import theme.ui.LocalWelmeVikColors
import webview.CustomWebViewClient
import webview.viewmodel.WebViewComponentViewModel

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolBar(
    onBackClick: () -> Unit,
    title: String
) {
    // Colors come from the LocalWelmeVikColors composition local, so the bar follows whatever
    // theme provides it.
    val welmeVikColors = LocalWelmeVikColors.current

    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.padding(start = 10.dp, top = 12.dp, bottom = 18.dp),
                color = welmeVikColors.headLineText,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            Row(
                modifier = Modifier.clickable {
                    // The whole Row is clickable, so a tap on either the arrow or the label runs
                    // the same callback.
                    onBackClick()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon reuses the label's string as its content description, so screen readers
                // announce the same word as the visible text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_left_arrow),
                    tint = welmeVikColors.headLineText,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.padding(start = 4.dp)
                )
                Text(
                    text = stringResource(R.string.back),
                    style = MaterialTheme.typography.bodyLarge,
                    color = welmeVikColors.headLineText
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalWelmeVikColors.current.bannerBackgroundColor
        ),
    )
}

/**
 * The lint suppression covers javaScriptEnabled being set to true in the settings block below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    navigator: DestinationsNavigator,
    url: String = "",
    title: String = "",
    skin: Boolean = false,
    viewModel: WebViewComponentViewModel = hiltViewModel()
) {
    val welmeVikColors = LocalWelmeVikColors.current
    // This plain local is not remembered, so each recomposition starts it at null until the
    // factory or update lambda assigns the view again.
    var myWebView: WebView? = null
    Box(
        modifier = Modifier
            .background(color = welmeVikColors.background, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Toolbar with Back Navigation
            val onBackClickCallBack: () -> Unit = remember(navigator) {
                { navigator.popBackStack() }
            }
            // The callback is remembered with navigator as its key, so ToolBar gets the same
            // lambda instance until the navigator changes.
            ToolBar(onBackClick = onBackClickCallBack, title = title)

            // WebView Setup
            val canNavigateBack = remember { mutableStateOf(true) }

            // Handle the back button press for WebView navigation
            BackHandler(enabled = canNavigateBack.value) {
                // If the view has not been assigned yet, or has no history, the else branch pops
                // the destination instead.
                if (myWebView != null && myWebView?.canGoBack() == true) {
                  myWebView?.goBack()
                } else {
                    // Pop from the navigation stack when no back history in WebView
                    navigator.popBackStack()
                }
            }

            val welmeVikColors = LocalWelmeVikColors.current
            val modifier = Modifier
                .background(
                    color = welmeVikColors.background,
                    shape = RectangleShape
                )
                .fillMaxSize()
            // Create the WebView within AndroidView
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Renders the WebView into a hardware layer rather than drawing it
                        // directly.
                        setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // MATCH_PARENT in both directions lets the view take the full size that
                        // the AndroidView modifier gives it.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        settings.apply {
                            // Sets the user agent to the http.agent system property instead of the
                            // WebView's own default string.
                            userAgentString = System.getProperty("http.agent")
                            // With wide viewport off, the page is laid out at the view's width
                            // rather than the width in its viewport meta tag.
                            useWideViewPort = false
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            databaseEnabled = true
                            // Keeps the text zoom at 100 percent.
                            setTextZoom(100)
                        }

                        // Customize WebViewClient
                        webViewClient = CustomWebViewClient(viewModel,viewModel.customCoroutineScope)

                        // Load URL
                        loadUrl(url)

                        // The factory runs only when the view is first created, so this is where
                        // the back handler first gets a reference.
                        myWebView = this
                    }
                },
                modifier = modifier,
                update = { webView ->
                    myWebView = webView
                }
            )
        }
    }
}
