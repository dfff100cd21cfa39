/*
 * Drives the app's screens end to end under Robolectric, one test per user job. Each test builds a
 * real activity, clicks its views or feeds it activity results, then checks the intent it starts
 * next, the toast or dialog it shows, or the files and preferences it writes. Other screens such
 * as the gallery or the cropper are not run; receiveResult hands the activity a made-up result for
 * the intent it started. Several tests meet through the static FrameConfig.finalUri and the
 * app_name folder under filesDir, so each sets up or checks these itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import androidx.core.content.res.ResourcesCompat;
import java.io.FileOutputStream;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import top.defaults.colorpicker.ColorPickerView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ixvetec.dpwithname.toptech.activity.EditingModeActivity;
import com.ixvetec.dpwithname.toptech.activity.FrameReSelection;
import com.ixvetec.dpwithname.toptech.activity.LoadActivity;
import com.ixvetec.dpwithname.toptech.activity.MainActivity;
import com.ixvetec.dpwithname.toptech.activity.PreviewFrame;
import com.ixvetec.dpwithname.toptech.activity.RamadanFrameSelectActivity;
import com.ixvetec.dpwithname.toptech.activity.SavedCreationActivity;
import com.ramadandpmakerwithname.ixvetec.toptech.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.frames.FrameConfig;

/** One test a job, through the activities as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private static Intent next(Activity activity) {
        // Pops the oldest started intent from the shadow's queue, so each call consumes one and
        // the next call sees the following one. It gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashStartButtonOpensHome() {
        // The controller is kept so the test can destroy the activity later; setup runs it through
        // create, start and resume.
        ActivityController<LoadActivity> splash = Robolectric.buildActivity(LoadActivity.class).setup();
        LoadActivity activity = splash.get();
        assertNotNull(activity.findViewById(R.id.animate));
        activity.findViewById(R.id.btn_starts).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        // The start button finishes the splash; once destroyed, its delay opens no frame screen.
        splash.destroy();
        // Advancing the clock 6 seconds would fire the splash delay, so a null next intent shows
        // the pending delay started nothing.
        ShadowLooper.idleMainLooper(6000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(next(activity));
    }

    @Test
    public void homePickGoesThroughCropperAndCropResultIsStoredOrShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri picked = Uri.parse("content://picked/1");
        activity.findViewById(R.id.cardStart).performClick();
        // Answers the picker intent that cardStart launched with the picked content Uri, which is
        // sent straight on to the cropper.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK,
                new Intent().setData(picked));
        Intent crop = next(activity);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper receives its source inside a bundle extra, not as a top-level extra.
        Bundle bundle = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        assertEquals(picked, bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        Uri cropped = Uri.parse("file:///cache/crop.png");
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(cropped, null)));
        // Mode 0 is MODE_PRIVATE. The home screen records the cropped photo here under photoSet
        // and uri.
        SharedPreferences data = activity.getSharedPreferences("data", 0);
        assertTrue(data.getBoolean("photoSet", false));
        assertEquals(cropped.toString(), data.getString("uri", null));
        assertEquals(RamadanFrameSelectActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.cardStart).performClick();
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(picked));
        // In the second round the same pick is answered by the cropper's error result code instead
        // of RESULT_OK.
        shadowOf(activity).receiveResult(next(activity), CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                        new CropImage.ActivityResult(null, new Exception("Failed to load the image"))));
        // On error the toast shows the exception's message unchanged.
        assertEquals("Failed to load the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameListShowsTenFramesAndTapOpensEditor() {
        RamadanFrameSelectActivity activity = Robolectric.buildActivity(RamadanFrameSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.framesRec);
        // The grid's adapter reports ten tiles before any layout has run.
        assertEquals(10, grid.getAdapter().getItemCount());
        // Calls the callback directly, as a tile tap would, with the link form that
        // FrameListAdapter builds.
        activity.onFrameSelected("file:///android_asset/frame3.webp");
        Intent editor = next(activity);
        assertEquals(EditingModeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("file:///android_asset/frame3.webp", editor.getStringExtra("link"));
    }

    @Test
    public void editorRefusesEmptyNameAndSavesWithoutNameToPreview() {
        EditingModeActivity activity = Robolectric.buildActivity(EditingModeActivity.class,
                new Intent().putExtra("link", "file:///android_asset/frame1.webp")).setup().get();
        // The name field starts empty, so submitting is refused with a toast.
        activity.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Enter your name first!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.saveBtn).performClick();
        // Confirms the save dialog. The save finishes through the main looper, so the looper is
        // run before anything is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Without a submitted name the label is hidden for the save.
        assertEquals(View.GONE, activity.getNameView().getVisibility());
        File folder = new File(activity.getFilesDir(), activity.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        // Exactly one .jpg lands in the folder named after app_name under filesDir, and finalUri
        // points at it.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals(Uri.fromFile(saved[0]), FrameConfig.finalUri);
        assertEquals(PreviewFrame.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void previewSharesSavedFileThroughFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the folder the editor saves into, with an empty file, since sharing needs only
        // the path.
        File folder = new File(app.getFilesDir(), app.getString(R.string.app_name));
        folder.mkdirs();
        File file = new File(folder, "Image-1.jpg");
        file.createNewFile();
        FrameConfig.finalUri = Uri.fromFile(file);
        PreviewFrame activity = Robolectric.buildActivity(PreviewFrame.class).setup().get();
        activity.findViewById(R.id.ivSHare).performClick();
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri is a content Uri from the app's FileProvider, whose authority is the
        // package name plus .provider, not the file: Uri held in finalUri.
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
    }

    @Test
    public void savedCreationsShowsNoDataWhenEmpty() {
        SavedCreationActivity activity = Robolectric.buildActivity(SavedCreationActivity.class).setup().get();
        // The test drains the main looper before checking, so the empty-state view is judged after
        // loading has run.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void splashGoesOnToFramesAfterItsDelay() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Left alone, the splash opens FrameReSelection once 6 seconds of looper time pass, unlike
        // the start button, which opens MainActivity.
        ShadowLooper.idleMainLooper(6000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(FrameReSelection.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void homeBackShowsExitDialogWhoseExitFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only dismisses the dialog. The second back press gets a fresh dialog whose exit
        // button finishes the activity.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * An editor opened the way the frame list opens it, with a frame asset link in the link extra.
     */
    private static EditingModeActivity editor() {
        return Robolectric.buildActivity(EditingModeActivity.class,
                new Intent().putExtra("link", "file:///android_asset/frame1.webp")).setup().get();
    }

    @Test
    public void editorShowsStylesAndSavesSubmittedName() {
        EditingModeActivity activity = editor();
        View name = activity.getNameView();
        android.widget.EditText input = activity.findViewById(R.id.nameTw);
        // Surrounding spaces are trimmed before the name is shown, and the field is emptied
        // afterwards.
        input.setText("  Amina ");
        input.requestFocus();
        shadowOf(activity).setCurrentFocus(input);
        activity.findViewById(R.id.submitBtn).performClick();
        assertEquals("Amina", activity.getNameView().getText().toString());
        assertEquals(0, input.length());
        activity.findViewById(R.id.fontBtn).performClick();
        Dialog fonts = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) fonts.findViewById(R.id.fontListView)).performItemClick(null, 2, 2);
        assertEquals(ResourcesCompat.getFont(activity, FrameConfig.fontIds[2]),
                activity.getNameView().getTypeface());
        assertTrue(!fonts.isShowing());

        activity.findViewById(R.id.colorBtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ColorPickerView picker = popup.getContentView().findViewById(R.id.colorPickerView);
        // The picker has no size until it is laid out. A press at x 120 on this 360-pixel-wide
        // view is expected to select pure green.
        picker.layout(0, 0, 360, 100);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 0, 0));
        popup.getContentView().findViewById(R.id.ok).performClick();
        assertEquals(Color.GREEN, activity.getNameView().getCurrentTextColor());
        assertTrue(!popup.isShowing());

        // Both the background photo and the name label must follow a drag.
        for (View dragged : new View[] {activity.findViewById(R.id.bgPhoto), name}) {
            float x = dragged.getX();
            float y = dragged.getY();
            dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            dragged.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 60, 40, 0));
            // A press at raw 10,10 moved to 60,40 must shift the view by the same 50 and 30,
            // wherever it started.
            assertEquals(x + 50, dragged.getX(), 0.01f);
            assertEquals(y + 30, dragged.getY(), 0.01f);
        }

        activity.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = menu.getMenu().findItem(R.id.no_name);
        // The popup is never shown on screen, so its click listener is called directly. One call
        // hides the name and retitles the item Show Name; a second call shows the name again.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        assertEquals(View.GONE, name.getVisibility());
        assertEquals("Show Name", item.getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        assertEquals(View.VISIBLE, name.getVisibility());

        activity.findViewById(R.id.saveBtn).performClick();
        // With a name shown, one click on save already writes the file and opens the preview,
        // without the dialog step and looper run that the nameless save needed.
        assertEquals(1, new File(activity.getFilesDir(), activity.getString(R.string.app_name)).list().length);
        assertEquals(PreviewFrame.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorRecropsPhotoReplacesFrameAndAsksBeforeDiscarding() throws Exception {
        EditingModeActivity activity = editor();
        activity.findViewById(R.id.galleryBtn).performClick();
        Intent chooser = next(activity);
        // The gallery button wraps its pick in a chooser, and the result is still delivered for
        // the chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked/2")));
        Intent crop = next(activity);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        File png = new File(activity.getCacheDir(), "cropped.png");
        // A real 8 by 8 PNG is written, because the editor decodes the cropped file and the photo
        // view must end up with a drawable.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(png), null)));
        assertNotNull(((ImageView) activity.findViewById(R.id.bgPhoto)).getDrawable());

        activity.findViewById(R.id.frameBtn).performClick();
        Intent reselect = next(activity);
        assertEquals(FrameReSelection.class.getName(), reselect.getComponent().getClassName());
        // The reselection screen is built from the very intent the editor started. It returns its
        // chosen frame as an activity result and does not open a new editor.
        FrameReSelection frames = Robolectric.buildActivity(FrameReSelection.class, reselect).setup().get();
        frames.onFrameSelected("file:///android_asset/frame4.webp");
        assertTrue(frames.isFinishing());
        // Hands the editor exactly the result code and data that FrameReSelection set before
        // finishing.
        shadowOf(activity).receiveResult(reselect, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        // Glide stores its pending request in this view tag, and the request's text names the
        // loaded asset, here frame4.webp.
        Object request = activity.findViewById(R.id.bg_frame).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("frame4.webp"));

        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog discard = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Back only asks; the editor keeps running until the dialog's positive button is clicked.
        assertTrue(!activity.isFinishing());
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedCreationsListsFilesAndTapOpensPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), app.getString(R.string.app_name));
        folder.mkdirs();
        // Empty files are enough, because the test counts tiles and follows a tap and never looks
        // at pixels.
        new File(folder, "Image-1.jpg").createNewFile();
        new File(folder, "Image-2.jpg").createNewFile();
        SavedCreationActivity activity = Robolectric.buildActivity(SavedCreationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.getImageRecycler();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        // Without a measure and a layout, the RecyclerView creates no child views to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 800);
        grid.getChildAt(0).performClick();
        assertEquals("file", FrameConfig.finalUri.getScheme());
        // The tapped tile's file must come from the saved folder, as a file: Uri.
        assertTrue(FrameConfig.finalUri.getPath().startsWith(folder.getPath()));
        assertEquals(PreviewFrame.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void homeShareCardSendsTheAppText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.cardSharewith).performClick();
        // The share card starts a chooser, and the wrapped send intent sits in EXTRA_INTENT.
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must end with the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }
}
