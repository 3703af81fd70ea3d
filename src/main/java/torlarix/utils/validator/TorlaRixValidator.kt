/*
 * Implements the agreement check as a pure boolean rule over five flags.
 */
package torlarix.utils.validator

class TorlaRixValidator: ITorlaRixValidator {
    /**
     * Hidden groups never block: profile visible with terms checked and policy unchecked returns
     * false, while both groups hidden returns true whatever is checked.
     */
    override fun validateAgreements(
        isProfileTermsChecked: Boolean,
        isProfilePolicyChecked: Boolean,
        isProfileTermsAndPolicyVisible: Boolean,
        isPartnerTermsVisible: Boolean,
        isPartnerTermsChecked: Boolean
    ): Boolean {
        // Every visible group of agreements has to be fully checked.
        return (!(isProfileTermsAndPolicyVisible && (!isProfileTermsChecked || !isProfilePolicyChecked))
                && (!isPartnerTermsVisible || isPartnerTermsChecked))
    }
}
