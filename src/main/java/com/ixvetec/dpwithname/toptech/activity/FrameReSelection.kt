/*
 * Shows FrameConfig.frameNames in a two-column grid and acts as the grid's own selection callback.
 * The list is taken in init at construction, so it is ready before onCreate builds
 * FrameListAdapter. Picking a frame puts its link under "link" and a true "ad" flag into the
 * result with RESULT_OK, then closes the screen. EditingModeActivity reads that result under
 * request 101 when it starts this screen for a result.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ramadandpmakerwithname.ixvetec.toptech.R

import androidx.appcompat.app.AppCompatActivity

import app.listeners.ActionClickListener

import app.frames.FrameConfig

import adapters.FrameListAdapter

import callbacks.FrameSelectCallback

class FrameReSelection : AppCompatActivity(), FrameSelectCallback {
    lateinit var activity: Activity
    lateinit var framesRec: RecyclerView
    private val frameNames: List<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_frame_selection)

        val backto = findViewById<ImageView>(R.id.backto);
        backto.setOnClickListener(ActionClickListener(this, 1));
        activity = this
        framesRec = findViewById(R.id.framesRec)
        framesRec.setLayoutManager(GridLayoutManager(this, 2))
        // Passes this screen as the callback, so the adapter's clicks reach onFrameSelected.
        val adapter = FrameListAdapter(this, frameNames, activity as FrameSelectCallback)
        framesRec.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onFrameSelected(link: String) {
        //Returns the link of the selected frame to the caller
        val result = Intent()
        result.putExtra("ad", true)
        result.putExtra("link", link)
        setResult(RESULT_OK, result)
        finish()
    }

    init {
        this.frameNames = FrameConfig.frameNames
    }

    companion object {
        const val DEFAULT_FLAGS = 0

    }
}
