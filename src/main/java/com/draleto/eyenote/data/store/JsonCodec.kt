/*
 * Converts the app's stored values, such as string and int maps, string lists, DTO lists, a month
 * report and an optional round draft, to and from JSON text using org.json. Each type has a
 * matched encode/decode pair, and the decoders are built so that stored text never throws. Null or
 * blank input and malformed JSON turn into an empty collection, a default-constructed DTO or null.
 * Missing fields inside an otherwise valid document fall back to the opt* defaults or to explicit
 * ones. Because of this, only data written by the matching encoder round-trips exactly.
 */
package com.draleto.eyenote.data.store

import org.json.JSONArray
import org.json.JSONObject

object JsonCodec {

    const val VERSION = 3

    // region Map<String,String>
    fun encodeMap(map: Map<String, String>): String {
        val obj = JSONObject()
        for ((k, v) in map) obj.put(k, v)
        return obj.toString()
    }

    /**
     * Null, blank or unparsable input gives an empty map. A non-string JSON value is read as its
     * string form through optString.
     */
    fun decodeMap(raw: String?): Map<String, String> {
        if (raw.isNullOrBlank()) return emptyMap()
        return runCatching {
            val obj = JSONObject(raw)
            buildMap {
                obj.keys().asSequence().forEach { key ->
                    put(key, obj.optString(key, ""))
                }
            }
        }.getOrElse { emptyMap() }
    }
    // endregion

    // region Map<Int,Int>
    fun encodeIntMap(map: Map<Int, Int>): String {
        val obj = JSONObject()
        for ((k, v) in map) obj.put(k.toString(), v)
        return obj.toString()
    }

    /**
     * Builds on decodeMap, so every value arrives as text first. Keys that are not integers are
     * dropped, and values that are not integers become 0. For example,
     * {"7":3,"x":1,"2":"a","5":3.5} decodes to {7=3, 2=0, 5=0}, because "3.5".toIntOrNull() is
     * null.
     */
    fun decodeIntMap(raw: String?): Map<Int, Int> {
        val map = decodeMap(raw)
        // A fresh mutable map is used so that the skipped keys above leave no gaps or placeholder
        // entries.
        val out = mutableMapOf<Int, Int>()
        for ((k, v) in map) {
            val key = k.toIntOrNull() ?: continue
            out[key] = v.toIntOrNull() ?: 0
        }
        return out
    }
    // endregion

    // region List<String>
    fun encodeStringList(list: List<String>): String {
        val arr = JSONArray()
        for (item in list) arr.put(item)
        return arr.toString()
    }

    /**
     * Empty strings are filtered out after parsing, so a list holding "" does not survive a round
     * trip. ["a","","b"] comes back as ["a","b"].
     */
    fun decodeStringList(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).map { arr.optString(it, "") }.filter { it.isNotEmpty() }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<TimelineLogDto>
    fun encodeTimelineLogs(logs: List<TimelineLogDto>): String {
        val arr = JSONArray()
        for (log in logs) {
            val obj = JSONObject()
            obj.put("id", log.id)
            obj.put("kind", log.kind)
            obj.put("headline", log.headline)
            obj.put("readout", log.readout)
            obj.put("at", log.at)
            obj.put("footnote", log.footnote)
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * Array elements that are not JSON objects are skipped by mapNotNull, not failed. A missing
     * string field becomes "" and a missing at becomes 0L.
     */
    fun decodeTimelineLogs(raw: String?): List<TimelineLogDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                TimelineLogDto(
                    id = obj.optString("id"),
                    kind = obj.optString("kind"),
                    headline = obj.optString("headline"),
                    readout = obj.optString("readout"),
                    at = obj.optLong("at"),
                    footnote = obj.optString("footnote"),
                )
            }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<VisionNoteDto>
    fun encodeVisionNotes(items: List<VisionNoteDto>): String {
        val arr = JSONArray()
        for (n in items) {
            val obj = JSONObject()
            obj.put("id", n.id)
            obj.put("at", n.at)
            obj.put("tier", n.tier)
            obj.put("tierValue", n.tierValue)
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * A missing or non-numeric tierValue yields optDouble's NaN default, which stays NaN after
     * toFloat(). Callers doing arithmetic on it should expect NaN, not 0.
     */
    fun decodeVisionNotes(raw: String?): List<VisionNoteDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                VisionNoteDto(
                    id = obj.optString("id"),
                    at = obj.optLong("at"),
                    tier = obj.optString("tier"),
                    tierValue = obj.optDouble("tierValue").toFloat(),
                )
            }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<PageEntryDto>
    fun encodePageEntries(entries: List<PageEntryDto>): String {
        val arr = JSONArray()
        for (e in entries) {
            val obj = JSONObject()
            obj.put("id", e.id)
            obj.put("at", e.at)
            obj.put("minutes", e.minutes)
            obj.put("scene", e.scene)
            obj.put("mood", e.mood)
            // complaints is copied into a list first so JSONArray receives a List, and it is
            // written as a nested array rather than a joined string.
            obj.put("complaints", JSONArray(e.complaints.toList()))
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * Element-level problems are absorbed per entry. A non-object element is skipped, a missing
     * complaints array gives an empty list, and blank complaint strings are dropped.
     */
    fun decodePageEntries(raw: String?): List<PageEntryDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                val complaintsArr = obj.optJSONArray("complaints")
                val complaints = if (complaintsArr == null) emptyList()
                else (0 until complaintsArr.length()).map { idx ->
                    complaintsArr.optString(idx, "")
                }.filter { it.isNotEmpty() }
                PageEntryDto(
                    id = obj.optString("id"),
                    at = obj.optLong("at"),
                    minutes = obj.optInt("minutes"),
                    scene = obj.optString("scene"),
                    mood = obj.optString("mood"),
                    complaints = complaints,
                )
            }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<AlmanacBucketDto>
    fun encodeAlmanac(buckets: List<AlmanacBucketDto>): String {
        val obj = JSONObject()
        for (b in buckets) {
            val yearKey = b.year.toString()
            val yearObj = obj.optJSONObject(yearKey) ?: JSONObject()
            val monthObj = JSONObject()
            monthObj.put("entryCount", b.entryCount)
            monthObj.put("totalMinutes", b.totalMinutes)
            monthObj.put("topScene", b.topScene)
            monthObj.put("topComplaint", b.topComplaint)
            monthObj.put("dominantMood", b.dominantMood)
            yearObj.put(b.month.toString(), monthObj)
            obj.put(yearKey, yearObj)
        }
        return obj.toString()
    }

    /**
     * Walks the year keys and then the month keys. Any key that is not an integer, or any value
     * that is not an object, is skipped without aborting the rest.
     */
    fun decodeAlmanac(raw: String?): List<AlmanacBucketDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val obj = JSONObject(raw)
            val result = mutableListOf<AlmanacBucketDto>()
            obj.keys().asSequence().forEach { yearKey ->
                val year = yearKey.toIntOrNull() ?: return@forEach
                val yearObj = obj.optJSONObject(yearKey) ?: return@forEach
                yearObj.keys().asSequence().forEach { monthKey ->
                    val month = monthKey.toIntOrNull() ?: return@forEach
                    val mObj = yearObj.optJSONObject(monthKey) ?: return@forEach
                    result.add(
                        AlmanacBucketDto(
                            year = year,
                            month = month,
                            entryCount = mObj.optInt("entryCount"),
                            totalMinutes = mObj.optInt("totalMinutes"),
                            topScene = mObj.optString("topScene"),
                            topComplaint = mObj.optString("topComplaint"),
                            dominantMood = mObj.optString("dominantMood"),
                        )
                    )
                }
            }
            // JSONObject key iteration order is not guaranteed, so the buckets are sorted by year
            // and then month. Without this, callers could see months out of order.
            result.sortedWith(compareBy(AlmanacYearSelector, AlmanacMonthSelector))
        }.getOrElse { emptyList() }
    }
    // endregion

    // region MonthReportDto
    fun encodeMonthReport(report: MonthReportDto): String {
        val obj = JSONObject()
        obj.put("monthMark", report.monthMark)
        obj.put("currentMinutes", report.currentMinutes)
        obj.put("previousMinutes", report.previousMinutes)
        obj.put("currentEntries", report.currentEntries)
        obj.put("previousEntries", report.previousEntries)
        obj.put("currentComplaints", report.currentComplaints)
        obj.put("previousComplaints", report.previousComplaints)
        obj.put("currentStreak", report.currentStreak)
        obj.put("previousStreak", report.previousStreak)
        obj.put("verdict", report.verdict)
        return obj.toString()
    }

    /**
     * On blank or malformed input a default-constructed MonthReportDto is returned instead of
     * null, so callers always get a usable report. Missing numeric fields read as 0.
     */
    fun decodeMonthReport(raw: String?): MonthReportDto {
        if (raw.isNullOrBlank()) return MonthReportDto()
        return runCatching {
            val obj = JSONObject(raw)
            MonthReportDto(
                monthMark = obj.optString("monthMark"),
                currentMinutes = obj.optInt("currentMinutes"),
                previousMinutes = obj.optInt("previousMinutes"),
                currentEntries = obj.optInt("currentEntries"),
                previousEntries = obj.optInt("previousEntries"),
                currentComplaints = obj.optInt("currentComplaints"),
                previousComplaints = obj.optInt("previousComplaints"),
                currentStreak = obj.optInt("currentStreak"),
                previousStreak = obj.optInt("previousStreak"),
                verdict = obj.optString("verdict"),
            )
        }.getOrElse { MonthReportDto() }
    }
    // endregion

    // region List<MilestoneDto>
    fun encodeMilestones(items: List<MilestoneDto>): String {
        // Missing target and reachedAt values decode to 0 and 0L, so 0 cannot be told apart from
        // an absent value once stored.
        val arr = JSONArray()
        for (item in items) {
            val obj = JSONObject()
            obj.put("id", item.id)
            obj.put("kind", item.kind)
            obj.put("target", item.target)
            obj.put("reachedAt", item.reachedAt)
            arr.put(obj)
        }
        return arr.toString()
    }

    fun decodeMilestones(raw: String?): List<MilestoneDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                MilestoneDto(
                    id = obj.optString("id"),
                    kind = obj.optString("kind"),
                    target = obj.optInt("target"),
                    reachedAt = obj.optLong("reachedAt"),
                )
            }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<SymptomMatrixRowDto>
    fun encodeSymptomMatrix(rows: List<SymptomMatrixRowDto>): String {
        val obj = JSONObject()
        for (row in rows) {
            val inner = JSONObject()
            for ((tag, count) in row.counts) inner.put(tag, count)
            obj.put(row.scene, inner)
        }
        return obj.toString()
    }

    /**
     * Row order follows JSONObject key iteration and is not sorted, unlike decodeAlmanac.
     * Non-object scene values are skipped, and counts that are not integers become 0 through
     * optInt.
     */
    fun decodeSymptomMatrix(raw: String?): List<SymptomMatrixRowDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val obj = JSONObject(raw)
            val result = mutableListOf<SymptomMatrixRowDto>()
            obj.keys().asSequence().forEach { scene ->
                val inner = obj.optJSONObject(scene) ?: return@forEach
                val counts = buildMap<String, Int> {
                    inner.keys().asSequence().forEach { tag ->
                        put(tag, inner.optInt(tag))
                    }
                }
                result.add(SymptomMatrixRowDto(scene = scene, counts = counts))
            }
            result
        }.getOrElse { emptyList() }
    }
    // endregion

    // region List<NearWorkRoundDto>
    fun encodeNearWorkRounds(items: List<NearWorkRoundDto>): String {
        val arr = JSONArray()
        for (item in items) {
            val obj = JSONObject()
            obj.put("id", item.id)
            obj.put("at", item.at)
            obj.put("scene", item.scene)
            obj.put("plannedMinutes", item.plannedMinutes)
            obj.put("actualSeconds", item.actualSeconds)
            obj.put("comfortBefore", item.comfortBefore)
            obj.put("comfortAfter", item.comfortAfter)
            obj.put("farLookCompleted", item.farLookCompleted)
            obj.put("pushedBack", item.pushedBack)
            obj.put("source", item.source)
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * Explicit defaults apply when a key is absent or cannot be coerced. For example, {"id":"r"}
     * yields plannedMinutes 25, comfortBefore 3, comfortAfter 3, source "normal", actualSeconds 0
     * and both flags false.
     */
    fun decodeNearWorkRounds(raw: String?): List<NearWorkRoundDto> {
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                NearWorkRoundDto(
                    id = obj.optString("id"),
                    at = obj.optLong("at"),
                    scene = obj.optString("scene"),
                    plannedMinutes = obj.optInt("plannedMinutes", 25),
                    actualSeconds = obj.optInt("actualSeconds"),
                    comfortBefore = obj.optInt("comfortBefore", 3),
                    comfortAfter = obj.optInt("comfortAfter", 3),
                    farLookCompleted = obj.optBoolean("farLookCompleted"),
                    pushedBack = obj.optBoolean("pushedBack"),
                    source = obj.optString("source", "normal"),
                )
            }
        }.getOrElse { emptyList() }
    }
    // endregion

    // region NearWorkRoundDraftDto
    fun encodeNearWorkDraft(draft: NearWorkRoundDraftDto?): String {
        if (draft == null) return ""
        val obj = JSONObject()
        obj.put("step", draft.step)
        obj.put("scene", draft.scene)
        obj.put("plannedMinutes", draft.plannedMinutes)
        obj.put("actualSeconds", draft.actualSeconds)
        obj.put("comfortBefore", draft.comfortBefore)
        obj.put("comfortAfter", draft.comfortAfter)
        obj.put("farLookCompleted", draft.farLookCompleted)
        obj.put("blinkDotsHit", draft.blinkDotsHit)
        obj.put("pushedBack", draft.pushedBack)
        obj.put("focusStartedAt", draft.focusStartedAt)
        return obj.toString()
    }

    /**
     * Unlike the list decoders, a malformed draft gives null through getOrNull instead of a
     * default object, which reads the same as "no draft". Defaults here differ from
     * decodeNearWorkRounds: scene falls back to "screen", while comfortAfter and step fall back to
     * 0 and comfortBefore falls back to 3.
     */
    fun decodeNearWorkDraft(raw: String?): NearWorkRoundDraftDto? {
        if (raw.isNullOrBlank()) return null
        return runCatching {
            val obj = JSONObject(raw)
            NearWorkRoundDraftDto(
                step = obj.optInt("step"),
                scene = obj.optString("scene", "screen"),
                plannedMinutes = obj.optInt("plannedMinutes", 25),
                actualSeconds = obj.optInt("actualSeconds"),
                comfortBefore = obj.optInt("comfortBefore", 3),
                comfortAfter = obj.optInt("comfortAfter"),
                farLookCompleted = obj.optBoolean("farLookCompleted"),
                blinkDotsHit = obj.optInt("blinkDotsHit"),
                pushedBack = obj.optBoolean("pushedBack"),
                focusStartedAt = obj.optLong("focusStartedAt"),
            )
        }.getOrNull()
    }
    // endregion
}
