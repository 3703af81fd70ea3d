/*
 * Turns single-use LiveData events into UI actions for one of three screens, chosen by kind. The
 * chart screen shows a toast or an error placeholder, sign-in opens email verification, and the
 * vacation screen opens create/edit or shows an alert. The owner is stored as Any and cast on
 * every change, so the kind must match the owner's real type. Nothing happens when
 * getContentIfNotHandled returns null.
 */
package com.welmevik.history.chart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.pro.R
import com.welmevik.scheduling.schedulemode.vacation.view.VacationFragment
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModelEvent

// kind selects the owner type and the event handled: 0 chart activity, 1 sign-in, else vacation
class ChartActivityObserver(private val kind:Int, private val owner:Any):Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A kind of 0 with any owner other than ChartActivity throws ClassCastException
                // here, on the first change rather than at construction.
                val activity = this.owner as ChartActivity
                (value as Event<ChartViewModelStates>).getContentIfNotHandled()?.let {
                    when (it) {
                        ChartViewModelStates.ACTION_WARN_DATA_IS_NOT_AVAILABLE -> {
                            Toast
                                .makeText(
                                    activity,
                                    activity.getString(R.string.warning_data_is_not_available),
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                        ChartViewModelStates.ACTION_TOAST_NETWORK_FAILURE -> {
                            // A network failure is shown by passing the chart_holder text to
                            // showSensitiveErrorPlaceholder, not as a toast.
                            activity.showSensitiveErrorPlaceholder(
                                activity.getString(R.string.chart_holder)
                            )
                        }
                        else -> {

                        }
                    }
                }
            }
            1 -> {
                // The request's email, password and userId are passed on unchanged to the
                // verification route.
                val fragment = this.owner as SignInFragment
                (value as Event<ValidateCredentialsRequest>).getContentIfNotHandled()
                    ?.let { request ->
                        fragment.router.navigateToEmailVerification(
                            request.email,
                            request.password,
                            request.userId
                        )
                    }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so any unknown kind is treated as the
                // vacation screen.
                val fragment = this.owner as VacationFragment
                (value as Event<VacationViewModelEvent>).getContentIfNotHandled()?.let { event ->
                    when (event) {
                        VacationViewModelEvent.TO_EDIT_VACATION_VIEW -> {
                            fragment.router.navigateToVacationCreateEdit()
                        }
                        VacationViewModelEvent.SHOW_MAX_VACATIONS_NUMBER_ERROR -> {
                            // The safe call skips the alert when the fragment has no context, and
                            // the getString arguments are then never evaluated.
                            fragment.context?.showAlert(
                                fragment.getString(R.string.alert),
                                fragment.getString(R.string.max_vacations_number_alert)
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
