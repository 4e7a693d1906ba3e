/*
 * String constants used as scene values in round and draft records.
 */
package com.draleto.eyenote.data.model

object NearWorkScene {
    /**
     * Default scene of a new NearWorkRoundDraft.
     */
    const val SCREEN = "screen"
    const val HOMEWORK = "homework"
    const val READ = "read"
}
