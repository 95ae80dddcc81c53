/*
 * Singleton that tracks whether a guide sound is playing and, when it ends, re-enables the guide
 * view. A message with what 1 starts the BroadcastInfo carried in msg.obj and then runs
 * onGuideFinished; stopGuide stops the tagged sound, drops pending handler work and runs the same
 * finish step.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.lang.ref.WeakReference;

/**
 * 24小时电台-引导音播放管理
 */
public class LiveRoomGuideAudioManager
{
	private static final String TAG = "LiveRoomGuideAudioManager";
	private boolean playing = false;
	private boolean audioStarted = false;
	/**
	 * Held weakly so this long-lived singleton does not keep a view alive; setGuideView disables
	 * the view while playing.
	 */
	private WeakReference<View> guideViewRef;
	private boolean paused = false;

	/**
	 * Uses the looper of the thread that constructs the singleton, so its messages run on that
	 * thread.
	 */
	private MessageHandler handler = new MessageHandler(Looper.myLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					if (msg.obj != null)
					{
						AudioPlayerProxy.getInstance().unlockState();
						PlayControllerImpl.getInstance().playBroadcast((BroadcastInfo) msg.obj, 5, IPlayController.PlaySource.PLAYER);
					}
					onGuideFinished();
					break;
			}
		}
	};

	private LiveRoomGuideAudioManager()
	{

	}

	private void onGuideFinished()
	{
		// Cleared first, so isGuidePlaying reports false even if the view has already been
		// collected.
		playing = false;
		if (!audioStarted)
		{
			SoundEffectPlayer.stopByTag(TAG);
		}
		if (guideViewRef != null)
		{
			View view = guideViewRef.get();
			if (view != null)
			{
				view.setEnabled(true);

				AudioPlayerProxy.getInstance().unlockState();
			}
		}
	}

	public void stopGuide()
	{
		Logger3.debug(TAG, "stopGuideAudio");
		SoundEffectPlayer.stopByTag(TAG);
		handler.removeAllCallbacks();
		onGuideFinished();
	}

	public boolean isGuidePlaying()
	{
		return playing;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	public void setGuideView(View guideView)
	{
		if (guideView != null)
		{
			guideViewRef = new WeakReference<>(guideView);
			if (playing)
			{
				guideView.setEnabled(false);
			}
		}
	}

	private static final LazySingleton<LiveRoomGuideAudioManager, ObjectUtils.Null> holder = new
			LazySingleton<LiveRoomGuideAudioManager, ObjectUtils.Null>()
			{
				@Override
				protected LiveRoomGuideAudioManager create(ObjectUtils.Null key)
				{
					return new LiveRoomGuideAudioManager();
				}
			};

	public static LiveRoomGuideAudioManager getInstance()
	{
		return holder.get(ObjectUtils.NULL);
	}
}
