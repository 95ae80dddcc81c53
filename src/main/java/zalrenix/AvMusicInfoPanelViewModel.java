package zalrenix;

import EVBEBEX.DoModifyLiveShowRoomInfoReq;
import EVBEBEX.LiveMsgBackgroundMusic;
import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.record.ui.RadioAtmosphereTabFragment;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.HashMap;

/**
 * Shows the background music of the live room. It is fed by IM music messages, by room info and by
 * atmosphere controller callbacks. The constructor registers with two singletons, so
 * unregisterListeners must be called when the panel is done.
 */
public class AvMusicInfoPanelViewModel extends BaseChatViewModel implements CustomMessageDispatcher.JceMessageProcessor, AtmosphereManager.AtmosphereController.ControllerListener
{
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableField<String> musicName = new ObservableField<>();
    public final ObservableField<String> ownerName = new ObservableField<>();

    public AvMusicInfoPanelViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Starting cleared keeps the panel hidden until all three fields have values.
        clearBgmInfo();
        // Removed again in unregisterListeners.
        ImMessageManager.getInstance().registerCustomProcessor(LiveMsgBackgroundMusic.class, this);
        AVContextManager.getInstance().getAtmosphereManager().addListener(this);
    }

    public void updateFromSoundItem(@Nullable SoundItem item)
    {
        if (item != null)
        {
            updateBgmInfo(item.coverUrl, item.name, item.desc);
        }
        else
        {
            clearBgmInfo();
        }
    }

    public void updateFromMusicMsg(@Nullable LiveMsgBackgroundMusic msg)
    {
        if (msg != null)
        {
            // The cover is turned into a thumbnail URL before it is shown.
            String coverUrl = RadioUtil.getPictureUrlByType(msg.coverUrl, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
            updateBgmInfo(coverUrl, msg.showName, msg.ownerNickname);
        }
        else
        {
            clearBgmInfo();
        }
    }

    public void updateBgmInfo(String coverUrl, String musicName, String ownerName)
    {
        this.coverUrl.set(coverUrl);
        this.musicName.set(musicName);
        this.ownerName.set(ownerName);
        // The panel is visible only when all three values are non-empty. For example, a cover and
        // a name with a null owner gives INVISIBLE, which keeps the layout space.
        boolean show = !TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(musicName) && !TextUtils.isEmpty(ownerName);
        visibility.set(show ? View.VISIBLE : View.INVISIBLE);

        // Every update is logged, including clears, with the show flag as its status.
        LiveEventLogger.logOneShot("bgm_status", show, String.format("coverUrl = [%s], musicName = [%s], ownerName = [%s]",
                coverUrl, musicName, ownerName));
    }

    public void updateFromRoomInfo(@Nullable LiveShowRoomInfo roomInfo)
    {
        // A missing level anywhere on this path clears the panel.
        if(roomInfo == null || roomInfo.backgroudMusic == null || roomInfo.backgroudMusic.show == null)
        {
            clearBgmInfo();
        }
        else
        {
            AVAtmosphereManager atmosphereManager = AVContextManager.getInstance().peekAtmosphereManager();
            // While recording, room info may still list music that nothing plays locally. The
            // server is then told to stop it and the panel is cleared.
            if (LiveRoomManager.getInstance().isRecording() && (atmosphereManager == null || !atmosphereManager.isPlaying()))
            {
                pushBgmToServer(null);
                clearBgmInfo();
            }
            else
            {
                ShowInfo bgmInfo = roomInfo.backgroudMusic;
                String coverUrl = RadioUtil.getPictureUrlByType(bgmInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
                // If the owner is null, the owner name is empty, so the panel stays hidden.
                updateBgmInfo(coverUrl, bgmInfo.show.name, (bgmInfo.show.owner != null) ? bgmInfo.show.owner.nickname : null);
            }
        }
    }

    private void clearBgmInfo()
    {
        updateBgmInfo(null, null, null);
    }

    public void openAtmosphereTab()
    {
        AVLiveParam param = LiveRoomManager.getInstance().getLiveParam();
        // Only the anchor can open the atmosphere tab; for anyone else this does nothing.
        if (param != null && param.isAnchor())
        {
            Bundle params = new Bundle();
            params.putString("KEY_ATMOSPHERE_USE_SCENE", AVAtmosphereManager.AtmosphereUseScene.AV_LIVE.name());
            fragment.startHostActivity(RadioAtmosphereTabFragment.class, params);
        }
    }

    @Override
    public void onMessage(@NonNull JceStruct obj)
    {
        // The cast relies on this processor being registered only for LiveMsgBackgroundMusic.
        handleBgmMsg((LiveMsgBackgroundMusic)obj);
    }

    public void handleBgmMsg(@NonNull LiveMsgBackgroundMusic msg)
    {
        Logger3.debug("AVMusicInfoPanelVM", "doProcess() called with: msg.type = [" + msg.type + "]");
        // Type 0 shows the music; any other type clears the panel.
        if (msg.type == 0)
        {
            updateFromMusicMsg(msg);
        }
        else
        {
            updateFromMusicMsg((LiveMsgBackgroundMusic)null);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Only results with id 33007 are handled. The outcome closes the update_bgm_music event
        // begun in pushBgmToServer.
        if (result.getId() == 33007)
        {
            if (!result.getSucceed())
            {
                BannerTips.showTip(getContext2(), 2, result.getResultMsg(), 1000, null, null);
                LiveEventLogger.logEndFailure("update_bgm_music", result.getResultMsg());
            }
            else
            {
                LiveEventLogger.logEnd("update_bgm_music");
            }
        }
    }

    @SuppressLint({"UseSparseArrays"})
    private void pushBgmToServer(@Nullable SoundItem item)
    {
        AvLiveRequester service = RadioContext.getInstance().getService(AvLiveRequester.class);
        AVLiveParam param = LiveRoomManager.getInstance().getLiveParam();
        // A null item means stop the music.
        boolean start = item != null;
        if (service != null && param != null)
        {
            DoModifyLiveShowRoomInfoReq req = new DoModifyLiveShowRoomInfoReq();
            req.type = 2;
            req.roomID = param.roomId + "";
            req.roomInfoData = new HashMap<>();
            // 42 carries the new background music id, 43 stops the background music
            if (start)
            {
                req.roomInfoData.put(Integer.valueOf(42), item.id);
            }
            else
            {
                req.roomInfoData.put(Integer.valueOf(43), "1");
            }
            service.modifyLiveShowRoomInfo(req, this);
            LiveEventLogger.logBeginWithMsg("update_bgm_music", start ? item.id : "stop");
        }
        else
        {
            // Nothing is sent and no begin event is logged, so no matching end is expected.
            Logger3.error("AVMusicInfoPanelVM", "onBusEvent: bgmChanged service == null || param == null");
        }
    }

    @Override
    public void onStop2()
    {
    }

    public void unregisterListeners()
    {
        ImMessageManager.getInstance().unregisterCustomProcessor(LiveMsgBackgroundMusic.class);
        AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(AVAtmosphereManager.AtmosphereUseScene.AV_LIVE);
        if (controller != null)
        {
            controller.removeListener(this);
        }
    }

    @Override
    public void onPosition(@NonNull AtmosphereManager.AtmosphereController controller, @NonNull SoundItem item, long drawableId)
    {
        applySoundItem(item, true);
    }

    @Override
    public void onStopped(@NonNull AtmosphereManager.AtmosphereController controller, @NonNull SoundItem item)
    {
        applySoundItem(item, false);
    }

    @Override
    public void onProgress(@NonNull AtmosphereManager.AtmosphereController controller, @NonNull SoundItem item, long current, long duration)
    {
    }

    @Override
    public void onEnded(@NonNull AtmosphereManager.AtmosphereController controller, @NonNull SoundItem item)
    {
        applySoundItem(item, false);
    }

    /**
     * Only items of type 1 touch the background music. Prepared pushes the item and shows it;
     * selected and removed push a stop and clear the panel.
     */
    private void applySoundItem(@NonNull SoundItem item, boolean apply)
    {
        if (item.type == 1)
        {
            pushBgmToServer(apply ? item : null);
            updateFromSoundItem(apply ? item : null);
        }
    }
}
