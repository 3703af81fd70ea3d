/*
 * Shows the FAQ screen. onCreate reads the navigation arguments and subscribes to the view model's
 * action, question and answer streams. onCreateView binds the layout, sets up the list and asks
 * the view model for either one question's answer or the top-level list. Question results reach
 * the adapter with an extra Unit entry when outside the login flow, while answer results replace
 * the adapter's list as they are. Link clicks from the adapter go through the router, either to
 * customer support or to another FAQ list.
 */
package com.welmevik.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.faq.databinding.FragmentApplicationHelpBinding
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.utils.IClickListener
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.viewmodel.ApplicationHelpViewModel
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * This fragment displays the list of FAQs.
 */
class ApplicationHelpFragment : Fragment(), KodeinAware, IClickListener {
    override val kodein by kodein()

    /**
     * Set in onCreate. onCreateView and both list observers read it, so any access before onCreate
     * throws because it is lateinit.
     */
    lateinit var arguments: ApplicationHelpFragmentArgs

    /**
     * Built from a factory taken from the Kodein container and scoped to this fragment, so all
     * three observers and the binding share one view model instance.
     */
    val mViewModel: ApplicationHelpViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, factory).get(ApplicationHelpViewModel::class.java)
    }

    private val userManager: IUserManager by instance()
    private val router: IFAQRouter by instance()

    private lateinit var binding: FragmentApplicationHelpBinding

    private val faqAdapter by lazy {
        ApplicationHelpAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments = this.requireArguments().let {
            ApplicationHelpFragmentArgs.fromBundle(it)
        }
        // The fragment itself is the lifecycle owner here, not its view, so each observer is added
        // once per fragment instance.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.questionList.observe(this, questionObserver)
        mViewModel.answerList.observe(this, answerObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_application_help,
            container,
            false
        )

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        val linearLayoutManager = LinearLayoutManager(this.requireContext())
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = faqAdapter
        }
        // Chosen from the app flavour and sent with every fetch, for example "pro" when isProApp
        // returns true.
        val audience = if (userManager.isProApp()) "pro" else "consumer"
        // When no answer is needed, fetchFaq gets 0 in place of arguments.questionId.
        if (arguments.isAnswerRequired) {
            mViewModel.fetchFaq(
                arguments.questionId,
                arguments.brand,
                audience,
            )
        } else {
            mViewModel.fetchFaq(0, arguments.brand, audience)
        }
        return binding.root
    }

    private val actionObserver = Observer<Event<NetworkState>> {
        // Only ERROR_LOADING and NO_NETWORK show a message. Any other value, including null, falls
        // to the else branch and is ignored.
        when (it.contentIfNotHandled) {
            NetworkState.ERROR_LOADING -> {
                // context is null once the fragment is detached, so the error is then dropped
                // instead of shown.
                context?.let { context ->
                    context.showError(
                        getString(R.string.common_error)
                    )
                }
            }

            NetworkState.NO_NETWORK -> {
                context?.let { context ->
                    context.showError(
                        getString(R.string.check_internet_connection)
                    )
                }
            }

            else -> Unit
        }
    }

    private val questionObserver = Observer<ArrayList<LinkProps>> {
        val list = ArrayList<Any>()
        list.addAll(it)
        // Outside the login flow a trailing Unit entry is added after the questions. For example,
        // 3 questions give the adapter 4 items.
        if (!arguments.isInLoginFlow) {
            list.add(Unit)
        }
        faqAdapter.mList = list
        faqAdapter.notifyDataSetChanged()
    }

    /**
     * Answer results replace the adapter's list directly, without the trailing Unit entry.
     */
    private val answerObserver = Observer<ArrayList<Any>> {
        faqAdapter.mList = it
        faqAdapter.notifyDataSetChanged()
    }

    override fun onLinkClick(faqId: Int, isSupport: Boolean) {
        if (isSupport) {
            // The origin label sent to support depends on whether this is the pro app.
            val appOrigin =
                if (userManager.isProApp()) "welmeVik PRO (Android)" else "welmeVik (Android)"
            router.navigateToCustomerSupport(appOrigin)
        } else {
            // An IllegalStateException from the router is caught here, so in that case the click
            // leaves the screen unchanged.
            try {
                router.navigateGlobalFaqList(
                    arguments.brand,
                    faqId,
                    arguments.isInLoginFlow,
                )
            } catch (ex: IllegalStateException) {
                // Do nothing
            }
        }
    }
}
