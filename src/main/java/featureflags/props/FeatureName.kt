/*
 * Wraps a feature's string key in a parcelable value compared by content.
 */
package featureflags.props

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureName (
    val value: String
) : Parcelable
