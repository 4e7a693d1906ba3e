/*
 * The start job as a user meets it: SplashActivity, the consent dialog, onboarding, the countdown
 * and MainActivity. The first-launch test is also the README's start command: it prints the texts
 * on each screen and writes a PNG of each to target/screens.
 */
package com.draleto.eyenote.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.draleto.eyenote.R
import androidx.datastore.preferences.core.edit
import com.draleto.eyenote.data.store.growthLedger
import com.draleto.eyenote.onboarding.FeatureOnboardingStore
import com.draleto.eyenote.onboarding.featureOnboardingStore
import com.draleto.eyenote.privacy.ArchiveConsentBook
import com.draleto.eyenote.privacy.mlhybConsentStore
import com.draleto.eyenote.ui.main.MainActivity
import com.draleto.eyenote.ui.onboarding.OnboardingActivity
import com.draleto.eyenote.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.draleto.eyenote.settle
import com.draleto.eyenote.settleUntil

/**
 * Native graphics mode lets View.draw render real pixels into the PNGs that show() writes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobTest {

    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Each DataStore outlives a test's application: start every test as a fresh install. */
    @Before
    fun freshInstall() = runBlocking {
        app.mlhybConsentStore.edit { it.clear() }
        app.featureOnboardingStore.edit { it.clear() }
        app.growthLedger.edit { it.clear() }
        // Makes the runBlocking result Unit, because a JUnit @Before method must return void and
        // the last edit call returns a value.
        Unit
    }


    /**
     * Gathers the text of every visible TextView depth-first, skipping a whole subtree when its
     * root is not VISIBLE. Prints the texts on one line under the screen's name, then saves a PNG
     * of the root.
     */
    private fun show(name: String, root: View) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("[$name] " + texts.joinToString(" | "))
        // A view with zero width or height has not been laid out, and Bitmap.createBitmap rejects
        // zero sizes, so such a screen is only printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun firstLaunchGoesThroughConsentAndOnboardingToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent dialog appears after splash setup, so the test waits until one exists.
        settleUntil { ShadowDialog.getLatestDialog() != null }
        show("1-splash", splash.window.decorView)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("consent dialog shown", dialog)
        show("2-consent", dialog.window!!.decorView)

        val agree = dialog.findViewById<View>(R.id.btn_agree)
        // Agree stays disabled until the checkbox is ticked, and ticking it enables Agree.
        assertFalse("Agree waits for the checkbox", agree.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cb_agree).performClick()
        assertTrue(agree.isEnabled)
        agree.performClick()
        val splashShadow = shadowOf(splash)
        // Onboarding is started for a result. The peek in this wait leaves the record in place;
        // nextStartedActivityForResult below then takes it.
        settleUntil { splashShadow.peekNextStartedActivityForResult() != null }
        assertTrue(runBlocking { ArchiveConsentBook.isAccepted(app).first() })

        val forResult = splashShadow.nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, forResult.intent.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, forResult.intent).setup().get()
        val next = onboarding.findViewById<TextView>(R.id.btn_onboard_next)
        // Three onboarding pages, each given 100 ms to settle before its screenshot. The third
        // Next is expected to finish onboarding.
        repeat(3) { page ->
            settle(100)
            show("3-onboarding-${page + 1}", onboarding.window.decorView)
            next.performClick()
        }
        settleUntil { onboarding.isFinishing }
        assertTrue(onboarding.isFinishing)
        assertTrue(runBlocking { FeatureOnboardingStore.isCompleted(app).first() })

        // Handing RESULT_OK back to the splash is what lets it move on to the countdown.
        splashShadow.receiveResult(forResult.intent, Activity.RESULT_OK, null)
        settleUntil { splash.findViewById<View>(R.id.countdownContainer).visibility == View.VISIBLE }
        // 1.5 s into the countdown for its screenshot; 3 s more then passes its end. By then
        // MainActivity must have been started and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        show("4-countdown", splash.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = splashShadow.nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(splash.isFinishing)

        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        settle(100)
        show("5-main", mainActivity.window.decorView)
    }

    @Test
    fun laterLaunchSkipsConsentAndOnboarding() {
        // With consent and onboarding stored before launch, the splash must go straight to the
        // countdown and never show a dialog.
        runBlocking {
            ArchiveConsentBook.accept(app, true)
            FeatureOnboardingStore.markCompleted(app)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settleUntil { splash.findViewById<View>(R.id.countdownContainer).visibility == View.VISIBLE }
        assertEquals(null, ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settleUntil { ShadowDialog.getLatestDialog() != null }
        // Disagreeing must finish the splash and leave consent unaccepted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disagree).performClick()
        settle(100)
        assertTrue(splash.isFinishing)
        assertFalse(runBlocking { ArchiveConsentBook.isAccepted(app).first() })
    }
}
