/*
 * Shows a web page inside an activity, loading the "url" extra into a WebView with JavaScript, DOM
 * storage and database storage enabled. A private WebViewClient drives the view model's loader and
 * error-page flags. The error callbacks set loadWithError during a load, and onPageFinished turns
 * that flag into mShowErrorPage and then clears it for the next load. onPageStarted records
 * lastPage, which the refresh observer reloads, while the back observer finishes the activity. The
 * Kodein container extends the closest parent container and adds a view model provider, and the
 * view model itself is built lazily on first use in onCreate.
 */
package webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.welmevik.common.features.databinding.ActivityWebviewBinding
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.pro.R

import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

import webview.viewmodel.WebViewActivityViewModel

class WebViewActivity : BaseActivity(), KodeinAware {

    /**
     * Holds the last non-null URL given to onPageStarted. WebViewEventObserver reads it to reload
     * the page on refresh.
     */
    var lastPage: String? = null
    lateinit var binding: ActivityWebviewBinding

    /**
     * The error callbacks write this flag, and onPageFinished reads and resets it. A single failed
     * request during a load is enough to show the error page for that load.
     */
    @Volatile
    var loadWithError = false
    private val parentKodein: Kodein by closestKodein()

    /**
     * The local container inherits the parent's bindings and adds a provider tagged with the view
     * model's simple class name, so each lookup through it builds a new WebViewActivityViewModel.
     */
    private val kodeinLazy: Kodein.MainBuilder.() -> Unit = {
        extend(parentKodein, copy = Copy.NonCached)

        bind<WebViewActivityViewModel>(tag = WebViewActivityViewModel::class.java.simpleName) with provider {
            WebViewActivityViewModel()
        }
    }

    override val kodein: Kodein = Kodein.lazy(
        init = kodeinLazy
    )
    /**
     * direct.instance() resolves the factory passed to ViewModelProvider from the container. Being
     * lazy, this first runs at the title assignment in onCreate, once kodein is available.
     */
    val mViewModel: WebViewActivityViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(WebViewActivityViewModel::class.java)
    }

    private val localeManager: ILocaleManager by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that inflated views
        // use it. When the current theme has no value, the WELMEVIK theme id is used.
        setTheme(
            themeManager.fetchThemeReference(
                mGroupManager.getCurrentTheme().value ?: AppThemes.WELMEVIK.themeId
            )
        )
        super.onCreate(savedInstanceState)
        localeManager.updateBaseContextLocale(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        // The "title" extra is required here, and the activity throws if it is missing.
        mViewModel.mToolbarTitle.value = intent.getStringExtra("title")!!
        // classId 0 selects the WebViewActivity branch in both observer classes.
        mViewModel.refreshAction.observe(
            this,
            WebViewEventObserver(0, this)
        )
        mViewModel.backAction.observe(this, WebViewBackObserver(0, this))
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        // The gradient toolbar background is applied only when the "skin" extra is true; it
        // defaults to false.
        if (intent.getBooleanExtra("skin", false)) {
            binding.toolBar.setBackgroundResource(R.drawable.toolbar_gradient)
        }
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.webViewClient = webViewClient
        // A missing "url" extra loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }


    // Web view client with url override
    private val webViewClient: WebViewClient = object : WebViewClient() {

        // For example, if onReceivedHttpError fired during this load, the loader hides,
        // mShowErrorPage becomes true, and the flag is cleared so the next load starts without an
        // error.
        override fun onPageFinished(view: WebView?, url: String?) {
            mViewModel.mLoaderVisibility.value = false
            if (loadWithError) {
                mViewModel.mShowErrorPage.value = true
            } else {
                mViewModel.mShowErrorPage.value = false
            }
            loadWithError = false
            super.onPageFinished(view, url)
        }

        // A null URL leaves lastPage unchanged, so a refresh still reloads the previous page.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (url != null) {
                lastPage = url
            }
            mViewModel.mLoaderVisibility.value = true
            super.onPageStarted(view, url, favicon)
        }

        // This callback also fires for subresource requests, so a failed image or script marks the
        // whole page as failed.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            loadWithError = true
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            loadWithError = true
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            loadWithError = true
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            view?.loadUrl(request?.url.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

}
