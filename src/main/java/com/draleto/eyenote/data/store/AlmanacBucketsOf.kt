/*
 * Turns the stored almanac list into domain buckets, one per decoded entry, with no sorting or
 * filtering.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences

import com.draleto.eyenote.data.model.AlmanacBucket

/** DTO list → DOMAIN [AlmanacBucket]s, matched BY NAME. */
internal fun almanacBucketsOf(p: Preferences): List<AlmanacBucket> =
    JsonCodec.decodeAlmanac(p[HealthStore.K_ALMANAC]).map {
        // Each field is copied as stored, so counts, minutes and top values are never recomputed
        // here.
        AlmanacBucket(
            year = it.year,
            month = it.month,
            entryCount = it.entryCount,
            totalMinutes = it.totalMinutes,
            topScene = it.topScene,
            topComplaint = it.topComplaint,
            dominantMood = it.dominantMood,
        )
    }
