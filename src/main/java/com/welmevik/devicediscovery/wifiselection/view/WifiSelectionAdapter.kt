/*
 * Shows Wi-Fi networks as RecyclerView rows. updateUI replaces the list with a sorted copy and
 * redraws. onCreateViewHolder inflates a data-bound row. onBindViewHolder fills that row with the
 * network and the view model, sets icon visibility from the auth type and an icon from the RSSI
 * band, and wires a tap that passes the SSID and auth to the router.
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicediscovery.databinding.ItemWifiselectionBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wifiselection.utils.WifiRange
import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.network.model.common.local.SecurityType
import com.welmevik.network.model.response.local.WifiNetwork
import com.welmevik.pro.R

class WifiSelectionAdapter(
    viewModel: WifiSelectionViewModel,
    router: IDeviceDiscoveryRouter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewModel: IWifiSelectionViewModel
    private val router: IDeviceDiscoveryRouter
    /**
     * Replaced as a whole by updateUI; getItemCount and onBindViewHolder read it by position.
     */
    var list = ArrayList<WifiNetwork>()
    inner class DeviceItemViewHolder(val binding: ItemWifiselectionBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        this.viewModel = viewModel
        this.router = router
    }

    private var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Shows the networks strongest first, then by name ignoring case; a null list shows none.
     */
    fun updateUI(wifiNetworks: List<WifiNetwork>?) {
        // Keys are the negated strength, then the lowercase SSID. For example, strengths 3 and 1
        // give keys -3 and -1, so the strength-3 network comes first. Equal strengths sort by
        // name, with a null SSID ahead of any name.
        list = ArrayList(
            wifiNetworks.orEmpty().sortedWith(
                compareBy({ WifiSignalStrengthKey(it) as Int }, { WifiSsidLowerCaseKey(it) as String? })
            )
        )
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DeviceItemViewHolder.
        val holder = viewHolder as DeviceItemViewHolder
        val wifiNetwork = list[position]
        holder.binding.setProps(wifiNetwork)
        holder.binding.viewModel = viewModel

        // For PSK networks the wifiSignal image is hidden but keeps its space; for all other auth
        // values it is shown.
        holder.itemView.findViewById<ImageView>(R.id.wifiSignal).visibility =
            if (wifiNetwork.auth == SecurityType.PSK.value) View.INVISIBLE else View.VISIBLE

        val rssi = wifiNetwork.rssi
        // The bands are tested in order and the first match wins. An RSSI in none of the three
        // ranges, including one above 0, gets ic_network_wifi_1.
        if (rssi in WifiRange.WIFI_UPPER_RANGE_1.value..0) {
            holder.itemView.findViewById<ImageView>(R.id.wifiSecurityIcon)
                .setImageResource(R.drawable.ic_network_wifi_4)
        } else if (rssi in WifiRange.WIFI_UPPER_RANGE_2.value..WifiRange.WIFI_LOWER_RANGE_1.value) {
            holder.itemView.findViewById<ImageView>(R.id.wifiSecurityIcon)
                .setImageResource(R.drawable.ic_network_wifi_3)
        } else if (rssi in WifiRange.WIFI_UPPER_RANGE_3.value..WifiRange.WIFI_LOWER_RANGE_2.value) {
            holder.itemView.findViewById<ImageView>(R.id.wifiSecurityIcon)
                .setImageResource(R.drawable.ic_network_wifi_2)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.wifiSecurityIcon)
                .setImageResource(R.drawable.ic_network_wifi_1)
        }

        // Tapping a row opens Wi-Fi configuration with the SSID, the auth type and false. A null
        // SSID throws NullPointerException when the row is tapped.
        holder.binding.wifiNetworkItem.setOnClickListener {
            if (wifiNetwork.auth == SecurityType.PSK.value) {
                router.navigateWifiSelectionToWifiConfiguration(
                    wifiNetwork.ssid!!,
                    wifiNetwork.auth,
                    false
                )
            } else {
                router.navigateWifiSelectionToWifiConfiguration(
                    wifiNetwork.ssid!!,
                    wifiNetwork.auth,
                    false
                )
            }
        }
        // Applies the new binding values at once, so the row is correct before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is not attached to the parent here because the RecyclerView adds it itself.
        val binding = DataBindingUtil.inflate<ItemWifiselectionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_wifiselection, parent, false
        )
        return DeviceItemViewHolder(binding)
    }
}
