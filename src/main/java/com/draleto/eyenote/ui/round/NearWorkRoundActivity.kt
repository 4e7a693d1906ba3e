package com.draleto.eyenote.ui.round

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.draleto.eyenote.data.model.NearWorkScene
import com.draleto.eyenote.databinding.ActivityNearWorkRoundBinding

/** One near-work round: open, focus countdown, far look with three blink dots, compare, save. */
class NearWorkRoundActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNearWorkRoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearWorkRoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** A whole round, starting from the open step. */
        const val DISTANCE_NEAR = 1
        /** Only the far look and compare steps, as the self-tests and the journal offer. */
        const val DISTANCE_FAR = 2

        private const val EXTRA_DISTANCE = "extra_distance_type"
        private const val EXTRA_SCENE = "extra_scene"
        private const val EXTRA_SOURCE = "extra_source"

        fun start(
            context: Context,
            distanceType: Int = DISTANCE_NEAR,
            scene: String = NearWorkScene.SCREEN,
            source: String = "normal",
        ) {
            context.startActivity(
                Intent(context, NearWorkRoundActivity::class.java)
                    .putExtra(EXTRA_DISTANCE, distanceType)
                    .putExtra(EXTRA_SCENE, scene)
                    .putExtra(EXTRA_SOURCE, source)
            )
        }
    }
}
