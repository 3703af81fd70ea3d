/*
 * Shows service partners as tappable rows and checks each tap before passing the partner to the
 * listener. Rows are built from the mutable public list. A tap first requires the first brand to
 * be approved. It then requires either matching service terms or the admin role. Only then does it
 * call selectToken and record the partner's terms version in the user manager. Any failed check
 * shows an error message instead.
 */
package com.welmevik.pro.representation.partnerservice.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.common.features.databinding.ItemViewSelectionBinding
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.utils.IOnTokenSelected
import com.welmevik.pro.representation.partnerservice.utils.PartnerApprovalState
import com.welmevik.pro.representation.security.SecurityLevel

class PartnerAdapter(
    listener: PartnerFragment,
    private val userManager: IUserManager,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as the callback interface, so the adapter only uses selectToken from the fragment.
     */
    private val listener: IOnTokenSelected = listener
    var list: ArrayList<ServicePartnerProps> = ArrayList()

    inner class PartnerItemViewHolder(val binding: ItemViewSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PartnerItemViewHolder).run {
            val data = list[position]
            binding.apply {
                labelText.text = data.servicePartnerName
                root.setOnClickListener {
                    // Only the first brand is checked; a null or empty brand list, or a null
                    // status, all count as not approved.
                    val isPartnerCompanyApproved =
                        data.brands?.firstOrNull()?.approvalStatus ==
                                PartnerApprovalState.APPROVED.value

                    if (!isPartnerCompanyApproved)
                        context.showError(
                            context.getString(R.string.pro_account_waiting_for_approval)
                        )
                    else {
                        val latestServicePartnerTerms = userManager.latestServicePartnerTerms

                        val serviceTermsVersion = data.toSAcceptedMyUptech

                        // Passes when the partner's accepted terms equal the latest terms held by
                        // the user manager, or when its role equals the admin role id converted to
                        // Int.
                        if (latestServicePartnerTerms == serviceTermsVersion || data.role.equals(
                                SecurityLevel.ADMIN.roleId.toInt()
                            )
                        ) {
                            listener.selectToken(data)
                            // The partner's own version is stored, even when the admin role let a
                            // differing version through.
                            userManager.updateServicePartnerTerms(serviceTermsVersion)
                        } else {
                            context.showError(
                                context.getString(R.string.pro_account_agreement_error)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        return PartnerItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_view_selection,
                parent,
                false
            )
        )
    }
}
