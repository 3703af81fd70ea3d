/*
 * Shows feature-flag items as picker rows in a RecyclerView. Callers fill localFeatures. Each bind
 * loads an item's values into the holder's NumberPicker and preselects the value that matches the
 * item's initial title, ignoring case. For enabled items, tapping the row shows or hides the
 * picker. Each picker change reports the feature and its new index through the callback and
 * updates the bound title.
 */
package featureflags.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.common.features.databinding.ItemSettingPickerBinding
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.pro.R
import featureflags.props.FeatureData

class FeatureFlagsAdapter(private val updateLocalFeature: (FeatureData.LocalFeature, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers mutate this list directly, and RecyclerView only reflects changes after a notify
     * call on the adapter.
     */
    val localFeatures = ArrayList<FeatureFlagItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeatureFlagViewHolder) {
            val item = localFeatures[position]
            holder.apply {
                binding.txvTitle.text = item.title
                // A recycled holder still carries the values of its previous item
                mListString.clear()
                mListString.addAll(item.valuesList)
                binding.run {
                    title = item.initialTitle
                    // For example, values [on, off] and initial title "ON" give index 0, while a
                    // title matching no value gives -1.
                    mSelectedIndex =
                        item.valuesList.indexOfFirst { it.equals(item.initialTitle, ignoreCase = true) }
                }

                binding.picker.run {
                    val values = mListString.toTypedArray()
                    displayedValues = values
                    minValue = 0
                    // Three values give the range 0..2, matching the indices of displayedValues.
                    maxValue = mListString.size - 1
                    value = mSelectedIndex
                }
                if (item.isEnabled) {
                    // Listeners are only set for enabled items; disabled items clear any
                    // listeners left on a recycled holder.
                    binding.root.setOnClickListener {
                        // Each tap flips the picker between VISIBLE and GONE.
                        binding.picker.visibility =
                            if (binding.picker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    binding.picker.setOnValueChangedListener { picker, oldVal, newVal ->
                        mSelectedIndex = newVal
                        // The callback gets the index into valuesList, not the value string.
                        updateLocalFeature.invoke(item.feature, newVal)
                        binding.title = item.valuesList[mSelectedIndex]
                    }
                } else {
                    binding.root.setOnClickListener(null)
                    binding.picker.setOnValueChangedListener(null)
                    binding.root.run {
                        // Disabled rows are dimmed to half opacity.
                        isSelected = false
                        alpha = 0.5f
                    }
                }
            }
        } else {
            // Only FeatureFlagViewHolder comes from onCreateViewHolder, so any other holder type
            // stops binding here.
            throw BindViewHolderIllegalStateException()
        }
    }

    /**
     * The row is inflated detached because RecyclerView attaches it itself, and every holder
     * shares the adapter's callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeatureFlagViewHolder(
            DataBindingUtil.inflate<ItemSettingPickerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_setting_picker,
                parent,
                false
            ),
            updateLocalFeature
        )

    override fun getItemCount(): Int = localFeatures.size
}
