/*
 * Exposes almanac buckets as a flow that rebuilds them on every preferences emission.
 */
package com.draleto.eyenote.data.store

import androidx.datastore.preferences.core.Preferences

import com.draleto.eyenote.data.model.AlmanacBucket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.readAlmanacBuckets(): Flow<List<AlmanacBucket>> = map { almanacBucketsOf(it) }
