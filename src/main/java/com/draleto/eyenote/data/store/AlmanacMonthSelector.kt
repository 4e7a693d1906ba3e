/*
 * Selector returning a bucket's month, usable as a key in compareBy.
 */
package com.draleto.eyenote.data.store

internal object AlmanacMonthSelector : Function1<AlmanacBucketDto, Comparable<*>?> {
    override operator fun invoke(it: AlmanacBucketDto) = it.month
}
