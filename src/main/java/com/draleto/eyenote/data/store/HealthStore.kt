/*
 * Persists the app's progress records in the growthLedger preferences store, which is reached
 * through any Context: the daily checklist, stage unlocks and stars, the timeline, reading stats,
 * survey answers, credits and badges, vision notes, trophies, journal pages, near-work rounds and
 * several report lists. Each record has a Flow reader that turns every new Preferences snapshot
 * into a model, with missing keys falling back to empty, zero or null. Suspend writers change the
 * keys inside a single edit transaction. List-shaped records are kept as one JSON string per key,
 * and writers decode the list, change it and re-encode it within the same edit. Calendar helpers
 * turn clock time into eight-digit year-month-day strings.
 */
package com.draleto.eyenote.data.store

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.draleto.eyenote.data.model.AlmanacBucket
import com.draleto.eyenote.data.model.ChecklistState
import com.draleto.eyenote.data.model.GrowthWallet
import com.draleto.eyenote.data.model.Milestone
import com.draleto.eyenote.data.model.MonthReport
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.ReadLedger
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.model.SurveyState
import com.draleto.eyenote.data.model.SymptomMatrix
import com.draleto.eyenote.data.model.SymptomMatrixRow
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.model.TrophyState
import com.draleto.eyenote.data.model.VisionNote

import java.util.Calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * 视护 · 成长台账
 *
 * 记录习惯清单、闯关进度、视力档案、知识阅读、习惯评估与成长钱包。
 */
object HealthStore {

    /**
     * The string names inside the key factories are what is stored on disk. Changing one leaves
     * values saved under the old name unread, so readers fall back to their defaults.
     */
    internal val K_DAY   = stringPreferencesKey("daily_date")
    internal val K_DONE  = stringSetPreferencesKey("daily_done")
    internal val K_STREAK = intPreferencesKey("daily_streak")
    internal val K_LAST_FULL = stringPreferencesKey("daily_last_complete")

    /**
     * Emits a new ChecklistState on every change to the store, not only on changes to these keys.
     * A missing day mark or done set reads as empty, and a missing streak reads as 0.
     */
    fun readChecklist(context: Context): Flow<ChecklistState> =
        context.growthLedger.data.readChecklist()

    /**
     * Overwrites all three checklist keys together in one edit, so the day, the done set and the
     * streak never mix values from two writes. The last-full-day key is left alone; only
     * writeLastFullDay writes it.
     */
    suspend fun writeChecklist(context: Context, state: ChecklistState) {
        context.growthLedger.edit { it.writeChecklist(state) }
    }

    /**
     * Emits an empty string until a full day has been recorded.
     */
    fun readLastFullDay(context: Context): Flow<String> =
        ReadLastFullDayFlow(context.growthLedger.data)

    suspend fun writeLastFullDay(context: Context, dayMark: String) {
        context.growthLedger.edit { it.writeLastFullDay(dayMark) }
    }

    internal val K_STAGE_OPENED = intPreferencesKey("challenge_unlocked")
    internal val K_STAGE_STARS  = stringPreferencesKey("challenge_stars")

    /**
     * With nothing stored, level 1 counts as unlocked and the stars read as an empty map.
     */
    fun readStageProgress(context: Context): Flow<StageProgress> =
        StageProgressFlow(context.growthLedger.data)

    suspend fun writeStageProgress(context: Context, progress: StageProgress) {
        context.growthLedger.edit { it.writeStageProgress(progress) }
    }

    internal val K_TIMELINE = stringPreferencesKey("history_records")

    /**
     * A missing, blank or undecodable JSON value all read as an empty list, so collectors never
     * see a decoding exception.
     */
    fun readTimeline(context: Context): Flow<List<TimelineLog>> =
        TimelineLogMapFlow(context.growthLedger.data)

    suspend fun appendTimeline(context: Context, log: TimelineLog) {
        context.growthLedger.edit {
            // Sorting by time keeps the timeline newest first, capped at 300 logs.
            appendTimelineEdit(log, it)
        }
    }

    /**
     * Stores an empty JSON list, so readTimeline emits an empty list.
     */
    suspend fun clearTimeline(context: Context) {
        context.growthLedger.edit { clearTimelineEdit(it) }
    }

    internal val K_READ = stringSetPreferencesKey("article_read_ids")
    internal val K_READ_SEC = intPreferencesKey("article_total_seconds")

    /**
     * Both parts default when absent: no visited ids and 0 seconds.
     */
    fun readLedger(context: Context): Flow<ReadLedger> =
        ReadLedgerFlow(context.growthLedger.data)

    suspend fun markVisited(context: Context, articleId: String) {
        // A repeated id leaves the stored set as it was.
        context.growthLedger.edit { markVisitedEdit(it, articleId) }
    }

    suspend fun addReadingSeconds(context: Context, seconds: Int) {
        // Zero and negative durations return before an edit is opened, so the stored total never
        // decreases.
        if (seconds <= 0) return
        context.growthLedger.edit {
            // Reads and adds within the same edit transaction, so two calls each add their seconds
            // and neither overwrites the other.
            addReadingSecondsEdit(seconds, it)
        }
    }

    internal val K_SURVEY_DAY     = stringPreferencesKey("habit_date")
    internal val K_SURVEY_MARKS   = stringPreferencesKey("habit_scores")
    internal val K_SURVEY_PROFILE = stringPreferencesKey("habit_profile")
    internal val K_SURVEY_INTRO_DISMISSED = booleanPreferencesKey("habit_intro_dismissed")

    /**
     * The intro flag defaults to false, so the intro counts as not dismissed until
     * dismissSurveyIntro runs.
     */
    fun readSurvey(context: Context): Flow<SurveyState> =
        SurveyFlow(context.growthLedger.data)

    /**
     * Writes the day, the marks, the profile id and the intro flag from state.
     */
    suspend fun writeSurvey(context: Context, state: SurveyState) {
        context.growthLedger.edit { it.writeSurvey(state) }
    }

    suspend fun dismissSurveyIntro(context: Context) {
        context.growthLedger.edit { dismissSurveyIntroEdit(it) }
    }

    internal val K_CREDIT  = intPreferencesKey("points_total")
    internal val K_CLAIMED = stringSetPreferencesKey("points_badges")

    /**
     * Credit defaults to 0 and the claimed-badge set defaults to empty. That set is exposed as the
     * wallet's claimedBadges field.
     */
    fun readWallet(context: Context): Flow<GrowthWallet> =
        GrowthWalletMapFlow(context.growthLedger.data)

    suspend fun addCredits(context: Context, delta: Int) {
        context.growthLedger.edit {
            addCreditsEdit(delta, it)
            // The sum is clamped at zero: with 3 credits, a delta of -5 stores 0, not -2.
            it[K_CREDIT] = (it[K_CREDIT] ?: 0).coerceAtLeast(0)
        }
    }

    suspend fun claimBadge(context: Context, badgeId: String) {
        context.growthLedger.edit {
            // A set keeps one copy of each id, so claiming the same badge twice leaves one entry.
            claimBadgeEdit(badgeId, it)
        }
    }

    internal val K_VISION = stringPreferencesKey("vision_archive")

    /**
     * Uses the same fallback as readTimeline: missing, blank or malformed JSON gives an empty
     * list.
     */
    fun readVisionNotes(context: Context): Flow<List<VisionNote>> =
        VisionNoteMapFlow(context.growthLedger.data)

    suspend fun appendVisionNote(context: Context, note: VisionNote) {
        context.growthLedger.edit {
            // Sorted by time, so the archive stays oldest first, capped at the 60 newest notes.
            appendVisionNoteEdit(note, it)
        }
    }

    internal val K_TROPHY = stringSetPreferencesKey("achievement_ids")

    fun readTrophyState(context: Context): Flow<TrophyState> =
        TrophyStateMapFlow(context.growthLedger.data)

    /**
     * The set is written back only when the trophy id is new.
     */
    suspend fun lightTrophy(context: Context, trophyId: String) {
        context.growthLedger.edit { lightTrophyEdit(it, trophyId) }
    }

    internal val K_PAGES_KEY = stringPreferencesKey("journal_entries")

    /**
     * Emits an empty list when the pages JSON is missing, blank or fails to decode.
     */
    fun readPages(context: Context): Flow<List<PageEntry>> =
        PagesFlow(context.growthLedger.data)

    suspend fun appendPage(context: Context, entry: PageEntry) {
        // Pages are kept newest first, capped at 200.
        context.growthLedger.edit { appendPageEdit(entry, it) }
        // Runs after the edit has committed. The page list is read back from the store with
        // first() and passed to JournalDerivedSync, so the sync receives the list that already
        // holds the new entry.
        JournalDerivedSync.syncFromPages(context, readPages(context).first())
    }

    suspend fun deletePage(context: Context, entryId: String) {
        context.growthLedger.edit {
            // Removes every entry with a matching id. An unknown id leaves the list unchanged, but
            // the list is still re-encoded and the sync below still runs.
            deletePageEdit(it, entryId)
        }
        JournalDerivedSync.syncFromPages(context, readPages(context).first())
    }

    internal val K_NEAR_ROUNDS = stringPreferencesKey("near_work_rounds")
    internal val K_NEAR_DRAFT = stringPreferencesKey("near_work_draft")

    /**
     * Emits an empty list when no rounds are stored or the JSON fails to decode.
     */
    fun readNearWorkRounds(context: Context): Flow<List<NearWorkRound>> =
        ReadNearWorkRoundsFlow(context.growthLedger.data)

    suspend fun appendNearWorkRound(context: Context, round: NearWorkRound) {
        context.growthLedger.edit {
            // Sorted by time, so the rounds stay newest first, capped at 200; the draft is cleared.
            appendNearWorkRoundEdit(round, it)
        }
    }

    /**
     * A missing or blank key and a draft that fails to decode all emit null, so null means there
     * is no usable draft.
     */
    fun readNearWorkDraft(context: Context): Flow<NearWorkRoundDraft?> =
        ReadNearWorkDraftFlow(context.growthLedger.data)

    suspend fun writeNearWorkDraft(context: Context, draft: NearWorkRoundDraft?) {
        context.growthLedger.edit {
            // A null draft stores an empty string, which the reader treats as no draft.
            it.writeNearWorkDraft(draft)
        }
    }

    /**
     * Writes a null draft, which blanks the key.
     */
    suspend fun clearNearWorkDraft(context: Context) = writeNearWorkDraft(context, null)

    internal val K_ALMANAC = stringPreferencesKey("almanac_buckets")
    internal val K_MONTH_REPORT = stringPreferencesKey("monthly_report")
    internal val K_MILESTONES = stringPreferencesKey("milestones")
    internal val K_SYMPTOM_MATRIX = stringPreferencesKey("symptom_matrix")
    internal val K_TRACK = stringPreferencesKey("vision_track")

    /**
     * Emits an empty list when the buckets JSON is missing, blank or undecodable.
     */
    fun readAlmanacBuckets(context: Context): Flow<List<AlmanacBucket>> =
        context.growthLedger.data.readAlmanacBuckets()

    /**
     * Merges buckets into the stored list: a bucket replaces the stored one of the same year and
     * month, the other stored buckets stay.
     */
    suspend fun writeAlmanacBuckets(context: Context, buckets: List<AlmanacBucket>) {
        context.growthLedger.edit { it.writeAlmanacBuckets(buckets) }
    }

    /**
     * A missing key or a report that fails to decode both emit an empty MonthReport, never null.
     */
    fun readMonthReport(context: Context): Flow<MonthReport?> =
        ReadMonthReportFlow(context.growthLedger.data)

    suspend fun writeMonthReport(context: Context, report: MonthReport?) {
        context.growthLedger.edit {
            // Passing null deletes the stored report, so readMonthReport emits an empty one.
            if (report == null) it.remove(K_MONTH_REPORT)
            else it.writeMonthReport(report)
        }
    }

    fun readMilestones(context: Context): Flow<List<Milestone>> =
        ReadMilestonesFlow(context.growthLedger.data)

    /**
     * Replaces the whole list. A reachedAt set earlier by markMilestoneReached survives only if
     * the passed milestones carry it.
     */
    suspend fun writeMilestones(context: Context, milestones: List<Milestone>) {
        context.growthLedger.edit { it.writeMilestones(milestones) }
    }

    suspend fun markMilestoneReached(context: Context, milestoneId: String, at: Long) {
        context.growthLedger.edit {
            // Stamps only a matching milestone whose reachedAt is still 0L, so the first reach
            // time is kept. Calling with at = 100 and then at = 200 leaves 100. An unknown id
            // changes nothing, though the list is rewritten.
            val stamped = JsonCodec.decodeMilestones(it[K_MILESTONES])
                .any { m -> m.id == milestoneId && m.reachedAt != 0L }
            if (!stamped) markMilestoneReachedEdit(it, milestoneId, at)
        }
    }

    fun readSymptomMatrix(context: Context): Flow<SymptomMatrix> =
        SymptomMatrixFlow(context.growthLedger.data)

    suspend fun writeSymptomMatrix(context: Context, rows: List<SymptomMatrixRow>) {
        context.growthLedger.edit {
            // Only scenes and counts are stored; readers derive the totals, headers and top pair.
            it.writeSymptomMatrix(rows)
        }
    }

    /**
     * Uses the VisionNote format under its own key, separate from the vision archive. Appending
     * here never changes what readVisionNotes emits.
     */
    fun readTrackPoints(context: Context): Flow<List<VisionNote>> =
        TrackPointMapFlow(context.growthLedger.data)

    suspend fun appendTrackPoint(context: Context, note: VisionNote) {
        context.growthLedger.edit { appendTrackPointEdit(note, it) }
    }

    /**
     * Uses the default time zone through Calendar.getInstance(). MONTH is zero-based, so +1 turns
     * index 2 into "03", and %02d pads day 5 to "05", always giving eight digits.
     */
    fun todayMark(): String {
        val c = Calendar.getInstance()
        return String.format("%04d%02d%02d",
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Uses the same format as todayMark, but for a given epoch-millisecond instant in the default
     * time zone.
     */
    fun markOf(millis: Long): String {
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        return String.format("%04d%02d%02d",
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    /** 本周一的日期标记（周一为一周之始）。 */
    fun weekStartMark(): String {
        val c = Calendar.getInstance()
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 is the number of days
        // back to Monday: Monday 2 gives 0, Wednesday 4 gives 2 and Sunday 1 gives 6.
        val shift = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // Calendar.add rolls the month and year as needed, so stepping back past the 1st lands on
        // the right day of the previous month.
        c.add(Calendar.DAY_OF_MONTH, -shift)
        return String.format("%04d%02d%02d",
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }
}
