/*
 * Hosts a MapView and keeps its markers in step with SystemsViewModel, which it shares with the
 * activity. The map arrives asynchronously, so markers are drawn both by the LiveData observer and
 * once when the map is ready; a call made while googleMap is still null is skipped. Each marker
 * carries its SystemsProps as its tag, linking a marker tap to the selected-system panel and the
 * panel tap to navigation. The MapView lifecycle calls are forwarded by hand from the fragment's
 * callbacks.
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemsMapBinding
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systems.props.MapMarkerProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Map tab of the systems screen (page 1 of SystemsFragment's pager): one marker per shown system
 * with coordinates (SystemsViewModel.mapMarkerProps). A tapped marker's system is shown in the
 * panel above the map (mapSelectedSystemProps); tapping the panel opens that system.
 */
class SystemsMapFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private val mViewModel by lazy {
        // activity!! throws NullPointerException if the view model is first read while detached;
        // onCreateView is where it is first read.
        ViewModelProvider(activity!!, direct.instance()).get(SystemsViewModel::class.java)
    }
    private val router: ISystemsRouter by instance()
    private val groupManager: IGroupPrefManager by instance()

    private lateinit var binding: FragmentSystemsMapBinding
    private var googleMap: GoogleMap? = null

    private val mapMarkerObserver = Observer<List<MapMarkerProps>> { showMarkers(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_systems_map, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        // The MapView gets onCreate before getMapAsync and before any lifecycle call forwarded
        // below.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { map ->
            googleMap = map
            map.setOnMarkerClickListener { marker ->
                mViewModel.mapSelectedSystemProps.value = marker.tag as? SystemsProps
                // Returning false keeps the map's default tap behaviour, moving the camera and
                // opening the info window, on top of the selection.
                false
            }
            // Draws the markers already in the view model, since the observer may have fired while
            // googleMap was still null.
            showMarkers(mViewModel.mapMarkerProps.value)
        }
        binding.system.setOnClickListener {
            // Without a selected system the tap does nothing; otherwise the current group is
            // updated before navigating.
            mViewModel.mapSelectedSystemProps.value?.let { props ->
                groupManager.updateCurrentGroupId(props.id, props.online, props.name)
                router.navigateFromSystemsToSystemDetails(
                    SystemArgs(props.id, props.name, SystemType.CLOUD, props.brandId ?: ""),
                    null
                )
            }
        }
        mViewModel.mapMarkerProps.observe(viewLifecycleOwner, mapMarkerObserver)
        return binding.root
    }

    private fun showMarkers(markers: List<MapMarkerProps>?) {
        val map = googleMap ?: return
        // Clearing first means each update redraws the whole list; a null list leaves the map
        // empty.
        map.clear()
        // Markers missing a latitude or longitude are skipped, not placed at zero.
        markers?.forEach { marker ->
            val latitude = marker.latitude ?: return@forEach
            val longitude = marker.longitude ?: return@forEach
            // The tag set here is what the marker click listener reads back as SystemsProps.
            map.addMarker(
                MarkerOptions().position(LatLng(latitude, longitude)).title(marker.title)
            )?.tag = marker.systemsProps
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy reach the MapView before the fragment's own super call, the
        // reverse of the order used for start and resume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }
}
