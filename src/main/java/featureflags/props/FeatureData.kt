/*
 * Models feature flags as a sealed hierarchy of Gson-serializable data classes, split into flags
 * whose payloads use network model types and flags configured locally in the app. Every concrete
 * class returns a fixed string literal from getFeatureName to identify it. @Keep and
 * @SerializedName pin class and field names so the JSON keys survive code shrinking. Local
 * configuration flags also carry environment and theme lists with per-flag defaults.
 */
package featureflags.props

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.BoostAvailability
import com.welmevik.network.model.common.SchedulingAvailability

@Keep
sealed class FeatureData {
    /**
     * Each subclass returns a constant, so two instances of one class with different values report
     * the same name.
     */
    abstract fun getFeatureName(): String

    @Keep
    sealed class NetworkFeature : FeatureData() {

        @Keep
        data class MenuSystem(@SerializedName("menuType") val menuType: AvailableMenuType = AvailableMenuType.COMPLETE) :
            NetworkFeature() {
            override fun getFeatureName(): String {
                return "MenuSystem"
            }
        }

        @Keep
        data class Menu(
            @SerializedName("menuType") val menuType: AvailableMenuType = AvailableMenuType.COMPLETE, @SerializedName("name") val name: String? = null
        ) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "Menu"
            }
        }


        @Keep
        data class SmartMode(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "SmartMode"
            }
        }

        @Keep
        data class Scheduling(@SerializedName("value") val value: SchedulingAvailability) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "Scheduling"
            }
        }


        @Keep
        data class Boost(@SerializedName("value") val value: BoostAvailability) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "Boost"
            }
        }


        @Keep
        data class Zones(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "Zones"
            }
        }

        @Keep
        data class AidMode(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "AidMode"
            }
        }

        @Keep
        data class SmartGuide(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "SmartGuide"
            }
        }

        @Keep
        data class FirmwareId(@SerializedName("value") val value: String?) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "FirmwareId"
            }
        }

        @Keep
        data class BrandId(val value: String) : NetworkFeature() {
            override fun getFeatureName(): String = "BrandId"
        }

        @Keep
        data class FirmwareUpdate(@SerializedName("isAvailable") val isAvailable: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "FirmwareUpdate"
            }
        }

        @Keep
        data class RequestUpdate(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "RequestUpdate"
            }
        }

        @Keep
        data class ForceUpdate(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "ForceUpdate"
            }
        }

        @Keep
        data class ResetAlarm(@SerializedName("value") val value: Boolean) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "ResetAlarm"
            }
        }

        @Keep
        data class LocalIp(@SerializedName("value") var value: Boolean = false) : NetworkFeature() {
            override fun getFeatureName(): String {
                return "LocalIp"
            }
        }
    }

    @Keep
    sealed class LocalFeature : FeatureData() {

        @Keep
        abstract class LocalFeatureConfiguration(
            @Transient open val environmentType: List<EnvironmentType>? = null, @Transient open val themes: List<AppThemes>
        ) : LocalFeature() {
            @Keep
            data class History(
                @SerializedName("environmentType") override val environmentType: List<EnvironmentType>? = null,
                @SerializedName("themes") override val themes: ArrayList<AppThemes> = arrayListOf(AppThemes.AIT, AppThemes.NOVELAN, AppThemes.CTA)
            ) : LocalFeatureConfiguration(environmentType, themes) {
                override fun getFeatureName(): String {
                    return "History"
                }
            }

            @Keep
            data class Premium(
                @SerializedName("environmentType") override val environmentType: List<EnvironmentType>? = null,
                @SerializedName("themes") override val themes: ArrayList<AppThemes> = arrayListOf(
                    AppThemes.CONTURA, AppThemes.CETETHERM, AppThemes.ENERTECH, AppThemes.NOVELAN, AppThemes.CTA, AppThemes.CTC, AppThemes.IEC,
                    AppThemes.AIT
                )
            ) : LocalFeatureConfiguration(environmentType, themes) {
                override fun getFeatureName(): String {
                    return "Premium"
                }
            }

            @Keep
            data class ManufacturerInfo(
                @SerializedName("environmentType") override val environmentType: List<EnvironmentType>? = null,
                @SerializedName("themes") override val themes: ArrayList<AppThemes> = arrayListOf(AppThemes.CLIMATEMASTER)
            ) : LocalFeatureConfiguration(environmentType, themes) {
                override fun getFeatureName(): String {
                    return "ManufacturerInfo"
                }
            }

            @Keep
            data class SystemFlow(
                @SerializedName("environmentType") override val environmentType: List<EnvironmentType>? = null,
                @SerializedName("themes") override val themes: ArrayList<AppThemes> = arrayListOf(AppThemes.CLIMATEMASTER)
            ) : LocalFeatureConfiguration(environmentType, themes) {
                override fun getFeatureName(): String {
                    return "SystemFlow"
                }
            }
        }


        @Keep
        data class SparePartsBarcodeScanning(@SerializedName("isEnabled") val isEnabled: Boolean) : LocalFeature() {
            override fun getFeatureName(): String {
                return "SparePartsBarcodeScanning"
            }
        }

        /**
         * The returned name "ThemeProps" does not match the class name, so any lookup by name must
         * use "ThemeProps". This class and the six after it each hold one Int under
         * "selectedValue", with no default.
         */
        @Keep
        data class Theme(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "ThemeProps"
            }
        }

        @Keep
        data class Environment(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "Environment"
            }
        }

        @Keep
        data class ProductionLogs(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "ProductionLogs"
            }
        }

        @Keep
        data class LocalIpScan(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "LocalIpScan"
            }
        }

        @Keep
        data class AppVersion(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "AppVersion"
            }
        }

        @Keep
        data class AppCenterAnalytics(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "AppCenterAnalytics"
            }
        }

        @Keep
        data class Authentication(@SerializedName("selectedValue") val selectedValue: Int) : LocalFeature() {
            override fun getFeatureName(): String {
                return "Authentication"
            }
        }
    }
}
