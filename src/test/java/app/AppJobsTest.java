package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashStartButtonOpensHome() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.animate));
        activity.findViewById(R.id.btn_starts).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void homePickGoesThroughCropperAndCropResultIsStoredOrShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri picked = Uri.parse("content://picked/1");
        activity.findViewById(R.id.cardStart).performClick();
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK,
                new Intent().setData(picked));
        Intent crop = next(activity);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Bundle bundle = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        assertEquals(picked, bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        Uri cropped = Uri.parse("file:///cache/crop.png");
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(cropped, null)));
        SharedPreferences data = activity.getSharedPreferences("data", 0);
        assertTrue(data.getBoolean("photoSet", false));
        assertEquals(cropped.toString(), data.getString("uri", null));
        assertEquals(RamadanFrameSelectActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.cardStart).performClick();
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(activity).receiveResult(next(activity), CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                        new CropImage.ActivityResult(null, new Exception("Failed to load the image"))));
        assertEquals("Failed to load the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameListShowsTenFramesAndTapOpensEditor() {
        RamadanFrameSelectActivity activity = Robolectric.buildActivity(RamadanFrameSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.framesRec);
        assertEquals(10, grid.getAdapter().getItemCount());
        activity.onFrameSelected("file:///android_asset/frame3.webp");
        Intent editor = next(activity);
        assertEquals(EditingModeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("file:///android_asset/frame3.webp", editor.getStringExtra("link"));
    }

    @Test
    public void editorRefusesEmptyNameAndSavesWithoutNameToPreview() {
        EditingModeActivity activity = Robolectric.buildActivity(EditingModeActivity.class,
                new Intent().putExtra("link", "file:///android_asset/frame1.webp")).setup().get();
        activity.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Enter your name first!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.saveBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.getNameView().getVisibility());
        File folder = new File(activity.getFilesDir(), activity.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals(Uri.fromFile(saved[0]), FrameConfig.finalUri);
        assertEquals(PreviewFrame.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void previewSharesSavedFileThroughFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
    }

    @Test
    public void savedCreationsShowsNoDataWhenEmpty() {
        SavedCreationActivity activity = Robolectric.buildActivity(SavedCreationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void splashGoesOnToFramesAfterItsDelay() {
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ShadowLooper.idleMainLooper(6000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(FrameReSelection.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void homeBackShowsExitDialogWhoseExitFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
