package com.welmevik.pro

import featureflags.appanalytics.AppAnalyticsManager

import org.kodein.di.TypeReference

/**
 * [AppAnalyticsManagerTypeReference]  is internally used in Kodein DI manager
 * */
internal class AppAnalyticsManagerTypeReference : TypeReference<AppAnalyticsManager>()
