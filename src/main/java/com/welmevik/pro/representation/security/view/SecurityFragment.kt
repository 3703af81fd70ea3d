/*
 * Shows a security screen listing connected and invited users from SecurityViewModel, with
 * swipe-to-delete and pull-to-refresh. Observers registered in onCreate pass the view model's
 * LiveData lists to SecurityAdapter, and the error observers write into the adapter's current
 * viewBinding. The view models come from a factory that Kodein provides. mainViewModel is scoped
 * to the host activity, so the toolbar values set in onResume reach it. Invited users load once at
 * creation, again on reset and again on each pull-to-refresh.
 */
package com.welmevik.pro.representation.security.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import com.welmevik.appsettings.view.FragmentObserver
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSecurityProBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SecurityFragment : Fragment(), KodeinAware {
    override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentSecurityProBinding
    /**
     * Scoped to the host activity; activity!! throws if this is first read while the fragment is
     * detached, so it is only read from onResume.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so the same instance and its lists survive a view rebuilt by
     * another onCreateView call.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(SecurityViewModel::class.java)
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use in
     * onCreateView meets that condition.
     */
    val securityAdapter by lazy {
        SecurityAdapter(
            mViewModel,
            requireContext()
        )
    }

    // Observers
    private val emailErrorObserver = Observer<String> { error ->
        securityAdapter.viewBinding?.let {
            // Nothing happens while the adapter has no viewBinding; invalidateAll makes data
            // binding rebind that row's views.
            it.textLayoutEmail.error = error
            it.invalidateAll()
        }
    }

    private val securityErrorObserver = Observer<String> {
        securityAdapter.viewBinding?.let {
            // The emitted string is not read; securityLevel gets whatever text ErrorTextView holds
            // at that moment.
            it.securityLevel.error = it.ErrorTextView.text
            it.invalidateAll()
        }
    }

    private val actionObserver = Observer<Boolean> {
        resetInviteView()
    }

    private val userListObserver = Observer<ArrayList<ConnectedUserProps>> {
        securityAdapter.setConnectedUserList(it)
    }

    private val userInvitedListObserver = Observer<ArrayList<InvitedUsersProps>> {
        securityAdapter.setUserList(it)
    }

    private val progressBarObserver = Observer<Boolean> { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, not the view, so these observers stay
        // registered across view recreation until onDestroy.
        initObservers()
        // The initial load passes false, while the swipe refresh passes true.
        mViewModel.getInvitedUsers(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_pro, container, false)
        binding.viewModel = mViewModel
        val adapter = securityAdapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )

        // Swipe gestures are handled by SwipeToDeleteCallback, which is given the adapter.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback(securityAdapter))
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // Lets LiveData expressions in the layout update the bound views while this fragment is
        // started.
        binding.lifecycleOwner = this

        binding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.getInvitedUsers(true)
        }
        arguments?.let {
            it.getString("testStringArgs")
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this instance across recreation, so the invite data it holds
        // is cleared here.
        mViewModel.clearInviteUserData()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.toolbarNavVisibility.value = View.VISIBLE
        mainViewModel.toolbarTitle.value = getString(R.string.system_profile_security)
    }

    private fun initObservers() {
        // Action events go to FragmentObserver rather than to a local observer.
        mViewModel.actionObservable.observe(this, FragmentObserver(this, 2))
        mViewModel.connectedUserList.observe(this, userListObserver)
        mViewModel.invitedUserList.observe(this, userInvitedListObserver)
        mViewModel.progressBarVisibility.observe(this, progressBarObserver)
        mViewModel.emailErrorLabel.observe(this, emailErrorObserver)
        mViewModel.securityErrorLabel.observe(this, securityErrorObserver)
    }

    /**
     * Reloads invited users without the refresh flag, clears the invite data and empties the
     * security level field if a row is bound.
     */
    fun resetInviteView() {
        mViewModel.getInvitedUsers(false)
        mViewModel.clearInviteUserData()
        securityAdapter.viewBinding?.let {
            it.securityLevel.text = null
        }
    }
}
