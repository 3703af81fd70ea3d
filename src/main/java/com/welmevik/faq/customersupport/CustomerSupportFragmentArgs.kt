package com.welmevik.faq.customersupport

/**
 *@property platform support form platform
 */
data class CustomerSupportFragmentArgs(val platform: String? = null)
