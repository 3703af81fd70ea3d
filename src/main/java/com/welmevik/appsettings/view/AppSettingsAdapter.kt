/*
 * Shows a mixed list of settings entries in a RecyclerView, picking a row layout and holder from
 * the runtime class of each entry. getItemViewType maps each props class to one of three private
 * int codes, onCreateViewHolder inflates the matching data-binding layout and builds the holder
 * for that code, and onBindViewHolder fills the holder from the entry at the same position. The
 * list is a public mutable field that callers fill or replace, and no notify call is made here.
 * The listeners and the manager may be null, but `!!` requires them to be non-null once a holder
 * type that needs them is created.
 */
package com.welmevik.appsettings.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.databinding.ItemSettingActionBinding
import com.welmevik.appsettings.databinding.ItemSettingSimpleBinding
import com.welmevik.appsettings.view.viewholder.ActionSettingViewHolder
import com.welmevik.appsettings.view.viewholder.SettingViewHolder
import com.welmevik.appsettings.view.viewholder.SimpleSettingViewHolder
import com.welmevik.common.features.databinding.ItemSettingPickerBinding
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.pro.R

class AppSettingsAdapter(
    aboutSettingsListener: AboutAppFragment?,
    val settingsListener: ISettingsListener?,
    val appearanceManager: IAppearanceManager?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The parameter is typed as AboutAppFragment but is kept only through the IAboutAppListener
     * interface, which that fragment must implement for this assignment to compile.
     */
    val aboutSettingsListener: IAboutAppListener? = aboutSettingsListener
    /**
     * Entries of any type are accepted here, but one that is not among the five props classes
     * makes getItemViewType throw.
     */
    var aboutSettingList: ArrayList<Any> = arrayListOf()

    override fun getItemCount(): Int {
        return aboutSettingList.size
    }

    /**
     * LanguageProps, ThemeModeProps and SystemUnitProps all map to code 2, so they share one
     * picker holder; for example, a ThemeModeProps at position 3 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (aboutSettingList[position]) {
            is ActionSettingProps -> ActionViewHolderType
            is SimpleSettingProps -> SimpleViewHolderType
            is LanguageProps -> SettingViewHolderType
            is ThemeModeProps -> SettingViewHolderType
            is SystemUnitProps -> SettingViewHolderType
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    /**
     * Dispatch is on the holder's class, which matches the entry only because the holder was
     * created from getItemViewType for this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SettingViewHolder -> {
                holder.bind(aboutSettingList[position])
            }
            is SimpleSettingViewHolder -> {
                holder.bind(aboutSettingList[position])
            }
            is ActionSettingViewHolder -> {
                // The cast holds only while the entry still has the class it had when its view
                // type was chosen, or a ClassCastException follows.
                val item = aboutSettingList[position] as ActionSettingProps
                holder.binding.title = (item.title)
                // The listener is set again on every bind, so a recycled row runs the action of
                // its current item rather than the one it showed before.
                holder.binding.root.setOnClickListener { item.action() }
            }
            else -> {
                throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ActionViewHolderType -> {
                ActionSettingViewHolder(
                    DataBindingUtil.inflate<ItemSettingActionBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_setting_action, parent, false
                    )
                )
            }
            SimpleViewHolderType -> {
                // A simple row requires aboutSettingsListener to be non-null, since `!!` throws
                // NullPointerException otherwise.
                SimpleSettingViewHolder(
                    DataBindingUtil.inflate<ItemSettingSimpleBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_setting_simple, parent, false
                    ),
                    aboutSettingsListener!!
                )
            }
            SettingViewHolderType -> {
                // A picker row requires both settingsListener and appearanceManager to be
                // non-null, and it also receives this adapter.
                SettingViewHolder(
                    parent.context,
                    DataBindingUtil.inflate<ItemSettingPickerBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_setting_picker, parent, false
                    ),
                    settingsListener!!,
                    this,
                    appearanceManager!!
                )
            }
            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }

}

/**
 * These codes are only compared with one another in this file, so they only need to be distinct.
 */
private const val ActionViewHolderType = 0
private const val SimpleViewHolderType = 1
private const val SettingViewHolderType = 2
