package com.draleto.eyenote.data.model

/** 调查进度（dayMark 标识是哪一天的进度）。 */
data class SurveyState(
    val dayMark: String,
    val marks: Map<String, Int> = emptyMap(),
    val profileId: String = "",
    val introDismissed: Boolean = false,
)
