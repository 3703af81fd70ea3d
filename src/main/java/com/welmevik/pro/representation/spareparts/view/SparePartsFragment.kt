package com.welmevik.pro.representation.spareparts.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSparePartsBinding
import com.welmevik.pro.representation.spareparts.utils.ISparePartsOnClickListener
import com.welmevik.pro.representation.spareparts.viewmodel.SparePartsViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SparePartsFragment : Fragment(), KodeinAware, IOnBackPressListener, ISparePartsOnClickListener {

    override val kodein: Kodein by kodein()

    private val router: IMainRouter by instance()

    /**
     * Created lazily so the factory is fetched from Kodein only once the fragment is attached and
     * first uses the view model.
     */
    private val sparePartsViewModel: SparePartsViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SparePartsViewModel::class.java)
    }

    private lateinit var binding: FragmentSparePartsBinding

    override fun onBackPressed() {
        router.navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_spare_parts, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        binding.viewmodel = sparePartsViewModel
        binding.listener = this

        // One watcher serves both fields, so editing either one re-checks the pair.
        binding.serialNumberEditText.addTextChangedListener(textWatcher)
        binding.confirmSerialNumberEditText.addTextChangedListener(textWatcher)

        return binding.root
    }

    /**
     * Method used to launch an intent that opens the generated spare parts url
     */
    override fun onGoToShopClick() {
        // The cast throws if the props value is null; this relies on the view model having set it
        // before the button is enabled.
        val sparePartsUrl =  sparePartsViewModel.sparePartsDataProps.value.sparePartsUrl
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sparePartsUrl)))
    }

    override fun onBarCodeClick() {
        router.navigateToBarCodeScanner()
    }

    /**
     * Text watcher for serial number edit text:
     * used to validate the serial number on each text changed:
     *  if is same as confirm serial number it'll generate the spare parts url with that serial number
     *  if serial number is not same as confirm serial number then the confirm serial number
     *  will get the error, displayed to the user
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        // Runs after every edit of either field, so the shop button state always follows the
        // latest pair of values.
        override fun afterTextChanged(editable: Editable?) {
            val isConfirmSerialNumberValid = sparePartsViewModel.serialNumberValidation()
            // A valid pair rebuilds the URL on every change, keeping it in step with the serial
            // number shown.
            if (isConfirmSerialNumberValid) {
                binding.confirmSerialNumber.error = null
                sparePartsViewModel.generateSparePartsUrlFromSerialNumber()
                binding.goToShop.isEnabled = true
                binding.goToShop.alpha = 1f
            } else {
                binding.goToShop.isEnabled = false
                // Half opacity marks the disabled shop button.
                binding.goToShop.alpha = 0.5f
                // get the serial number error
                val serialNumberError = sparePartsViewModel.sparePartsDataProps.value.serialNumberError

                // A null error, or any key other than "invalid", clears the message on the
                // confirmation field.
                val errorString = serialNumberError?.let {
                    when (it) {
                        "invalid" -> R.string.validation_confirm_serial_number_field
                        else -> null
                    }
                }
                binding.confirmSerialNumber.error = errorString?.let { getString(it) }
            }
        }
    }
}
