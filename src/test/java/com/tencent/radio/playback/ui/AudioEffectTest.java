package com.tencent.radio.playback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.tencent.component.media.IAudioPlayer;
import com.tencent.component.media.PlayerType;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerControlBinding;
import zalrenix.SettingService;

/**
 * The player's more sheet shows the sound-effect row with ExoPlayer; it opens the effect page, whose switch turns effects on
 * and whose bass tile picks that effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AudioEffectTest {

    @Test
    public void moreSheetOpensTheEffectPage() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s01");
            Activity player = chain.openStarted(NewPlayerActivity.class, 20);
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            // The user then takes ExoPlayer in the settings' player dialog (its call), the player with effects.
            assertTrue(AudioPlayerProxy.getInstance().changeMediaPlayer(PlayerType.EXO_PLAYER));
            SettingService.setPlayerType(PlayerType.EXO_PLAYER);
            StartChain.waitUntil(() -> false, 1);

            PlayerControlBinding top = DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PlayerControlBinding).get(0));
            top.imageTop.performClick(); // more
            StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5);
            PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View effectRow = more.getContentView().findViewById(R.id.effect_setting_layout);
            assertEquals("effect row shown", View.VISIBLE, effectRow.getVisibility());

            effectRow.performClick();
            Activity effects = chain.openStarted(AudioEffectSettingActivity.class, 10);
            List<View> switches = StartChain.find(effects.getWindow().getDecorView(), v -> v instanceof CompoundButton && v.isShown());
            assertTrue("no switch on the effect page", !switches.isEmpty());
            switches.get(0).performClick();
            StartChain.waitUntil(() -> false, 1);
            assertTrue("switch shows on", ((CompoundButton) switches.get(0)).isChecked());
            assertTrue("effects on", PlayControllerImpl.getInstance().hasAudioEffect());
            StartChain.tap(effects, effects.getString(R.string.audio_effect_short_bass)); // the bass tile
            assertEquals(IAudioPlayer.AudioEffect.BASS, PlayControllerImpl.getInstance().getAudioEffect());
        }
    }
}
