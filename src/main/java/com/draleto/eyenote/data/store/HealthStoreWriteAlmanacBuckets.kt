/*
 * Merges almanac buckets into the JSON list stored under the almanac key within the caller's
 * preferences edit, mapping each bucket to its DTO first.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.MutablePreferences

import com.draleto.eyenote.data.model.AlmanacBucket

internal fun MutablePreferences.writeAlmanacBuckets(buckets: List<AlmanacBucket>) {
    val incoming = buckets.map {
        AlmanacBucketDto(it.year, it.month, it.entryCount, it.totalMinutes, it.topScene, it.topComplaint, it.dominantMood)
    }
    // Incoming buckets replace stored ones for the same year and month; the rest are kept.
    val incomingKeys = incoming.map { it.year to it.month }.toSet()
    val preserved = JsonCodec.decodeAlmanac(this[HealthStore.K_ALMANAC])
        .filterNot { (it.year to it.month) in incomingKeys }
    // Stored months 3 and 5 plus incoming month 5 give stored 3 and incoming 5, ordered by year,
    // then month.
    val merged = (preserved + incoming).sortedWith(compareBy(AlmanacYearSelector, AlmanacMonthSelector))
    this[HealthStore.K_ALMANAC] = JsonCodec.encodeAlmanac(merged)
}
