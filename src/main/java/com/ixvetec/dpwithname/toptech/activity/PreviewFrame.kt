/*
 * Loads the finished image into the view with Glide and copies the saved-files folder listing into
 * the shared list. It also gives the share icon an ActionClickListener with code 2.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.frames.FrameConfig
import app.listeners.ActionClickListener
import com.bumptech.glide.Glide
import com.ramadandpmakerwithname.ixvetec.toptech.R
import java.io.File

/**
 * Shows FrameConfig.finalUri and refreshes FrameConfig.savedImages from the app-name folder under
 * filesDir.
 */
class PreviewFrame : AppCompatActivity() {
    lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        setContentView(R.layout.activity_image_view)


        val backBtn = findViewById<ImageView>(R.id.backto)
        // The back icon goes straight to the superclass back behaviour.
        backBtn.setOnClickListener { super.onBackPressed() }

        imageView = findViewById(R.id.image_view)

        Glide.with(this).asDrawable().load(FrameConfig.finalUri).into(imageView)

        // listFiles returns null when the folder does not exist; the resulting exception is
        // swallowed, leaving savedImages as it was.
        try {
            // An empty folder also leaves savedImages untouched, so stale entries survive. With 3
            // files present, the list is cleared and refilled with exactly those 3.
            if (File(filesDir, getString(R.string.app_name)).listFiles().size > 0) {
                FrameConfig.savedImages.clear()
                FrameConfig.savedImages.addAll(File(filesDir, getString(R.string.app_name)).listFiles().toList())
            }

        } catch (e: Exception) {
        }

        findViewById<ImageView>(R.id.ivSHare).setOnClickListener(ActionClickListener(this, 2))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Calls onBackPressed, which in this class only defers to the superclass.
         */
        @JvmStatic
        fun invokeSuperOnBackPressed(p: PreviewFrame) = p.onBackPressed()

    }
}
