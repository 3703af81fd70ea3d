/*
 * Builds an OperatingInfoViewModel for a Kodein no-argument binding. It resolves the repository,
 * formatter, connection service and file utility from the container through the direct Kodein
 * view.
 */
package com.welmevik.pro

import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.pro.representation.operatinginfo.repository.IOperatingInfoRepository
import com.welmevik.pro.representation.operatinginfo.viewmodel.OperatingInfoViewModel
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object OperatingInfoViewModelBinding :
    (NoArgBindingKodein<*>) -> OperatingInfoViewModel {
    override fun invoke(key: NoArgBindingKodein<*>): OperatingInfoViewModel =
        OperatingInfoViewModel(
            key.dkodein.Instance(TT(object : TypeReference<IOperatingInfoRepository>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IParameterValueFormatter>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IConnectionService>() {})),
            key.dkodein.Instance(TT(object : TypeReference<IFileUtil>() {}))
        )
}
