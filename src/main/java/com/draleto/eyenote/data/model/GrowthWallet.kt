package com.draleto.eyenote.data.model

/**
 * 成长钱包 —— 成长信用值 + 徽章进度
 *
 * @param credits 成长信用值
 * @param claimedBadges 已领取的徽章码
 */
data class GrowthWallet(
    val credits: Int = 0,
    val claimedBadges: Set<String> = emptySet()
)
