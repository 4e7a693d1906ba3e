/*
 * Drives the persistent store under Robolectric, writing through HealthStore's suspend writers and
 * reading back the first value each read flow emits, so every assertion sees the state after the
 * write finished. The first test follows one journal page into the derived views (almanac buckets,
 * symptom matrix, month report, milestones) and back out on delete. Other tests cover typed
 * records, clamped counters, list orders and caps, merging of almanac buckets, milestone stamps,
 * JsonCodec's fallbacks on malformed JSON, and the streak and rate maths. setUp calls freshStore
 * before every test so each one starts from the empty store its assertions expect.
 */
package com.draleto.eyenote.data

import android.content.Context
import com.draleto.eyenote.data.model.AlmanacBucket
import com.draleto.eyenote.data.model.ChecklistState
import com.draleto.eyenote.data.model.NearWorkRound
import com.draleto.eyenote.data.model.NearWorkRoundDraft
import com.draleto.eyenote.data.model.PageEntry
import com.draleto.eyenote.data.model.StageProgress
import com.draleto.eyenote.data.model.SurveyState
import com.draleto.eyenote.data.model.TimelineLog
import com.draleto.eyenote.data.model.VisionNote
import com.draleto.eyenote.data.store.HealthStore
import com.draleto.eyenote.data.store.JournalDerivedSync
import com.draleto.eyenote.data.store.JsonCodec
import com.draleto.eyenote.data.store.MonthReportDto
import com.draleto.eyenote.freshStore
import com.draleto.eyenote.domain.NearWorkRoundStats
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HealthStoreTest {

    /**
     * Robolectric's application context, passed to every store call.
     */
    private lateinit var ctx: Context

    @Before
    fun setUp() {
        ctx = RuntimeEnvironment.getApplication()
        freshStore()
    }

    /**
     * Builds a round with a fixed scene, a 25-minute plan and 1500, where 1500 is 25 × 60; only
     * the id, time, comfort scores and far-look flag vary, and the last flag is always false.
     */
    private fun round(id: String, at: Long, far: Boolean = true, before: Int = 4, after: Int = 2) =
        NearWorkRound(id, at, "screen", 25, 1500, before, after, far, false)

    @Test
    fun savedPageIsReadBackAndFeedsAlmanacMatrixReportAndMilestones() = runBlocking {
        // Uses the current time so the page falls in the month and year that the almanac and the
        // month report read.
        val now = System.currentTimeMillis()
        // 120 minutes in the work scene with two complaints, so both the minute milestone and the
        // matrix columns have something to count.
        val page = PageEntry("p1", now, 120, "work", "tired", setOf("dry", "pain"))
        HealthStore.appendPage(ctx, page)

        assertEquals(listOf(page), HealthStore.readPages(ctx).first())

        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding one gives the 1..12 month that buckets store.
        val month = cal.get(Calendar.MONTH) + 1
        val buckets = HealthStore.readAlmanacBuckets(ctx).first()
        // The almanac always yields twelve buckets, and exactly one of them matches the current
        // month.
        assertEquals(12, buckets.size)
        // One entry of 120 minutes, with work, dry and tired as the bucket's scene, complaint and
        // mood; dry is chosen even though pain has the same count.
        assertEquals(
            AlmanacBucket(cal.get(Calendar.YEAR), month, 1, 120, "work", "dry", "tired"),
            buckets.single { it.month == month },
        )

        val matrix = HealthStore.readSymptomMatrix(ctx).first()
        assertEquals(listOf("work"), matrix.scenes)
        // Each complaint on the page counts once in the work row, so the row total is 1 + 1 = 2.
        assertEquals(mapOf("dry" to 1, "pain" to 1), matrix.rows.single().counts)
        assertEquals(2, matrix.rows.single().total)
        // The top pair joins the scene and the complaint with a middle dot; with a tie at 1, the
        // test expects dry rather than pain.
        assertEquals("work\u00b7dry" to 1, matrix.topPair to matrix.topPairCount)

        // The report is non-null once at least one page exists.
        val report = HealthStore.readMonthReport(ctx).first()!!
        // The month mark is year and month, zero-padded, for example 2026-03.
        assertEquals(String.format("%04d-%02d", cal.get(Calendar.YEAR), month), report.monthMark)
        // 120 minutes, one entry, two complaints taken from the single page, and a streak of one
        // day.
        assertEquals(listOf(120, 1, 2, 1), listOf(report.currentMinutes, report.currentEntries, report.currentComplaints, report.currentStreak))

        val reached = HealthStore.readMilestones(ctx).first().associate { it.id to it.reachedAt }
        // Reached milestones hold a non-zero time: one entry is enough, and 120 minutes passes
        // 100.
        assertTrue(reached.getValue("ms_entries_1") > 0L && reached.getValue("ms_minutes_100") > 0L)
        // A single day of pages cannot reach a seven-day streak, so its stamp stays 0.
        assertEquals(0L, reached.getValue("ms_streak_7"))

        // A later sync keeps the first stamp; deleting the page rebuilds the views from nothing.
        HealthStore.appendPage(ctx, page.copy(id = "p2", at = now + 1))
        HealthStore.deletePage(ctx, "p1")
        HealthStore.deletePage(ctx, "p2")
        assertEquals(emptyList<PageEntry>(), HealthStore.readPages(ctx).first())
        assertEquals(0, HealthStore.readAlmanacBuckets(ctx).first().single { it.month == month }.entryCount)
        assertEquals(emptyList<Any>(), HealthStore.readSymptomMatrix(ctx).first().rows)
        // After both deletes no page counts toward this milestone, yet it keeps the time from the
        // first sync.
        val kept = HealthStore.readMilestones(ctx).first().single { it.id == "ms_entries_1" }
        assertEquals(reached.getValue("ms_entries_1"), kept.reachedAt)
    }

    @Test
    fun recordsRoundTripUnderTheModelNames() = runBlocking {
        HealthStore.writeChecklist(ctx, ChecklistState("20260101", setOf("diary_log"), 4))
        // The checklist reads back field for field, including the set of done ids and the count.
        assertEquals(ChecklistState("20260101", setOf("diary_log"), 4), HealthStore.readChecklist(ctx).first())
        // Before any write, stage progress reads as the default instance, not null.
        assertEquals(StageProgress(), HealthStore.readStageProgress(ctx).first())
        HealthStore.writeStageProgress(ctx, StageProgress(3, mapOf(1 to 3, 2 to 1)))
        assertEquals(StageProgress(3, mapOf(1 to 3, 2 to 1)), HealthStore.readStageProgress(ctx).first())
        val survey = SurveyState("2026-01-01", mapOf("q1" to 2), "calm", introDismissed = true)
        HealthStore.writeSurvey(ctx, survey)
        assertEquals(survey, HealthStore.readSurvey(ctx).first())
        HealthStore.markVisited(ctx, "blink")
        // A second visit to the same id adds nothing; visited ids behave as a set.
        HealthStore.markVisited(ctx, "blink")
        HealthStore.lightTrophy(ctx, "r_first")
        assertEquals(setOf("blink"), HealthStore.readLedger(ctx).first().visitedIds)
        assertEquals(setOf("r_first"), HealthStore.readTrophyState(ctx).first().litIds)

        val draft = NearWorkRoundDraft(step = 2, plannedMinutes = 15, blinkDotsHit = 3)
        HealthStore.writeNearWorkDraft(ctx, draft)
        assertEquals(draft, HealthStore.readNearWorkDraft(ctx).first())
        // Clearing removes the draft entirely, so the next read gives null rather than an empty
        // draft.
        HealthStore.clearNearWorkDraft(ctx)
        assertNull(HealthStore.readNearWorkDraft(ctx).first())
        // Saving a round also drops a pending draft.
        HealthStore.writeNearWorkDraft(ctx, draft)
        HealthStore.appendNearWorkRound(ctx, round("r1", 1000L))
        assertNull(HealthStore.readNearWorkDraft(ctx).first())
    }

    @Test
    fun countersClampAndIgnoreNonPositiveSeconds() = runBlocking {
        HealthStore.addCredits(ctx, 3)
        HealthStore.addCredits(ctx, -5)
        // 3 plus -5 would be -2; the credits are clamped at 0 instead.
        assertEquals(0, HealthStore.readWallet(ctx).first().credits)
        HealthStore.addCredits(ctx, 4)
        HealthStore.claimBadge(ctx, "a_start")
        HealthStore.claimBadge(ctx, "a_start")
        // The second claim of the same badge neither changes the credits nor adds a second entry.
        assertEquals(4, HealthStore.readWallet(ctx).first().credits)
        assertEquals(setOf("a_start"), HealthStore.readWallet(ctx).first().claimedBadges)

        HealthStore.addReadingSeconds(ctx, 30)
        HealthStore.addReadingSeconds(ctx, -10)
        HealthStore.addReadingSeconds(ctx, 0)
        // Only positive seconds are added: 30 counts, while -10 and 0 are ignored.
        assertEquals(30, HealthStore.readLedger(ctx).first().readingSeconds)
    }

    @Test
    fun listsKeepTheirSortOrdersAndCaps() = runBlocking {
        HealthStore.appendTimeline(ctx, TimelineLog("a", "drill", "h", "r", 100L))
        HealthStore.appendTimeline(ctx, TimelineLog("b", "drill", "h", "r", 300L))
        HealthStore.appendTimeline(ctx, TimelineLog("c", "drill", "h", "r", 200L))
        // The timeline is ordered by time, newest first (300, 200, 100), whatever the order of
        // insertion.
        assertEquals(listOf("b", "c", "a"), HealthStore.readTimeline(ctx).first().map { it.id })
        HealthStore.clearTimeline(ctx)
        assertEquals(emptyList<TimelineLog>(), HealthStore.readTimeline(ctx).first())

        HealthStore.appendNearWorkRound(ctx, round("old", 1000L))
        HealthStore.appendNearWorkRound(ctx, round("new", 2000L))
        // Near-work rounds are also read newest first.
        assertEquals(listOf("new", "old"), HealthStore.readNearWorkRounds(ctx).first().map { it.id })

        // Vision notes stay oldest first and keep the newest 60.
        for (i in 61 downTo 1) HealthStore.appendVisionNote(ctx, VisionNote("v$i", i * 10L, "1.0", 1.0f))
        val notes = HealthStore.readVisionNotes(ctx).first()
        // 61 notes are cut to 60 by dropping v1, the note with the oldest time, even though it was
        // appended last.
        assertEquals(60, notes.size)
        assertEquals("v2" to "v61", notes.first().id to notes.last().id)
        // Track points stay empty even though vision notes exist.
        assertEquals(emptyList<VisionNote>(), HealthStore.readTrackPoints(ctx).first())
    }

    @Test
    fun almanacWriteMergesByYearAndMonth() = runBlocking {
        HealthStore.writeAlmanacBuckets(ctx, listOf(AlmanacBucket(2025, 5, 1), AlmanacBucket(2025, 3, 2)))
        // A second write replaces the 2025-05 count of 1 with 9, adds 2024-12, and leaves 2025-03
        // from the first write untouched.
        HealthStore.writeAlmanacBuckets(ctx, listOf(AlmanacBucket(2025, 5, 9), AlmanacBucket(2024, 12, 4)))
        // Buckets read back sorted by year, then by month.
        assertEquals(
            listOf(Triple(2024, 12, 4), Triple(2025, 3, 2), Triple(2025, 5, 9)),
            HealthStore.readAlmanacBuckets(ctx).first().map { Triple(it.year, it.month, it.entryCount) },
        )
    }

    @Test
    fun milestoneKeepsItsFirstStamp() = runBlocking {
        // Seeds the four default milestones, all with a stamp of 0.
        HealthStore.writeMilestones(ctx, JournalDerivedSync.defaultMilestones())
        HealthStore.markMilestoneReached(ctx, "ms_streak_7", 100L)
        // A second mark of the same id keeps 100, not 200.
        HealthStore.markMilestoneReached(ctx, "ms_streak_7", 200L)
        // An unknown id is ignored and adds no entry.
        HealthStore.markMilestoneReached(ctx, "nope", 300L)
        val stamps = HealthStore.readMilestones(ctx).first().associate { it.id to it.reachedAt }
        assertEquals(mapOf("ms_entries_1" to 0L, "ms_streak_7" to 100L, "ms_minutes_100" to 0L, "ms_pages_7" to 0L), stamps)
    }

    @Test
    fun jsonCodecFallsBackOnBadInput() {
        // Unparseable JSON yields an empty map rather than an exception.
        assertEquals(emptyMap<String, String>(), JsonCodec.decodeMap("{oops"))
        // The non-numeric key x is dropped, and the non-integer value "a" for key 2 becomes 0.
        assertEquals(mapOf(7 to 3, 2 to 0), JsonCodec.decodeIntMap("""{"7":3,"x":1,"2":"a"}"""))
        assertEquals(emptyList<Any>(), JsonCodec.decodeTimelineLogs("not json"))
        // The bare number element is skipped, the missing minutes default to 0, and the blank
        // complaint is dropped.
        val page = JsonCodec.decodePageEntries("""[1, {"id":"a","complaints":["dry",""]}]""").single()
        assertEquals(listOf("a", "0", "dry"), listOf(page.id, "${page.minutes}", page.complaints.joinToString()))
        val r = JsonCodec.decodeNearWorkRounds("""[{"id":"r"}]""").single()
        // A round with only an id gets 25 planned minutes and comfort scores of 3 before and
        // after.
        assertEquals(listOf(25, 3, 3), listOf(r.plannedMinutes, r.comfortBefore, r.comfortAfter))
        assertEquals("normal", r.source)
        assertNull(JsonCodec.decodeNearWorkDraft("{broken"))
        // Broken JSON gives null, but an empty object gives a draft with defaults such as the
        // screen scene.
        assertEquals("screen", JsonCodec.decodeNearWorkDraft("{}")!!.scene)
        // Bad input falls back to a default report instead of null.
        assertEquals(MonthReportDto(), JsonCodec.decodeMonthReport("["))
        assertEquals(
            listOf(2024 to 1),
            JsonCodec.decodeAlmanac("""{"2024":{"1":{"entryCount":2},"x":{},"2":5},"y":{}}""").map { it.year to it.month },
        )
    }

    @Test
    fun streaksAndRatesCountTheRightRounds() = runBlocking {
        // Two pages on the last two days of last month: last month's streak is 2.
        val cal = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 12) }
        // The first of this month at noon, minus one day, is the last day of the previous month at
        // noon; noon keeps the day subtraction clear of midnight.
        val lastDay = cal.apply { add(Calendar.DATE, -1) }.timeInMillis
        val pages = listOf(PageEntry("a", lastDay, 10, "work", "ok"), PageEntry("b", lastDay - 86_400_000L, 10, "work", "ok"))
        // Syncs the derived views straight from a page list, without going through appendPage.
        JournalDerivedSync.syncFromPages(ctx, pages)
        assertEquals(2, HealthStore.readMonthReport(ctx).first()!!.previousStreak)

        val now = System.currentTimeMillis()
        val rounds = listOf(round("a", now, far = true), round("b", now - 1000, far = false))
        // One of the two rounds within 7 days has its far look done, so the rate is 1 / 2 = 50.
        assertEquals(50, NearWorkRoundStats.farLookRate(rounds, 7))
        // Both rounds fall in this week and differ only in the far-look flag, yet only one counts
        // as completed.
        assertEquals(1, NearWorkRoundStats.weekCompletedCount(rounds))
    }
}
