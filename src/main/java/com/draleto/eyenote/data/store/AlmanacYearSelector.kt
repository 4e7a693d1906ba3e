/*
 * Selector returning a bucket's year, usable as a key in compareBy.
 */
package com.draleto.eyenote.data.store

internal object AlmanacYearSelector : Function1<AlmanacBucketDto, Comparable<*>?> {
    override operator fun invoke(it: AlmanacBucketDto) = it.year
}
