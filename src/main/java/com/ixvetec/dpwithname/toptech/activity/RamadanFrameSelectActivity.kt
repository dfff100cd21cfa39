/*
 * Shows FrameConfig.frameNames in a two-column grid built by FrameListAdapter. The activity passes
 * itself to the adapter as the FrameSelectCallback. When a frame is chosen, EditingModeActivity
 * opens with the frame's link, and this screen finishes, so back from the editor skips it.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FrameListAdapter
import callbacks.FrameSelectCallback
import app.frames.FrameConfig
import app.listeners.ActivityClickListener
import com.ramadandpmakerwithname.ixvetec.toptech.R

/**
 * Lists FrameConfig.frameNames in a grid. A tapped frame comes back through onFrameSelected.
 */
class RamadanFrameSelectActivity : AppCompatActivity(), FrameSelectCallback {


    /**
     * This holds the list object FrameConfig.frameNames refers to when the activity is constructed.
     */
    val frames = FrameConfig.frameNames
    /**
     * Set to this activity in onCreate and used only as the adapter's callback.
     */
    lateinit var activity: Activity
    lateinit var framesRec: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        setContentView(R.layout.activity_frame_selection)


        val backBtn = findViewById<ImageView>(R.id.backto)
        // The back icon is handled by ActivityClickListener with code 3.
        backBtn.setOnClickListener(ActivityClickListener(this, 3))
        activity = this@RamadanFrameSelectActivity
        framesRec = findViewById(R.id.framesRec)
        framesRec.layoutManager = GridLayoutManager(this, 2)
        // The cast always succeeds because this class implements FrameSelectCallback.
        val adapter = FrameListAdapter(this, frames, (activity as FrameSelectCallback))
        framesRec.adapter = adapter
        adapter.notifyDataSetChanged()

    }


    companion object {
        const val DEFAULT_FLAGS = 0

    }

    /**
     * The link goes to the editor under the "link" extra.
     */
    override fun onFrameSelected(link: String) {
        startActivity(Intent(this,EditingModeActivity::class.java).putExtra("link", link))
        // finish drops this screen from the back stack.
        finish()
    }


}
