/*
 * Home screen with three cards: one picks and crops a photo, one opens the saved creations, and
 * one shares the store link. A photo is chosen with ACTION_GET_CONTENT (request 102). The chosen
 * uri is handed to CropImageActivity (request 203). The cropped uri is saved in the "data"
 * preferences under "uri", with "photoSet" set to true, and then RamadanFrameSelectActivity opens.
 * onCreate must create editor before any result arrives, because onActivityResult writes through
 * it. Pressing back shows a full-screen ExitDialog instead of leaving the screen.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.frames.ExitDialog
import com.ramadandpmakerwithname.ixvetec.toptech.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Editor for the private "data" preferences file, created once in onCreate and reused for
     * every crop result.
     */
    lateinit var editor: SharedPreferences.Editor
    var photoSet = false
    lateinit var createBtn: CardView
    lateinit var creationBtn: CardView
    lateinit var shareAppBtn: CardView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 102 is the picker started by the cardStart click; data is assumed non-null here,
        // so an OK result without an intent would throw.
        if (resultCode == RESULT_OK && requestCode == 102) {
            // Hand the picked image over to the cropper
            val cropIntent = Intent()
            cropIntent.setClass(this, CropImageActivity::class.java)
            val imageUri = data!!.data
            val options = CropImageOptions()
            // Options are validated before they are parcelled into the bundle.
            options.validate()
            val bundle = Bundle()
            // The bundle is built by hand, so these string keys and the nesting under
            // "CROP_IMAGE_EXTRA_BUNDLE" must match what CropImageActivity reads.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            // Code 203 routes the cropper's answer into the 203 branch below.
            startActivityForResult(cropIntent, 203)
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            val s = data!!.getStringExtra("link")
        }
        // The 203 branch runs for any resultCode; result is null when data is null.
        when (requestCode) {
            203 -> {
                val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                if (resultCode == RESULT_OK) {
                    // On success, result is assumed present; the cropped uri is stored as a string
                    // so the next screens can read it back from preferences.
                    val resultUri = result!!.uri
                    photoSet = true
                    editor.putBoolean("photoSet", photoSet)
                    editor.putString("uri", resultUri.toString())
                    editor.apply()
                    editor.commit()
                    startActivity(
                        Intent(
                            this@MainActivity,
                            RamadanFrameSelectActivity::class.java
                        )
                    )
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result!!.error.message
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * All three cards share this listener, registered in onCreate, and are told apart by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cardStart -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    102
                )
            }
            R.id.cardSharewith -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
                startActivity(Intent.createChooser(sendIntent, "Share via"))
            }
            R.id.cardCreated -> startActivity(
                Intent(
                    this@MainActivity,
                    SavedCreationActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        // The layout must be set before the findViewById calls below, or they would return
        // nothing.
        setContentView(R.layout.activity_main)
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        editor = sp.edit()
        createBtn = findViewById(R.id.cardStart)
        creationBtn = findViewById(R.id.cardCreated)
        shareAppBtn = findViewById(R.id.cardSharewith)
        createBtn.setOnClickListener(this)
        creationBtn.setOnClickListener(this)
        shareAppBtn.setOnClickListener(this)
    }

    /**
     * super is not called, so back never closes this screen directly; only the dialog is shown.
     */
    override fun onBackPressed() {
        val dialog: Dialog = ExitDialog(this)
        // A non-cancelable dialog cannot be dismissed with back or an outside tap.
        dialog.setCancelable(false)
        // A transparent window background plus MATCH_PARENT layout lets the dialog's own layout
        // cover the whole screen.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }
}
