/*
 * Holds fixed values shared across the app as compile-time constants.
 */
package com.draleto.eyenote.config

object AppConfig {
    const val APP_NAME = "明亮护眼簿"

    const val APP_VERSION_NAME = "1.0.2"

    const val PUBLISHER = "示例出品方"

    const val ICP_NUMBER = "京ICP备2026068897号-6A"

    const val PACKAGE_NAME = "com.draleto.eyenote"

    const val CONTACT_EMAIL = "contact@mail.example"

    /**
     * Splash countdown length, in whole seconds.
     */
    const val SPLASH_COUNTDOWN_SECONDS = 3

}
