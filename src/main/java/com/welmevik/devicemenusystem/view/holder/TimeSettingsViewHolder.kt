/*
 * Holds one time-settings row's binding together with the flags and collaborators that
 * TimeSettingsClickListener and TimeSettingsSaveAction read from it. The constructor values come
 * from whoever creates the holder. The date, analytics, locale and user helpers are looked up from
 * the Kodein container reached through the row's root view.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.ItemTimeSettingsBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel

import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class TimeSettingsViewHolder(
    val context: Context,
    val binding: ItemTimeSettingsBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {
    /**
     * The container is found through binding.root, so that view's context must provide Kodein; the
     * instance() delegates below resolve on first access, not at construction.
     */
    override val kodein by binding.root.kodein()
    val dateUtil: IDateUtil by instance()
    val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    val localeManager: ILocaleManager by instance()
    val userManager: IUserManager by instance()
    val appAnalyticManager: IAppAnalyticsManager by instance()
}
