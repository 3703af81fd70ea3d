/*
 * Shows the password recovery screen by inflating a data-bound layout, attaching a
 * RecoveryViewModel built from a Kodein-provided factory, and wiring a back button to the router.
 * The view model's event stream is observed in onCreate by a FragmentEventObserver, which writes
 * into this fragment's binding. Any event that touches the binding therefore has to arrive after
 * onCreateView.
 */
package com.welmevik.authorization.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentRecoveryBinding
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModel
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RecoveryFragment : Fragment(), KodeinAware {

    /**
     * This is public and lateinit because FragmentEventObserver writes to it directly.
     */
    lateinit var binding: FragmentRecoveryBinding
    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    private val router: IAuthorizationRouter by instance()

    /**
     * It is lazy so it is first built in onCreate, once the fragment can resolve Kodein. It is
     * scoped to this fragment through ViewModelProvider.
     */
    private val mViewModel: RecoveryViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(RecoveryViewModel::class.java)
    }
    /**
     * This observer is created with the fragment itself, which it type-checks to choose the
     * RecoveryFragment branch.
     */
    private val actionObserver: FragmentEventObserver = FragmentEventObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view lifecycle, is the owner here, so this registration happens
        // once per fragment instance.
        mViewModel.viewModelStates.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recovery, container, false)
        // This lets data-bound expressions in the layout observe LiveData from the view model.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.navigateBackButton.setOnClickListener {
            router.navigateUp()
        }
        return binding.root
    }
}
