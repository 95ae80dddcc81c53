package com.tencent.radio.ugc.publish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.mine.ui.MineProductFragment;
import com.tencent.radio.photo.localphoto.RadioPhotoCropActivity;
import com.tencent.radio.photo.task.SelectPhotoTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import zalrenix.AbstractAlbumEditBinding;
import zalrenix.AppIntents;

/**
 * Creating an album: a name, a category picked on two levels, a cover picked from the album through
 * the system picker and cropped; submitting uploads the cover with the create request (DoAddAlbum),
 * and the form closes with the new album's id; the album is listed under Mine's products (GetAlbumList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class CreateAlbumTest {

    @Test
    public void albumCreatedWithCroppedCover() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Intent created = createAlbum(chain, main, "午后读诗");
            assertTrue(created.getStringExtra("KEY_CREATED_ALBUM_ID").startsWith("ugc_"));

            Activity products = openProducts(chain, main, "午后读诗");
            assertTrue(StartChain.texts(products).toString(), StartChain.texts(products).contains("午后读诗"));
        }
    }

    /**
     * Once the form started the photo task: the system picker gives the photo, the crop page crops it, and the
     * task hands it to the form.
     */
    static void pickPhoto(Activity form, File photo) throws Exception {
        Intent taskIntent = StartChain.started(SelectPhotoTask.class, 15);
        Activity task = Robolectric.buildActivity(SelectPhotoTask.class, taskIntent).setup().get();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(task).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = StartChain.started(RadioPhotoCropActivity.class, 15);
        Activity crop = Robolectric.buildActivity(RadioPhotoCropActivity.class, cropIntent).setup().get();
        StartChain.waitUntil(() -> {
            shadowOf(crop).clickMenuItem(R.id.finish);
            return crop.isFinishing();
        }, 20);
        assertTrue("cropped", crop.isFinishing());
        shadowOf(task).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        StartChain.waitUntil(task::isFinishing, 10);
        shadowOf(form).receiveResult(taskIntent, shadowOf(task).getResultCode(), shadowOf(task).getResultIntent());
    }

    /** Mine's products page (as the Mine header's products entry opens it), once it lists this album. */
    static Activity openProducts(StartChain chain, MainActivity main, String album) throws Exception {
        main.startFragment(MineProductFragment.class, null);
        Activity products = chain.openStarted();
        StartChain.waitUntil(() -> StartChain.texts(products).contains(album), 20);
        return products;
    }

    /**
     * Creates an album of this name for the signed-in user as the form does: a category of two levels, a cover
     * picked through the system picker and cropped; the form's result.
     */
    public static Intent createAlbum(StartChain chain, MainActivity main, String name) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cover.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.startFragment(CreateAlbumFragment.class, null);
        Intent createIntent = StartChain.started(CreateAlbumActivity.class, 15);
        Activity create = Robolectric.buildActivity(CreateAlbumActivity.class, createIntent).setup().get();
        List<View> roots = StartChain.find(create.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof AbstractAlbumEditBinding);
        AbstractAlbumEditBinding form = (AbstractAlbumEditBinding) DataBindingUtil.getBinding(roots.get(0));
        // the title input: the binding's descEdit is the view it binds to albumName
        form.descEdit.setText(name);

        form.categoryLayout.performClick();
        StartChain.waitUntil(() -> StartChain.texts(create).contains("有声书"), 10);
        StartChain.tap(create, "有声书");
        StartChain.waitUntil(() -> StartChain.texts(create).contains("历史演义"), 10);
        StartChain.tap(create, "历史演义");
        shadowOf(create).clickMenuItem(11);
        StartChain.waitUntil(() -> form.categoryValue.getText().toString().contains("历史演义"), 10);

        form.cover.performClick();
        StartChain.waitUntil(() -> app.getLatestPopupWindow() != null, 5);
        View sheet = app.getLatestPopupWindow().getContentView();
        String fromAlbum = create.getString(R.string.select_photo_from_album);
        StartChain.find(sheet, v -> v instanceof TextView && fromAlbum.contentEquals(((TextView) v).getText())).get(0).performClick();
        pickPhoto(create, photo);

        form.submitButton.performClick();
        StartChain.waitUntil(create::isFinishing, 20);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        return shadowOf(create).getResultIntent();
    }
}
