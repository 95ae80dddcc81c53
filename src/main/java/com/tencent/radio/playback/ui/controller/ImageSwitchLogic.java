/*
 * Drives a RadioImageSwitcher through a show's pictures in one of two modes. In the timed mode
 * (play type 1) each progress tick picks a picture by its time offset; in the other mode a
 * main-thread task cycles through the pictures on a fixed interval. updateData installs the list
 * and builds a queue of full-screen URLs, which the player listener prefetches one at a time over
 * Wi-Fi when playback starts. renderUrl loads the chosen URL, and doOnImageLoaded shows the result
 * only if it still matches currentUrl. Since autoSwitchOn starts false, nothing is shown until
 * resume is called; unregisterListener detaches from the player.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.PictureURL;
import EVBEBEX.ShowMorePicture;
import EVBEBEX.ShowMorePictureList;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.widget.RadioImageSwitcher;
import com.tencent.radio.playback.model.intelli.IntelliShowList;

import zalrenix.ImageDownloadListener;
import zalrenix.ImageLoadListener;
import zalrenix.ImageOptions;
import zalrenix.ImageResponse;
import zalrenix.ImageLoadListenerAdapter;
import zalrenix.Logger;
import zalrenix.NetworkUtils;
import zalrenix.MainThreadUtils;
import zalrenix.AppContext;
import zalrenix.ImageListenerWrapper;
import zalrenix.AnimationHelper;
import zalrenix.RadioUtil;
import zalrenix.PivotProcessor;
import zalrenix.OfflineModeChecker;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class ImageSwitchLogic
{
    /**
     * Delay between circular switches, 10000 ms when the list gives no positive value.
     */
    private int switchIntervalMs;
    private ArrayList<ShowMorePicture> pictures;
    private PictureURL currentUrl;
    private RadioImageSwitcher switcher;
    private boolean pivotEnabled = true;
    private boolean useOfflineMode;
    private DownloadList<String> downloadList;
    private boolean autoSwitchOn = false;
    /**
     * Animations are held weakly so they can be collected and rebuilt on demand by the getters.
     */
    private WeakReference<Animation> inAnimationRef = new WeakReference<>(null);
    private WeakReference<Animation> outAnimationRef = new WeakReference<>(null);
    /**
     * In timed mode this is the shown picture's index, or -1 for none; in circular mode it is a
     * counter that grows each step and is taken modulo the list size.
     */
    private int currentIndex;
    private boolean timeSpecified = true;
    private String sourceId;
    private DrawableCallback callback;

    /**
     * One shared Runnable instance, so removeFromMain can cancel a pending circular step.
     */
    private final Runnable circleTask = () -> nextInCircle();

    private final PlayerListener playerListener = new PlayerListener()
    {

        @Override
        public void onPlayStart()
        {
            prefetchNext();
        }

        @Override
        public void onPlayProgress(int playProgress, int currBufferProgress)
        {
            // Progress-driven switching only runs in timed mode and while resumed.
            if (timeSpecified && autoSwitchOn)
            {
                nextAtSpecTime(playProgress);
            }
        }
    };

    private final ImageLoadListener imageListener = new ImageLoadListenerAdapter()
    {
        @Override
        public void onImageLoaded(ImageResponse response, boolean isFromMemCache)
        {
            doOnImageLoaded(response);
        }
    };

    public ImageSwitchLogic(@NonNull RadioImageSwitcher switcher)
    {
        this.switcher = switcher;
        // The controller keeps this listener until unregisterListener is called.
        PlayControllerImpl.getInstance().addPlayerListener(playerListener);
    }

    public void setCallback(DrawableCallback callback)
    {
        this.callback = callback;
    }

    public void unregisterListener()
    {
        PlayControllerImpl.getInstance().removePlayerListener(playerListener);
    }

    public void clearImage()
    {
        if (null != callback)
        {
            callback.onDrawableReady(null);
        }
        // Clears both the external callback and the switcher, so the two stay in step.
        switcher.setImage(null, null, null);
    }

    public void release()
    {
        switcher.clear();
        switcher.setInAnimation(null);
        switcher.setOutAnimation(null);
    }

    public void pause()
    {
        autoSwitchOn = false;
        // Only the pending step is cancelled; loads already in flight are dropped later in
        // doOnImageLoaded because autoSwitchOn is now false.
        MainThreadUtils.removeFromMain(circleTask);
    }

    public void resume()
    {
        autoSwitchOn = true;
        // Removing before posting keeps at most one pending step, so repeated resume calls do not
        // stack timers; the first circular switch comes one full interval later.
        MainThreadUtils.removeFromMain(circleTask);
        if (!timeSpecified)
        {
            MainThreadUtils.postDelayedToMain(circleTask, switchIntervalMs);
        }
    }
	
    public void updateData(@Nullable ShowMorePictureList showMorePictureList, String sourceId)
    {
        // The offline flag is reset on each update and set only if the current show list provides
        // an OfflineModeChecker.
        this.useOfflineMode = false;
        IntelliShowList showList = PlayControllerImpl.getInstance().getIntelliShowList();
        OfflineModeChecker util = null;
        if (showList != null)
        {
            util = showList.getAbility(OfflineModeChecker.class);
        }
        if (util != null)
        {
            this.useOfflineMode = util.isOffLineModeEnabled();
        }
        this.sourceId = sourceId;
        if (showMorePictureList != null && !RadioUtil.isEmpty((Collection) showMorePictureList.morepics))
        {
            pictures = showMorePictureList.morepics;
			// play type 1: pictures are switched at their time offsets in the show
			timeSpecified = (showMorePictureList.playType == 1);
			// -1 means nothing shown yet, so the first offset that is reached triggers a render;
			// circular mode starts at picture 0.
			currentIndex = timeSpecified ? -1 : 0;
			switchIntervalMs = showMorePictureList.playContinualTime > 0 ? showMorePictureList.playContinualTime : 10000;
			// The queue is tagged with sourceId, so download callbacks from a queue with a
			// different id can tell they are stale.
			downloadList = new DownloadList<>(pictures.size(), sourceId);
			for (ShowMorePicture pic : pictures)
			{
			    if (pic != null)
			    {
			        String url = RadioUtil.getImageUrl(pic.pic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
			        if (url != null)
			        {
			            downloadList.add(url);
			        }
			    }
			}
			
			Logger.d("ImageSwitchLogic",
					"updateData() mTimeSpecified = " + timeSpecified
							+ " ; list size = " + pictures.size()
							+ " ; mUseOfflineMode = " + useOfflineMode);
            // Prefetch starts here only for update type 1; otherwise it waits for onPlayStart.
            if (PlayControllerImpl.getInstance().getDataUpdateType(sourceId) == 1)
            {
                prefetchNext();
            }
		}
		else
		{
		    Logger.d("ImageSwitchLogic", "updateData() showMorePictureList is empty!");
			// Empty input falls back to circular mode with no pictures, so both switching paths do
			// nothing.
			pictures = null;
			timeSpecified = false;
			switchIntervalMs = 10000;
			downloadList = null;
		}
    }

    public String getSourceId()
    {
        return sourceId;
    }

    /**
     * Picks the picture with the smallest non-negative gap between progress and its offset. For
     * offsets 0, 30 and 60 s at progress 45000 ms, the gaps are 45000, 15000 and -15000, so index
     * 1 wins. Because the comparison is strict, a tie keeps the earlier index.
     */
    private void nextAtSpecTime(long playProgressMs)
    {
        if (!RadioUtil.isEmpty((Collection) pictures))
        {
            final int size = pictures.size();
            int index = -1;
            long diff = Long.MAX_VALUE;
            // pick the latest picture whose time offset has already been reached
            for (int i = 0; i < size; i++)
            {
                ShowMorePicture object = pictures.get(i);
                if (object != null)
                {
                    long interval = playProgressMs - object.picTimeoffset * 1000L;
                    if (interval >= 0 && interval < diff)
                    {
                        diff = interval;
                        index = i;
                    }
                }
            }
            Logger.d("ImageSwitchLogic", "nextAtSpecTime() currOffset = " + playProgressMs + " ; index = " + index);

            // Renders only when the chosen picture changes, so repeated ticks on the same picture
            // do not reload it.
            if (index >= 0 && currentIndex != index)
            {
                currentIndex = index;
                ShowMorePicture show = pictures.get(index);
                // The URL at the chosen quality level is used only if that level index is below
                // the size of urls.
                int imageIndex = ImageChooseStrategy.chooseLevelForType(ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
                if (show != null &&
                        show.pic != null &&
                        show.pic.urls != null &&
                        imageIndex < show.pic.urls.size())
                {
                    currentUrl = show.pic.urls.get((byte) imageIndex);
                    renderUrl(currentUrl);
                }
            }
            else if (index < 0 && currentIndex >= 0)
            {
                // Progress before every offset, as after seeking back, clears the image.
                currentIndex = -1;
                clearImage();
            }
        }
    }

    private void nextInCircle()
    {
        if (!RadioUtil.isEmpty((Collection) pictures) && !timeSpecified)
        {
            Logger.d("ImageSwitchLogic", "nextInCircle()");
            // Post-increment, then modulo: with 3 pictures the steps read indices 0, 1, 2, 0 and
            // so on.
            ShowMorePicture show = pictures.get((currentIndex++) % pictures.size());
            int imageIndex = ImageChooseStrategy.chooseLevelForType(ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
            if (show != null &&
                    show.pic != null &&
                    show.pic.urls != null &&
                    imageIndex < show.pic.urls.size())
            {
                PictureURL url = show.pic.urls.get((byte) imageIndex);
                // This is an identity comparison. When the picture is null or lacks this level,
                // nothing is reposted, so the cycle stops until the next resume.
                if (url != currentUrl)
                {
                    currentUrl = url;
                    renderUrl(currentUrl);
                    MainThreadUtils.postDelayedToMain(circleTask, switchIntervalMs);
                }
                else
                {
                    // With the same URL object, reloading is skipped but the timer keeps running.
                    MainThreadUtils.postDelayedToMain(circleTask, switchIntervalMs);
                }
            }
        }
    }

    /**
     * Builds load options with a pivot transformation, which is given coordinates only when pivots
     * are enabled and the URL has one. The network is allowed only when not offline and on Wi-Fi.
     * The result arrives through imageListener.
     */
    private void renderUrl(PictureURL pictureURL)
    {
        if (pictureURL == null || TextUtils.isEmpty(pictureURL.url))
        {
            return;
        }
        Logger.d("ImageSwitchLogic", "renderView()");
        ImageOptions.Builder options = new ImageOptions.Builder<>();
        PivotProcessor pivot = new PivotProcessor();
        if (pivotEnabled && pictureURL.pivot != null)
        {
            pivot.setPivot(pictureURL.pivot.xCoord, pictureURL.pivot.yCoord);
        }
        options.setTransformation(pivot);
        options.setAllowNetwork(!useOfflineMode && NetworkUtils.isWifiConnected(AppContext.get().getContext()));
        options.setThumbnailOnly(false);
        options.setHighPriority(true);

        AppContext.get().getImageLoader().loadImage(pictureURL.url, new ImageListenerWrapper(imageListener), options.build());
    }

    /**
     * Starts only while the queue cursor is still 0, so later play starts do not begin a second
     * chain once one has started.
     */
    private void prefetchNext()
    {
        if (!useOfflineMode && downloadList != null && downloadList.getCurrentIndex() == 0)
        {
            downloadNext();
        }
    }

    /**
     * Pulls one URL at a time; each success or failure pulls the next, giving a serial chain that
     * ends when getNext returns null or Wi-Fi is gone.
     */
    private void downloadNext()
    {
        if (!NetworkUtils.isWifiConnected(AppContext.get().getContext()))
        {
            Logger.i("ImageSwitchLogic", "quit downloadNext() for not in WiFi");
            return;
        }
        if (downloadList == null)
        {
            return;
        }
        // The queue is captured so callbacks can compare its id with whatever queue the field
        // holds when they fire.
        final DownloadList list = downloadList;
        ImageOptions.Builder options = new ImageOptions.Builder<>();
        String url = downloadList.getNext();
        if (url != null)
        {
            ImageDownloadListener listener = new ImageDownloadListener()
            {
                @Override
                public void onDownloadProgress(String imageUrl, long bytesWritten, float percent)
                {

                }

                @Override
                public void onDownloadSucceed(String imageUrl)
                {
                    // Stops the chain if the queue was cleared or replaced by one with another id.
                    if (downloadList == null || !TextUtils.equals(list.getID(), downloadList.getID()))
                    {
                        return;
                    }
                    downloadNext();
                }

                @Override
                public void onDownloadFailed(String imageUrl)
                {
                    if (downloadList == null || !TextUtils.equals(list.getID(), downloadList.getID()))
                    {
                        return;
                    }
                    downloadNext();
                }
            };
            // A false return from downloadImage is treated as already downloaded, so the chain
            // moves straight on to the next URL.
            boolean downloaded = !AppContext.get().getImageLoader().downloadImage(url, listener, options.build());
            if (downloaded)
            {
                Logger.d("ImageSwitchLogic", "downloadNext already downloaded " + " id = " + list.getID());
                downloadNext();
            }
            else
            {
                Logger.d("ImageSwitchLogic", "downloadNext url = " + url + " id = " + list.getID());
            }
        }
    }

    /**
     * 3-second decelerating fade from 0.1 to full opacity, rebuilt if the weak reference was
     * cleared.
     */
    private Animation getInAnimation()
    {
        Animation animation = inAnimationRef.get();
        if (animation == null)
        {
            animation = AnimationHelper.createAlphaAnimation(0.1f, 1, 3000, new DecelerateInterpolator());
            inAnimationRef = new WeakReference<>(animation);
        }
        return animation;
    }

    /**
     * 3-second decelerating fade from full opacity to 0, rebuilt if the weak reference was
     * cleared.
     */
    private Animation getOutAnimation()
    {
        Animation animation = outAnimationRef.get();
        if (animation == null)
        {
            animation = AnimationHelper.createAlphaAnimation(1, 0, 3000, new DecelerateInterpolator());
            outAnimationRef = new WeakReference<>(animation);
        }
        return animation;
    }

    /**
     * Runs on the main thread and drops the result if switching was paused or currentUrl has
     * changed since the request, so a slow load for an older picture cannot replace a newer one.
     */
    private void doOnImageLoaded(ImageResponse response)
    {
        MainThreadUtils.runOnMain(()-> {
            if (!autoSwitchOn)
            {
                Logger.d("ImageSwitchLogic", "AutoSwitchOn is canceled before the image's callback is executed");
                return;
            }
            ScaleDrawable drawable = (ScaleDrawable) response.getDrawable();
            String radioImageUrl = currentUrl == null ? null : currentUrl.url;
            if (TextUtils.equals(radioImageUrl, response.getRequestUrl()))
            {
                try
                {
                    if (callback != null)
                    {
                        callback.onDrawableReady(drawable);
                    }
                    // The callback gets the drawable before the switcher shows it; exceptions from
                    // either are logged, not thrown.
                    switcher.setImage(drawable, getInAnimation(), getOutAnimation());
                }
                catch (Exception e)
                {
                    Logger.e("ImageSwitchLogic", "doOnImageLoaded() failed, e=", e);
                }
            }
            else
            {
                Logger.w("ImageSwitchLogic", "doOnImageLoaded() unset, pictureURL="
                        + radioImageUrl + " requestUrl=" + response.getRequestUrl());
            }
        });
    }

    public interface DrawableCallback
    {
        void onDrawableReady(Drawable drawable);
    }

    /**
     * An ArrayList with an id and a read cursor: getNext returns items in order and null once all
     * have been read.
     */
    static class DownloadList<T> extends ArrayList<T>
    {
        private String mID;
        private int mCurrentIndex;

        public DownloadList(int capacity, @NonNull String id)
        {
            super(capacity);
            mID = id;
            mCurrentIndex = 0;
        }

        public String getID()
        {
            return mID;
        }

        public int getCurrentIndex()
        {
            return mCurrentIndex;
        }

        public T getNext()
        {
            if (mCurrentIndex >= 0 && mCurrentIndex < size())
            {
                return get(mCurrentIndex++);
            }
            return null;
        }
    }
}
