/*
 * Mirrors the player's current program into an Android media session and routes session controls
 * back to the player. PlayControllerImpl is the source of the current program and position, and it
 * receives the transport commands that MediaSessionCallback forwards. The shared metadata field
 * links the parts. updateMetadata replaces it whole. The collection receiver and MetadataArtLoader
 * copy it, change one key and republish it. updatePlaybackState reads its IS_COLLECTED flag to
 * choose which custom action to show. Anything that changes that flag therefore has to republish
 * the playback state afterwards, or the collect button stays stale.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.ShowInfo;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.mediasession.control.Protocol;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

public class MediaSessionManager
		extends MediaSessionBase {

	/**
	 * Supplies the current program and play bundle, and carries out every transport command that
	 * comes in through the session callback.
	 */
	@NonNull
	private final PlayControllerImpl playController;

	/**
	 * Registered with LocalBroadcastManager in the constructor, so collection changes made
	 * elsewhere in the app reach this session.
	 */
	private final CollectionStateReceiver collectionReceiver;

	@NonNull
	private final PlayMediaSessionManager playQueue;

	@Nullable
	private MediaMetadataCompat metadata;

	@Nullable
	private MetadataArtLoader metadataLoader;

	/**
	 * Exactly one of these two actions goes into each playback state, chosen by the collected flag
	 * stored in metadata.
	 */
	private final PlaybackStateCompat.CustomAction collectAction;
	private final PlaybackStateCompat.CustomAction uncollectAction;

	public MediaSessionManager(@NonNull Context context,
			@NonNull PlayControllerImpl playController) {
		super(context);
		this.playController = playController;
		this.playQueue = new PlayMediaSessionManager();
		metadataLoader = new MetadataArtLoader();
		attachSessionActivity(context);
		// Declares that the session handles media buttons and transport controls, so those events
		// reach MediaSessionCallback.
		mediaSession.setFlags(
				MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
		setSessionExtras();
		collectionReceiver = new CollectionStateReceiver();
		registerCollectionReceiver(context);

		collectAction = new PlaybackStateCompat.CustomAction.Builder("com.tencent.radio.ACTION.COLLECT_CURRENT_PROGRAM",
				context.getString(R.string.collect), R.drawable.collection_normal_icon).build();
		uncollectAction = new PlaybackStateCompat.CustomAction.Builder("com.tencent.radio.ACTION.UNCOLLECT_CURRENT_PROGRAM",
				context.getString(R.string.mine_uncollect), R.drawable.collection_selected_icon).build();
	}

	/**
	 * Lets a controller open the app through its launcher activity. If the package has no launch
	 * intent, no session activity is set. The request code comes from RadioNotificationManager.
	 */
	private void attachSessionActivity(@NonNull Context context) {
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launchIntent != null) {
			mediaSession.setSessionActivity(
					PendingIntent.getActivity(context, RadioNotificationManager.getInstance().nextRequestCode(), launchIntent,
							PendingIntent.FLAG_UPDATE_CURRENT));
		}
	}

	@Override
	@NonNull
	protected MediaSessionCompat.Callback createCallback(Context context) {
		return new MediaSessionCallback();
	}

	/**
	 * Both actions are matched again in CollectionStateReceiver.onReceive, so adding one here
	 * needs a branch there too.
	 */
	private void registerCollectionReceiver(@NonNull Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
		intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state");
		LocalBroadcastManager.getInstance(context).registerReceiver(collectionReceiver, intentFilter);
	}

	/**
	 * Publishes the app's version name in the session extras, where connected controllers can read
	 * it.
	 */
	private void setSessionExtras() {
		Bundle extras = new Bundle();
		extras.putString("com.tencent.radio.SESSION_EXTRA.RADIO_APP_VERSION", AppConfig.getInstance().getApp().getVersionName());
		mediaSession.setExtras(extras);
	}

	/**
	 * Takes the live duration, position, state and speed from the controller's play bundle. With
	 * no bundle it falls back to state 2, which toPlaybackState maps to STATE_STOPPED, at position
	 * 0 and speed 1.
	 */
	public void updateProgram(@Nullable IProgram program) {
		Bundle bundle = playController.getPlayBundle(null);
		if (bundle != null) {
			int duration = bundle.getInt("IAudioPlayerextra_duration");
			int position = bundle.getInt("IAudioPlayerextra_current_position");
			int state = bundle.getInt("IAudioPlayerextra_playing_state");
			float speed = bundle.getFloat("IAudioPlayerextra_current_audio_speed");
			updatePlaybackState(program, state, position, duration, speed);
		}
		else {
			updatePlaybackState(program, 2, 0, 0, 1.0F);
		}
	}

	/**
	 * Builds and publishes a new playback state. The collected flag is stored as a string, so only
	 * "true" counts as collected; a missing key or missing metadata counts as not collected.
	 * reportPlay treats only state 1 as playing, although toPlaybackState shows state 4 as playing
	 * as well.
	 */
	public void updatePlaybackState(@Nullable IProgram program, int state,
			long position, long duration, float speed) {
		final boolean collected = metadata != null && Boolean.parseBoolean(
				metadata.getString("com.tencent.radio.EXTRA_META.IS_COLLECTED"));
		long action = computeActions(program);
		PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
				.setActions(action)
				.setState(toPlaybackState(state), position, speed)
				.addCustomAction(collected ? uncollectAction : collectAction)
				.build();

		mediaSession.setPlaybackState(playbackState);
		reportPlay(program, state == 1, duration, position);
	}

	/**
	 * Shows and on-demand broadcasts get seek, next and previous. Live broadcasts get next and
	 * previous without seek. Anything else gets no extra actions. Every result also includes play
	 * from search, play, pause, play/pause, stop and play from media id. For example, a live
	 * program yields the base set plus skip next and skip previous.
	 */
	private long computeActions(@Nullable IProgram program) {
		long action;
		if (program != null && program.type() == IProgram.Type.Show) {
			action = PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
					| PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
		}
		else if (BroadcastUtils.isLiveProgram(program)) {
			action = PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
		}
		else if (BroadcastUtils.isDemandProgram(program)) {
			action = PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
					| PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
		}
		else {
			action = 0;
		}
		return action | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH | PlaybackStateCompat.ACTION_PLAY
				| PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
				| PlaybackStateCompat.ACTION_STOP
				| PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
	}

	/**
	 * Builds the metadata from scratch, so any art bitmap or lyric merged earlier by
	 * MetadataArtLoader is left out of the new object. The collected flag is stored as the string
	 * "true" or "false", which updatePlaybackState parses.
	 */
	@MainThread
	public void updateMetadata(@NonNull IProgram program, boolean playState, long duration, long position) {
		metadata = new MediaMetadataCompat.Builder()
				.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, buildMediaId(program))
				.putString(MediaMetadataCompat.METADATA_KEY_TITLE, program.getPlayName())
				.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, program.getArtistName())
				.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, program.getContainerName())
				.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, program.getDuration())
				.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
						program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL))
				.putString(MediaMetadataCompat.METADATA_KEY_ART_URI,
						program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
				.putString("com.tencent.radio.EXTRA_META.IS_COLLECTED", Boolean.toString(program.isCollected()))
				.build();
		mediaSession.setMetadata(metadata);
		reportPlay(program, playState, duration, position);
	}

	/**
	 * Tells connected controllers that the program requires payment. The program is identified by
	 * the same media id that the metadata carries.
	 */
	@MainThread
	public void sendProgramNeedPay(@NonNull IProgram program) {
		Bundle extras = new Bundle();
		extras.putString("com.tencent.radio.SESSION_EVENT.PROGRAM_ID", buildMediaId(program));
		mediaSession.sendSessionEvent("com.tencent.radio.SESSION_EVENT.ON_PROGRAM_NEED_PAY", extras);
	}

	/**
	 * Encodes the program ID with XorStringCodec and wraps it with "^id" and a type tag. Every
	 * non-Show type is tagged "broadcast". A null ID gives a null media id.
	 */
	@Nullable
	private String buildMediaId(@NonNull IProgram program) {
		String id = program.getID();
		if (id != null) {
			String encode = XorStringCodec.getInstance().encode(id);
			String type = program.type() == IProgram.Type.Show ? "show" : "broadcast";
			return Protocol.MediaId.wrapId(encode, "^id", type);
		}

		return null;
	}

	/**
	 * Applies only when the broadcast names the program now playing and metadata already exists.
	 * It copies the existing metadata, so loaded art and lyrics are kept and only the collected
	 * flag changes.
	 */
	private void updateCollectedState(@Nullable String programId, boolean collected) {
		final IProgram program = playController.getPlayProgram();
		if (program != null && metadata != null && !TextUtils.isEmpty(programId)
				&& TextUtils.equals(programId, program.getID())) {
			metadata = new MediaMetadataCompat.Builder(metadata)
					.putString("com.tencent.radio.EXTRA_META.IS_COLLECTED", Boolean.toString(collected))
					.build();
			mediaSession.setMetadata(metadata);
		}
	}

	/**
	 * Does nothing before the first updateMetadata call, because there is no metadata for the art
	 * to merge into.
	 */
	@MainThread
	public void updateArtwork(@NonNull IProgram program) {
		if (metadata != null && metadataLoader != null) {
			metadataLoader.refreshArtwork(program);
		}
	}

	/**
	 * Turns the program ID into a number for MusicBroadcastSender. "12345" becomes 12345, a
	 * non-numeric ID such as "abc" becomes "abc".hashCode(), and a null or empty ID stays 0. A
	 * null program sends nothing.
	 */
	@Deprecated
	private void reportPlay(IProgram program, boolean playState, long duration, long position) {
		if (program != null) {
			long programId = 0;
			String strId = program.getID();
			if (!TextUtils.isEmpty(strId)) {
				try {
					programId = Long.parseLong(strId);
				} catch (NumberFormatException e) {
					programId = strId.hashCode();
				}
			}
			MusicBroadcastSender.sendMusicMetaChanged(programId, program.getArtistName(), program.getContainerName(),
					program.getPlayName(), playState, 1, duration, position);
		}
	}

	/**
	 * Maps player state codes to session states: 1 and 4 become STATE_PLAYING, 3 becomes
	 * STATE_PAUSED, and every other value becomes STATE_STOPPED.
	 */
	private int toPlaybackState(int state) {
		int playbackState;
		switch (state) {
			case 1:
			case 4:
				playbackState = PlaybackStateCompat.STATE_PLAYING;
				break;
			case 3:
				playbackState = PlaybackStateCompat.STATE_PAUSED;
				break;
			default:
				playbackState = PlaybackStateCompat.STATE_STOPPED;
		}
		return playbackState;
	}

	/**
	 * Answers a collect or uncollect request with an ON_CUSTOM_ACTION_DONE event that echoes the
	 * action. ERROR_CODE is 1 when the user is not logged in, 0 on success and -1 on failure. The
	 * listener fills the same extras bundle, so the action key is sent along with the result.
	 */
	private void sendCustomAction(@NonNull String action, boolean isCollect) {
		Bundle extras = new Bundle();
		extras.putString("com.tencent.radio.SESSION_EVENT.CUSTOM_ACTION", action);

		if (!RadioContext.getInstance().getAccountContext().isLogin()) {
			extras.putInt("com.tencent.radio.SESSION_EVENT.ERROR_CODE", 1);
			mediaSession.sendSessionEvent("com.tencent.radio.SESSION_EVENT.ON_CUSTOM_ACTION_DONE", extras);
			return;
		}

		final FollowService ugcService = RadioContext.getInstance().findService(FollowService.class);
		IProgram program = playController.getPlayProgram();

		if (ugcService != null && program != null) {
			BizResultListener listener = result -> {
				if (result.getSucceed()) {
					extras.putInt("com.tencent.radio.SESSION_EVENT.ERROR_CODE", 0);
				}
				else {
					extras.putInt("com.tencent.radio.SESSION_EVENT.ERROR_CODE", -1);
				}

				mediaSession.sendSessionEvent("com.tencent.radio.SESSION_EVENT.ON_CUSTOM_ACTION_DONE", extras);
			};

			if (isCollect) {
				// The casts to ProgramShow and ProgramBroadcast depend on type() matching the
				// concrete class.
				if (program.type() == IProgram.Type.Show) {
					ugcService.collectShow(context, null, ((ProgramShow) program).getShowInfo(), listener, null);
				}
				else if (program.type() == IProgram.Type.Broadcast) {
					ugcService.collectBroadcast(context, null,
							((ProgramBroadcast) program).getBroadcastInfo(), listener, null);
				}
			}
			else {
				if (program.type() == IProgram.Type.Show) {
					ugcService.uncollectShow(context, null, ((ProgramShow) program).getShowInfo(), listener, null);
				}
				else if (program.type() == IProgram.Type.Broadcast) {
					ugcService.uncollectBroadcast(context, null,
							((ProgramBroadcast) program).getBroadcastInfo(), listener, null);
				}
			}
		}
	}

	/**
	 * Keeps the session's collected flag in step with collection changes announced through local
	 * broadcasts.
	 */
	final class CollectionStateReceiver
			extends BroadcastReceiver {

		private CollectionStateReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show".equals(action)) {
				ShowInfo showInfo = (ShowInfo) intent.getSerializableExtra(
						"com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");

				// hasShow guards the dereference of showInfo.show on the next line.
				if (RadioUtil.hasShow(showInfo)) {
					// The flag must change before updateProgram runs, because updatePlaybackState
					// reads it from metadata to choose between the collect and uncollect actions.
					// A value of 1 means collected.
					updateCollectedState(showInfo.show.showID, showInfo.show.isCollected == 1);
					updateProgram(playController.getPlayProgram());
				}
			}
			else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state".equals(action)) {
				BroadcastInfo bcInfo = (BroadcastInfo) intent.getSerializableExtra(
						"com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_broadcast");

				if (bcInfo != null) {
					updateCollectedState(bcInfo.broadcastId, bcInfo.isCollected == 1);
					updateProgram(playController.getPlayProgram());
				}
			}
		}
	}

	/**
	 * Turns media-session callbacks into calls on the play controller and the play queue. Single
	 * presses from MediaButtonClickHandler end in onSingleClickEnd.
	 */
	final class MediaSessionCallback
			extends MediaButtonClickHandler {

		private MediaSessionCallback() {
		}

		@Override
		public void onPlayFromMediaId(String mediaId, Bundle extras) {
			playQueue.playFromMediaId(mediaId, extras);
		}

		@Override
		public void onPlayFromSearch(String query, Bundle extras) {
			LogUtil.info("PlayMediaSessionManager", "onPlayFromSearch: [" + query + "]");
			playQueue.playFromSearch(query, extras);
		}

		@Override
		public void onPlayFromUri(Uri uri, Bundle extras) {
			playQueue.playFromUri(uri, extras);
		}

		@Override
		public void onCommand(String command, Bundle extras, ResultReceiver cb) {
			LogUtil.debug("PlayMediaSessionManager", "onCommand() called with: command = [" + command + "]");
			switch (command) {
				case "com.tencent.radio.COMMAND.REPORT_CLIENT_INFO":
					if (extras != null) {
						Log.i("PlayMediaSessionManager", "onClient connected info: \n" + extras
						.getString("CLIENT_INFO"));
					}
					break;

				case "com.tencent.radio.COMMAND.LAUNCH_APP":
					// Uses the same launcher intent as attachSessionActivity. NEW_TASK is added so
					// the activity can be started from a non-activity context.
					Intent launchIntent = MediaSessionManager.this.context.getPackageManager()
							.getLaunchIntentForPackage(MediaSessionManager.this.context.getPackageName());
					if (launchIntent != null) {
						launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MediaSessionManager.this.context.startActivity(launchIntent);
					}
					break;

				case "com.tencent.radio.COMMAND.LOGIN":
					RadioUtil.startActivityWithLoginCheck(MediaSessionManager.this.context);
					break;

				case "com.tencent.radio.COMMAND.ALLOW_METERED_NETWORK":
					// Clears the controller's network-switch block whether or not extras are
					// present. Extras only add the caller package to the log line.
					PlayControllerImpl.getInstance().clearNetSwitchBlock();
					if (extras != null) {
						LogUtil.info("PlayMediaSessionManager", "onCommand: allow metered network "+
								"caller:" + extras.getString("CALLER_PACKAGE"));
					}
					else {
						LogUtil.info("PlayMediaSessionManager", "onCommand: allow metered network");
					}
					break;
				default:
					break;
			}
		}

		@Override
		public void onCustomAction(String action, Bundle extras) {
			LogUtil.debug("PlayMediaSessionManager", "onCustomAction() called with: action = [" + action + "]");
			// Action strings match the ones given to collectAction and uncollectAction in the
			// constructor; any other action is ignored.
			switch (action) {
				case "com.tencent.radio.ACTION.COLLECT_CURRENT_PROGRAM":
					sendCustomAction(action, true);
					break;
				case "com.tencent.radio.ACTION.UNCOLLECT_CURRENT_PROGRAM":
					sendCustomAction(action, false);
					break;
				default: break;
			}
		}

        @Override
        public void onPlay() {
	        // State 3 (paused, by toPlaybackState) resumes the player. State 2 starts playback
	        // from the play source. Every other state is left alone.
	        PlayControllerImpl playCtrl = playController;
	        int state = playCtrl.getPlayState((String) null);
	        if (state == 3) {
		        playCtrl.resume();
	        }
	        else if (state == 2) {
		        playWithSource(playCtrl);
	        }
        }

        @Override
        protected void onSingleClickEnd() {
	        // Toggles playback on a single press: state 1 pauses, and any other state goes through
	        // onPlay.
	        if (playController.getPlayState((String) null) == 1) {
		        onPause();
	        } else {
		        onPlay();
	        }
        }

        @Override
        public void onPause() {
	        playController.pause(true);
        }

        @Override
        public void onStop() {
	        playController.stop(true);
        }

        /**
         * When the controller has no play source, MEDIA_SESSION is used instead.
         */
        private void playWithSource(PlayControllerImpl playCtrl) {
	        IPlayController.PlaySource playSource = playCtrl.getPlaySource();
	        playCtrl.playFromSource(playSource == null ? IPlayController.PlaySource.MEDIA_SESSION : playSource);
        }

        @Override
        public void onSkipToNext() {
	        playController.playNext(true);
        }

        @Override
        public void onSkipToPrevious() {
	        playController.playPrevious(true);
        }

        @Override
        public void onSeekTo(long pos) {
	        playController.seekTo((int)pos, true);
        }
    }

	/**
	 * Merges asynchronously loaded cover art and lyrics into the session metadata.
	 */
	final class MetadataArtLoader {

		/**
		 * These hold the program IDs whose lyrics and cover were last requested, so refreshing the
		 * same program does not load them again.
		 */
		private String loadedShowId;
		private String loadedCoverId;

		private MetadataArtLoader() {
		}

		/**
		 * The cover is requested once per program ID. Lyrics are requested only for shows whose
		 * ShowInfo has a lyric, and again only once per ID. Each ID is stored before its load
		 * starts.
		 */
		void refreshArtwork(@NonNull IProgram program) {
			MediaMetadataCompat metadata = MediaSessionManager.this.metadata;
			if (metadata != null) {
				String shortId = program.getID();

				if (!TextUtils.equals(loadedCoverId, shortId)) {
					loadedCoverId = shortId;
					loadCoverArt(shortId, program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_SCENE_FM), metadata);
				}

				ProgramShow ps = ProgramShow.from(program);
				if (ps != null && !TextUtils.equals(loadedShowId, shortId)
						&& LyricUtils.hasLyric(ps.getShowInfo())) {
					loadedShowId = shortId;
					loadLyricMetadata(shortId, ps.getShowInfo(), metadata);
				}
			}
		}

		/**
		 * Async results are applied only if this program is still the one playing, so late results
		 * for a previous program are dropped.
		 */
		private boolean isCurrentProgram(String shortId) {
			IProgram program = playController.getPlayProgram();
			return program != null && TextUtils.equals(program.getID(), shortId);
		}

		void loadLyricMetadata(String shortId, ShowInfo showInfo, MediaMetadataCompat metadata) {
			// lyric text is read off the main thread, metadata is updated on the main thread
			RadioContext.getInstance().getIoExecutor().execute(() -> {
				String text = LyricUtils.getLyricText(showInfo.lyric);
				MainThreadHelper.post(() -> {
					// A null lyric text or a switched program leaves the metadata untouched. The
					// builder copies the current field, not the parameter, so changes published
					// during the load are kept.
					if (text != null && isCurrentProgram(shortId)) {
						MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder(
								MediaSessionManager.this.metadata);
						if (LyricUtils.putLyric(builder, text)) {
							MediaSessionManager.this.metadata = builder.build();
							mediaSession.setMetadata(MediaSessionManager.this.metadata);
						}
					}
				});
			});
		}

		void loadCoverArt(String shortId, String url, @NonNull MediaMetadataCompat metadata) {
			// An empty URL loads nothing. Images are requested at 300 by 300 with
			// setRecycleSource(true).
			if (!TextUtils.isEmpty(url)) {
				ImageLoader loader = RadioContext.getInstance().getImageLoader();
				loader.loadImage(url, new RequestListener() {
					@Override
					public void onRequestProgress(ImageRequest request, float progress) {
					}

					@Override
					public void onRequestCancelled(ImageRequest request) {
					}

					@Override
					public void onRequestFailed(ImageRequest request) {
					}

					@Override
					public void onRequestLoaded(ImageRequest request, boolean changeDrawable) {
						try {
							BitmapDrawable drawableBitmap = (BitmapDrawable) request.getDrawable();
							Bitmap largeIcon = drawableBitmap.getBitmap();

							if (largeIcon != null && isCurrentProgram(shortId)) {
								// on API 19 a bitmap without a config gets one set explicitly
								if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
										&& largeIcon.getConfig() == null) {
									largeIcon.setConfig(Bitmap.Config.RGB_565);
								}

								// Copies the current metadata, not the captured one, so a
								// collected flag or lyric set during the load is not lost.
								MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder(
										MediaSessionManager.this.metadata);
								builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, largeIcon);
								MediaSessionManager.this.metadata = builder.build();
								mediaSession.setMetadata(MediaSessionManager.this.metadata);
							}
						}
						catch (OutOfMemoryError e) {
							// An OutOfMemoryError while handling the bitmap is logged and passed
							// to CrashReporter2 instead of crashing the app, and the metadata
							// stays as it was.
							LogUtil.error("PlayMediaSessionManager",
									"onImageLoaded OutOfMemoryError ex = " + e.getMessage());
							CrashReporter2.getInstance().handleThrowable(e);
						}
					}
				}, new DisplayOptions.Builder().size(300, 300).setRecycleSource(true).build());
			}
		}
	}
}
