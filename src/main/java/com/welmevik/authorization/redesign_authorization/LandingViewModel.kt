/*
 * Drives the landing screen. It derives the selected environment index from feature flags, sends
 * one-off navigation events and keeps a screen state that guards Azure sign-in. The first
 * collector of environmentType starts collectFeatures, which passes each flag change on to the app
 * version, network, analytics and user services. That can also emit navigation to authorization.
 * An Azure sign-in moves the state from Initial to Loading, then either emits navigation to the
 * main page or restores Initial.
 */
package com.welmevik.authorization.redesign_authorization

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.authorization.redesign_authorization.LandingScreenState.Initial
import com.welmevik.authorization.redesign_authorization.LandingScreenState.Loading
import com.welmevik.authorization.redesign_authorization.navigation.NavigationAction
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.azure.AzureAuthenticationType
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.EnvironmentType
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData.LocalFeature
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LandingViewModel(
    private val networkSettings: INetworkSettingsProvider,
    private val userManager: IUserManager,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val appVersionService: IAppVersionService,
    private val analyticsManager: IAppAnalyticsManager,
    private val azureAuthorizationManager: IAzureAuthorizationManager,
) : ViewModel() {

    /**
     * Yields null when the Environment flag is missing or has another type. Until the first mapped
     * value arrives it holds PRODUCTION's index. With Lazily, the upstream starts on the first
     * subscriber and then runs for the life of viewModelScope.
     */
    val environmentType =
        featureFlagsManager.featureFlagState.map { feature ->
            (feature[LocalFeatureName.Environment.getFeatureName()] as? LocalFeature.Environment)?.selectedValue
        }
            .onStart {
                // Because Lazily never restarts the upstream, this onStart runs once, so only one
                // feature collector is launched.
                collectFeatures()
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = EnvironmentType.PRODUCTION.index
            )

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is lost rather than
     * queued.
     */
    private val _navigationEvent = MutableSharedFlow<NavigationAction>()
    val navigationEvent = _navigationEvent.asSharedFlow()

    private val _landingScreenState = MutableStateFlow<LandingScreenState>(Initial)
    val landingViewModelState = _landingScreenState.asStateFlow()

    // Applies the local feature flag selections to the related services on every change.
    private fun collectFeatures() {
        viewModelScope.launch {
            featureFlagsManager.featureFlagState.collect { feature ->
                (feature[LocalFeatureName.AppVersion.getFeatureName()] as? LocalFeature.AppVersion)?.apply {
                    appVersionService.featureFlagSelectedValue.value = selectedValue
                }
                (feature[LocalFeatureName.Environment.getFeatureName()] as? LocalFeature.Environment)?.apply {
                    networkSettings.updateEnvironmentType(selectedValue)
                }
                (feature[LocalFeatureName.AppCenterAnalytics.getFeatureName()] as? LocalFeature.AppCenterAnalytics)?.apply {
                    analyticsManager.updateAnalyticType(selectedValue)
                }
                (feature[LocalFeatureName.Authentication.getFeatureName()] as? LocalFeature.Authentication)?.apply {
                    // Only the REGULAR choice acts, compared by ordinal because selectedValue is
                    // an index. Other values leave azureAdB2cStatus unchanged.
                    if (selectedValue == AuthorizationType.REGULAR.ordinal) {
                        userManager.azureAdB2cStatus = false
                        // This runs on every emission of featureFlagState, so navigation repeats
                        // each time the map re-emits with REGULAR still selected.
                        _navigationEvent.emit(NavigationAction.NavigateToAuthorization)
                    }
                }
            }
        }
    }

    fun startAzureAuthenticationActivity(
        activity: Activity,
        azureAuthenticationType: AzureAuthenticationType
    ) {
        viewModelScope.launch {
            // Sign-out comes before the state guard, so it also happens on calls that then return
            // early.
            if (userManager.isProApp()) {
                azureAuthorizationManager.signOut()
            }

            // A repeated call while Loading is ignored. The check and the assignment below have no
            // suspension between them.
            if (_landingScreenState.value != Initial) return@launch

            _landingScreenState.value = Loading
            val result =
                azureAuthorizationManager.startAzureAuthenticationActivity(
                    activity, azureAuthenticationType
                )

            // Both null and false restore Initial so the user can retry. On success the state
            // stays Loading while navigation takes over.
            if (result == true) {
                _navigationEvent.emit(NavigationAction.NavigateToMainPageWithAzure(azureAuthenticationType))
            } else {
                _landingScreenState.value = Initial
            }
        }
    }
}
