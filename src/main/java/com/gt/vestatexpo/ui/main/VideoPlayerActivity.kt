/*
 * Sets up a VideoView with play controls and starts the video named in the launching intent.
 */
package com.gt.vestatexpo.ui.main

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.BaseActivity

/**
 * Plays the video URL passed under "extra-intent".
 */
class VideoPlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        findViewById<VideoView>(R.id.videoView).apply {
            setMediaController(MediaController(this@VideoPlayerActivity))
            // With no extra, no path is set and start has nothing to play.
            intent.getStringExtra("extra-intent")?.let { setVideoPath(it) }
            start()
        }
    }
}
