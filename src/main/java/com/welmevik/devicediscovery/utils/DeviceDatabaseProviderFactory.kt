/*
 * Builds the Room-backed device database provider, stored under the name "DeviceDatabase", from
 * the Context that the container resolves through DatabaseContextReference's captured type.
 */
package com.welmevik.devicediscovery.utils

import android.content.Context
import androidx.room.Room
import com.welmevik.devicepersistence.DeviceDatabaseProvider
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val DeviceDatabaseProviderFactory: NoArgSimpleBindingKodein<Any?>.() -> DeviceDatabaseProvider = {
    val context = dkodein.Instance(TT(DatabaseContextReference().superType) as TypeToken<Context>)
    Room.databaseBuilder(context, DeviceDatabaseProvider::class.java, "DeviceDatabase")
        .build()
}
