/*
 * Shows the app settings screen by inflating a data-bound layout, binding it to an
 * AppSettingsViewModel, and filling a vertical RecyclerView with settings rows. Whether the user
 * manager reports a pro app decides which settings list is shown, and a log-out row is always
 * added at the end. The view model's action stream is observed from onCreate through a
 * FragmentObserver with class id 0, which reacts to what logOut reports. Injected managers and the
 * view model factory are looked up through the kodein property.
 */
package com.welmevik.appsettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.ISettingsListManager
import com.welmevik.appsettings.databinding.FragmentAppSettingsBinding
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class AppSettingsFragment : Fragment(), KodeinAware {

    /**
     * Lazy, so the provider is built on first use in onCreate, when the fragment is attached and
     * direct.instance() can supply the factory; the view model is scoped to this fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this, direct.instance()
        ).get(
            AppSettingsViewModel::class.java
        )
    }

    private val settingsListManager by instance<ISettingsListManager>()
    private val appearanceManager by instance<IAppearanceManager>()
    private val userManager by instance<IUserManager>()
    private val mAdapter: AppSettingsAdapter by lazy {
        AppSettingsAdapter(null, null, null)
    }

    override val kodein by kodein()

    /**
     * Class id 0 selects the FragmentObserver branch that casts values to Event<NetworkState> and
     * handles log-out results.
     */
    private val actionObserver = FragmentObserver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner rather than viewLifecycleOwner, so it stays
        // registered across view recreation until the fragment is destroyed.
        mViewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val mViewBinding: FragmentAppSettingsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_app_settings, container, false
        )
        // Binding expressions that read LiveData only update when a lifecycle owner is set.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.viewModel = mViewModel

        val layoutManager = LinearLayoutManager(requireActivity())
        mViewBinding.settingsRecyclerView.also {
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.adapter = mAdapter
            it.addItemDecoration(
                DividerItemDecoration(
                    it.context, DividerItemDecoration.VERTICAL
                )
            )
        }

        mAdapter.apply {
            // Pro apps get the pro list and others the standard list; either way the log-out row
            // is appended after it, so it appears last.
            aboutSettingList = (if (userManager.isProApp) {
                settingsListManager.getProSettingsList()
            } else {
                settingsListManager.getSettingsList()
            }).apply {
                add(ActionSettingProps(requireContext().getString(R.string.log_out), {
                    mViewModel.logOut()
                }))
            }
            // A full refresh is used because the whole list is assigned at once.
            notifyDataSetChanged()
        }
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen.
        appearanceManager.resetValues()
    }
}
