/*
 * Lets the user compose a picture from a frame image, a draggable photo and a draggable name
 * label, then flattens the finalPhoto layout into a JPEG in app storage and opens PreviewFrame.
 * The frame link arrives in the starting Intent, and the first photo comes from a Uri kept in the
 * "data" preferences. All editing buttons route through onClick. The gallery button chains two
 * results: a pick under code 102 whose Uri goes to the cropper, and a crop under CROP_PIC whose
 * output replaces the photo. Code 101 brings back a new frame link from FrameReSelection. The
 * photoSelected and nameAdded flags, with the name view's visibility, decide which dialog, if any,
 * stands between the save button and saveImage.
 */
package com.ixvetec.dpwithname.toptech.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.ixvetec.dpwithname.toptech.TextView.TextEdit
import com.ixvetec.dpwithname.toptech.collageview.CollageView
import com.ramadandpmakerwithname.ixvetec.toptech.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.listeners.ActionClickListener
import app.listeners.ActivityClickListener
import app.listeners.DismissDialogListener
import app.listeners.EditingDialogClickListener
import app.listeners.MenuItemClickListener
import app.listeners.TextColorListener
import app.listeners.TypefaceLambda

import app.frames.FontPreviewAdapter
import app.frames.FrameConfig

import app.touch.TouchDragListener

import top.defaults.colorpicker.ColorPickerView

import top.defaults.colorpicker.ColorPickerPopup

/**
 * Acts as the single click listener for the six editing buttons and dispatches on the view id in
 * onClick.
 */
class EditingModeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Layout that holds the frame, photo and name label; saveImage captures what it draws.
     */
    lateinit var finalImage: ConstraintLayout
    private lateinit var bgFrame: ImageView
    lateinit var bgPhoto: CollageView
    lateinit var myName: TextEdit
    lateinit var submitBtn: Button
    lateinit var nameTw: EditText
    lateinit var galleryBtn: ImageView
    lateinit var frameBtn: ImageView
    lateinit var saveBtn: ImageView
    lateinit var fontBtn: ImageView
    lateinit var colorBtn: ImageView

    /**
     * Both flags are read only by the save button. photoSelected is set once the start photo is
     * applied and again after each successful crop; nameAdded is set once a name is submitted.
     */
    private var photoSelected: Boolean = false
    private var nameAdded: Boolean = false
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Frame image link from the "link" extra; because of the !! at assignment, starting this
     * activity without that extra throws.
     */
    lateinit var selectedFrame: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_photo)
        //Listeners
        val backto = findViewById<ImageView>(R.id.backto);
        backto.setOnClickListener(ActionClickListener(this, 0));
        val menu = findViewById<ImageView>(R.id.menu);
        menu.setOnClickListener(ActivityClickListener(this, 0));
        //Setting shared Preferences
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE)

        //Get data from previous view
        selectedFrame = intent.getStringExtra("link")!!

        //Frame and bg
        finalImage = findViewById(R.id.finalPhoto)
        bgFrame = findViewById(R.id.bg_frame)
        bgPhoto = findViewById(R.id.bgPhoto)
        //Name input
        myName = findViewById(R.id.name_text)
        nameTw = findViewById(R.id.nameTw)
        //Buttons Edit
        submitBtn = findViewById(R.id.submitBtn)
        galleryBtn = findViewById(R.id.galleryBtn)
        frameBtn = findViewById(R.id.frameBtn)
        fontBtn = findViewById(R.id.fontBtn)
        colorBtn = findViewById(R.id.colorBtn)
        saveBtn = findViewById(R.id.saveBtn)
        // This placeholder shows until a name is submitted, and nameAdded stays false meanwhile,
        // so saving with it visible asks first.
        myName.setText("Your Name Here")
        // Both the photo and the label can be dragged, so the user positions them before saving.
        bgPhoto.setOnTouchListener(TouchDragListener())
        myName.setOnTouchListener(TouchDragListener())
        // Glide loads the frame from its link into bgFrame, and a code 101 result reuses this call
        // for a newly chosen frame.
        Glide.with(this).load(selectedFrame).into(bgFrame)
        // Shows the photo whose Uri is stored under "uri" in the "data" preferences and marks a
        // photo as present.
        bgPhoto.setImageURI(Uri.parse(sharedPreferences.getString("uri", "image")))
        photoSelected = true

        //Add Listeners
        submitBtn.setOnClickListener(this)
        galleryBtn.setOnClickListener(this)
        frameBtn.setOnClickListener(this)
        fontBtn.setOnClickListener(this)
        colorBtn.setOnClickListener(this)
        saveBtn.setOnClickListener(this)
        val activityRootView: View = findViewById(R.id.root_view)
        activityRootView.rootView
            .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Shows option_menu as a popup anchored at the given view, and its item clicks go to a
     * MenuItemClickListener built with this activity.
     */
    fun showOptionsMenu(view: View) {
        // Create a PopupMenu
        val popupMenu = PopupMenu(this, view)
        popupMenu.menuInflater.inflate(R.menu.option_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(MenuItemClickListener(this))

        // Show the popup menu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        }
        popupMenu.show()
    }

    /**
     * The three checks are independent ifs, but their request codes differ, so at most one block
     * acts on a result. The chain runs gallery pick (102), then crop (CROP_PIC, 203); frame
     * reselection (101) is separate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val imageUri = data!!.data
            // Default crop options are validated before they are handed to CropImageActivity.
            val options = CropImageOptions()
            options.validate()
            val cropIntent = Intent()
            cropIntent.setClass(
                this,
                /* cls = */ CropImageActivity::class.java
            )
            // The source Uri and the options travel together in one bundle under
            // CROP_IMAGE_EXTRA_BUNDLE.
            val bundle = Bundle();
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, imageUri);
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
            cropIntent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
            startActivityForResult(cropIntent, CROP_PIC);
        }
        // Only the shown frame changes here; selectedFrame keeps the link the activity started
        // with.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            val link = data!!.getStringExtra("link")

            Glide.with(this).load(link).into(bgFrame)
        }
        // This block runs for every result code of the crop request, and a cancel matches neither
        // branch below, so the photo stays unchanged.
        if (requestCode == CROP_PIC) {
            // Stays null when no data Intent comes back.
            var imResult: CropImage.ActivityResult? = null
            if (data != null) {
                imResult = data.getParcelableExtra(
                    CropImage.CROP_IMAGE_EXTRA_RESULT
                )
            }
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri: Uri = imResult!!.uri
                    bgPhoto.setImageURI(resultUri)
                    photoSelected = true
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> Toast.makeText(
                    this,
                    imResult!!.error.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Back is intercepted with a confirmation dialog, and its negative button has no listener, so
     * it only closes the dialog.
     */
    override fun onBackPressed() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("Discard Changes")
        builder.setMessage("Are you sure to discard all changes?");
        builder.setPositiveButton(android.R.string.yes, EditingDialogClickListener(this,0))
        builder.setNegativeButton(android.R.string.no, null)
        val discardDialog = builder.create()
        discardDialog.show()
    }

    /**
     * The color and font branches only open UI and apply the choice through TextColorListener and
     * TypefaceLambda; the others start activities, validate input or save.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.colorBtn -> {
                // The popup is built afresh on every tap and always starts at red, not at the
                // label's current color.
                val initialColor = Color.RED
                val builder = ColorPickerPopup.Builder(this)
                builder.initialColor = initialColor
                builder.enableBrightness = true
                builder.enableAlpha = false
                builder.okTitle = "Apply"
                builder.cancelTitle = "Dismiss"
                builder.showIndicator = true
                // The builder's settings are read back from colorDialog below, because the window
                // is assembled here by hand from the library's layout.
                val colorDialog = ColorPickerPopup(builder)

                val colorChangeListener = TextColorListener(this)
                val inflater: LayoutInflater? =
                    colorDialog.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                if (inflater != null) {
                    val container: View =
                        inflater.inflate(R.layout.top_defaults_view_color_picker_popup, null)
                    val colorPickerView =
                        container.findViewById<ColorPickerView>(R.id.colorPickerView)
                    val width: Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    val height: Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    // WRAP_CONTENT in both directions sizes the window to the picker layout.
                    colorDialog.popupWindow = PopupWindow(container, width, height)
                    colorDialog.popupWindow!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.WHITE
                        )
                    )
                    // With a background set and outside touches enabled, a tap outside the window
                    // dismisses it.
                    colorDialog.popupWindow!!.isOutsideTouchable = true
                    colorPickerView.setInitialColor(colorDialog.initialColor)
                    colorPickerView.setEnabledBrightness(colorDialog.enableBrightness)
                    colorPickerView.setEnabledAlpha(colorDialog.enableAlpha)
                    // With false, subscribers are told about colors while the finger moves, so the
                    // label color follows the drag.
                    colorPickerView.setOnlyUpdateOnTouchEventUp(false)
                    // The same TextColorListener is also handed to OkClick below for the Apply
                    // button.
                    colorPickerView.subscribe(colorChangeListener)
                    val buttonCancel: TextView =
                        container.findViewById<TextView>(R.id.cancel)
                    buttonCancel.setText(colorDialog.cancelTitle)
                    buttonCancel.setOnClickListener(ColorPickerPopup.CancelClick(colorDialog))
                    val buttonConfirm: TextView =
                        container.findViewById<TextView>(R.id.ok)
                    buttonConfirm.setText(colorDialog.okTitle)
                    buttonConfirm.setOnClickListener(
                        ColorPickerPopup.OkClick(
                            colorDialog,
                            colorChangeListener,
                            colorPickerView
                        )
                    )
                    val colorIndicator: View =
                        container.findViewById(R.id.colorIndicator)
                    val colorHexText: TextView =
                        container.findViewById(R.id.colorHex)
                    colorIndicator.setVisibility(if (colorDialog.showIndicator) View.VISIBLE else View.GONE)
                    colorHexText.setVisibility(View.VISIBLE)
                    if (colorDialog.showIndicator) {
                        colorIndicator.setBackgroundColor(colorDialog.initialColor)
                    }
                    colorHexText.setText(colorDialog.colorHex(colorDialog.initialColor))
                    // A second observer keeps the indicator swatch and the hex text in step with
                    // the picker.
                    colorPickerView.subscribe(ColorPickerPopup.IndicatorObserver(colorDialog, colorIndicator, colorHexText))
                    colorDialog.popupWindow!!.setElevation(10.0f)
                    colorDialog.popupWindow!!.setAnimationStyle(R.style.TopDefaultsViewColorPickerPopupAnimation)
                    // Centered in the window that holds the tapped button, with no offset.
                    colorDialog.popupWindow!!.showAtLocation(v, Gravity.CENTER, 0, 0)
                }
            }
            R.id.fontBtn -> {
                // List positions map one-to-one onto FrameConfig.fontIds, so the adapter and the
                // click handler index the same array.
                val fontResources = FrameConfig.fontIds
                val typefaceListener = TypefaceLambda(this)

                // Assigned once the dialog is shown so that picking a font can dismiss it
                var fontDialog: AlertDialog? = null
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle("Choose a Font")
                val view = LayoutInflater.from(this).inflate(R.layout.font_dialog_layout, null)
                alertDialog.setView(view)
                val fontListView = view.findViewById<ListView>(R.id.fontListView)
                fontListView.adapter = FontPreviewAdapter(this, fontResources)
                // Passes the tapped font's resource to the typeface lambda; for example, position
                // 2 hands over fontIds[2].
                fontListView.setOnItemClickListener { _, _, position, _ ->
                    typefaceListener(fontResources[position])
                    fontDialog?.dismiss()
                }
                fontDialog = alertDialog.show()
            }

            // The chosen frame comes back through onActivityResult under code 101.
            R.id.frameBtn -> startActivityForResult(
                Intent(this, FrameReSelection::class.java),
                101
            )
            // Input that trims to nothing, such as only spaces, is refused like an empty field.
            R.id.submitBtn -> if (nameTw.text.trim { it <= ' ' }.length > 0) {
                // Makes the label visible even if the menu had hidden it, then clears the input
                // for the next entry; for example, "  abc  " becomes "abc".
                myName.visibility = View.VISIBLE
                nameAdded = true
                myName.text = nameTw.text.toString().trim { it <= ' ' }
                nameTw.setText("")
                val inputManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Closes the soft keyboard of the focused view once the name is applied.
                inputManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } else {
                Toast.makeText(this, "Please Enter your name first!", Toast.LENGTH_SHORT)
                    .show()
            }
            R.id.galleryBtn -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(
                        intent, "Select Picture"
                    ), 102
                )
            }
            R.id.saveBtn -> {
                // Declared without a value: each dialog branch assigns it and the save branch
                // returns, so the show call below only sees an assigned builder.
                val builder: AlertDialog.Builder
                // The checks run in order: a missing photo blocks saving, a visible label that was
                // never submitted asks whether to continue, and otherwise the image is saved at
                // once. A label hidden from the menu skips the second check.
                if (!photoSelected) {
                    builder = AlertDialog.Builder(this)
                        .setTitle("Photo Not Selected")
                        .setMessage("Please select your photo from gallery")
                        .setPositiveButton(android.R.string.yes, DismissDialogListener.getDismissDialog())
                }
                //if Name is not added
                else if (!nameAdded && myName.visibility == View.VISIBLE) {
                    builder = AlertDialog.Builder(this)
                        .setTitle("Proceeding without Name")
                        .setMessage("There is no name in your frame")
                        .setPositiveButton(R.string.continoue,EditingDialogClickListener(this,1))
                        .setNegativeButton(android.R.string.no, DismissDialogListener.getDismissDialogAlt())
                } else {
                    saveImage()
                    return
                }
                // Not cancelable, so the dialog closes only through its buttons.
                builder.setCancelable(false)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Read-only access to the name label for code outside this class.
     */
    val nameView: TextEdit get() = myName

    /**
     * Saves at once, skipping every check in the save branch of onClick.
     */
    fun continueWithoutName() = saveImage()

    /**
     * Captures the drawing cache of finalImage and writes it as a JPEG at quality 90 to a folder
     * named after the app inside internal storage, then opens PreviewFrame and finishes this
     * screen.
     */
    fun saveImage() {
            finalImage.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(finalImage.drawingCache)
            val folder = File(this.filesDir, getString(R.string.app_name))
            // mkdirs has no effect when the folder already exists.
            folder.mkdirs()
            // The name holds month, day, hour, minute and second but no year, so two saves in the
            // same second share a name, and the delete below replaces the older file.
            val fileName = "Image-" + SimpleDateFormat(
                "MM_dd_HH:mm:ss",
                Locale.getDefault()
            ).format(
                Date()
            ) + ".jpg"
            val file = File(folder, fileName)
            if (file.exists()) file.delete()
            try {
                val stream = FileOutputStream(file)
                // finally closes the stream even when writing throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    stream.flush()
                } finally {
                    stream.close()
                }
                // PreviewFrame can find the file through FrameConfig.finalUri, which is set only
                // after the write succeeds.
                FrameConfig.finalUri = Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
                // If writing fails, the editor stays open with its work, and no preview opens.
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show()
                return
            }
            startActivity(Intent(this, PreviewFrame::class.java))
            finish()
        }


    //Dismisses the discard dialog and leaves the screen
    fun dismissAndGoBack(di: DialogInterface){
        di.dismiss()
        // Calls the superclass version, because this class's own onBackPressed would open the
        // discard dialog again.
        super.onBackPressed()
    }

    /**
     * Inflates the same option_menu that the popup uses.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.option_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.no_name -> {
                // Toggles by the item's current title: "Hide Name" hides the label, any other
                // title shows it, and the title flips each time.
                if (item.title == "Hide Name") {
                    myName.visibility = View.GONE
                    item.title = "Show Name"
                } else {
                    myName.visibility = View.VISIBLE
                    item.title = "Hide Name"
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Request code for the crop step, kept apart from 101 and 102.
         */
        private const val CROP_PIC = 203
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun showOptionsMenu(activity: EditingModeActivity, view: View) = activity.showOptionsMenu(view)

        @JvmStatic
        fun handleDialogClick(activity: EditingModeActivity, di: DialogInterface) = activity.dismissAndGoBack(di)

    }
}
