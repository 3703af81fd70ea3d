package com.welmevik.productregistration.registerproduct.viewmodel

/**
 * Contract for the register product screen, covering privacy policy, warranty and system
 * connection actions.
 */
interface IRegisterProductViewModel {
    // UI action to invoke Privacy Policy action from UI
    fun onPrivacyPolicyClick()

    // UI action to open warranty details from UI
    fun onWarrantyClick()

    // UI action to connect the system from UI
    fun onConnectSystem()
}
