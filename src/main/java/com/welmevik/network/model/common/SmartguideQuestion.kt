/*
 * Gson model for one smart guide step, with the question text, an optional undo answer and the
 * list of answers to pick from.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Text

data class SmartguideQuestion(
    @SerializedName("type")
    val type: SmartguideType,
    @SerializedName("guideNumber")
    val guideNumber: Int,
    @SerializedName("question")
    val question: Text,
    @SerializedName("undoAnswer")
    val undoAnswer: SmartguideAnswer?,
    @SerializedName("answers")
    val answers: List<SmartguideAnswer>
)
