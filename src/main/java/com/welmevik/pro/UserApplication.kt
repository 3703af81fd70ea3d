/*
 * Wires the app's dependencies in two containers. Hilt fills the two injected fields through its
 * component hierarchy, and Kodein builds everything else lazily from the feature modules plus the
 * app's own bindings. Bindings come in three lifetimes through the helpers at the end of the file:
 * single and shared keep one instance per container, each builds a new instance on every lookup,
 * and viewModel registers view models as providers. The Kodein bindings for the Azure and feature
 * flag managers are handed the application itself rather than a new instance.
 */
package com.welmevik.pro

import address.selectcountry.utils.selectCountryModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.welmevik.appsettings.utils.appSettingsModule
import com.welmevik.authorization.redesign_authorization.RedesignMainActivityViewModel
import com.welmevik.authorization.utils.authorizationModule
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.icon.IIconManager
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.navigation.IUnAuthorizedRouter
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.accessservice.IPartnersAccessService
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.services.user.IUserDataStore
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.utils.deviceDiscoveryModule
import com.welmevik.devicelist.utils.deviceListModule
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.deviceMenuSystemModule
import com.welmevik.devicemenusystem.utils.picker.number.INumberPickerManager
import com.welmevik.devicemenusystem.utils.picker.option.IOptionPickerManager
import com.welmevik.faq.utils.faqModule
import com.welmevik.featuredevicefirmware.firmwareUpdateModule
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.history.util.IParameterManager
import com.welmevik.history.util.historyModule
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.impl.ILocalApiProvider
import com.welmevik.network.api.ILocalService
import com.welmevik.network.impl.networkModule
import com.welmevik.notifications.utils.notificationsModule
import com.welmevik.pro.representation.firmware.firmwarelist.repository.IFirmwareListRepository
import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.FirmwareListViewModel
import com.welmevik.pro.representation.firmware.firmwareupload.repository.IFirmwareUploadRepository
import com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.FirmwareUploadViewModel
import com.welmevik.pro.representation.firmware.repository.FirmwareDownloadRepository
import com.welmevik.pro.representation.firmware.viewmodel.FirmwareIOStatusViewModel
import com.welmevik.pro.representation.main.repository.IMainRepository
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.operatinginfo.repository.IOperatingInfoRepository
import com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel.SPManagementViewModel
import com.welmevik.pro.representation.operatinginfo.viewmodel.OperatingInfoViewModel
import com.welmevik.pro.representation.partnerservice.companyregistration.repository.ICompanyRegistrationRepository
import com.welmevik.pro.representation.partnerservice.companyregistration.utils.ICompanyRegistrationValidator
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModel
import com.welmevik.pro.representation.partnerservice.viewmodel.PartnerViewModel
import com.welmevik.pro.representation.requestaccess.repository.IRequestAccessRepository
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import com.welmevik.pro.representation.security.repository.ISecurityRepository
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModel
import com.welmevik.pro.representation.servicepartnergroups.repository.ISPGroupsRepository
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.representation.spareparts.sparepartsvalidation.ISerialNumberValidation
import com.welmevik.pro.representation.spareparts.viewmodel.SparePartsViewModel
import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModel
import com.welmevik.pro.representation.systems.repository.ISystemsRepository
import com.welmevik.pro.representation.systems.utils.search.ISearchUtil
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import com.welmevik.pro.representation.tag.repository.ITagRepository
import com.welmevik.pro.representation.tag.viewmodel.TagViewModel
import com.welmevik.scheduling.scheduleModule
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.manager.IFeatureFlagsManager
import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.repository.local.ILocalFeatureFlagRepository
import featureflags.repository.network.INetworkFeatureFlagRepository
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic
import org.kodein.di.generic.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import pushnotifications.viewmodel.PushNotificationsViewModel
import torlarix.utils.torlaRixModule
import javax.inject.Inject

/**
 * Base of ProfessionalApplication, between it and the Hilt application: it holds the two members
 * the Hilt component injects and builds the root Kodein container that every activity, fragment
 * and service reaches through closestKodein(). The Azure authorization manager and the feature
 * flag manager are read back from those two fields, so both containers share them.
 */
abstract class UserApplication : Hilt_ProfessionalApplication(), KodeinAware {

    /**
     * lateinit, and filled when super.onCreate() runs Hilt's injection; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authorizationManager: IAzureAuthorizationManager

    /**
     * Same lifetime as the field above; both are supplied by the Hilt singleton component.
     */
    @Inject
    lateinit var featureFlagsManager: IFeatureFlagsManager

    override fun onCreate() {
        // Hilt's application base injects the two fields here, so nothing before this call may use
        // them, and Firebase is set up only afterwards.
        super.onCreate()
        // Push registration (FirebaseMessaging) needs the default Firebase app. The manifest's
        // FirebaseInitProvider creates it where providers run; where none runs (Robolectric) this
        // does, and where it already exists this returns it.
        FirebaseApp.initializeApp(this)
    }

    /**
     * Built on first access, not when the application is constructed. Imported modules and the
     * bindings below share one namespace, and binding the same type and tag twice without allowing
     * overrides makes Kodein throw while building.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@UserApplication))

        import(networkModule)
        import(authorizationModule)
        import(appSettingsModule)
        import(deviceListModule)
        import(deviceMenuSystemModule)
        import(scheduleModule)
        import(historyModule)
        import(notificationsModule)
        import(faqModule)
        import(selectCountryModule)
        import(deviceDiscoveryModule)
        import(firmwareUpdateModule)
        import(torlaRixModule)

        // Evaluated inside the lazy block, so the cast runs on the first lookup; any subclass of
        // UserApplication that is not ProfessionalApplication fails there with ClassCastException.
        val application = this@UserApplication as ProfessionalApplication

        // Application-wide services: one shared instance each. Context comes from androidXModule's
        // Application binding (ApplicationBinding would bind the same instance a second time, and
        // a lookup of Context from an activity matches every binding of a Context subtype).
        single(TT(AzureAuthorizationManagerRef()), AuthorizationManagerBinding(application))
        // The single helper casts each factory's result to the bound type when the instance is
        // first built, so a factory that returns another type fails at that moment with
        // ClassCastException.
        single(TT(FeatureFlagsManagerRef()), FeatureFlagsManagerProvider(application))
        // Binding factories resolve their own dependencies only when their instance is first
        // built, so the order of declarations here does not matter; a cycle among them fails at
        // that lookup with Kodein's dependency-loop exception.
        single(TT(ICustomCoroutineScopeTypeRef()), CustomCoroutineScopeProvider)
        single(TT(DateUtilTypeRef()), DateUtilProvider)
        single(TT(JsonConverterTypeRef()), JsonConverterBinding)
        single(generic<IFeatureFlagsPrefManager>(), FeatureFlagsPrefManagerProvider)
        single(generic<ILocalFeatureFlagRepository>(), LocalFeatureFlagRepositoryProvider)
        single(generic<INetworkFeatureFlagRepository>(), NetworkFeatureFlagRepositoryProvider)
        single(generic<IAppAnalyticsManager>(), AppAnalyticsManagerBinding)
        // Bound through a type reference rather than generic<>(). The binding key is the type that
        // reference captures, and a lookup finds it only if it asks for exactly that type.
        single(TT(LocaleManagerRef()), LocaleManagerProvider)
        single(TT(UserDataManagerRef()), UserDataManagerBinding)
        single(generic<IUserDataStore>(), UserDataStoreBinding)
        single(generic<IGroupPrefManager>(), GroupManagerProvider)
        single(TT(IPartnerPrefManagerTypeRef()), PartnerPrefManagerProvider)
        single(TT(IThemePrefManagerTypeRef()), ThemePrefManagerBinding)
        single(generic<IIconManager>(), IconManagerProvider)
        single(generic<IFileUtil>(), FileUtilProvider)
        single(generic<ILogsManager>(), LogsManagerBinding)
        single(generic<IQRCodeParser>(), QRCodeParserBinding)
        single(generic<ISearchUtil>(), SearchUtilProvider)
        single(generic<ISerialNumberValidation>(), SerialNumberValidationProvider)
        single(generic<IValidator>(), ValidatorBinding)
        single(generic<IHaystackManager>(), HaystackManagerBinding)
        single(generic<IParameterManager>(), ParameterManagerProvider)
        single(generic<IParameterValueFormatter>(), ParameterValueFormatterProvider)
        single(generic<IAccessManager>(), AccessManagerBinding)
        single(generic<IPartnersAccessService>(), PartnersAccessServiceBinding)
        single(generic<IAppVersionService>(), AppVersionServiceBinding)
        single(generic<ICompanyRegistrationValidator>(), CompanyRegistrationValidatorBinding)
        // One factory instance for the whole application; as a singleton it is built with this
        // application-level container, not with any activity's.
        single(generic<ViewModelProvider.Factory>(), ViewModelFactoryBinding)

        // Network: the API provider builds its own environment list (NetworkApiProviderBinding).
        single(TT(NetworkApiProviderTypeRef()), NetworkApiProviderBinding)
        single(TT(INetworkServiceTypeRef()), NetworkServiceProvider)
        // Only the provider is shared here. With LocalApiProvider as the implementation, every
        // getLocalApi call still builds a new OkHttp client, with its own connection pool, and a
        // new Retrofit instance.
        single(generic<ILocalApiProvider>(), LocalApiProviderBinding)
        single(generic<ILocalService>(), LocalServiceBinding)

        // These need the Context; shared instances are built in this container, where the
        // application is the only Context (an activity container also binds the activity).
        shared(TT(IUserManagerTypeRef()), UserManagerProvider)
        // shared makes a singleton just as single does; the two helpers differ only in the
        // receiver type their creator is declared with, so these also keep one instance per
        // container.
        shared(TT(PhoneManagerTypeRef()), PhoneManagerProvider)
        shared(generic<IAppThemeManager>(), AppThemeManagerBinding)
        shared(generic<IUserService>(), UserServiceBinding)
        shared(generic<IExternalActivityNavigation>(), ExternalActivityNavigationBinding)
        shared(generic<IFormValidationUtil>(), FormValidationUtilBinding)
        shared(generic<IMulticastLockManager>(), MulticastLockManagerBinding)
        // Bound by its concrete class rather than an interface, so a lookup must ask for
        // FirmwareDownloadRepository itself.
        shared(generic<FirmwareDownloadRepository>(), FirmwareDownloadRepositoryProvider)

        // Built anew on each lookup.
        each(generic<IUserAgreementsService>(), UserAgreementsServiceBinding)
        each(TT(PushNotificationRegistrationCallbackTypeReference()), NotificationRegistrationHandlerProvider)
        each(generic<IUnAuthorizedRouter>(), UnAuthorizedRouterBinding)
        // Provider bindings: two lookups, even within one screen, get two separate objects, so
        // state held in one is never seen through another.
        each(generic<ITimeUtil>(), TimeUtilProvider)
        each(generic<IMenuConverter>(), MenuConverterProvider)
        each(generic<IMenuUnitConverter>(), MenuUnitConverterBinding)
        each(generic<INumberPickerManager>(), NumberPickerManagerBinding)
        each(generic<IOptionPickerManager>(), OptionPickerManagerBinding)

        // Repositories of the app's own screens.
        single(generic<ISystemsRepository>(), SystemsRepositoryProvider)
        // This repository and the systems repository above are singletons, unlike the other
        // repositories here, so one instance, and any state it holds, is shared by every screen
        // for the application's life.
        single(generic<ISPGroupsRepository>(), SPGroupsRepositoryProvider)
        // Built anew on each lookup, so screens that each ask for it hold separate repositories.
        each(generic<IMainRepository>(), MainRepositoryBinding)
        each(TT(PartnerRepositoryTypeRef()), PartnerRepositoryProvider)
        each(generic<ICompanyRegistrationRepository>(), CompanyRegistrationRepositoryBinding)
        each(TT(ISystemDetailsRepositoryTypeReference()), SystemDetailsRepositoryBinding)
        each(generic<IOperatingInfoRepository>(), OperatingInfoRepositoryBinding)
        each(TT(ISPManagementRepositoryTypeRef()), SPManagementRepositoryBinding)
        each(generic<IRequestAccessRepository>(), RequestAccessRepositoryBinding)
        each(generic<ISecurityRepository>(), SecurityRepositoryProvider)
        each(generic<ITagRepository>(), TagRepositoryProvider)
        each(generic<IFirmwareListRepository>(), FirmwareListRepositoryProvider)
        each(generic<IFirmwareUploadRepository>(), FirmwareUploadRepositoryProvider)

        // View models, tagged with their simple class name for the view model factory.
        viewModel<MainActivityViewModel>(MainActivityViewModelBinding)
        // Like every viewModel binding this is a provider, so each lookup builds a new
        // SystemsViewModel; keeping one per screen across configuration changes rests on the
        // ViewModelProvider that asks, which stores what the factory returns.
        viewModel<SystemsViewModel>(SystemsViewModelProvider)
        viewModel<SystemDetailsViewModel>(SystemDetailsViewModelProvider)
        viewModel<OperatingInfoViewModel>(OperatingInfoViewModelBinding)
        viewModel<SPManagementViewModel>(SPManagementViewModelBinding)
        viewModel<PartnerViewModel>(PartnerViewModelProvider)
        viewModel<CompanyRegistrationViewModel>(CompanyRegistrationViewModelBinding)
        viewModel<RequestAccessViewModel>(RequestAccessViewModelBinding)
        viewModel<SecurityViewModel>(SecurityViewModelProvider)
        viewModel<SPGroupsViewModel>(SPGroupsViewModelProvider)
        viewModel<TagViewModel>(TagViewModelProvider)
        viewModel<SparePartsViewModel>(SparePartsViewModelProvider)
        viewModel<FirmwareListViewModel>(FirmwareListViewModelProvider)
        viewModel<FirmwareIOStatusViewModel>(FirmwareIOStatusViewModelProvider)
        viewModel<FirmwareUploadViewModel>(FirmwareUploadViewModelProvider)
        // Bound inline instead of through the viewModel helper. instance() resolves the
        // constructor argument by its inferred parameter type from this container on each lookup,
        // and fails with NotFoundException if nothing is bound for it.
        bindViewModel<RedesignMainActivityViewModel>() with provider { RedesignMainActivityViewModel(instance()) }
        // Has no dependencies, so each lookup simply constructs a new instance.
        bindViewModel<PushNotificationsViewModel>() with provider { PushNotificationsViewModel() }
    }
}

/** Binds [type] to one shared instance made by one of this package's binding factories. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Kodein.Builder.single(type: TypeToken<T>, noinline creator: (NoArgSimpleBindingKodein<Any?>) -> Any) =
    Bind(type) with singleton { creator(this) as T }

/**
 * Binds [type] to one shared instance made by a factory written for provider bindings; a
 * singleton hands its creator a NoArgBindingKodein as well.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Kodein.Builder.shared(type: TypeToken<T>, noinline creator: (NoArgBindingKodein<Any?>) -> Any) =
    Bind(type) with singleton { creator(this as NoArgBindingKodein<Any?>) as T }

/** Binds [type] to a new instance on every lookup, made by one of this package's binding factories. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Kodein.Builder.each(type: TypeToken<T>, noinline creator: (NoArgBindingKodein<Any?>) -> Any) =
    Bind(type) with provider { creator(this) as T }

/** Binds the view model [T] by its simple class name, a new one on every lookup. */
private inline fun <reified T : ViewModel> Kodein.Builder.viewModel(noinline creator: (NoArgBindingKodein<Any?>) -> Any) =
    bindViewModel<T>() with provider { creator(this) as T }
