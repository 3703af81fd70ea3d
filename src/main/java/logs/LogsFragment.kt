/*
 * Shows the app's logs on a screen: the view is inflated through data binding, and the log text is
 * fetched once from the injected logs manager. The Kodein container comes from the surrounding
 * Android Kodein hierarchy, and the logs manager is resolved lazily on first access, which happens
 * in onCreateView.
 */
package logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.welmevik.common.features.databinding.FragmentLogsBinding
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class LogsFragment : Fragment(), KodeinAware {
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    override val kodein: Kodein by kodein()

    lateinit var binding: FragmentLogsBinding

    private val logsManager: ILogsManager by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_logs,
            container,
            false
        )
        binding.lifecycleOwner = this

        // Read synchronously during view creation, once per created view.
        val logs: String = logsManager.fetchLogs()
        binding.logsTextView.text = logs

        return binding.root
    }
}
