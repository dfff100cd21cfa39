/*
 * Splash screen that holds a Lottie animation view and a start button handled by
 * ActivityClickListener. A Handler created on the main thread opens FrameReSelection after a
 * delay.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Button

import com.airbnb.lottie.LottieAnimationView
import com.ramadandpmakerwithname.ixvetec.toptech.R

import androidx.appcompat.app.AppCompatActivity

import app.listeners.ActivityClickListener

class LoadActivity : AppCompatActivity() {
    lateinit var animationView: LottieAnimationView;
    lateinit var button: Button
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_splash)
        button = findViewById(R.id.btn_starts)
        animationView = findViewById(R.id.animate)

        button.setOnClickListener(ActivityClickListener(this, 1))

        // Opens FrameReSelection 6000 ms after creation, unless the screen is destroyed first,
        // as it is when the start button finishes it.
        handler.postDelayed(Runnable {
          startActivity(Intent(this, FrameReSelection::class.java))
        }, 6000)
    }

    override fun onDestroy() {
        // Passing null as the token clears all pending callbacks and messages of this handler, not
        // just the one posted in onCreate.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    companion object {
        const val DEFAULT_FLAGS = 0

    }
}
