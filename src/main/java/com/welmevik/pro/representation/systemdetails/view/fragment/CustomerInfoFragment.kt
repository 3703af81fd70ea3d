/*
 * Shows one customer's details from navigation arguments through data binding and offers two
 * outside actions. The CustomerProps read from CustomerInfoFragmentArgs is bound to the layout,
 * and the map and email buttons build intents from its navigationAddress and email fields. The map
 * opens at once, while email first asks for confirmation in a dialog; both launches catch any
 * exception, so a missing handling app only logs a stack trace.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentCustomerInfoBinding

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein

class CustomerInfoFragment : Fragment(),KodeinAware {

   override val kodein: Kodein by kodein()
   override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
   private lateinit var binding: FragmentCustomerInfoBinding
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View? {
      binding =
         DataBindingUtil.inflate(inflater, R.layout.fragment_customer_info, container, false)
      binding.lifecycleOwner = this
      // Throws if the arguments bundle is absent or lacks the customerItem key, so this fragment
      // must be opened with that argument.
      val customerArgs = CustomerInfoFragmentArgs.fromBundle(requireArguments())
      binding.customer = customerArgs.customerItem
      binding.buttonShowOnMap.setOnClickListener {
         try {
            // A geo URI with 0,0 and a q parameter asks the map app to search for the address text
            // rather than show coordinates.
            val gmmIntentUri = Uri.parse("geo:0,0?q=${customerArgs.customerItem?.navigationAddress}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
               // Limiting the intent to this package makes startActivity throw when that app is
               // not installed, which lands in the catch below.
               setPackage("com.google.android.apps.maps")
            }
            startActivity(mapIntent)
         } catch (exception: Exception) {
            exception.printStackTrace()
         }

      }
      binding.buttonEmail.setOnClickListener {
         MaterialAlertDialogBuilder(binding.root.context)
            .setMessage(resources.getString(R.string.customer_info_email_confirmation_message))
            .setNegativeButton(resources.getString(R.string.customer_info_email_confirmation_cancel_button_text)) { dialog, _ ->
               dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.customer_info_email_confirmation_confirm_button_text)) { dialog, _ ->
               try {
                  // ACTION_SENDTO with a mailto URI targets email apps, with the customer's email
                  // as the recipient.
                  val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${customerArgs.customerItem?.email}"))
                  startActivity(emailIntent)
               } catch (exception: Exception) {
                  exception.printStackTrace()
               }
               // Runs after the try/catch, so the dialog closes whether or not an email app was
               // found.
               dialog.dismiss()

            }
            .show()
      }

      return binding.root
   }
}
