/*
 * Row holder for a flag picker that keeps its binding, the change callback, and per-row picker
 * values plus a selected index, all rewritten by the adapter on each bind.
 */
package featureflags.view

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.common.features.databinding.ItemSettingPickerBinding
import featureflags.props.FeatureData

class FeatureFlagViewHolder(
    val binding: ItemSettingPickerBinding,
    val updateLocalFeature: (FeatureData.LocalFeature, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val mListString = ArrayList<String>()
    /**
     * Index into mListString; it becomes -1 when no value matches the initial title.
     */
    var mSelectedIndex = 0
}
