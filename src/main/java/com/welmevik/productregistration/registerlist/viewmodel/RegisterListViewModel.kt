/*
 * Android ViewModel that implements the register list's single UI action, the register click.
 */
package com.welmevik.productregistration.registerlist.viewmodel

import androidx.lifecycle.ViewModel

class RegisterListViewModel: ViewModel(), IRegisterListViewModel {
    override fun onRegisterClick() {
        throw NullPointerException()
    }
}
