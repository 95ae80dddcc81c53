package com.tencent.radio.gloryofking.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The herolist link lists the hero columns (GetHeroPage) and a hero opens its story album; the
 * gloryofking link lists the albums of its channel (GetChannelDetail of 40013).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class HeroPagesTest {

    @Test
    public void heroListAndChannelShowTheHeroes() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity heroes = chain.open("nextradio://a/herolist");
            StartChain.waitUntil(() -> StartChain.texts(heroes).contains("星火法师"), 30);
            assertTrue(heroes.getClass().getName(), heroes instanceof GloryOfKingActivity);
            assertTrue(StartChain.texts(heroes).toString(), StartChain.texts(heroes).containsAll(List.of("坦克", "铁甲卫士", "法师", "星火法师")));

            StartChain.tap(heroes, "星火法师");
            Activity album = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(album).contains("英雄传：星火法师 第1集"), 30);
            assertTrue(album.getClass().getName(), album instanceof AlbumDetailActivity);

            Activity channel = chain.open("nextradio://a/gloryofking");
            StartChain.waitUntil(() -> StartChain.texts(channel).contains("英雄传：星火法师"), 30);
            assertTrue(StartChain.texts(channel).toString(), StartChain.texts(channel).containsAll(List.of("英雄传：铁甲卫士", "英雄传：星火法师")));
        }
    }
}
