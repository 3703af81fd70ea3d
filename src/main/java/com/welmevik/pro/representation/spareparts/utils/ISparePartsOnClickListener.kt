/*
 * Click callbacks for opening the spare parts shop link and starting barcode scanning.
 */
package com.welmevik.pro.representation.spareparts.utils

interface ISparePartsOnClickListener {

    fun onGoToShopClick()

    fun onBarCodeClick()

}
