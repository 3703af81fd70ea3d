/*
 * When clicked, this listener turns a mixed list of setting props into SendToGroupProps entries.
 * It wraps them in a SendToGroupListProps and passes that to the holder's listener through
 * onSendToGroupClick. Entries keep the input order. Items of any other type are skipped, so the
 * result can be shorter than the list.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.devicemenusystem.props.SendToGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps

class SendToGroupClickListener(
    private val holder: SendToGroupViewHolder,
    private val list: List<Any>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each entry holds the parameter id as a string, a value string, a label and a unit, and
        // false is passed as the last flag.
        val newList: ArrayList<SendToGroupProps> = ArrayList()
        list.forEach {
            when (it) {
                is NumericalProps -> {
                    // The current value is sent as text, with the row text as label and the row's
                    // unit kept.
                    newList.add(
                        SendToGroupProps(
                            it.parameterId.toString(),
                            it.currentValue.toString(),
                            it.text,
                            it.unit,
                            false
                        )
                    )
                }
                is BooleanProps -> {
                    // A checked box gives "1" and anything else gives "0".
                    val value = when (it.checked) {
                        true -> 1
                        else -> 0
                    }
                    newList.add(
                        SendToGroupProps(
                            it.parameterId.toString(),
                            value.toString(),
                            it.title,
                            "",
                            false
                        )
                    )
                }
                is TextSettingsProps -> {
                    // The hint goes in the value slot and the text in the label slot.
                    newList.add(
                        SendToGroupProps(
                            it.parameterId.toString(),
                            it.hint,
                            it.text,
                            "",
                            false
                        )
                    )
                }
                is TimeSettingsProps -> {
                    // The time is sent in its toString form, with no unit.
                    newList.add(
                        SendToGroupProps(
                            it.parameterId.toString(),
                            it.time.toString(),
                            it.text,
                            "",
                            false
                        )
                    )
                }
                is OptionGroupProps -> {
                    // The first visible option is the selected one
                    val selectedParameter = it.list.find { parameter -> parameter.visible }
                    // If no option is visible, the id becomes the string "null" and both title and
                    // header fall back to empty strings.
                    newList.add(
                        SendToGroupProps(
                            selectedParameter?.parameterId.toString(),
                            selectedParameter?.title ?: "",
                            selectedParameter?.header ?: "",
                            "",
                            false
                        )
                    )
                }
                else -> {

                }
            }
        }
        val sendToGroupListProps = SendToGroupListProps(newList)
        // The listener receives the whole list at once, even when it is empty.
        holder.listener.onSendToGroupClick(sendToGroupListProps)
    }
}
