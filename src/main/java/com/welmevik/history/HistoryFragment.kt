/*
 * Lists the parameters of the system whose id the group manager publishes, and on request opens
 * the chart screen for the parameters the user picked. onCreate builds the adapter and subscribes
 * to the system id and to the view model's action and parameter streams. A new id clears the info
 * text, hides the chart button and either loads parameters or posts the no-connection state. The
 * chart action copies the adapter's active parameters to the parameter manager and prunes the
 * stored chart and colour preferences to that set. It then gives free colours to new parameters
 * and navigates. Observers use binding, which onCreateView sets; LiveData delivers to them only
 * once the fragment is started, after the view exists.
 */
package com.welmevik.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.history.databinding.FragmentHistoryBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData
import com.welmevik.history.props.HistoryProps
import com.welmevik.history.util.IParameterManager
import com.welmevik.pro.R
import org.json.JSONObject
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class HistoryFragment : Fragment(), KodeinAware, IHistoryItemClickListener {

    lateinit var binding: FragmentHistoryBinding

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodein by kodein()

    /**
     * The view model is created on first access from the Kodein-provided factory and is scoped to
     * this fragment by ViewModelProvider.
     */
    val viewModel by lazy {
        ViewModelProvider(this,
            direct.instance<ViewModelProvider.Factory>()).get(HistoryViewModel::class.java)

    }

    private val parameterManager: IParameterManager by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()

    lateinit var mAdapter: HistoryAdapter

    /**
     * Both callbacks write showChartVisibility rather than touching a view, so they also work
     * before onCreateView; onCreate uses hideChartButton to start hidden.
     */
    override fun hideChartButton() {
        viewModel.showChartVisibility.value = false
    }

    override fun showChartButton() {
        viewModel.showChartVisibility.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideChartButton()
        // requireContext throws if the fragment is not attached; onCreate runs after attachment,
        // and the adapter must exist before onCreateView assigns it.
        mAdapter = HistoryAdapter(this, accessManager, requireContext())
        // mSystemIdObserver is a property set during construction, so it is ready here even though
        // it is declared further down.
        groupManager.getGroupId().observe(this, mSystemIdObserver)
        viewModel.actionObservable.observe(this,
            Observer<Event<HistoryViewModelStates?>> { historyViewModelStatesEvent ->
                val historyViewModelStates = historyViewModelStatesEvent?.getContentIfNotHandled()
                    ?: return@Observer
                when (historyViewModelStates) {
                    HistoryViewModelStates.SHOW_NO_CONNECTION_MESSAGE -> {
                        context?.apply {
                            // The lambda given to showError performs a back press through the
                            // activity's dispatcher.
                            this.showError(getString(R.string.check_internet_connection)) {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                    HistoryViewModelStates.ACTION_TOAST_NETWORK_FAILURE -> {
                        context?.apply {
                            this.showSensitiveErrorPlaceholder(
                                getString(R.string.history_holder)
                            ) {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                    HistoryViewModelStates.ACTION_WARN_NO_PARAMETERS_AVAILABLE -> {
                        // An empty list clears the adapter while the info text states that no
                        // parameters are available.
                        mAdapter.addItems(ArrayList())
                        binding.infoTextView.text =
                            getString(R.string.warning_no_parameters_available)
                    }

                    HistoryViewModelStates.ACTION_SHOW_CHARTS -> {
                        val chartData = ArrayList<HistoryChartData>()
                        for (item in mAdapter.activeParameters) {
                            chartData.add(
                                HistoryChartData(
                                    item.deviceId, item.parameterId,
                                    item.parameterName, item.parameterUnit, item.curveStyle,
                                )
                            )
                        }
                        // The current selection is handed to parameterManager first; the stored
                        // preferences are then pruned against this same chartData.
                        parameterManager.uploadParameters(chartData)

                        val gson = Gson()
                        val chartPreferenceList: ArrayList<ChartParameterPreference> =
                            ArrayList()

                        val chartPreferenceString: String? =
                            PreferenceManager.getDefaultSharedPreferences(
                                mAdapter.context
                            ).getString("chart_preference_key", "")
                        // The check is false for both a null and an empty string, so only
                        // non-empty stored JSON is parsed into chartPreferenceList.
                        if (chartPreferenceString?.isEmpty() == false) {
                            chartPreferenceList.addAll(
                                gson.fromJson<ArrayList<ChartParameterPreference>>(
                                    chartPreferenceString,
                                    object : TypeToken<ArrayList<ChartParameterPreference>>() {}.type
                                )
                            )
                        }
                        // dropping stored chart preferences of parameters that are no longer selected
                        chartPreferenceList.iterator().apply {
                            while (hasNext()) {
                                val chartParameter = next()
                                // A stored entry survives only if some chart parameter has the
                                // same parameterId, and an empty selection removes all entries;
                                // for example, stored ids 1 and 2 with selected ids 2 and 3 keep
                                // only 2.
                                if (chartData.isEmpty() || !chartData.any {
                                        it.parameterId == chartParameter.parameterId
                                    }) {
                                    remove()
                                }
                            }
                        }
                        // The pruned list replaces the stored JSON, and apply writes it
                        // asynchronously.
                        PreferenceManager.getDefaultSharedPreferences(mAdapter.context).edit()
                            .putString(
                                "chart_preference_key",
                                gson.toJson(chartPreferenceList)
                            ).apply()

                        context.let { mContext ->
                            val parameterColorPreference =
                                mAdapter.parameterPreference

                            // removing unchecked parameters from color pref array
                            parameterColorPreference.iterator().apply {
                                while (hasNext()) {
                                    val key = next()
                                    // The colour map is keyed by parameter id and is the adapter's
                                    // own map, mutated in place; it is pruned to the active
                                    // parameters the same way.
                                    if (mAdapter.activeParameters.isEmpty() || !mAdapter.activeParameters.any { it.parameterId == key.key }) {
                                        remove()
                                    }
                                }
                            }

                            // assigning first available color for newly added parameters
                            mAdapter.activeParameters.forEach {
                                // New parameters get a colour only while fewer than 5 are
                                // assigned. The colour is the first chart_colors entry not already
                                // used, in array order; for example, with colours c0, c1, c2 and
                                // c0 taken, the new parameter gets c1.
                                if (!parameterColorPreference.containsKey(it.parameterId) && parameterColorPreference.size < 5) {
                                    val chartColors =
                                        mAdapter.context.resources.getStringArray(R.array.chart_colors)
                                    val toAssign = if (parameterColorPreference.isEmpty()) {
                                        chartColors[0]
                                    } else {
                                        val existingColors =
                                            parameterColorPreference.values.toList()
                                        val toRemove = chartColors.toMutableSet()
                                        toRemove.removeAll(existingColors)
                                        toRemove.first()
                                    }
                                    parameterColorPreference[it.parameterId] = toAssign
                                }
                            }

                            // The colour map is stored as a JSON object under parameterColorValue,
                            // but only while the fragment still has a context.
                            val json = JSONObject(parameterColorPreference).toString()
                            context?.let { ctx ->
                                PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                                    .putString("parameterColorValue", json)
                                    .apply()
                            }
                        }
                        // Navigation needs at least one active parameter; an IllegalStateException
                        // from the navigation call ends the branch without further action.
                        if (!mAdapter.activeParameters.isEmpty())
                            try {
                                findNavController().navigate(
                                    R.id.action_historyFragment_to_chartActivity,
                                    null,
                                )
                            } catch (e: IllegalStateException) {
                            }
                    }
                    else -> {
                    }
                }
            })

        viewModel.parametersObservable.observe(this,
            Observer<Event<List<Any>>?> { props ->
                props?.getContentIfNotHandled()?.let {
                    // Each unconsumed parameter list reaches the adapter as a fresh ArrayList
                    // copy.
                    mAdapter.addItems(ArrayList(it))
                }
            })
    }

    /**
     * Content is read directly, not through getContentIfNotHandled, so every delivery reloads; a
     * null id becomes "" and only resets the info text and the chart button.
     */
    private val mSystemIdObserver = Observer<Event<String?>> { event ->
        val systemId: String = event.content ?: ""
        binding.infoTextView.text = ""
        binding.showChartButton.visibility = View.GONE
        if (systemId.isNotEmpty()) {
            if (viewModel.connectionService.isNetworkAvailable()) {
                viewModel.getParameters(systemId)
            } else {
                // Posting to the action stream routes the offline case through the same handler in
                // onCreate, which shows the no-connection message.
                viewModel.actionObservable
                    .setValue(Event(HistoryViewModelStates.SHOW_NO_CONNECTION_MESSAGE))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        // Setting the lifecycle owner lets LiveData bound in the layout, such as the view model
        // assigned below, update the views.
        binding.lifecycleOwner = this
        with(binding.historyRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // setHasFixedSize tells the RecyclerView that adapter changes do not change its own
            // size, and a null itemAnimator makes updates redraw without change animations.
            setHasFixedSize(true)
            adapter = mAdapter
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The options menu is requested on every resume rather than once at creation.
        setHasOptionsMenu(true)
    }

    /**
     * The message is shown only while the fragment has a context.
     */
    override fun showMaxParametersAlert() {
        context?.apply {
            this.showInfo(getString(R.string.alert_max_parameters))
        }
    }

}
