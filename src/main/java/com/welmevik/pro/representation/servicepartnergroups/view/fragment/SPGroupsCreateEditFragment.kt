/*
 * A screen for typing a service partner group name, used both to create a new group and to rename
 * an existing one. It reads two arguments from the fragment's bundle and uses them to set the
 * heading text and the header title. It stores the selected group in a view model scoped to the
 * host activity, so later screens see the same state. When the positive button is pressed with a
 * non-blank name, it navigates to the assign-group step and then writes the trimmed name into the
 * shared view model.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSpGroupsCreateEditBinding
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SPGroupsCreateEditFragment : Fragment(), KodeinAware, ISPGroupsClickListener , IGroupingHeaderTitle{

    /**
     * Keyed on the host activity, so every screen hosted there shares one instance; the factory
     * comes from Kodein.
     */
    private val viewModel: SPGroupsViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(SPGroupsViewModel::class.java)
    }
    override var title = ""
    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    lateinit var binding: FragmentSpGroupsCreateEditBinding
    private var isInEditMode = false
    private val mainRouter: IMainRouter by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater ,  R.layout.fragment_sp_groups_create_edit, container, false)
        binding.lifecycleOwner = this
        binding.listener = this
        binding.isSecondary = true
        // The arguments are read by hand: a missing groupName becomes "" and a missing
        // isInEditMode becomes false.
        val bundle = requireArguments()
        bundle.classLoader = SPGroupsCreateEditFragmentArgs::class.java.classLoader
        val groupName = if (bundle.containsKey("groupName")) {
            bundle.getString("groupName")
                ?: throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
        } else {
            ""
        }
        val editMode = if (bundle.containsKey("isInEditMode")) bundle.getBoolean("isInEditMode") else false
        val args = SPGroupsCreateEditFragmentArgs(groupName, editMode)
        isInEditMode = args.isInEditMode
        binding.titleTextView.text = if (args.isInEditMode) context?.getString(
            R.string.rename_group
        ) else context?.getString(R.string.name_new_group)
        // The header title depends on whether the name is empty, not on the edit flag. An empty
        // name clears the current group; otherwise the group chosen for editing becomes current.
        if (args.groupName.isEmpty()) {
            title = getString(R.string.sp_create_group)
            viewModel.currentSelectedGroup.value = null
        } else {
            title = getString(R.string.sp_edit_group)
            viewModel.currentSelectedGroup.value = viewModel.selectedGroupToEdit.value
        }
        binding.groupName.setText(args.groupName)

        return binding.root
    }

    override fun onPositiveButtonClick() {
        // A name made only of spaces counts as empty: the field error is shown and navigation is
        // skipped.
        if (binding.groupName.text?.trim()?.isEmpty() == true) {
            binding.txvGroupName.error = context?.getString(R.string.validation_empty_field)
            binding.txvGroupName.isErrorEnabled = true
        } else {
            mainRouter.navigateToSPGroupsAssignGroup(isInEditMode)
            // Runs after the navigate call and stores the trimmed name in the shared view model.
            viewModel.currentGroupName.value = binding.groupName.text?.trim().toString()
        }
    }

    override fun onEditButtonClick() {}

    override fun onDeleteButtonClick() {}


}
