package com.welmevik.core.utils

/**
 * Tagging interface for feature access.
 */
interface IFeatureAccess
