package com.welmevik.productregistration.registerlist.viewmodel

/**
 * Contract for the register list screen; only the register action is exposed to the UI.
 */
interface IRegisterListViewModel {
    // UI action to register product from list fragment
    fun onRegisterClick()
}
