/*
 * Declares the navigation destination for the web view screen: a route template with three query
 * arguments, conversions between those arguments and a navigable Direction, and the composable
 * that renders the screen. Callers build a Direction through invoke with url, title and skin. The
 * navigation library later rebuilds NavArgs from a Bundle or SavedStateHandle through argsFrom,
 * and Content passes those values, with the navigator, to WebViewScreen. The placeholder names in
 * route must match the argument names declared in arguments and the keys read in argsFrom.
 */
package webview.composables.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

import webview.composables.WebViewScreen

public object WebViewScreenDestination : DestinationSpec<WebViewScreenDestination.NavArgs> {
    /**
     * Full pattern with query placeholders; invoke fills each {name} by plain string replacement.
     */
    override val route: String = "web_view_screen?url={url}&title={title}&skin={skin}"

    override val baseRoute: String = "web_view_screen"

    /**
     * Built anew on each read. Every argument has a default, so url and title fall back to an
     * empty string and skin to false when absent from the route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("title") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("skin") {
                type = DestinationsBooleanNavType
                defaultValue = false
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf()

    /**
     * Builds a concrete route, for example invoke("/a", "Terms", false) replaces {url} and {title}
     * with their nav type's serialized forms of "/a" and "Terms", and {skin} with "false".
     */
    public operator fun invoke(
        url: String,
        title: String,
        skin: Boolean,
    ): Direction {
        // The indices 0, 1 and 2 in the replace chain below depend on this add order: url, title,
        // skin.
        val argumentsList = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST") 
        val serializedUrl = DestinationsStringNavType.serializeValue("url", url)
        argumentsList.add(serializedUrl)
        @Suppress("UNCHECKED_CAST") 
        val serializedTitle = DestinationsStringNavType.serializeValue("title", title)
        argumentsList.add(serializedTitle)
        @Suppress("UNCHECKED_CAST") 
        val serializedSkin = skin.toString()
        argumentsList.add(serializedSkin)
        return Direction(route.replace("{url}", argumentsList[0]).replace("{title}", argumentsList[1]).replace("{skin}", argumentsList[2]))
    }

    @Composable
    public override fun DestinationScope<NavArgs>.Content(): Unit {
        val args = navArgs
        WebViewScreen(
            destinationsNavigator,
            args.url,
            args.title,
            args.skin
        )
    }

    /**
     * Throws if the bundle is null or any key yields null; unlike the NavArgs defaults, nothing
     * here falls back.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            url = bundle?.let { DestinationsStringNavType.get(it, "url") }
                ?: throw RuntimeException("'url' argument is not mandatory and not nullable but was not present!"),
            title = bundle?.let { DestinationsStringNavType.get(it, "title") }
                ?: throw RuntimeException("'title' argument is not mandatory and not nullable but was not present!"),
            skin = bundle?.let { DestinationsBooleanNavType.get(it, "skin") }
                ?: throw RuntimeException("'skin' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Turns a NavArgs value back into the same route the three-parameter invoke builds.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(url, title, skin)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            url = DestinationsStringNavType.get(savedStateHandle, "url")
                ?: throw RuntimeException("'url' argument is not mandatory and not nullable but was not present!"),
            title = DestinationsStringNavType.get(savedStateHandle, "title")
                ?: throw RuntimeException("'title' argument is not mandatory and not nullable but was not present!"),
            skin = DestinationsBooleanNavType.get(savedStateHandle, "skin")
                ?: throw RuntimeException("'skin' argument is not mandatory and not nullable but was not present!")
        )
    }

    public data class NavArgs(
        public val url: String = "",
        public val title: String = "",
        public val skin: Boolean = false,
    )
}
