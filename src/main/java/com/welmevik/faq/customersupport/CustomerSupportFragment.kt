/*
 * Shows a contact form that sends a support message with a topic, a system, a summary and a
 * description, then shows the outcome on screen. Dependencies come from Kodein. The ViewModel
 * holds the form fields and selections as LiveData, which data binding and the two NumberPickers
 * write and the text watcher reads to decide whether sending is allowed. onCreate reads the
 * platform argument and starts observing the system list and repository state, and onCreateView
 * then either requests the systems or reports no network. Sending disables the button, and
 * stateObserver enables it again and, after a success, resets the form and rebuilds both pickers.
 */
package com.welmevik.faq.customersupport

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.faq.customersupport.props.TopicProps
import com.welmevik.faq.customersupport.props.TopicValue
import com.welmevik.faq.customersupport.viewmodel.CustomerSupportViewModel
import com.welmevik.faq.databinding.FragmentCustomerSupportBinding
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class CustomerSupportFragment : Fragment(), KodeinAware {

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    /**
     * The container is looked up through the surrounding Android context by the androidx Kodein
     * delegate; the injected fields below resolve against it lazily.
     */
    override val kodein by kodein()
    /**
     * Created on first access with the injected factory and scoped to this fragment, so every
     * listener and observer here shares one instance.
     */
    val customerSupportViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(CustomerSupportViewModel::class.java)
    }
    /**
     * Only handed to the layout binding; the email in the request comes from the ViewModel's own
     * userManager.
     */
    private val mUserManager: IUserManager by instance()
    private val validator: IValidator by instance()
    lateinit var binding: FragmentCustomerSupportBinding
    /**
     * Filled from the navigation arguments in onCreate and passed unchanged into each contact
     * request.
     */
    var platform: String? = ""
    /**
     * Keeps the last emitted system list so a successful send can rebuild the system picker
     * without fetching again.
     */
    val systemList = ArrayList<Group>()

    /**
     * The picker is rebuilt before the cache is replaced; the two hold the same data afterwards.
     */
    private val systemsListObserver = Observer<List<Group>> {
        setSystemPicker(it)
        systemList.clear()
        systemList.addAll(it)
    }
    /**
     * Ignores the edited text and reads the ViewModel instead. The button is enabled only when
     * summary and description both pass the mandatory check (second of the pair is true) and a
     * topic and a system are both selected.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            val summary = validator.validateMandatoryField(customerSupportViewModel.summary.value)
            val message =
                validator.validateMandatoryField(customerSupportViewModel.description.value)
            val topic =
                customerSupportViewModel.selectedTopic.value != null
            val system =
                customerSupportViewModel.selectedSystem.value != null
            if (summary.second && message.second && topic && system) {
                setButtonState(true)
            } else {
                setButtonState(false)
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    /**
     * Every handled outcome enables the button again, because the update click disables it before
     * sending.
     */
    private val stateObserver = Observer<NetworkState> {
        when (it) {
            // Clears all four inputs, then rebuilds both pickers so their wheels go back to index
            // 0, matching the cleared selections.
            NetworkState.SUCCESS -> {
                customerSupportViewModel.description.value = ""
                customerSupportViewModel.summary.value = ""
                customerSupportViewModel.selectedTopic.value = null
                customerSupportViewModel.selectedSystem.value = null
                setSystemPicker(systemList)
                setTopicPicker(getTopicList())
                showToast(getString(R.string.customer_support_message_sent))
                setButtonState(true)
            }
            NetworkState.ERROR_LOADING -> {
                context?.showError(getString(R.string.common_error))
                setButtonState(true)
            }
            NetworkState.NO_NETWORK -> {
                // The callback passed with the error goes back through the activity's back
                // dispatcher.
                context?.showError(getString(R.string.check_internet_connection)) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                setButtonState(true)
            }
            else -> {
                /*unused for this screen*/
            }
        }
    }

    /**
     * Builds seven topics in a fixed order, and picker index equals list index. setTopicPicker
     * maps a wheel position back through this order, and topicSelect uses index 0 (technical
     * support) as its default. Each call creates new objects.
     */
    fun getTopicList(): ArrayList<TopicProps> {
        val topicList = arrayListOf<TopicProps>()
        CustomerSupportTopics.TECHNICAL_SUPPORT.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.technical_support))
                )
            )
        }
        CustomerSupportTopics.REPORT_BUGS.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.report_a_bug))
                )
            )
        }
        CustomerSupportTopics.SECURITY.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.system_profile_security))
                )
            )
        }
        CustomerSupportTopics.PREMIUM_PAYMENT.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.premium_and_payment))
                )
            )
        }
        CustomerSupportTopics.ONLINE_STORE.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.online_store))
                )
            )
        }
        CustomerSupportTopics.FEEDBACK.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.feedback))
                )
            )
        }
        CustomerSupportTopics.OTHER_QUESTIONS.let {
            topicList.add(
                TopicProps(
                    it.id,
                    TopicValue(it.topicId, getString(R.string.other_question))
                )
            )
        }
        return topicList
    }

    /**
     * Observers use the fragment as owner, not the view, so they survive view recreation. The
     * platform must be read here because the send click in onCreateView uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        platform = CustomerSupportFragmentArgs.fromBundle(requireArguments()).platform
        customerSupportViewModel.systemsListObservable.observe(this, systemsListObserver)
        customerSupportViewModel.repositoryStates.observe(this, stateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_customer_support,
                container,
                false
            )

        // binding is assigned first because a NO_NETWORK value reaches stateObserver, which writes
        // to the button, once the fragment is started.
        if (!customerSupportViewModel.connectionService.isNetworkAvailable()) {
            customerSupportViewModel.repositoryStates.value = NetworkState.NO_NETWORK
        } else {
            customerSupportViewModel.repository.fetchSystem()
        }
        binding.lifecycleOwner = this
        binding.viewModel = customerSupportViewModel
        // Only one picker is shown at a time. When it opens with nothing selected, the first
        // displayed name is chosen to match the wheel's value 0, since the change listener only
        // fires on movement. With an empty list that name is the not-available placeholder, which
        // later matches no group.
        binding.systemSelect.setOnClickListener {
            if (binding.systemPicker.visibility == View.VISIBLE) {
                binding.systemPicker.visibility = View.GONE
            } else {
                if (customerSupportViewModel.selectedSystem.value == null) {
                    binding.systemPicker.displayedValues?.let { groups ->
                        if (groups.isNotEmpty()) customerSupportViewModel.selectedSystem.value =
                            groups[0]
                    }
                }
                binding.systemPicker.visibility = View.VISIBLE
                binding.topicPicker.visibility = View.GONE
            }
        }
        // Same toggle as the system picker; the default topic is index 0 of getTopicList.
        binding.topicSelect.setOnClickListener {
            if (binding.topicPicker.visibility == View.VISIBLE) {
                binding.topicPicker.visibility = View.GONE
            } else {
                if (customerSupportViewModel.selectedTopic.value == null) customerSupportViewModel.selectedTopic.value =
                    getTopicList()[0]
                binding.topicPicker.visibility = View.VISIBLE
                binding.systemPicker.visibility = View.GONE
            }
        }
        // The system is found by comparing names with the last emitted list; brandId and the first
        // device id become null when nothing matches or no devices exist. When no topic is
        // selected, no request is made.
        binding.updateButton.setOnClickListener {
            setButtonState(false)
            if (!customerSupportViewModel.connectionService.isNetworkAvailable()) {
                customerSupportViewModel.repositoryStates.value = NetworkState.NO_NETWORK
            } else {
                val system =
                    customerSupportViewModel.systemsListObservable.value?.find { group -> group.name == customerSupportViewModel.selectedSystem.value }

                customerSupportViewModel.selectedTopic.value?.let {
                    // Sends the topic's id, not its topicId, together with the summary,
                    // description and platform.
                    val contact = UserContactFormRequest(
                        customerSupportViewModel.userManager.userEmail,
                        it.id,
                        customerSupportViewModel.summary.value,
                        customerSupportViewModel.description.value,
                        platform,
                        system?.brandId, system?.devices?.firstOrNull()?.id
                    )
                    customerSupportViewModel.repository.sendContactToCloud(contact)
                }
            }
        }
        // Listening on the two select fields as well means a change in their shown text re-runs
        // the validation.
        binding.etDescription.addTextChangedListener(textWatcher)
        binding.etSummary.addTextChangedListener(textWatcher)
        binding.topicSelect.addTextChangedListener(textWatcher)
        binding.systemSelect.addTextChangedListener(textWatcher)
        binding.userManager = mUserManager
        // The button stays disabled until the text watcher finds the form complete.
        setTopicPicker(getTopicList())
        setButtonState(false)
        return binding.root
    }

    /**
     * A disabled button is also drawn at half opacity.
     */
    fun setButtonState(bool: Boolean) {
        binding.updateButton.isEnabled = bool
        binding.updateButton.alpha = if (bool) 1.0F else .5F
    }

    /**
     * An empty list becomes one placeholder entry, so maxValue is 0 instead of -1.
     */
    fun setSystemPicker(system: List<Group>) {
        val systemNames = mutableListOf<String>()
        if (system.isEmpty()) {
            systemNames.add(getString(R.string.value_not_available))
        } else {
            system.forEach {
                systemNames.add(it.name)
            }
        }
        binding.systemPicker.apply {
            // maxValue is set before displayedValues because NumberPicker rejects an array shorter
            // than maxValue - minValue + 1. Swapping in a shorter list, say 5 systems down to 2,
            // would fail if the old max of 4 were still in place. The placeholder entry for an
            // empty list keeps maxValue at 0 or more.
            // The old array is cleared first so a larger maxValue never indexes past it.
            displayedValues = null
            maxValue = systemNames.size - 1
            displayedValues = systemNames.toTypedArray()
            minValue = 0
            value = 0
            wrapSelectorWheel = false
            // Stores the name at the new index, not the Group; the send click maps it back to a
            // Group by name.
            setOnValueChangedListener { picker, oldVal, newVal ->
                customerSupportViewModel.selectedSystem.value = systemNames[newVal]
            }
        }
    }

    /**
     * Unlike the system picker, displayedValues is not cleared first. Each call passes a fresh
     * getTopicList, so the size stays seven and maxValue stays 6.
     */
    fun setTopicPicker(topic: ArrayList<TopicProps>) {
        val topicList = mutableListOf<String?>()
        topic.forEach {
            topicList.add(it.value.defaultMessage)
        }
        binding.topicPicker.apply {
            maxValue = topic.size - 1
            displayedValues = topicList.toTypedArray()
            minValue = 0
            value = 0
            wrapSelectorWheel = false
            // Stores the whole TopicProps, whose id the send click uses.
            setOnValueChangedListener { picker, oldVal, newVal ->
                customerSupportViewModel.selectedTopic.value = topic[newVal]
            }
        }
    }
}
