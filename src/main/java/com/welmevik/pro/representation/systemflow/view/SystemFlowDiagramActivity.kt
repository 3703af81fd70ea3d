package com.welmevik.pro.representation.systemflow.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ActivitySystemFlowDiagramBinding
import com.google.android.material.snackbar.Snackbar
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps
import com.welmevik.pro.representation.systemflow.utils.SystemFlowDiagramType
import com.welmevik.pro.representation.systemflow.repository.ISystemFlowDiagramRepository
import com.welmevik.pro.representation.systemflow.repository.SystemFlowDiagramRepository
import com.welmevik.pro.representation.systemflow.utils.manager.ISystemFlowDiagramManager
import com.welmevik.pro.representation.systemflow.utils.manager.SystemFlowDiagramManager
import com.welmevik.pro.representation.systemflow.viewmodel.SystemFlowDiagramViewModel
import com.welmevik.pro.representation.systemflow.viewmodel.SystemFlowDiagramViewModelEvent
import java.util.Timer
import java.util.TimerTask
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Period of the system flow refresh timer, in milliseconds.
 */
private const val TIMER_DELAY = 15000L

class SystemFlowDiagramActivity : BaseActivity() {

    private val parentKodein by closestKodein()
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)

        bind<ISystemFlowDiagramManager>() with provider {
            SystemFlowDiagramManager(instance())
        }

        bind<ISystemFlowDiagramRepository>() with provider {
            SystemFlowDiagramRepository(instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
            )
        }

        bind<SystemFlowDiagramViewModel>() with provider {
            SystemFlowDiagramViewModel(instance(),
                instance()
            )
        }
    }

    /**
     * The FlowDiagramManager
     */
    private val diagramManager: ISystemFlowDiagramManager by instance()

    /**
     * The ViewModel associated with [SystemFlowDiagramActivity]. It holds all the
     * business logic data for the parent activity
     */
    private val viewModel: SystemFlowDiagramViewModel by instance()

    private lateinit var systemFlowBinding: ActivitySystemFlowDiagramBinding

    /**
     * LegendDialogFragment
     * Dialog fragment for showing the legend info items.
     */
    private val legendDialog: LegendDialogFragment by lazy {
        LegendDialogFragment()
    }

    /**
     * TimerTask
     * Timer for fetching the system flow for every 15 seconds
     */
    private var timerTask: TimerTask? = null

    /**
     * Timer that runs [timerTask]; cancelled in onPause so its thread ends.
     */
    private var refreshTimer: Timer? = null

    /**
     * Flag for the refresh states. If it is false,
     * the loading indicator is shown for a fetch.
     */
    private var mIsRefresh: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // will not use it. WELMEVIK is the fallback when no group theme has been emitted yet.
        setTheme(themeManager.fetchThemeReference(mGroupManager.currentTheme.value
                ?: AppThemes.WELMEVIK.themeId))
        super.onCreate(savedInstanceState)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        systemFlowBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_system_flow_diagram)

        // The fetch starts before the observers are attached. Its result is still delivered,
        // because LiveData replays the latest value to a new observer.
        fetchSystemFlow()

        viewModel.systemFlowDiagram.observe(
            this, systemFlowObserver
        )

        viewModel.systemFlowMediator.observe(
                this, actionObserver
        )



        if (!mIsRefresh) systemFlowBinding.swipeRefreshLayout.isRefreshing = false

        systemFlowBinding.showLegendButton.setOnClickListener {
            if (!legendDialog.isAdded) legendDialog.showNow(supportFragmentManager, null)
        }

        systemFlowBinding.navigateBackButton.setOnClickListener {
            finish()
        }

        systemFlowBinding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh flag is set before fetching so that the observers treat the result as a
            // refresh. It is never reset afterwards.
            mIsRefresh = true
            fetchSystemFlow()
        }
    }

    /**
     * Diagram type of the labels on screen; a new type rebuilds them, the same one only updates
     * their values.
     */
    private var shownDiagramType: SystemFlowDiagramType? = null

    private val systemFlowObserver =
        Observer<SystemFlowDiagramProps> { props ->
            systemFlowBinding.swipeRefreshLayout.isRefreshing = false
            systemFlowBinding.errorMessageTextView.visibility = android.view.View.GONE
            systemFlowBinding.imageView.setImageResource(diagramManager.fetchFlowDiagram(props.diagramType))
            diagramManager.createTextViews(
                props,
                systemFlowBinding.textViewLayout,
                props.diagramType != shownDiagramType
            )
            shownDiagramType = props.diagramType
        }

    private fun showSnackBar(message: String, isError: Boolean) {
        Snackbar.make(
            systemFlowBinding.root,
            message,
            if (isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        ).show()
    }

    private val actionObserver = Observer<Event<SystemFlowDiagramViewModelEvent>> {
        // getContentIfNotHandled keeps one-shot events such as snackbars from firing again when
        // the observer re-subscribes after a configuration change.
        it.getContentIfNotHandled()?.let { event ->
            when (event) {
                SystemFlowDiagramViewModelEvent.SHOW_LOADING -> {
                    // The spinner is only shown for the first, non-refresh fetch. A swipe refresh
                    // already shows its own spinner, and timer fetches stay silent.
                    if (!mIsRefresh) systemFlowBinding.swipeRefreshLayout.isRefreshing = true
                }
                SystemFlowDiagramViewModelEvent.HIDE_LOADING -> {
                    systemFlowBinding.swipeRefreshLayout.isRefreshing = false
                }
                SystemFlowDiagramViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    showSnackBar(getString(R.string.unknown_error), true)
                }
                SystemFlowDiagramViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                    showSnackBar(getString(R.string.messageNoInternet), false)
                }
                else -> Unit
            }
        }
    }

    /**
     * It will initiate a fetchSystemFlow API Call to fetch the system flow data.
     */
    private fun fetchSystemFlow() {
        val extras: Bundle? = intent.extras
        val systemArgs: SystemArgs? = extras?.getParcelable("systemArgs")
        // A non-empty device id from the group manager wins over the id passed in the launch
        // extras. If neither exists, an empty string is sent.
        val deviceId = if (!mGroupManager.deviceId.value.isNullOrEmpty())
            mGroupManager.deviceId.value else systemArgs?.id ?: ""

            // deviceId is non-null on both branches here, so the !! only serves to satisfy the
            // nullable type of LiveData.value.
            viewModel.fetchSystemFlowData(systemArgs?.type, deviceId!!)
    }

    /**
     * Schedule the timer to fetch the fetchSystemFlow every 15 seconds when the app is on foreground.
     */
    override fun onResume() {
        super.onResume()
        val timer = Timer()
        val timerTaskResume = object : TimerTask() {
            override fun run() {
                // Timer fetches count as refreshes, so the SHOW_LOADING handler leaves the spinner
                // hidden during background polling.
                mIsRefresh = true
                fetchSystemFlow()
            }
        }
        // Period is TIMER_DELAY (15000 ms) with no initial delay, so a fetch runs as soon as the
        // activity resumes and then every 15 s. It runs on the Timer thread, not the main thread.
        timer.scheduleAtFixedRate(timerTaskResume, 0, TIMER_DELAY)
        // The task and its Timer are kept, so onPause can cancel both. Each onResume creates a new Timer.
        timerTask = timerTaskResume
        refreshTimer = timer
    }

    /**
     * Cancel the timer for fetching the fetchSystemFlow every 15 seconds  when the app is paused.
     */
    override fun onPause() {
        super.onPause()
        // Cancelling the task stops further runs, and clearing the field keeps a second onPause
        // from doing anything.
        timerTask?.apply {
            this.cancel()
            timerTask = null
        }
        refreshTimer?.cancel()
        refreshTimer = null
    }

}
