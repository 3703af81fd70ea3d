package com.welmevik.productregistration.manual.viewmodel

import androidx.lifecycle.ViewModel

import java.util.Calendar
import java.util.Date

class ManualViewModel : ViewModel(), IManualViewModel {
    private lateinit var rawDate: Date

    /**
     * Empty text is ignored, as is any text before rawDate is set or text that does not parse as
     * an Int.
     */
    override fun onOperatingInfoUpdate(text: CharSequence) {
        if (text.toString().isNotEmpty() && ::rawDate.isInitialized) {
            val calendar = Calendar.getInstance()
            calendar.let {
                it.time = rawDate
                // The operating time is read as a number of days counted back from rawDate. For
                // example, 10 days back from the 15th gives the 5th.
                it.add(Calendar.DAY_OF_MONTH, -(text.toString().toIntOrNull() ?: return))
            }
        }
    }

    override fun onDateClick() {
        TODO("Not yet implemented")
    }

    override fun onNextClick() {
        TODO("Not yet implemented")
    }
}
