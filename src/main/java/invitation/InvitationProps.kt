/*
 * Immutable invitation data, where the service partner name and the additional note may be null.
 */
package invitation

data class InvitationProps(
    val email: String,
    val name: String,
    val id: Long,
    val servicePartnerId: String,
    val servicePartnerName: String?,
    val numberOfGroups: Int,
    val additionalNote: String?
)
