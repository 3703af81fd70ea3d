package com.welmevik.network.impl

import android.content.Context
import androidx.preference.PreferenceManager
import com.welmevik.network.INetworkSettingsListener
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import kotlin.properties.Delegates

/**
 * Concrete implementation of the INetworkSettingsProvider used to store network setting values in the shared preference for
 * quick access
 *
 * @property context Context is needed in order to be able to access the shared preference
 */


class NetworkSettingsProvider(private val context: Context) : INetworkSettingsProvider {
    /**
     * Seeded once from the stored "base_settings_key" value, defaulting to 0; later assignments
     * fire the observer, which notifies the listener and mirrors the value into environmentIndex.
     */
    private var mEnvironmentIndex: Int by
    Delegates.observable(PreferenceManager.getDefaultSharedPreferences(context).getInt("base_settings_key",0)) { _, _, newValue ->
        listener?.onSettingsChanged(newValue)
        environmentIndex = newValue
    }

    private var listener: INetworkSettingsListener? = null

    override fun registerListener(listener: INetworkSettingsListener) {
        this.listener = listener
        // The new listener is called at once with the current value, so it never waits for a
        // change to learn the environment.
        listener.onSettingsChanged(mEnvironmentIndex)
    }

    override var environmentIndex: Int = 0
        private set
    override val environmentType: Int get() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("base_settings_key",
            EnvironmentType.PRODUCTION.index)
    }

    /**
     * The observer does not fire for the initial value, so environmentIndex is copied here by
     * hand.
     */
    init {
        environmentIndex = mEnvironmentIndex
    }

    override fun updateEnvironmentType(environmentType: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putInt("base_settings_key",environmentType)
        }.apply()
        // This assignment runs after the write so the observer notifies with the value just
        // stored; apply() writes asynchronously, but the in-memory read in environmentType already
        // sees it.
        mEnvironmentIndex = environmentType
    }

}
