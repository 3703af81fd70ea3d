/*
 * Callbacks for taps on status, customer, operating info and SystemDetailsAttribute items, passing
 * the tapped item.
 */
package com.welmevik.pro.representation.systemdetails.utils

import com.welmevik.pro.representation.systemdetails.props.CustomerProps

interface ISystemDetailsClickListener {

   fun statusItemClick()
   fun customerItemClick(item: CustomerProps)
   fun onAttributeCLick(attribute: SystemDetailsAttribute)
   fun operatingInfoClick()
}
