/*
 * Decides unlock state and the displayed progress and target, deriving the meta achievement from
 * all the others.
 */
package com.draleto.eyenote.data

object AchievementUnlockRules {

    const val META_ID = "a_all"

    /** 解锁判定：进度达标、强制点亮，或（META_ID）其余成就全部解锁。 */
    fun isUnlocked(
        achievement: Achievement,
        progress: Map<String, Int>,
        litIds: Set<String>,
        catalog: List<Achievement> = achievements
    ): Boolean {
        // The recursion stays one level deep because the meta id is filtered out. Since this check
        // runs before the litIds check, listing META_ID in litIds does not light it.
        if (achievement.id == META_ID) {
            return catalog
                .filter { it.id != META_ID }
                .all { isUnlocked(it, progress, litIds, catalog) }
        }
        if (achievement.id in litIds) return true
        // An id missing from progress counts as 0.
        return (progress[achievement.id] ?: 0) >= achievement.target
    }

    /** 展示用进度；META_ID 为其余已解锁成就的数量。 */
    fun displayProgress(
        achievement: Achievement,
        progress: Map<String, Int>,
        litIds: Set<String>,
        catalog: List<Achievement> = achievements
    ): Int {
        if (achievement.id == META_ID) {
            return catalog.count { item ->
                if (item.id == META_ID) false
                else isUnlocked(item, progress, litIds, catalog)
            }
        }
        return progress[achievement.id] ?: 0
    }

    fun displayTarget(
        achievement: Achievement,
        catalog: List<Achievement> = achievements
    ): Int {
        // With the default catalog this is 15, the most that displayProgress can return.
        if (achievement.id == META_ID) return catalog.count { it.id != META_ID }
        return achievement.target
    }
}
