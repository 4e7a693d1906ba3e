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
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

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
    private val K_DAY   = stringPreferencesKey("daily_date")
    private val K_DONE  = stringSetPreferencesKey("daily_done")
    private val K_STREAK = intPreferencesKey("daily_streak")
    private val K_LAST_FULL = stringPreferencesKey("daily_last_complete")

    /**
     * Emits a new ChecklistState on every change to the store, not only on changes to these keys.
     * A missing day mark or done set reads as empty, and a missing streak reads as 0.
     */
    fun readChecklist(context: Context): Flow<ChecklistState> =
        context.growthLedger.data.map { p ->
            ChecklistState(
                dayMark = p[K_DAY].orEmpty(),
                done = p[K_DONE].orEmpty(),
                streak = p[K_STREAK] ?: 0
            )
        }

    /**
     * Overwrites all three checklist keys together in one edit, so the day, the done set and the
     * streak never mix values from two writes. The last-full-day key is left alone; only
     * writeLastFullDay writes it.
     */
    suspend fun writeChecklist(context: Context, state: ChecklistState) {
        context.growthLedger.edit {
            it[K_DAY] = state.dayMark
            it[K_DONE] = state.done
            it[K_STREAK] = state.streak
        }
    }

    /**
     * Emits an empty string until a full day has been recorded.
     */
    fun readLastFullDay(context: Context): Flow<String> =
        context.growthLedger.data.map { it[K_LAST_FULL].orEmpty() }

    suspend fun writeLastFullDay(context: Context, dayMark: String) {
        context.growthLedger.edit { it[K_LAST_FULL] = dayMark }
    }

    private val K_STAGE_OPENED = intPreferencesKey("challenge_unlocked")
    private val K_STAGE_STARS  = stringPreferencesKey("challenge_stars")

    /**
     * With nothing stored, level 1 counts as unlocked and the stars read as an empty string.
     */
    fun readStageProgress(context: Context): Flow<StageProgress> =
        context.growthLedger.data.map { p ->
            StageProgress(unlockedLevel = p[K_STAGE_OPENED] ?: 1, stars = p[K_STAGE_STARS].orEmpty())
        }

    suspend fun writeStageProgress(context: Context, progress: StageProgress) {
        context.growthLedger.edit {
            it[K_STAGE_OPENED] = progress.unlockedLevel
            it[K_STAGE_STARS] = progress.stars
        }
    }

    private val K_TIMELINE = stringPreferencesKey("history_records")

    /**
     * A missing, blank or undecodable JSON value all read as an empty list, so collectors never
     * see a decoding exception.
     */
    fun readTimeline(context: Context): Flow<List<TimelineLog>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_TIMELINE]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(TimelineLog.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    suspend fun appendTimeline(context: Context, log: TimelineLog) {
        context.growthLedger.edit {
            val raw = it[K_TIMELINE]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(TimelineLog.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            // Inserting at index 0 keeps the timeline newest first. Appending C to a stored [B, A]
            // gives [C, B, A], unlike the other list records here, which append at the end.
            list.add(0, log)
            it[K_TIMELINE] = Json.encodeToString(ListSerializer(TimelineLog.serializer()), list)
        }
    }

    /**
     * Removing the key, rather than storing an empty string, sends readTimeline down its
     * missing-key branch so it emits an empty list.
     */
    suspend fun clearTimeline(context: Context) {
        context.growthLedger.edit { it.remove(K_TIMELINE) }
    }

    private val K_READ = stringSetPreferencesKey("article_read_ids")
    private val K_READ_SEC = intPreferencesKey("article_total_seconds")

    /**
     * Both parts default when absent: no visited ids and 0 seconds.
     */
    fun readLedger(context: Context): Flow<ReadLedger> =
        context.growthLedger.data.map { p ->
            ReadLedger(
                visitedIds = p[K_READ].orEmpty(),
                totalReadingSeconds = p[K_READ_SEC] ?: 0
            )
        }

    suspend fun markVisited(context: Context, articleId: String) {
        context.growthLedger.edit {
            // Copies into a mutable set because the stored set is read-only. The key is written
            // only when add returns true, so a repeated id leaves the stored set untouched.
            val cur = it[K_READ].orEmpty().toMutableSet()
            if (cur.add(articleId)) it[K_READ] = cur
        }
    }

    suspend fun addReadingSeconds(context: Context, seconds: Int) {
        // Zero and negative durations return before an edit is opened, so the stored total never
        // decreases.
        if (seconds <= 0) return
        context.growthLedger.edit {
            // Reads and adds within the same edit transaction, so two calls each add their seconds
            // and neither overwrites the other.
            val total = (it[K_READ_SEC] ?: 0) + seconds
            it[K_READ_SEC] = total
        }
    }

    private val K_SURVEY_DAY     = stringPreferencesKey("habit_date")
    private val K_SURVEY_MARKS   = stringPreferencesKey("habit_scores")
    private val K_SURVEY_PROFILE = stringPreferencesKey("habit_profile")
    private val K_SURVEY_INTRO_DISMISSED = booleanPreferencesKey("habit_intro_dismissed")

    /**
     * The intro flag defaults to false, so the intro counts as not dismissed until
     * dismissSurveyIntro runs.
     */
    fun readSurvey(context: Context): Flow<SurveyState> =
        context.growthLedger.data.map { p ->
            SurveyState(
                dayMark = p[K_SURVEY_DAY].orEmpty(),
                marks = p[K_SURVEY_MARKS].orEmpty(),
                profileLine = p[K_SURVEY_PROFILE].orEmpty(),
                introDismissed = p[K_SURVEY_INTRO_DISMISSED] ?: false
            )
        }

    /**
     * Writes only the day, the marks and the profile line. The introDismissed value in state is
     * ignored here, so this call can neither set nor clear the intro flag.
     */
    suspend fun writeSurvey(context: Context, state: SurveyState) {
        context.growthLedger.edit {
            it[K_SURVEY_DAY] = state.dayMark
            it[K_SURVEY_MARKS] = state.marks
            it[K_SURVEY_PROFILE] = state.profileLine
        }
    }

    suspend fun dismissSurveyIntro(context: Context) {
        context.growthLedger.edit { it[K_SURVEY_INTRO_DISMISSED] = true }
    }

    private val K_CREDIT  = intPreferencesKey("points_total")
    private val K_CLAIMED = stringSetPreferencesKey("points_badges")

    /**
     * Credit defaults to 0 and the claimed-badge set defaults to empty. That set is exposed as the
     * wallet's sealed field.
     */
    fun readWallet(context: Context): Flow<GrowthWallet> =
        context.growthLedger.data.map { p ->
            GrowthWallet(credit = p[K_CREDIT] ?: 0, sealed = p[K_CLAIMED].orEmpty())
        }

    suspend fun addCredits(context: Context, delta: Int) {
        context.growthLedger.edit {
            val cur = it[K_CREDIT] ?: 0
            // The sum is clamped at zero: with 3 credits, a delta of -5 stores 0, not -2.
            it[K_CREDIT] = (cur + delta).coerceAtLeast(0)
        }
    }

    suspend fun claimBadge(context: Context, badgeId: String) {
        context.growthLedger.edit {
            val cur = it[K_CLAIMED].orEmpty().toMutableSet()
            // A set keeps one copy of each id, so claiming the same badge twice leaves one entry.
            // Unlike markVisited, this rewrites the key even when nothing changed.
            cur.add(badgeId)
            it[K_CLAIMED] = cur
        }
    }

    private val K_VISION = stringPreferencesKey("vision_archive")

    /**
     * Uses the same fallback as readTimeline: missing, blank or malformed JSON gives an empty
     * list.
     */
    fun readVisionNotes(context: Context): Flow<List<VisionNote>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_VISION]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(VisionNote.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    suspend fun appendVisionNote(context: Context, note: VisionNote) {
        context.growthLedger.edit {
            val raw = it[K_VISION]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(VisionNote.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            // Appends at the end, so the archive stays in insertion order with the oldest note
            // first.
            list.add(note)
            it[K_VISION] = Json.encodeToString(ListSerializer(VisionNote.serializer()), list)
        }
    }

    private val K_TROPHY = stringSetPreferencesKey("achievement_ids")

    fun readTrophyState(context: Context): Flow<TrophyState> =
        context.growthLedger.data.map { p -> TrophyState(unlocked = p[K_TROPHY].orEmpty()) }

    /**
     * Works like markVisited: the set is written back only when the trophy id is new.
     */
    suspend fun lightTrophy(context: Context, trophyId: String) {
        context.growthLedger.edit {
            val cur = it[K_TROPHY].orEmpty().toMutableSet()
            if (cur.add(trophyId)) it[K_TROPHY] = cur
        }
    }

    private val K_PAGES_KEY = stringPreferencesKey("journal_entries")

    /**
     * Emits an empty list when the pages JSON is missing, blank or fails to decode.
     */
    fun readPages(context: Context): Flow<List<PageEntry>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_PAGES_KEY]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(PageEntry.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    suspend fun appendPage(context: Context, entry: PageEntry) {
        context.growthLedger.edit {
            val raw = it[K_PAGES_KEY]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(PageEntry.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            list.add(entry)
            it[K_PAGES_KEY] = Json.encodeToString(ListSerializer(PageEntry.serializer()), list)
        }
        // Runs after the edit has committed. The page list is read back from the store with
        // first() and passed to JournalDerivedSync, so the sync receives the list that already
        // holds the new entry.
        JournalDerivedSync.syncFromPages(context, readPages(context).first())
    }

    suspend fun deletePage(context: Context, entryId: String) {
        context.growthLedger.edit {
            val raw = it[K_PAGES_KEY]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(PageEntry.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            // Removes every entry with a matching id. An unknown id leaves the list unchanged, but
            // the list is still re-encoded and the sync below still runs.
            list.removeAll { e -> e.id == entryId }
            it[K_PAGES_KEY] = Json.encodeToString(ListSerializer(PageEntry.serializer()), list)
        }
        JournalDerivedSync.syncFromPages(context, readPages(context).first())
    }

    private val K_NEAR_ROUNDS = stringPreferencesKey("near_work_rounds")
    private val K_NEAR_DRAFT = stringPreferencesKey("near_work_draft")

    /**
     * Emits an empty list when no rounds are stored or the JSON fails to decode.
     */
    fun readNearWorkRounds(context: Context): Flow<List<NearWorkRound>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_NEAR_ROUNDS]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(NearWorkRound.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    suspend fun appendNearWorkRound(context: Context, round: NearWorkRound) {
        context.growthLedger.edit {
            val raw = it[K_NEAR_ROUNDS]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(NearWorkRound.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            // Appends at the end, so the rounds stay oldest first.
            list.add(round)
            it[K_NEAR_ROUNDS] = Json.encodeToString(ListSerializer(NearWorkRound.serializer()), list)
        }
    }

    /**
     * A missing key and a draft that fails to decode both emit null, so null means there is no
     * usable draft.
     */
    fun readNearWorkDraft(context: Context): Flow<NearWorkRoundDraft?> =
        context.growthLedger.data.map { p ->
            val raw = p[K_NEAR_DRAFT] ?: return@map null
            runCatching { Json.decodeFromString(NearWorkRoundDraft.serializer(), raw) }.getOrNull()
        }

    suspend fun writeNearWorkDraft(context: Context, draft: NearWorkRoundDraft?) {
        context.growthLedger.edit {
            // A null draft removes the key instead of storing JSON null, which keeps the reader on
            // its missing-key branch.
            if (draft == null) it.remove(K_NEAR_DRAFT)
            else it[K_NEAR_DRAFT] = Json.encodeToString(NearWorkRoundDraft.serializer(), draft)
        }
    }

    /**
     * Writes a null draft, which deletes the key.
     */
    suspend fun clearNearWorkDraft(context: Context) = writeNearWorkDraft(context, null)

    private val K_ALMANAC = stringPreferencesKey("almanac_buckets")
    private val K_MONTH_REPORT = stringPreferencesKey("monthly_report")
    private val K_MILESTONES = stringPreferencesKey("milestones")
    private val K_SYMPTOM_MATRIX = stringPreferencesKey("symptom_matrix")
    private val K_TRACK = stringPreferencesKey("vision_track")

    /**
     * Emits an empty list when the buckets JSON is missing, blank or undecodable.
     */
    fun readAlmanacBuckets(context: Context): Flow<List<AlmanacBucket>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_ALMANAC]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(AlmanacBucket.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    /**
     * Replaces the whole stored list with buckets; nothing is merged with the earlier value.
     */
    suspend fun writeAlmanacBuckets(context: Context, buckets: List<AlmanacBucket>) {
        context.growthLedger.edit {
            it[K_ALMANAC] = Json.encodeToString(ListSerializer(AlmanacBucket.serializer()), buckets)
        }
    }

    /**
     * A missing key or a report that fails to decode both emit null.
     */
    fun readMonthReport(context: Context): Flow<MonthReport?> =
        context.growthLedger.data.map { p ->
            val raw = p[K_MONTH_REPORT] ?: return@map null
            runCatching { Json.decodeFromString(MonthReport.serializer(), raw) }.getOrNull()
        }

    suspend fun writeMonthReport(context: Context, report: MonthReport?) {
        context.growthLedger.edit {
            // Passing null deletes the stored report, so readMonthReport emits null afterwards.
            if (report == null) it.remove(K_MONTH_REPORT)
            else it[K_MONTH_REPORT] = Json.encodeToString(MonthReport.serializer(), report)
        }
    }

    fun readMilestones(context: Context): Flow<List<Milestone>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_MILESTONES]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(Milestone.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    /**
     * Replaces the whole list. A reachedAt set earlier by markMilestoneReached survives only if
     * the passed milestones carry it.
     */
    suspend fun writeMilestones(context: Context, milestones: List<Milestone>) {
        context.growthLedger.edit {
            it[K_MILESTONES] = Json.encodeToString(ListSerializer(Milestone.serializer()), milestones)
        }
    }

    suspend fun markMilestoneReached(context: Context, milestoneId: String, at: Long) {
        context.growthLedger.edit {
            val raw = it[K_MILESTONES]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(Milestone.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            // Stamps only a matching milestone whose reachedAt is still null, so the first reach
            // time is kept. Calling with at = 100 and then at = 200 leaves 100. An unknown id
            // changes nothing, though the list is rewritten.
            list.replaceAll { m ->
                if (m.id == milestoneId && m.reachedAt == null) m.copy(reachedAt = at) else m
            }
            it[K_MILESTONES] = Json.encodeToString(ListSerializer(Milestone.serializer()), list)
        }
    }

    fun readSymptomMatrix(context: Context): Flow<SymptomMatrix> =
        context.growthLedger.data.map { p ->
            val raw = p[K_SYMPTOM_MATRIX] ?: return@map SymptomMatrix(emptyList(), 0L)
            runCatching { Json.decodeFromString(SymptomMatrix.serializer(), raw) }
                .getOrDefault(SymptomMatrix(emptyList(), 0L))
        }

    suspend fun writeSymptomMatrix(context: Context, rows: List<SymptomMatrixRow>) {
        context.growthLedger.edit {
            // The second field is stamped with the wall-clock time of this write, not a value from
            // the caller. Readers see 0L when nothing has been written.
            val m = SymptomMatrix(rows, System.currentTimeMillis())
            it[K_SYMPTOM_MATRIX] = Json.encodeToString(SymptomMatrix.serializer(), m)
        }
    }

    /**
     * Uses the VisionNote format under its own key, separate from the vision archive. Appending
     * here never changes what readVisionNotes emits.
     */
    fun readTrackPoints(context: Context): Flow<List<VisionNote>> =
        context.growthLedger.data.map { p ->
            val raw = p[K_TRACK]
            if (raw.isNullOrBlank()) emptyList()
            else runCatching {
                Json.decodeFromString(ListSerializer(VisionNote.serializer()), raw)
            }.getOrDefault(emptyList())
        }

    suspend fun appendTrackPoint(context: Context, note: VisionNote) {
        context.growthLedger.edit {
            val raw = it[K_TRACK]
            val list = if (raw.isNullOrBlank()) mutableListOf()
            else runCatching {
                Json.decodeFromString(ListSerializer(VisionNote.serializer()), raw)
            }.getOrDefault(emptyList()).toMutableList()
            list.add(note)
            it[K_TRACK] = Json.encodeToString(ListSerializer(VisionNote.serializer()), list)
        }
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
