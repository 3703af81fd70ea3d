/*
 * Shows the tag list in a swipeable RecyclerView backed by a TagViewModel that is shared at
 * activity scope, and lets the user delete a tag or open the add-tag screen. onCreate subscribes
 * three observers, and onResume triggers both fetches each time the screen resumes. Results come
 * back through those observers: tags go to the adapter, the service partner tags are copied into
 * servicePartnerTags for later navigation, and a NO_NETWORK state shows an error that leaves the
 * screen. tagAdapter is assigned in onCreateView, and LiveData delivers values only once the
 * fragment is started, so the tag observer runs after the adapter exists.
 */
package com.welmevik.pro.representation.tag.view.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentTagBinding
import com.welmevik.pro.representation.tag.TagModelStates
import com.welmevik.pro.representation.tag.props.TagProps
import com.welmevik.pro.representation.tag.utils.IButtonListener
import com.welmevik.pro.representation.tag.utils.ITagRouter
import com.welmevik.pro.representation.tag.view.adapter.TagAdapter
import com.welmevik.pro.representation.tag.viewmodel.TagViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TagFragment : Fragment(), KodeinAware, IButtonListener {

    override val kodein by kodein()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance;
     * activity!! throws if this is first read while the fragment is detached.
     */
    val tagViewModel: TagViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
                .get(TagViewModel::class.java)
    }

    /**
     * Kept as a plain copy so onPositiveClick can pass the tags without reading the view model.
     */
    var servicePartnerTags = ArrayList<String>()

    private val tagObserver = Observer<List<String>> { tagItemList ->

        tagAdapter.submitList(tagItemList)
    }

    /**
     * Each emission replaces the whole copy rather than merging, so a tag removed upstream
     * disappears here too.
     */
    private val servicePartnerTagsObserver = Observer<List<String>> { servicePartnerTagItemList ->

        servicePartnerTags.clear()
        servicePartnerTagItemList.forEach {
            servicePartnerTags.add(it)
        }
    }

    // Handles the network state
    private val networkStateObserver = Observer<Event<TagModelStates>> { event ->
        event.contentIfNotHandled?.let {
            // Only NO_NETWORK is handled; every other state is ignored.
            when (it) {
                TagModelStates.NO_NETWORK -> {
                    context?.apply {
                        this.showError(this@TagFragment.getString(R.string.check_internet_connection)) {
                            // Closing the error sends a back press, which leaves this screen
                            // because nothing can load without a connection.
                            activity?.onBackPressedDispatcher?.onBackPressed()

                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    lateinit var binding: FragmentTagBinding
    lateinit var tagAdapter: TagAdapter
    private val router by instance<ITagRouter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner and are registered in onCreate, so they
        // are added once per fragment instance, not again each time the view is recreated.
        tagViewModel.tagItemList.observe(this, tagObserver)
        tagViewModel.servicePartnerTagsItemList.observe(this, servicePartnerTagsObserver)
        tagViewModel.networkStatus.observe(this, networkStateObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tag, container, false)
        binding.listener = this
        // Needed so binding expressions that read LiveData on viewModel update with the fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = tagViewModel

        tagAdapter = TagAdapter { position: Int ->
            // Asks for confirmation before deleting the swiped tag
            handleSwipeLeft(position)
        }

        binding.apply {
            tagsListRecycler.let {

                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = tagAdapter
                it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))

                val swipeHandler = SwipeToDeleteCallback(tagAdapter)

                // ItemTouchHelper turns the callback's swipe handling into gestures on this
                // RecyclerView.
                val itemTouchHelper = ItemTouchHelper(swipeHandler)
                itemTouchHelper.attachToRecyclerView(it)
            }
        }

        return binding.root
    }

    // Go to add tag screen
    override fun onPositiveClick() {

        val tagSet = TagProps(servicePartnerTags)
        router.navigateToAddTag(tagSet)
    }

    /**
     * Cancel has no effect on this screen.
     */
    override fun onCancelClick() {}

    override fun onResume() {
        super.onResume()

        // Fetches list of tags
        tagViewModel.fetchTagList()

        // Fetches the service partner tag set
        tagViewModel.fetchServicePartnerTagsList()
    }

    // Shows a confirmation dialog; deletes the tag on yes, restores the swiped row on no
    private fun handleSwipeLeft(position: Int) {

        // The name is read when the swipe happens, so a confirmed delete targets that tag even if
        // the list changes while the dialog is open.
        val tagName = tagAdapter.currentList[position]
        // When the fragment is detached, no dialog is shown and the swiped row stays as it is.
        context?.let {
            it.showDialog(
                mTitle = this.getString(R.string.delete_tag),
                mMessage = this.getString(R.string.delete_tag_description),
                mPositiveButtonText = this.getString(R.string.yes),
                mNegativeButtonText = this.getString(R.string.no),
                positiveButtonClickCommand = { tagViewModel.deleteItem(tagName) },
                negativeButtonClickCommand = { tagAdapter.notifyItemChanged(position) }
            )
        }

    }

}
