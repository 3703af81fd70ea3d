/*
 * Feeds a RecyclerView one flat list of five row kinds: a pending-registrations header, the
 * pending rows, a registered-products header, the registered rows and a closing register button.
 * Row positions are derived from the sizes of the two backing lists, so getItemViewType and
 * onBindViewHolder must use the same offsets. Headers and the button are bound to the shared
 * RegisterListViewModel, while item rows get a ProductRegistrationResponse. updatePendingListUi
 * replaces the pending data, stores it as JSON in the default shared preferences and redraws the
 * whole list.
 */
package com.welmevik.productregistration.registerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.pro.R
import com.welmevik.productregistration.databinding.ItemPendingRegistrationBinding
import com.welmevik.productregistration.databinding.ItemPendingRegistrationHeaderBinding
import com.welmevik.productregistration.databinding.ItemRegisterProductBtnBinding
import com.welmevik.productregistration.databinding.ItemRegisteredProductsBinding
import com.welmevik.productregistration.databinding.ItemRegisteredProductsHeaderBinding
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModel

import java.util.ArrayList

/**
 * context is only used to reach shared preferences; layouts are inflated from the parent's
 * context.
 */
class ProductRegisterListAdapter(private val mViewModel: RegisterListViewModel, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Three fixed rows (two headers and the button) surround the item rows: with 2 pending and 3
     * registered the count is 8, and with both lists empty it is 3.
     */
    override fun getItemCount(): Int {
        return pendingRegisterList.size + registeredList.size + 3
    }

    /**
     * Type numbers are 1 pending header, 2 pending item, 3 registered header, 4 registered item, 5
     * button, and branches are tried in order. With 2 pending and 3 registered: 0→1, 1–2→2, 3→3,
     * 4–6→4, 7→5. An empty list leaves its range empty, so with no pending rows the registered
     * header lands at 1. -1 is returned only for positions outside 0..itemCount-1.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> 1
            in 1..pendingRegisterList.size -> 2
            pendingRegisterList.size + 1 -> 3
            in pendingRegisterList.size + 2..(itemCount - 2) -> 4
            itemCount - 1 -> 5
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PendingRegistrationHeaderHolder -> {
                holder.binding.also {
                    it.viewModel = mViewModel
                    // The no-pending notice is shown only while the pending list is empty and is
                    // hidden again on a later bind once rows exist.
                    if (pendingRegisterList.isEmpty()) {
                        it.noPendingRegistration.visibility = View.VISIBLE
                    } else {
                        it.noPendingRegistration.visibility = View.GONE
                    }
                    it.executePendingBindings()
                }
            }
            is PendingRegistrationListHolder -> {
                // Pending rows start after the header at position 0, so position 1 reads index 0;
                // when the list is empty nothing is bound.
                val data = if (pendingRegisterList.isNotEmpty()) pendingRegisterList[position - 1] else null
                data?.let {response ->
                    holder.binding.also {
                        it.props = response
                        it.installerName.text = response.installerName
                        it.customerName.text = response.customerName
                        it.serialNumber.text = response.serialNumber
                        it.executePendingBindings()
                    }
                }
            }
            is RegisteredHeaderHolder -> {
                holder.binding.also {
                    it.viewModel = mViewModel
                    it.executePendingBindings()
                }
            }
            is RegisteredProductsHolder -> {
                // Registered rows follow the pending header, the pending rows and the registered
                // header, so index = position - pendingCount - 2; with 2 pending rows, position 4
                // reads index 0.
                val data = if (registeredList.isNotEmpty()) registeredList[position - (pendingRegisterList.size + 1) - 1]
                else null
                data?.let {response ->
                    holder.binding.also {
                        it.props = response
                        it.installerName.text = response.installerName
                        it.customerName.text = response.customerName
                        it.serialNumber.text = response.serialNumber
                        it.executePendingBindings()
                    }
                }
            }
            is RegisterBtnViewHolder -> {
                holder.binding.also {
                    it.viewModel = mViewModel
                    it.executePendingBindings()
                }
            }
        }

    }

    /**
     * Each type number from getItemViewType inflates its own binding layout, not attached to
     * parent because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            1 -> {
                val binder =
                    DataBindingUtil.inflate<ItemPendingRegistrationHeaderBinding>(
                        inflater,
                        R.layout.item_pending_registration_header,
                        parent,
                        false
                    )
                PendingRegistrationHeaderHolder(binder)
            }
            2 -> {
                val binder =
                    DataBindingUtil.inflate<ItemPendingRegistrationBinding>(
                        inflater,
                        R.layout.item_pending_registration,
                        parent,
                        false
                    )
                PendingRegistrationListHolder(binder)

            }
            3 -> {
                val binder =
                    DataBindingUtil.inflate<ItemRegisteredProductsHeaderBinding>(
                        inflater,
                        R.layout.item_registered_products_header,
                        parent,
                        false
                    )
                RegisteredHeaderHolder(binder)
            }
            4 -> {
                val binder =
                    DataBindingUtil.inflate<ItemRegisteredProductsBinding>(
                        inflater,
                        R.layout.item_registered_products,
                        parent,
                        false
                    )
                RegisteredProductsHolder(binder)
            }
            5 -> {
                val binder =
                    DataBindingUtil.inflate<ItemRegisterProductBtnBinding>(
                        inflater,
                        R.layout.item_register_product_btn,
                        parent,
                        false
                    )
                RegisterBtnViewHolder(binder)
            }
            else -> {
                val binder = DataBindingUtil.inflate<ItemRegisteredProductsBinding>(
                    inflater,
                    R.layout.item_registered_products,
                    parent,
                    false
                )
                RegisteredProductsHolder(binder)
            }
        }

    }

    /**
     * The sizes of these lists drive every position calculation above.
     */
    private val pendingRegisterList = ArrayList<ProductRegistrationResponse>()
    private val registeredList = ArrayList<ProductRegistrationResponse>()

    inner class RegisteredProductsHolder(val binding: ItemRegisteredProductsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PendingRegistrationHeaderHolder(val binding : ItemPendingRegistrationHeaderBinding): RecyclerView.ViewHolder(binding.root)
    inner class PendingRegistrationListHolder(val binding : ItemPendingRegistrationBinding) : RecyclerView.ViewHolder(binding.root)
    inner class RegisteredHeaderHolder(val binding : ItemRegisteredProductsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class RegisterBtnViewHolder(val binding : ItemRegisterProductBtnBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * The elements are copied in, so later changes to the caller's list are not shown until the
     * next call.
     */
    fun updatePendingListUi(list : ArrayList<ProductRegistrationResponse>) {
        pendingRegisterList.clear()
        pendingRegisterList.addAll(list)

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        val gson = Gson()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("pending_registration_key", gson.toJson(pendingRegisterList))
            .apply()

        // A full refresh is used because every position after the pending rows shifts when the
        // pending count changes.
        notifyDataSetChanged()
    }
}
