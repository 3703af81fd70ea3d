package com.welmevik.pro.representation.systemdetails.utils

//enum for specifying the attribute selected by user.
enum class SystemDetailsAttribute {
   /**
    * Each value is one user-selectable row on the system details screen.
    */
   HISTORY,
   DEVICE_MENU,
   SCHEDULING,
   SYSTEM_MENU,
   MANUFACTURER_INFO,
   SETUP_GUIDE,
   FIRMWARE,
   DEVICES,
   SYSTEM_FLOW,
   TAGS,
}
