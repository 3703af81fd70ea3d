/*
 * Contract for deciding whether the agreement checkboxes shown to the user allow proceeding.
 */
package torlarix.utils.validator

interface ITorlaRixValidator {
       fun validateAgreements(
        isProfileTermsChecked: Boolean,
        isProfilePolicyChecked: Boolean,
        isProfileTermsAndPolicyVisible: Boolean,
        isPartnerTermsVisible: Boolean,
        isPartnerTermsChecked: Boolean
    ): Boolean
}
