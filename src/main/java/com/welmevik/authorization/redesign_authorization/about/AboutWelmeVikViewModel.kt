/*
 * Holds the network environment, looked up once at construction from the provider's index, and a
 * fixed version string, both as public mutable flows. The user manager and web view router are
 * exposed for callers to use directly.
 */
package com.welmevik.authorization.redesign_authorization.about

import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import kotlinx.coroutines.flow.MutableStateFlow
import webview.composables.navigation.IWebViewComposeRouter

class AboutWelmeVikViewModel(
    networkSettings: INetworkSettingsProvider,
    val userManager: IUserManager,
    val webViewComposeRouter: IWebViewComposeRouter

): ViewModel() {

    // The provider stores the environment as an index into EnvironmentType.
    val environmentState = MutableStateFlow(EnvironmentType.entries[networkSettings.environmentType])
    val versionNumberState = MutableStateFlow("1.32.1 (76)")

}
