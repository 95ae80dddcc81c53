package com.tencent.radio.ugc.publish.ui;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.danmu.RadioCommentActivity;
import com.tencent.radio.mine.ui.MineActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.ugc.RadioRecordManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AppIntents;
import zalrenix.EventBus;
import zalrenix.ImageLoader2;
import zalrenix.PlayControllerImpl;
import zalrenix.ProgramItemBindingBase;
import zalrenix.PublishBinding;
import zalrenix.RadioEventModels;

/**
 * Publishing a script's recording: the form opened by the record screen takes the script's title, a cover of the
 * publish page (GetPublishPage) and the user's album (GetSimpleAlbumList); submitting converts the recording, which
 * needs the recorder's native encoder (absent here: the conversion fails at once). Given the encoder's product, the
 * form uploads it with the new show (DoAddShow) and opens Mine's products, whose shows list it (GetMyShowList); played
 * from there, its comment page (GetShow) is open for comments: the input bar opens the comment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PublishScriptShowTest {

    @Test
    public void publishedScriptShowIsListedInMyShows() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "show.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            CreateAlbumTest.createAlbum(chain, main, "午后读诗");

            // a cover of the user's own: uploaded first, then the show with it (RadioUploadUGCAddCoverTask)
            Activity products = publish(chain, null, photo);
            StartChain.waitUntil(() -> !publishedRows(products, "晨光").isEmpty(), 20);
            assertTrue(StartChain.texts(products).toString(), !publishedRows(products, "晨光").isEmpty());

            // played from there, its comment page (showcomment link) offers the input bar, which opens the comment screen;
            // the pages settle: no image is loaded again and again (as when a view's size followed its picture)
            StartChain.useSystemPlayer(60_000);
            Map<String, Integer> finished = new ConcurrentHashMap<>();
            ImageLoader2.getInstance(products).register(r -> {
                if (finished.merge(r.getCacheKey(), 1, Integer::sum) > 10) {
                    throw new AssertionError("loaded again and again: " + r.getCacheKey());
                }
            });
            publishedRows(products, "晨光").get(0).performClick();
            chain.openStarted(NewPlayerActivity.class, 15);
            StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getPlayProgram() != null, 10);
            Activity comments = chain.open("nextradio://a/showcomment?showid=" + PlayControllerImpl.getInstance().getPlayProgram().getID());
            StartChain.waitUntil(() -> StartChain.texts(comments).contains("晨光"), 20);
            assertTrue(StartChain.texts(comments).toString(), comments.findViewById(R.id.input_layout).isShown());
            comments.findViewById(R.id.input_layout).performClick();
            chain.openStarted(RadioCommentActivity.class, 10);
        }
    }

    /** The published (not uploading) show rows of Mine's products page that show this name. */
    static List<View> publishedRows(Activity products, String name) {
        return StartChain.find(products.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof ProgramItemBindingBase
                && v.isShown() && !StartChain.find(v, t -> t instanceof TextView && name.contentEquals(((TextView) t).getText())).isEmpty());
    }

    /**
     * Publishes a recording of the data's first script into the user's first album, titled as given (null: the
     * script's title), and returns Mine's products page the form opens. The record link with the script opens the
     * record screen, whose header switches it to script mode; a take needs the recorder's native library, so the test
     * stands in for it, posting the state changes of a take recorded and paused, and the finish control opens the
     * form. Its conversion needs the recorder's native encoder: submitting stops at its library; the test then stands in
     * for the encoder, writing its product (one of the data's sounds) and posting the end event convertToM4a's end
     * listener posts.
     */
    public static Activity publish(StartChain chain, String title, File cover) throws Exception {
        JSONObject data = StartChain.backendData().getJSONArray("scripts").getJSONObject(0);
        String firstLine = data.getJSONArray("lines").getString(0);
        Activity record = chain.open("nextradio://a/record?sid=" + data.getString("id"));
        StartChain.tap(record, record.getString(R.string.record_action_bar_title_view_action_button));
        View finish = record.findViewById(R.id.finish_btn);
        StartChain.waitUntil(() -> finish.isShown() && StartChain.texts(record).contains(firstLine), 20);
        assertTrue(StartChain.texts(record).toString(), finish.isShown() && !finish.isEnabled());
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.StateChange(RadioRecordManager.State.INITIALIZED, RadioRecordManager.State.RECORDING, 0));
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.StateChange(RadioRecordManager.State.RECORDING, RadioRecordManager.State.RECORDING_PAUSED, 0));
        assertTrue(StartChain.waitUntil(finish::isEnabled, 5));
        StartChain.tap(record, record.getString(R.string.radio_record_framework_layout_finish_button));
        Activity publish = chain.openStarted(PublishActivity.class, 10);
        List<View> roots = StartChain.find(publish.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof PublishBinding);
        PublishBinding form = (PublishBinding) DataBindingUtil.getBinding(roots.get(0));
        StartChain.waitUntil(() -> "午后读诗".contentEquals(form.albumNameText.getText()), 20);
        assertTrue(StartChain.texts(publish).toString(), "午后读诗".contentEquals(form.albumNameText.getText()));
        if (title != null) {
            form.nameInput.setText(title);
        }
        if (cover != null) {
            // the form's cover sheet: a photo from the album through the system picker
            form.nameRowLayout.performClick(); // the cover row
            String fromAlbum = publish.getString(R.string.select_photo_from_album);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(fromAlbum), 10);
            ListView items = (ListView) StartChain.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                    v -> v instanceof ListView).get(0);
            items.performItemClick(items.getChildAt(1), 1, 1); // the sheet's rows: take a picture, from the album
            CreateAlbumTest.pickPhoto(publish, cover);
        }
        // title (the script's), cover and album given: submitting starts the conversion, which stops at the library
        // (a later publish in the same run at the class whose loading of it failed)
        assertThrows(LinkageError.class, form.submitButton::performClick);
        assertTrue(!publish.isFinishing() && RadioRecordManager.getInstance().getConvertState() == RadioRecordManager.CONVERT_STATE_IDLE);

        try (InputStream in = PublishScriptShowTest.class.getClassLoader().getResourceAsStream("backend/audio/tone_a.wav")) {
            Files.copy(in, new File(RadioRecordManager.getInstance().getProductPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.BoolEvent(true));
        Activity products = chain.openStarted(MineActivity.class, 10);
        // on a mobile network the upload waits for the user's go-ahead (dialog 22, asked 1 s after submitting); what the
        // app starts meanwhile at its own time, as the leaderboard invitation 5 s after the main screen resumed, is passed over
        Intent ask = StartChain.started(i -> i.getIntExtra("dialog_type", 0) == 22, 10);
        assertNotNull("the go-ahead was not asked", ask);
        assertTrue(chain.launch(ask) instanceof GlobalActivityDialog);
        ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
        return products;
    }
}
