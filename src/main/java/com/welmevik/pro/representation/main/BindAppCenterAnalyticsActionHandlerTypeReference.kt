/*
 * Kodein type token for AppCenterAnalyticsActionHandler, captured through the subclass's generic
 * supertype.
 */
package com.welmevik.pro.representation.main

import featureflags.appanalytics.AppCenterAnalyticsActionHandler

class BindAppCenterAnalyticsActionHandlerTypeReference : 
        org.kodein.di.TypeReference<AppCenterAnalyticsActionHandler>()
