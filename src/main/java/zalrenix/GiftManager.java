package zalrenix;

import EVBEBEX.Gift;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.gift.RadioSendGiftAnimDialog;

import java.io.File;
import java.util.List;

/**
 * 送Gift成功的动画播放管理
 */
public class GiftManager implements BizResultListener {

    /**
     * Lazily builds the single shared instance; the ObjectUtils.NULL argument carries no data.
     */
    private static LazySingleton<GiftManager, ObjectUtils.Null> holder = new LazySingleton<GiftManager, ObjectUtils.Null>() {
        @Override
        protected GiftManager create(ObjectUtils.Null data) {
            return new GiftManager();
        }
    };

    private boolean performanceOk;
    /**
     * Set while a fly dialog is showing and cleared when that dialog is dismissed; a bloom is
     * refused while this is set.
     */
    boolean activeAnimRunning;
    /**
     * Set once a bloom drawable is wired up and cleared only in its onFinished callback.
     */
    boolean passiveAnimRunning;
    private int dialogStyle;
    private int flyX;
    private int flyY;

    GiftManager() {
        performanceOk = checkPerformance();
    }

    public static GiftManager getInstance() {
        return holder.get(ObjectUtils.NULL);
    }

    /**
     * Runs once, from the constructor. True only when the screen is at least 720 px wide and total
     * memory exceeds 1500 MiB (1,572,864,000 bytes); memory is queried only if the width passes.
     */
    private boolean checkPerformance() {
        long uptimeMillis = SystemClock.uptimeMillis();
        boolean result = false;
        boolean resolutionOk = DisplayUtils.getScreenWidth() >= 720;
        boolean memoryOk = resolutionOk
                && MemoryUtils.totalMemory2(RadioContext.getInstance().getContext()) > 1500L * 1024L * 1024L;
        if (resolutionOk && memoryOk) {
            result = true;
        }

        uptimeMillis = SystemClock.uptimeMillis() - uptimeMillis;

        Logger.info("GiftAnimManager", "checkPerformance cost " + uptimeMillis + "ms, checkResult = " + result);
        return result;
    }


    /**
     * Does nothing on a low-performance device, during either animation, or when the gift has no
     * frame folder. Playback begins in onFramesLoaded, after the frames have loaded in the
     * background.
     */
    public void loadGiftImage(Gift gift, final ImageView imageView) {
        if (!performanceOk || activeAnimRunning || passiveAnimRunning) {
            Logger.debug("GiftAnimManager", "startBloomAnim() not start, mIsPerformanceEnough " + performanceOk
                    + " mActiveAnimRunning " + activeAnimRunning
                    + " mPassiveAnimRunning " + passiveAnimRunning);
            return;
        }
        final GiftBloomDrawable drawable = getInstance().createBloom(gift);
        if (drawable == null) {
            Logger.warn("GiftAnimManager", "startBloomAnim() not start, gift resource does not exist:" + gift.giftID);
            return;
        }

        Logger.info("GiftAnimManager", "startBloomAnim():" + gift.giftID);

        imageView.setVisibility(View.VISIBLE);
        drawable.setBloomListener(new GiftBloomDrawable.GiftBloomListener() {
            @Override
            public void onFramesLoaded(List<GiftBloomDrawable.BloomFrame> frames) {
                imageView.setImageDrawable(drawable);
                drawable.start();
            }

            @Override
            public void onFinished() {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
                passiveAnimRunning = false;
            }
        });

        passiveAnimRunning = true;
    }

    /**
     * Returns false without showing anything while a fly dialog is active. Otherwise it keeps the
     * start point for getPosX/getPosY.
     */
    public boolean playGift(Context context, Gift gift, int startX, int startY, DialogInterface.OnDismissListener listener) {
        if (activeAnimRunning) {
            Logger.warn("GiftAnimManager", "startFlyAnim() not start, mActiveAnimRunning is true");
            return false;
        }
        flyX = startX;
        flyY = startY;
        RadioSendGiftAnimDialog dialog = new RadioSendGiftAnimDialog(context, dialogStyle);
        dialog.setOnDismissListener(di -> {
            // The flag is cleared before the caller's listener runs, so that listener can start a
            // new fly animation.
            activeAnimRunning = false;
            listener.onDismiss(di);
        });
        dialog.show(gift, 0);
        activeAnimRunning = true;

        return true;
    }

    @Override
    public void onBizResult(BizResult result) {

    }

    public int getPosX() {
        return flyX;
    }

    public int getPosY() {
        return flyY;
    }

    /**
     * Returns null for a null gift, an empty giftID or a missing resource folder. Each call builds
     * a new drawable and starts loading its frames.
     */
    public GiftBloomDrawable createBloom(Gift gift) {
        if (null == gift || TextUtils.isEmpty(gift.giftID)) {
            return null;
        }
        String path = GiftFileManager.getGiftDir(gift.giftID);
        File bloomFolder = new File(path);
        if (bloomFolder.exists()) {
            GiftBloomDrawable animationDrawable = new GiftBloomDrawable(RadioContext.getInstance().getContext());
            animationDrawable.setResourceDir(GiftFileManager.resolveInnerDir(path));
            return animationDrawable;
        }
        return null;
    }

    public void setMarginTop(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }
}
