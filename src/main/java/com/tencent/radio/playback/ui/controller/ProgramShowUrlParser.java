/*
 * Resolves the stream URL for a show, either the full program or its audition clip. A quality
 * override for one program, set through setOfflineQuality and kept in
 * ProgramShowUrlParserInspector, takes priority. Failing that, a download record supplies a local
 * path, and otherwise candidate URLs go through RadioUtil.resolveUrls. When none yields both a URL
 * and a spec, the controller's current quality decides. Reads and writes of the override fields
 * lock on the inspector object.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.Audio;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.tencent.component.media.PlayerType;
import com.tencent.radio.common.process.StateInspector;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.Logger;
import zalrenix.AudioPlayerProxy;
import zalrenix.ArrayUtils;
import zalrenix.RadioUtil;
import zalrenix.DownloadManager2;
import zalrenix.ProgramUrlResolver;
import zalrenix.PlayControllerImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
* 负责解析节目的数据流url
*/

public class ProgramShowUrlParser implements ProgramUrlResolver {

    private static final String TAG = "ProgramShowUrlParser";

    private final ProgramShowUrlParserInspector inspector = new ProgramShowUrlParserInspector();

    /**
     * Returns null, instead of throwing, for a null resolver or one of another type.
     */
    public static ProgramShowUrlParser castFrom(ProgramUrlResolver resolver) {
        ProgramShowUrlParser result = null;
        if (resolver != null) {
            try {
                result = (ProgramShowUrlParser) resolver;
            } catch (ClassCastException e) {
                result = null;
            }
        }

        return result;
    }

    /**
     * Persisted override: one program id and the ordinal of the quality chosen for it; it
     * registers with false, unlike the inspectors that pass true.
     */
    static class ProgramShowUrlParserInspector extends StateInspector {

        private static final String KEY_PROGRAM_SHOW = "KEY_PROGRAM_SHOW";
        private String mOfflineID = null;
        /**
         * Ordinal of IPlayController.Quality; 0 maps to its first constant until an override is
         * set.
         */
        private int mOfflineQuality = 0;

        public ProgramShowUrlParserInspector() {
            register(false);
        }

        public IPlayController.Quality getQuality() {
            synchronized (this) {
                // Maps the stored ordinal back through values(), so the value must stay within the
                // enum's range.
                return IPlayController.Quality.values()[mOfflineQuality];
            }
        }

        @Override
        public void fillData(@NotNull Object data) {
            if (data instanceof ProgramShowUrlParserInspector) {
                ProgramShowUrlParserInspector inspector = (ProgramShowUrlParserInspector) data;
                String offlineID;
                int offlineQuality;
                // Copies under the source's lock, then writes under this lock, never holding both
                // at once.
                synchronized (inspector) {
                    offlineID = inspector.mOfflineID;
                    offlineQuality = inspector.mOfflineQuality;
                }

                synchronized (this) {
                    mOfflineID = offlineID;
                    mOfflineQuality = offlineQuality;
                }
            }
        }

        @Override
        @NotNull
        public String getKey() {
            return KEY_PROGRAM_SHOW;
        }
    }

    /**
     * 设置顶部设置的音质和需要离线的program id
     */
    public void setOfflineQuality(String offlineId, IPlayController.Quality quality) {
        // The call is ignored when either argument is null, keeping the previous override.
        if (quality != null && offlineId != null) {
            synchronized (inspector) {
                inspector.mOfflineID = offlineId;
                inspector.mOfflineQuality = quality.ordinal();
            }
            Logger.info(TAG, "top setting changed " + quality);
        }
    }

    /**
     * 获取指定id对应的顶部设置音质，未设置时返回null
     */
    public IPlayController.Quality getQualityFor(String id) {
        IPlayController.Quality quality = null;
        synchronized (inspector) {
            // Only the one stored id matches; any other id gets null.
            if (TextUtils.equals(id, inspector.mOfflineID)) {
                quality = inspector.getQuality();
            }
        }

        return quality;
    }

    @Override
    public @Nullable String resolveUrl(@Nullable IProgram program, boolean isAudition)
            throws VKeyExpireException {
        // isAudition selects the clip parser; both parsers return null for an invalid program.
        return !isAudition ? parseShowUrl(program) : parseAuditionUrl(program);
    }

    /**
     * 根据顶部设置的音质（offline）、本地记录以及当前音质解析节目url
     */
    private @Nullable String parseShowUrl(@Nullable IProgram program) {
        ProgramShow show = ProgramShow.from(program);
        String ret = null;
        if (show != null && program.checkValid()) {
            ShowInfo info = show.getShowInfo();

            // 读取顶部设置的音质
            String offlineId;
            IPlayController.Quality offlineQuality;
            synchronized (inspector) {
                offlineId = inspector.mOfflineID;
                // Both override fields are read under one lock, so the id and quality belong
                // together.
                offlineQuality = inspector.getQuality();
            }

            // 当前播放器是否不是EXO_PLAYER
            boolean isExoResult = AudioPlayerProxy.getInstance().getMediaPlayerType() != PlayerType.EXO_PLAYER;

            // -1 marks that no spec was found and forces the fallback below.
            int audioSpec = -1;
            // An override for this exact program wins over a download record.
            if (TextUtils.equals(program.getID(), offlineId)) {
                audioSpec = RadioUtil.getQualityCode(info.show.audioURL, offlineQuality, isExoResult);
                ret = RadioUtil.getShowUrlAtQuality(show.getShowInfo().show, (byte) audioSpec);
            } else {

                // 是否有本地记录
                ShowRecordMeta meta = DownloadManager2.getInstance().getRecordCopyById(show.getID());
                if (meta != null) {
                    // A download record supplies a local path at its recorded spec.
                    ret = RadioUtil.getLocalAudioPath(info.show, (byte) meta.audioSpec);
                    audioSpec = meta.audioSpec;
                } else { // 正常解析
                    HashMap<String, Integer> urlMap = new HashMap<>();
                    ArrayList<String> urlList = new ArrayList<>();

                    // isExoResult is false when the player is EXO_PLAYER, and only then is spec 3
                    // tried ahead of spec 0.
                    if (!isExoResult) {
                        String stream = RadioUtil.getAudioUrl(show.getShowInfo().show.audioURL, (byte) 3);
                        urlList.add(stream);
                        urlMap.put(stream, 3);
                    }

                    String normal = RadioUtil.getAudioUrl(show.getShowInfo().show.audioURL, (byte) 0);
                    urlList.add(normal);
                    urlMap.put(normal, 0);

                    // The pair's first item is the chosen candidate, mapped back to its spec
                    // through urlMap; the second is the URL returned.
                    Pair<String, String> resolveResult = RadioUtil.resolveUrls(urlList);
                    if (resolveResult != null) {
                        audioSpec = urlMap.get(resolveResult.first);
                        ret = resolveResult.second;
                    }
                }
            }

            // An override that builds a null URL, or a failed resolveUrls that leaves the spec at
            // -1, both end up here and use the controller's quality.
            if (ret == null || audioSpec < 0) { // 未找到，使用正常流程
                audioSpec = RadioUtil.getQualityCode(info.show.audioURL,
                        PlayControllerImpl.getInstance().getQuality(), isExoResult);
                ret = RadioUtil.getShowUrlAtQuality(show.getShowInfo().show, (byte) audioSpec);
            }

            if (ret != null && audioSpec >= 0) {
                // State is saved only after a URL with a valid spec has been found.
                inspector.saveState();
            }
        }

        return ret;
    }

    /**
     * 解析试听url，优先尝试当前音质对应的规格
     */
    private @Nullable String parseAuditionUrl(@Nullable IProgram program) {
        String ret = null;
        // Only valid programs of type Show qualify; the cast below relies on this check.
        if (program != null && program.type() == IProgram.Type.Show && program.checkValid()) {
            ShowInfo showInfo = ((ProgramShow) program).getShowInfo();

            if (showInfo != null && showInfo.album != null && showInfo.show != null && showInfo.show.auditionURL != null) {
                Show show = showInfo.show;
                Audio audio = showInfo.show.auditionURL;

                boolean isExoResult = AudioPlayerProxy.getInstance().getMediaPlayerType() != PlayerType.EXO_PLAYER;
                byte[] auditionSpecs;

                // Spec list is {0,1,2} when the audition is not compressed M4A or the player is
                // not EXO_PLAYER, and {3,4,5,0,1,2} otherwise.
                if (audio.compressM4aFlag == 0 || isExoResult) {
                    auditionSpecs = new byte[]{0, 1, 2};
                } else {
                    auditionSpecs = new byte[]{3, 4, 5, 0, 1, 2};
                }

                // 将当前音质对应的规格排到最前
                int curSpec = RadioUtil.getQualityCode(audio, PlayControllerImpl.getInstance().getQuality(), false);
                // Example: list {3,4,5,0,1,2} with current spec 1 gives index 4, and the swap
                // yields {1,4,5,0,3,2}, so spec 1 is tried first; a spec not in the list leaves
                // the order unchanged.
                int curIndex = ArrayUtils.indexOf(auditionSpecs, (byte) curSpec);
                if (curIndex >= 0) {
                    byte tmp = auditionSpecs[0];
                    auditionSpecs[0] = auditionSpecs[curIndex];
                    auditionSpecs[curIndex] = tmp;
                }

                // Stops at the first spec that builds a non-null URL; if every spec fails, the
                // result is null.
                for (int index = 0; ret == null && index < auditionSpecs.length; index++) {
                    ret = RadioUtil.buildAudioUrl(audio, auditionSpecs[index], show.showID,
                            false, audio, show.idType);
                }
            }
        }

        return ret;
    }
}
