/*
 * Builds an OperatingInfoRepository for a Kodein no-argument binding by resolving its eight
 * collaborators from the container through the direct Kodein view. Each dependency is looked up by
 * an anonymous TypeReference subclass, which keeps the full interface type for the lookup.
 */
package com.welmevik.pro

import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.pro.representation.operatinginfo.repository.OperatingInfoRepository
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object OperatingInfoRepositoryBinding :
    (NoArgBindingKodein<*>) -> OperatingInfoRepository {
    override fun invoke(key: NoArgBindingKodein<*>): OperatingInfoRepository {
        // Arguments are passed by position, so this order must match the OperatingInfoRepository
        // constructor parameters. If any of these interfaces is not bound in the container,
        // construction fails when invoke runs.
        return OperatingInfoRepository(
            key.dkodein.Instance(TT(object : TypeReference<INetworkService>() {})),
            key.dkodein.Instance(TT(object : TypeReference<ILocalService>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IFileUtil>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IPartnerPrefManager>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IDeviceDatabaseProvider>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IParameterValueFormatter>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IMenuUnitConverter>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IHaystackManager>() {}))
        )
    }
}
