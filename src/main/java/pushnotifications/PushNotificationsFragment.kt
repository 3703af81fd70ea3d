/*
 * Shows a push notification as a dialog, with its message and button visibility taken from the
 * parcelable argument. onCreateView fills the view model's live data and subscribes
 * actionObserver, which turns action events into codes for dispatchAction. dispatchAction defers
 * the handler call and the dismiss with a post on the view, so the events of one click collapse
 * into their last code. The handler and the view model factory both come from Kodein.
 */
package pushnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.common.features.databinding.DialogPushNotificationsBinding
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import pushnotifications.viewmodel.PushNotificationsViewModel
import pushnotifications.viewmodel.PushNotificationsViewModelEvent

/**
 * Dialog shown when the app is opened from a push notification. It shows the message and one
 * button per action code in the PushNotificationsModel ("pushNotificationsModelKey" argument):
 * 0 alarm, 1 system, 2 firmware update. The chosen code is handed to the activity's
 * PushNotificationActionHandler.
 */
class PushNotificationsFragment : DialogFragment(), KodeinAware {

    /**
     * Kodein instance delegates resolve lazily on first access, which here happens only once the
     * view is being created.
     */
    override val kodein: Kodein by kodein()

    private val actionHandler: PushNotificationActionHandler by instance()

    /**
     * Built lazily on first use in onCreateView, with the provider scoped to this fragment.
     */
    private val viewModel: PushNotificationsViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(PushNotificationsViewModel::class.java)
    }

    /**
     * A click can emit two events in a row (the system step, then the specific one); the code of
     * the last event of the click is handed on once.
     */
    private var pendingAction: Int? = null

    /**
     * Events that carry no action code dismiss the dialog without calling the handler, and a null
     * event is ignored.
     */
    private val actionObserver = Observer<PushNotificationsViewModelEvent?> { event ->
        when (event) {
            PushNotificationsViewModelEvent.SHOW_ALERT -> dispatchAction(0)
            PushNotificationsViewModelEvent.SHOW_SYSTEM -> dispatchAction(1)
            PushNotificationsViewModelEvent.SHOW_FIRMWARE -> dispatchAction(2)
            PushNotificationsViewModelEvent.SHOW_SERVICE_PARTNER_APPROVAL,
            PushNotificationsViewModelEvent.DISMISS_DIALOG -> dismiss()
            else -> {}
        }
    }

    /**
     * Traced through: a click emits SHOW_SYSTEM, so pendingAction becomes 1 and a block is posted.
     * It then emits SHOW_ALERT before that block runs, so pendingAction becomes 0 and the method
     * returns early. The posted block then hands 0 to the handler once, clears the field and
     * dismisses.
     */
    private fun dispatchAction(action: Int) {
        val isPending = pendingAction != null
        pendingAction = action
        if (isPending) return
        view?.post {
            pendingAction?.let { actionHandler.handlePushAction(it) }
            pendingAction = null
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogPushNotificationsBinding>(
            inflater,
            R.layout.dialog_push_notifications,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // With no argument bundle or model, the message is empty and all three action buttons stay
        // hidden.
        val model: PushNotificationsModel? =
            arguments?.getParcelable("pushNotificationsModelKey")
        viewModel.message.value = model?.message.orEmpty()
        val actions = model?.list.orEmpty()
        viewModel.alertButtonVisibility.value = actions.contains(0)
        viewModel.systemButtonVisibility.value = actions.contains(1)
        viewModel.updateButtonVisibility.value = actions.contains(2)
        // The view button is hidden regardless of the model.
        viewModel.viewButtonVisibility.value = false

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not subscribe twice.
        viewModel.action.observe(viewLifecycleOwner, actionObserver)
        return binding.root
    }
}
