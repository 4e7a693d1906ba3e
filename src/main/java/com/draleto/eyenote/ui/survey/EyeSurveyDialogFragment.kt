/*
 * Runs the eye survey as a paged dialog, one question per page. The pager, the adapter and the
 * answer checks all share one answers map. An answer callback from the adapter and each page
 * change enable or disable Next. Next on the last page scores the answers, saves a SurveyState
 * through HealthStore and opens the result screen. The other button either records that the intro
 * was dismissed or only closes, depending on allowSkip.
 */
package com.draleto.eyenote.ui.survey

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draleto.eyenote.R
import com.draleto.eyenote.data.model.SurveyState
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.databinding.DialogEyeSurveyBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.launch

class EyeSurveyDialogFragment : DialogFragment() {

    private var _binding: DialogEyeSurveyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws.
     */
    private val binding get() = checkNotNull(_binding)
    private val questions = EyeSurveyCatalog.questions
    /**
     * Keyed by question id. The adapter writes into it, and it is copied with toMap when the
     * survey is saved.
     */
    private val answers = LinkedHashMap<String, Int>()
    private var allowSkip: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no flag in the arguments, skipping is allowed; with no arguments at all,
        // requireArguments throws. show always sets the flag.
        allowSkip = requireArguments().getBoolean(ARG_ALLOW_SKIP, true)
        setStyle(STYLE_NO_TITLE, R.style.Theme_EyeNote_SurveyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogEyeSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pagerSurvey.adapter = EyeSurveyQuestionAdapter(
            questions = questions,
            answers = answers,
            onSelectionChanged = { updateNextEnabled() },
        )
        // Swiping is off, so pages change only through Prev and Next, and Next checks that the
        // current page is answered.
        binding.pagerSurvey.isUserInputEnabled = false
        (binding.pagerSurvey.getChildAt(0) as? RecyclerView)?.apply {
            isNestedScrollingEnabled = true
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
        binding.pagerSurvey.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateStepUi(position)
        })

        binding.btnSurveyLater.text = if (allowSkip) {
            getString(R.string.eye_survey_later)
        } else {
            getString(R.string.eye_survey_close)
        }

        // The application context is taken before launching, so the store call does not depend on
        // the fragment still being attached. Dismissal waits until that write finishes.
        binding.btnSurveyLater.setOnClickListener {
            val app = requireContext().applicationContext
            lifecycleScope.launch {
                if (allowSkip) {
                    HealthStore.dismissSurveyIntro(app)
                }
                dismissAllowingStateLoss()
            }
        }

        binding.btnSurveyPrev.setOnClickListener {
            val prev = binding.pagerSurvey.currentItem - 1
            if (prev >= 0) {
                binding.pagerSurvey.setCurrentItem(prev, true)
            }
        }

        binding.btnSurveyNext.setOnClickListener { onNext() }

        // The page callback may not fire for the first page, so the step UI is set up by hand
        // here.
        updateStepUi(0)
        updateNextEnabled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // When allowSkip is true, back and outside taps do not close the dialog, leaving only
            // the button. When it is false, the dialog can be cancelled. The fragment's flag is set,
            // since DialogFragment copies it onto the dialog after this returns.
            this@EyeSurveyDialogFragment.isCancelable = !allowSkip
        }
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // On a 1080 by 2400 pixel screen the window becomes 993 by 2064. The root view gets the
        // same size, so the layout fills that window.
        val w = (dm.widthPixels * 0.92f).toInt()
        val h = (dm.heightPixels * 0.86f).toInt()
        dialog?.window?.setLayout(w, h)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = w
            height = h
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onNext() {
        val step = binding.pagerSurvey.currentItem
        val question = questions[step]
        // This mirrors the disabled Next button, so a tap without an answer only shows a toast.
        if (answers[question.id] == null) {
            Toast.makeText(requireContext(), R.string.eye_survey_pick_option, Toast.LENGTH_SHORT).show()
            return
        }
        if (step < questions.lastIndex) {
            binding.pagerSurvey.setCurrentItem(step + 1, true)
        } else {
            submitAndOpenResult()
        }
    }

    private fun submitAndOpenResult() {
        val result = EyeSurveyGuidanceEngine.evaluate(answers)
        // The date string uses the device locale, so the digits follow that locale.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val app = requireContext().applicationContext
        lifecycleScope.launch {
            HealthStore.writeSurvey(
                app,
                SurveyState(
                    dayMark = today,
                    marks = answers.toMap(),
                    profileId = result.profileId,
                    introDismissed = true,
                ),
            )
            // The survey is already saved at this point, so losing the activity only skips opening
            // the result screen.
            val host = activity ?: return@launch
            val intent = EyeSurveyResultActivity.intent(host, result.profileId)
            dismissAllowingStateLoss()
            host.startActivity(intent)
        }
    }

    private fun updateStepUi(position: Int) {
        binding.tvSurveyStep.text = getString(R.string.eye_survey_step_fmt, position + 1, questions.size)
        // Integer truncation: position 2 of 8 gives 3/8 = 37.5, which becomes 37.
        val pct = (((position + 1).toFloat() / questions.size) * 100).toInt()
        binding.progressSurvey.setProgressCompat(pct, true)
        binding.btnSurveyPrev.isEnabled = position > 0
        binding.btnSurveyNext.text = if (position == questions.lastIndex) {
            getString(R.string.eye_survey_submit)
        } else {
            getString(R.string.eye_survey_next)
        }
        updateNextEnabled()
    }

    private fun updateNextEnabled() {
        // Reads the pager's current item, so this must run after the adapter is set.
        val question = questions[binding.pagerSurvey.currentItem]
        binding.btnSurveyNext.isEnabled = answers.containsKey(question.id)
    }

    companion object {
        private const val TAG = "eye_survey"
        private const val ARG_ALLOW_SKIP = "allow_skip"

        fun show(fm: FragmentManager, allowSkip: Boolean) {
            // A dialog already shown under the same tag blocks a second one.
            if (fm.findFragmentByTag(TAG) != null) return
            EyeSurveyDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_ALLOW_SKIP, allowSkip) }
            }.show(fm, TAG)
        }

        /**
         * Auto-prompt happens only when no profile, no answers and no intro dismissal are stored.
         */
        fun shouldAutoPrompt(state: SurveyState): Boolean =
            state.profileId.isEmpty() &&
                state.marks.isEmpty() &&
                !state.introDismissed
    }
}
