/*
 * Events that TorlaRixViewModel emits on states, from user clicks and repository results.
 */
package torlarix.viewmodel

enum class TorlaRixViewModelEvent {
    CONDITIONS_ACCEPTED,
    ON_PROFILE_TERMS_CLICK,
    ON_PROFILE_POLICY_CLICK,
    ON_PARTNER_TERMS_CLICK,
    ON_AGREEMENT_FAIL,
    CONDITIONS_NOT_ACCEPTED,
}
