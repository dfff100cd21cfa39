/*
 * Lists the image files kept in the app-name folder under filesDir. onCreate fills savedFiles from
 * that folder and makes FrameConfig.savedImages point at the same list. It shows the no_data view
 * when the list is empty and sets up a two-column grid. It then posts SavedCreationLoader to a
 * main-thread Handler, so the loader runs only after onCreate returns. onResume refreshes the
 * adapter and shows no_data again when the folder has become empty.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SavedCreationAdapter
import app.frames.FrameConfig
import app.listeners.ActionClickListener
import app.listeners.SavedCreationLoader
import com.ramadandpmakerwithname.ixvetec.toptech.R
import java.io.File

class SavedCreationActivity : AppCompatActivity() {
    lateinit var imageRec: RecyclerView
    /**
     * Read-only view of imageRec; reading it before onCreate assigns imageRec throws, because that
     * field is lateinit.
     */
    val imageRecycler: RecyclerView get() = imageRec
    /**
     * loadSavedFiles appends to this list without clearing it, so calling it twice lists each file
     * twice.
     */
    var savedFiles = ArrayList<File>()
    @JvmField var adapter = SavedCreationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        setContentView(R.layout.activity_creation)

        val back = findViewById<ImageView>(R.id.backto)
        back.setOnClickListener(ActionClickListener(this, 3))
        // After this, FrameConfig.savedImages and savedFiles are the same ArrayList, so a change
        // through either one shows in both.
        FrameConfig.savedImages = loadSavedFiles()

        // This is true both when the folder is missing and when it is empty.
        if (FrameConfig.savedImages.size <= 0) {
            findViewById<View>(R.id.no_data).visibility = View.VISIBLE
        }


        imageRec = findViewById(R.id.imageRec)
        val layoutManager = GridLayoutManager(this, 2)
        imageRec.layoutManager = layoutManager
        imageRec.setHasFixedSize(true)

        // A Handler made without arguments uses the current (main) thread's looper; posting delays
        // the loader until layout setup has finished.
        Handler().post(SavedCreationLoader(this))


    }

    override fun onBackPressed() {
        super.onBackPressed()

        val root = File(filesDir, getString(R.string.app_name))
        if (root.exists()) {
            root.listFiles().size
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is handled the same as the back button.
        return if (item.itemId == android.R.id.home) {
            // This runs the same onBackPressed as the hardware back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * If the folder does not exist, no_data is left as onCreate set it.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()

        val root = File(filesDir, getString(R.string.app_name))
        if (root.exists()) {
            if (root.listFiles().size == 0) {
                findViewById<View>(R.id.no_data).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * If the folder is missing, savedFiles is returned as it is, which is empty on the first call.
     */
    fun loadSavedFiles(): ArrayList<File> {
        val root = File(filesDir, getString(R.string.app_name))
        if (root.exists()) {
            savedFiles.addAll(root.listFiles().toList())
        }
        return savedFiles
    }
}
