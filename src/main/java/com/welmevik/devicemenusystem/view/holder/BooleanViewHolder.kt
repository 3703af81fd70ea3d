/*
 * Binds one boolean menu row and carries the values BooleanSwitchCheckedListener reads when the
 * switch changes: the edit and subscription flags, group manager, view model, menu id and click
 * listener, plus four services resolved through Kodein.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.ItemBooleanBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class BooleanViewHolder(
    val context: Context,
    val binding: ItemBooleanBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val hasSubscription: Boolean,
    val groupManager: IGroupPrefManager,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long,
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * Kodein is taken from the root view's context, not from the context constructor parameter.
     */
    override val kodein: Kodein by kodein(binding.root.context)
    /**
     * These instance() delegates resolve from kodein on first access, so the container must be
     * reachable from that context by then.
     */
    val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    val localeManager: ILocaleManager by instance()
    val userManager: IUserManager by instance()
    val appAnalyticManager: IAppAnalyticsManager by instance()
}
