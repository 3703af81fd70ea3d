/*
 * Shows one image row of an answer. It fetches and decodes the bitmap on an IO coroutine and sets
 * it on the main thread. Each holder keeps one load job, so a rebind cancels the previous load.
 */
package com.welmevik.faq.view.viewholder

import android.content.Context
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.faq.databinding.ItemFaqImageBinding
import com.welmevik.faq.props.ImageProps
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewHolder(
    val binding: ItemFaqImageBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private var loadJob: Job? = null

    /**
     * Loads the answer image from its address off the main thread; a failed load leaves the view
     * empty.
     */
    fun bind(props: ImageProps) {
        // Clears the old picture first, so a recycled row shows nothing until the new bitmap
        // arrives.
        binding.answerImageView.setImageDrawable(null)
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val bitmap = runCatching {
                // Any exception from the address or stream becomes null, and decodeStream also
                // returns null for data it cannot decode.
                URL(props.uri).openStream().use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
            withContext(Dispatchers.Main) {
                bitmap?.let { binding.answerImageView.setImageBitmap(it) }
            }
        }
    }
}
