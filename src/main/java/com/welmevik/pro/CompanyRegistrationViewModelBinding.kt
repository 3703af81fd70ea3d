/*
 * Builds a CompanyRegistrationViewModel by resolving its nine collaborators from the Kodein
 * container. The object holds no state and acts only as a function from the binding context to a
 * new view model.
 */
package com.welmevik.pro

import address.selectcountry.utils.ICountryUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.pro.representation.partnerservice.companyregistration.repository.ICompanyRegistrationRepository
import com.welmevik.pro.representation.partnerservice.companyregistration.utils.ICompanyRegistrationValidator
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Typed as Function1, so it can be passed wherever a one-argument function from the binding
 * context to the view model is expected.
 */
object CompanyRegistrationViewModelBinding : Function1<NoArgBindingKodein<*>, CompanyRegistrationViewModel> {
    /**
     * The repository is requested by its interface type, so whatever is bound to
     * ICompanyRegistrationRepository is used here. The two validators are separate lookups keyed
     * by different types.
     */
    override fun invoke(bindings: NoArgBindingKodein<*>): CompanyRegistrationViewModel = CompanyRegistrationViewModel(
        repository = bindings.instance<ICompanyRegistrationRepository>(),
        dateUtil = bindings.instance<IDateUtil>(),
        commonValidator = bindings.instance<IValidator>(),
        validator = bindings.instance<ICompanyRegistrationValidator>(),
        connectionService = bindings.instance<IConnectionService>(),
        partnerPreference = bindings.instance<IPartnerPrefManager>(),
        accessManager = bindings.instance<IAccessManager>(),
        userManager = bindings.instance<IUserManager>(),
        countryUtil = bindings.instance<ICountryUtil>()
    )
}
