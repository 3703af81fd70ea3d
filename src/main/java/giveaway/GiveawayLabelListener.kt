/*
 * A callback through which a giveaway label reports clicks on its dismiss action.
 */
package giveaway

interface GiveawayLabelListener {
    fun onGiveawayDismissClicked()
}
