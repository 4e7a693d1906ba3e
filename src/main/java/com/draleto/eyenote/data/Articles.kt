/*
 * Builds the app's fixed catalogue of six eye-care articles in Chinese, each pairing its metadata
 * with a list of paragraphs defined above it. Each paragraph list is a file-private top-level
 * value used by exactly one Article entry, so only the public articles list is visible outside
 * this file.
 */
package com.draleto.eyenote.data

/**
 * These paragraph lists must stay declared above articles: top-level values in one file are
 * initialized in textual order, so a list declared below it would still be null when articles is
 * built.
 */
private val articleContent1 = listOf(
    "长时间盯着屏幕会让睫状肌持续紧张，导致眼睛干涩、酸胀。20-20-20 法则是美国眼科学会推荐的简单护眼方法。",
    "具体做法：每连续用眼 20 分钟，将视线移向约 6 米（20 英尺）外的物体，持续注视 20 秒。远眺时尽量眨几次眼，让泪膜均匀覆盖角膜。",
    "可在手机上设置定时提醒。明亮护眼簿的疲劳提醒功能即基于此原理，帮助您养成规律休息的习惯。",
)

private val articleContent2 = listOf(
    "正常人每分钟眨眼约 15–20 次，但使用电子设备时可能降至 5–7 次，泪液蒸发加快，引发干涩、异物感。",
    "建议采用「完全眨眼」：上下眼睑完全接触，稍作停顿再睁开。可在护眼训练中练习聚焦眨眼模式。",
    "若环境干燥，可适当加湿，并避免空调直吹面部。",
)

private val articleContent3 = listOf(
    "屏幕亮度应与环境光相近。过亮屏幕像「小太阳」刺激瞳孔；过暗则需用力辨认，加重疲劳。",
    "夜间使用建议开启系统「夜间模式」或降低蓝光，但不必完全依赖「护眼模式」替代休息。",
    "显示器正前方避免强光反射，侧光来源更柔和。",
)

private val articleContent4 = listOf(
    "近距离用眼是近视发展的重要风险因素。使用手机时建议保持一臂距离，电脑屏幕顶部与眼睛平齐或略低。",
    "避免躺卧侧躺刷手机， uneven 距离与角度会让双眼调节不一致。",
    "儿童与青少年更需严格控制连续用眼时间，每 30–40 分钟户外活动或远眺。",
)

private val articleContent5 = listOf(
    "深绿色蔬菜（菠菜、羽衣甘蓝）、玉米、蛋黄富含叶黄素与玉米黄质，有助于过滤蓝光、保护黄斑。",
    "维生素 A 维持角膜与暗适应，来源包括胡萝卜、红薯、动物肝脏等。",
    "补充剂不能替代均衡饮食与良好用眼习惯，如有特殊需求请咨询眼科医生。",
)

private val articleContent6 = listOf(
    "本应用的视力、色盲、散光测试仅作筛查参考，不能替代医学诊断。",
    "若出现视力突然下降、视物变形、闪光感、视野缺损等症状，请尽快就医。",
    "建议成年人每 1–2 年验光一次；儿童、糖尿病患者或高度近视者遵医嘱缩短复查间隔。",
)

/**
 * Ids are short unique strings, list order here is the only ordering kept, and readMinutes is a
 * fixed number rather than one derived from the paragraphs.
 */
val articles = listOf(
    Article(
        id = "20-20-20",
        title = "20-20-20 护眼法则",
        summary = "每用眼 20 分钟，看 20 英尺外物体 20 秒，缓解视疲劳。",
        content = articleContent1,
        category = "日常习惯",
        readMinutes = 3,
    ),
    Article(
        id = "blink",
        title = "有意识眨眼，保持泪膜健康",
        summary = "专注屏幕时眨眼频率会下降，主动眨眼可减轻干眼。",
        content = articleContent2,
        category = "干眼预防",
        readMinutes = 2,
    ),
    Article(
        id = "light",
        title = "屏幕亮度与环境光要匹配",
        summary = "过亮或过暗的屏幕都会增加眼睛负担。",
        content = articleContent3,
        category = "环境设置",
        readMinutes = 3,
    ),
    Article(
        id = "distance",
        title = "保持正确阅读距离",
        summary = "手机 30–40 cm，电脑 50–70 cm，减少近距离用眼。",
        content = articleContent4,
        category = "姿势距离",
        readMinutes = 2,
    ),
    Article(
        id = "nutrition",
        title = "护眼营养：叶黄素与维生素 A",
        summary = "均衡饮食有助于维持视网膜与角膜健康。",
        content = articleContent5,
        category = "营养保健",
        readMinutes = 4,
    ),
    Article(
        id = "checkup",
        title = "何时该做专业视力检查",
        summary = "自测仅供参考，定期验光才能准确了解视力变化。",
        content = articleContent6,
        category = "就医指南",
        readMinutes = 3,
    ),
)
