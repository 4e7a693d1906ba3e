/*
 * Shows each SurveyQuestion as a list row with a title and a vertical column of option views built
 * at bind time. The answers map passed in by the caller is shared state: bind reads it to restore
 * the selection and clicks write the chosen index into it, after which onSelectionChanged tells
 * the owner. A click restyles the row's own option views in place and does not go through adapter
 * change notifications.
 */
package com.draleto.eyenote.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.draleto.eyenote.R
import com.draleto.eyenote.databinding.ItemEyeSurveyQuestionBinding

class EyeSurveyQuestionAdapter(
    private val questions: List<SurveyQuestion>,
    private val answers: MutableMap<String, Int>,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<EyeSurveyQuestionAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemEyeSurveyQuestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(questions[position])
    }

    override fun getItemCount(): Int = questions.size

    inner class Holder(private val binding: ItemEyeSurveyQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(question: SurveyQuestion) {
            binding.tvQuestionTitle.setText(question.titleRes)
            val container = binding.llSurveyOptions
            // Rows are recycled, so option views left from an earlier question must be removed
            // before new ones are added, or options would pile up.
            container.removeAllViews()
            val context = binding.root.context
            val gapPx = binding.root.resources.getDimensionPixelSize(R.dimen.survey_option_gap)
            val inflater = LayoutInflater.from(context)

            question.optionRes.forEachIndexed { index, optionRes ->
                val option = inflater.inflate(
                    R.layout.item_eye_survey_option,
                    container,
                    false
                ) as TextView
                option.text = context.getString(optionRes)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only options after the first get the top margin, so the gap appears between
                // options and never above the first one.
                if (index > 0) {
                    params.topMargin = gapPx
                }
                option.layoutParams = params
                // An unanswered question has no entry, and null never equals an index, so no
                // option starts out selected.
                val selected = answers[question.id] == index
                applyOptionStyle(option, selected)
                option.setOnClickListener {
                    // Each listener captures its own index, and a later click on another option
                    // overwrites the entry.
                    answers[question.id] = index
                    refreshOptionStyles(container, question.id, index)
                    onSelectionChanged()
                }
                container.addView(option)
            }
        }

        private fun refreshOptionStyles(
            container: LinearLayout,
            questionId: String,
            selectedIndex: Int
        ) {
            // This relies on the container holding only the option TextViews in the order they
            // were added, so that child position equals option index.
            for (i in 0 until container.childCount) {
                val option = container.getChildAt(i) as TextView
                applyOptionStyle(option, i == selectedIndex)
            }
        }

        /**
         * A selected option gets the selected background and emerald_600 text, and every other
         * option gets the default background and emerald_950 text.
         */
        private fun applyOptionStyle(view: TextView, selected: Boolean) {
            val bgRes = if (selected) {
                R.drawable.bg_survey_option_selected
            } else {
                R.drawable.bg_survey_option_default
            }
            view.setBackgroundResource(bgRes)
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (selected) R.color.emerald_600 else R.color.emerald_950
                )
            )
        }
    }
}
