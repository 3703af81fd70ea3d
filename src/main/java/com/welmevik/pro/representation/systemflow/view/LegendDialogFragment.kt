/*
 * Shows the legend as a title-less dialog whose whole content is inflated from one fixed layout,
 * while joining Kodein injection through the hosting Android context.
 */
package com.welmevik.pro.representation.systemflow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein

class LegendDialogFragment : DialogFragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for STYLE_NO_TITLE to apply; theme 0
        // keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legend_dialog, container, false)
    }
}
