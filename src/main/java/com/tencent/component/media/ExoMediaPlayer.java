/*
 * Wraps one shared ExoPlayer behind MediaPlayerApi and drives a small state machine: STOP, then
 * PREPARE on start, PLAYING on the first ready event, PAUSED and back, and STOP again on stop,
 * completion or an unhandled error. setDataSource only stores a URI. start builds an HLS or
 * progressive media source whose data source factory carries the current timeouts, headers, proxy
 * and any open local file, then creates or reuses the player and prepares it. Player and load
 * callbacks flow back through onPrepared, handleBufferingInfo, onPlaybackComplete and handleError.
 * handleError either restarts playback, within a rate limit, or maps the exception to a numeric
 * code and reports it once. The lock array guards the player and most state changes, while
 * volatile fields serve the callbacks that read without it.
 */
package com.tencent.component.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.tencent.component.mediasource.datasource.IHttpDataSource;
import com.tencent.component.mediasource.zip.ZipProcessor;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import zalrenix.AppContext;
import zalrenix.AudioProcessorRenderersFactory;
import zalrenix.BufferLoadControl;
import zalrenix.CustomDataSourceFactory;
import zalrenix.ComponentUtils;
import zalrenix.DataSource3;
import zalrenix.ExoAudioProcessor;
import zalrenix.ExtractorFactory;
import zalrenix.IoUtils;
import zalrenix.IpdcUtil;
import zalrenix.LazySingleton;
import zalrenix.LoadTypeController;
import zalrenix.Logger;
import zalrenix.MediaPlayerApi;
import zalrenix.MediaServerReporter;
import zalrenix.NetworkTimeouts;
import zalrenix.RequestConfig;
import zalrenix.ServiceAccessHelper;
import zalrenix.TransferListener2;
import zalrenix.VolumeControl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpHost;

public class ExoMediaPlayer implements MediaPlayerApi, VolumeControl
{
	private static final String TAG = "IAudioPlayer_EXO";

	// No transfer listener is shared between sources: createMediaSource passes null.
	private static final TransferListener2<? super DataSource3> sSharedHelper = null;
	/**
	 * Creates the single instance on the first getInstance call; the private constructor keeps
	 * other code from making more.
	 */
	private static LazySingleton<ExoMediaPlayer, ObjectUtils.Null> sInstanceCreator = new LazySingleton<ExoMediaPlayer, ObjectUtils.Null>()
	{
		@Override
		public ExoMediaPlayer create(ObjectUtils.Null empty)
		{
			return new ExoMediaPlayer();
		}
	};

	/**
	 * Volatile because listener callbacks, isPlaying and the other state getters read it without
	 * holding lock. Every write happens under lock except those in handleError and
	 * onPlaybackComplete.
	 */
	private volatile int playerState = STATE_STOP;

	/**
	 * The numeric values matter only for comparisons and for stateToString.
	 */
	private static final int STATE_PREPARE = 4;

	private static final int STATE_STOP = 3;

	private static final int STATE_PAUSED = 2;

	private static final int STATE_PLAYING = 1;

	/**
	 * Zero-length array used only as a monitor. It guards player, the playerState transitions,
	 * dataUri, audioSpeed and audioStreamType.
	 */
	private final byte[] lock = new byte[0];
	/**
	 * Created lazily by initPlayer during start and kept across the stop path, so later starts
	 * reuse it; only release sets it back to null.
	 */
	private ExoPlayer player;
	private Uri dataUri;

	private MediaPlayerApi.OnPreparedListener preparedListener;

	// MediaPlayerApi's OnCompletionListener is the seek callback and OnSeekCompleteListener the
	// completion one (as AudioPlayService and SystemAudioPlayer use them).
	private MediaPlayerApi.OnCompletionListener seekCompleteListener;

	private MediaPlayerApi.OnErrorListener errorListener;

	private MediaPlayerApi.OnInfoListener infoListener;

	private MediaPlayerApi.OnSizeChangedListener videoSizeListener;

	/**
	 * Media source load events are posted to this main-looper handler, so AdaptiveLoadListener and
	 * ExtractorLoadListener run on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The value is stored even when no player exists and applied when initPlayer creates one.
	 */
	private int audioStreamType = AudioManager.STREAM_MUSIC;

	/**
	 * Milliseconds. The value is read only when start builds a media source, so a change takes
	 * effect on the next start. release restores the defaults and sets the global value to zero.
	 */
	private volatile int connectTimeout = NetworkTimeouts.getNetworkConnectTimeout();
	private volatile int soTimeout = NetworkTimeouts.getNetworkIOTimeout();
	private volatile int globalTimeout = 0;
	/**
	 * Set by the first non-recoverable error report and cleared by start, so the error listener
	 * hears at most one error per start.
	 */
	private final AtomicBoolean errorReported = new AtomicBoolean(false);
	private DefaultTrackSelector trackSelector;
	private DataSource.Factory dataSourceFactory;
	private String hostHeader;
	private final ExoAudioProcessor audioProcessor = new ExoAudioProcessor();
	private HttpHost proxyHost;
	/**
	 * Set once the audio renderer sees an input format; convertErrorCode then reports a format
	 * error as 113 instead of 112.
	 */
	private volatile boolean formatReceived = false;
	/**
	 * Opened by start for local file URIs and handed to the data source factory.
	 * releaseLocalFileRef closes it on stop, completion, a failed start or an unhandled error.
	 */
	private volatile RandomAccessFile localFile;
	/**
	 * One controller shared by the load control, every data source factory and getMediaInfo; it is
	 * reset on stop, release and completion.
	 */
	private LoadTypeController bandwidthMeter = new LoadTypeController();
	private Map<String, String> requestHeaders;
	/**
	 * The speed actually applied is audioSpeed times speedRatio, clamped in updatePlaybackSpeed.
	 */
	private float audioSpeed = 1.0f;
	private float speedRatio = 1.0f;
	private MediaSource mediaSource;
	/**
	 * Times of recent recoveries. isRecoverable appends one on each matching exception and stop()
	 * clears the list, except during a recovery restart, so the window only spans calls since the
	 * last stop by a caller.
	 */
	private final LinkedList<Long> recentErrorTimes = new LinkedList<>();
	private Context context = AppContext.getInstance().getApplication();
	/**
	 * Notified by onPlaybackComplete. The copy-on-write list lets a listener be added while
	 * another thread iterates. setOnSeekCompleteListener only appends, so a listener added twice
	 * is called twice.
	 */
	private final CopyOnWriteArrayList<OnSeekCompleteListener> completionListeners = new CopyOnWriteArrayList<>();

	public static ExoMediaPlayer getInstance()
	{
		return sInstanceCreator.get(ObjectUtils.NULL);
	}

	/**
	 * Only stores and reports the URI; nothing is opened or loaded until start. The context
	 * argument is only logged, and the player later uses the application context held in the
	 * field.
	 */
	public void setDataSource(@NonNull Context context, @NonNull Uri uri) throws IOException,
			IllegalArgumentException, SecurityException, IllegalStateException
	{
		synchronized (lock) {
			this.dataUri = uri;
			Logger.info(TAG, "setDataSource context:" + context + " uri:" + uri.toString());
			MediaServerReporter.getInstance().reportNetworkStatus(ComponentUtils.UrlUtils.decodePercent(uri.toString()));
		}
	}

	@Override
	public void setDataSource(@NonNull String path) throws IOException,
			IllegalArgumentException, SecurityException, IllegalStateException
	{
		// Parses the path into a URI and pairs it with the stored application context.
		setDataSource(context, Uri.parse(path));
	}

	@Override
	public void setPlaylist(List<TrackMetaDataEntity> dataSources, int startPos)
	{
		Logger.warn(TAG, "setQPlayDataSource(<TrackMetaDataEntity>) not support");
	}

	/**
	 * Builds and prepares a new media source for the stored URI and moves to PREPARE; the move to
	 * PLAYING waits for the player's ready event in onPrepared. Throws IllegalStateException when
	 * no URI is set or the state is not STOP. The URI check runs before the lock is taken.
	 */
	@Override
	public void start()
	{
		if (dataUri == null) {
			throw new IllegalStateException("data source is null! SET DATA SOURCE first");
		}
		synchronized (lock) {
			if (playerState != STATE_STOP) {
				throw new IllegalStateException("You can only start an stopped player, current State:" + stateToString(playerState));
			}
			// local files are kept open while playing
			if (Util.isLocalFileUri(dataUri)) {
				try {
					// A missing file is only logged, and start goes on with a null handle.
					localFile = new RandomAccessFile(dataUri.getPath(), "r");
					Logger.info(TAG, "creating local file ref " + localFile);
				} catch (FileNotFoundException e) {
					Logger.error(TAG, "startAsync, create mLocalFileRef failed", e);
				}
			} else {
				// Clears any handle left from an earlier local start so that a remote source gets
				// none.
				localFile = null;
			}
			Logger.info(TAG, "========> startAsync " + getDiagnosticInfo());

			// The state moves to STATE_PREPARE before the media source is built and returns to
			// STATE_STOP if building throws. An
			// UnsupportedMediaFormatException from createMediaSource propagates out of start().
			playerState = STATE_PREPARE;
			try {
				// Must come after localFile is set, because the data source factory built here
				// captures that handle together with dataUri.
				mediaSource = createMediaSource(dataUri, null);
			} catch (RuntimeException e) {
				playerState = STATE_STOP;
				releaseLocalFileRef();
				throw e;
			}
			// Reset before prepare so that the format-error code and the once-only error report
			// apply to this start alone.
			formatReceived = false;
			errorReported.set(false);
			long startTime = SystemClock.elapsedRealtime();
			// Creates the player only on the first start; later starts reuse the existing one
			// after pause() has stopped it.
			initPlayer();
			player.setMediaSource(mediaSource);
			player.prepare();
			// Play-when-ready is already on here; onPrepared turns it on again only if it was
			// cleared in the meantime.
			player.setPlayWhenReady(true);
			Logger.info(TAG + "_profile", "startAsync:" + (SystemClock.elapsedRealtime() - startTime));
		}
	}

	// MediaPlayerApi.stop() pauses and pause() stops (see SystemAudioPlayer).
	@Override
	public void stop()
	{
		// Moves only from PLAYING to PAUSED. Clearing play-when-ready keeps the loaded media, so
		// prepare() resumes at the same position. It also resets the audio processor's janky
		// detector.
		synchronized (lock) {
			if (player == null || playerState != STATE_PLAYING) {
				throw new IllegalStateException("You can only pause a playing player, current state:" + stateToString(playerState));
			}
			Logger.info(TAG, "pause");

			playerState = STATE_PAUSED;
			long startTime = System.nanoTime();
			player.setPlayWhenReady(false);
			audioProcessor.resetJankyDetector();
			Logger.info(TAG + "_profile", "pause:" + (System.nanoTime() - startTime));
		}
	}

	// MediaPlayerApi.prepare() resumes a paused player.
	@Override
	public void prepare()
	{
		// Moves only from PAUSED back to PLAYING by setting play-when-ready; unlike onPrepared, it
		// calls no listener.
		synchronized (lock) {
			if (player == null || playerState != STATE_PAUSED) {
				throw new IllegalStateException("You can only resume a paused player, current state:" + stateToString(playerState));
			}
			Logger.info(TAG, "resume");

			playerState = STATE_PLAYING;
			long startTime = System.nanoTime();
			player.setPlayWhenReady(true);
			Logger.info(TAG + "_profile", "start-resume:" + (System.nanoTime() - startTime));
		}
	}

	@Override
	public void seekTo(int msec)
	{
		// Allowed only in PAUSED and PLAYING. Completion normally arrives later through
		// onPositionDiscontinuity. If seekTo throws IndexOutOfBoundsException, the callback is
		// raised at once so the caller still receives one.
		synchronized (lock) {
			if (player == null || playerState == STATE_STOP || playerState == STATE_PREPARE) {
				throw new IllegalStateException("You can only seek on an pause or playing player, current state:" + stateToString(playerState));
			}
			Logger.info(TAG, "seekTo:" + msec);

			long startTime = System.nanoTime();
			try {
				player.seekTo((long) msec);
			} catch (IndexOutOfBoundsException e)
			{
				Logger.warn(TAG, "seekTo met exception, call localOnSeekComplete manually", e);
				onSeekComplete();
			}
			Logger.info(TAG + "_profile", "seek        @" + startTime + " time:" + (System.nanoTime() - startTime));
		}
	}

	@Override
	public void pause()
	{
		// Stops playback from any state once a player exists, and keeps the player for reuse. It
		// clears the recovery history, which handleError preserves by saving and restoring it
		// around this call. The local file is closed after the lock is released. A stop taking
		// over one second (1,000,000,000 ns) is logged as an error.
		synchronized (lock) {
			if (player == null) {
				throw new IllegalStateException("You can only stop an initialized player, current state:" + stateToString(playerState));
			} else {
				Logger.info(TAG, "stop");
			}

			synchronized (recentErrorTimes) {
				recentErrorTimes.clear();
			}
			playerState = STATE_STOP;
			long startTime = System.nanoTime();
			player.stop();
			if (bandwidthMeter != null) {
				bandwidthMeter.reset();
			}
			long undeliveredTime = System.nanoTime() - startTime;
			if (undeliveredTime > 1000000000L) {
				Logger.error(TAG, "stop cost " + undeliveredTime + " ns !");
			} else {
				Logger.info(TAG, "stop:" + undeliveredTime);
			}
		}
		releaseLocalFileRef();
	}

	@Override
	public void release()
	{
		// Frees the player and returns the timeouts, state, track selector, source and URI to
		// their defaults, so start throws until setDataSource is called again. Listeners, headers,
		// speeds and stream type are kept.
		synchronized (lock) {
			if (player != null) {
				player.release();
				player = null;
			}
			if (bandwidthMeter != null) {
				bandwidthMeter.reset();
			}
			playerState = STATE_STOP;
			connectTimeout = NetworkTimeouts.getNetworkConnectTimeout();
			soTimeout = NetworkTimeouts.getNetworkIOTimeout();
			globalTimeout = 0;
			trackSelector = null;
			mediaSource = null;
			dataUri = null;
		}
	}

	@Override
	public void setOnSeekCompleteListener(@Nullable OnSeekCompleteListener listener)
	{
		// A null listener is ignored rather than clearing the list.
		if (listener != null) {
			completionListeners.add(listener);
		}
	}

	@Override
	public void setOnErrorListener(@Nullable OnErrorListener listener)
	{
		errorListener = listener;
	}

	@Override
	public void setOnInfoListener(@Nullable OnInfoListener listener)
	{
		infoListener = listener;
	}

	@Override
	public void setOnCompletionListener(@Nullable OnCompletionListener listener)
	{
		seekCompleteListener = listener;
	}

	@Override
	public void setOnPreparedListener(@Nullable OnPreparedListener listener)
	{
		preparedListener = listener;
	}

	@Override
	public void setOnProgressListener(@Nullable MediaPlayerApi.OnProgressListener listener)
	{
		Logger.warn(TAG, "setOnQPlayStateListener() not support");
	}

	@Override
	public boolean isPlaying()
	{
		// True only in STATE_PLAYING.
		return playerState == STATE_PLAYING;
	}

	@Override
	public boolean isPrepared()
	{
		// True only in STATE_PAUSED.
		return playerState == STATE_PAUSED;
	}

	@Override
	public boolean isCompleted()
	{
		// True only in STATE_PREPARE, which lasts from start until the first ready event.
		return playerState == STATE_PREPARE;
	}

	@Override
	public boolean isSeeking()
	{
		// True only in STATE_STOP.
		return playerState == STATE_STOP;
	}

	// MediaPlayerApi.setLooping carries the audio stream type.
	@Override
	public void setLooping(int streamType)
	{
		// Applied at once to an existing player with audio focus handling off (the false
		// argument). The stored value is used when initPlayer creates a later player.
		synchronized (lock) {
			if (player != null) {
				player.setAudioAttributes(toAudioAttributes(streamType), false);
			}
			audioStreamType = streamType;
		}
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume)
	{
		// Both channels collapse into one gain, the larger value: (0.3, 0.8) gives 0.8.
		audioProcessor.setVolumeGain(Math.max(leftVolume, rightVolume));
	}

	@Override
	public boolean setAudioBufferProvider(@Nullable AudioBufferProvider provider)
	{
		audioProcessor.setBufferProvider(provider);
		// Always reports success after handing the provider to the audio processor.
		return true;
	}

	public void setQPlayVolume(float volume)
	{
		// Ignores the value and only logs.
		Logger.warn(TAG, "setQPlayVolume(int,int,int) not support");
	}

	// AudioPlayService passes the specified host through setSubtitlePath.
	@Override
	public void setSubtitlePath(String path)
	{
		// Stored and sent as the "host" request header by the next media source that start builds.
		setHostHeader(path);
	}

	@Override
	public int getCurrentPosition()
	{
		ExoPlayer localPlayer = player;
		// Reads the field once, so a concurrent release cannot null it between the check and the
		// call. Returns 0 when there is no player.
		return localPlayer != null ? (int) localPlayer.getCurrentPosition() : 0;
	}

	@Override
	public int getDuration()
	{
		ExoPlayer localPlayer = player;
		// ExoPlayer reports an unknown duration as C.TIME_UNSET, which is Long.MIN_VALUE + 1. Its
		// int cast keeps the low 32 bits and gives 1, so the final test maps it to 0, along with 0
		// and negative values.
		int result = 0;
		if (localPlayer != null) {
			try {
				result = (int) localPlayer.getDuration();
			} catch (IndexOutOfBoundsException e) {
				Logger.warn(TAG, "getDuration met exception, 0 is returned", e);
			}
		}
		return result <= 1 ? 0 : result;
	}

	// MediaPlayerApi.setAudioFormat carries the three timeouts.
	@Override
	public void setAudioFormat(int connTimeout, int ioTimeout, int totalTimeout)
	{
		// Connection and read timeouts are raised to at least 5000 ms, so (2000, 8000, 0) stores
		// 5000, 8000 and 0. The third value later goes to RequestConfig.setMaxRetry. The fields
		// are volatile and are read at the next start.
		connectTimeout = Math.max(connTimeout, 5000);
		soTimeout = Math.max(ioTimeout, 5000);
		globalTimeout = totalTimeout;
		Logger.info(TAG, "ConnTimeout = " + connectTimeout + "; SoTimeout = " + soTimeout + " ; GlobalTimeout = " + globalTimeout);
	}

	public void setHostHeader(String host)
	{
		hostHeader = host;
	}

	// MediaPlayerApi.setPitch sets the play speed, getSpeed reads it and setSpeed sets the ratio.
	@Override
	public void setPitch(float speed)
	{
		// Stores the play speed and, if a player exists, reapplies the combined speed at once.
		synchronized (lock) {
			Logger.info(TAG, "setAudioSpeed = " + speed);
			audioSpeed = speed;
			updatePlaybackSpeed();
		}
	}

	@Override
	public float getSpeed()
	{
		synchronized (lock) {
			return audioSpeed;
		}
	}

	@Override
	@NonNull
	public Capabilities getCapabilities()
	{
		// Returns a new object on each call, with all three capabilities fixed to true.
		return new Capabilities()
		{
			@Override
			public boolean canPause()
			{
				return true;
			}

			@Override
			public boolean canSeek()
			{
				return true;
			}

			@Override
			public boolean canSetSpeed()
			{
				return true;
			}
		};
	}

	@Override
	@Nullable
	public LoadTypeController getMediaInfo()
	{
		// Returns the shared controller itself, the same one used by the load control and the data
		// sources.
		return bandwidthMeter;
	}

	@Override
	public void setSpeed(float ratio)
	{
		// Unlike setPitch, this runs without the lock; the product is recomputed and applied.
		speedRatio = ratio;
		updatePlaybackSpeed();
	}

	@Override
	public void setVolumeGain(float gain)
	{
		// Takes the same gain path as setVolume.
		audioProcessor.setVolumeGain(gain);
	}

	private ExoMediaPlayer()
	{
	}

	private void initPlayer()
	{
		// Builds the player once. The single audioProcessor goes into the renderers factory, so
		// setVolume, setVolumeGain and setAudioBufferProvider act on the running audio, and the
		// load control shares bandwidthMeter. The field is assigned only after listeners and
		// attributes are set.
		if (player == null) {
			trackSelector = new DefaultTrackSelector(context);
			ExoPlayer newPlayer = new ExoPlayer.Builder(context,
					new AudioProcessorRenderersFactory(context)
							.setAudioProcessors(new AudioProcessor[]{audioProcessor}))
					.setTrackSelector(trackSelector)
					.setLoadControl(new BufferLoadControl(bandwidthMeter)).build();
			allowCallsFromAnyThread(newPlayer);
			newPlayer.addListener(new PlayerEventListener());
			newPlayer.addAnalyticsListener(new AudioRendererListener());
			newPlayer.setAudioAttributes(toAudioAttributes(audioStreamType), false);
			newPlayer.addAnalyticsListener(new VideoRendererListener());
			// Read from remote config each time a player is created, with 50 ms as the default.
			// ExoPlayer 2.19.1 has no public setter for the rendering interval, so it is only logged.
			getRenderingIntervalMs();
			player = newPlayer;
			// Buffer percentages from the processor are forwarded as info code 4 through
			// notifyBufferPercent.
			audioProcessor.setListener(percent -> notifyBufferPercent(percent));
		}
	}

	/**
	 * The service calls the player from binder threads and the main thread, as the older player
	 * allowed. ExoPlayer 2.19.1 throws on calls off its looper thread unless this (package-private)
	 * switch is turned off; it then only logs a warning.
	 */
	private static void allowCallsFromAnyThread(ExoPlayer exoPlayer)
	{
		try {
			Method method = exoPlayer.getClass().getDeclaredMethod("setThrowsWhenUsingWrongThread", boolean.class);
			method.setAccessible(true);
			method.invoke(exoPlayer, false);
		} catch (ReflectiveOperationException | RuntimeException e) {
			Logger.warn(TAG, "setThrowsWhenUsingWrongThread failed", e);
		}
	}

	// Stream type (AudioManager.STREAM_*) as ExoPlayer audio attributes.
	private static AudioAttributes toAudioAttributes(int streamType)
	{
		// For example, AudioManager.STREAM_MUSIC maps to media usage with music content type.
		return new AudioAttributes.Builder().setUsage(Util.getAudioUsageForStreamType(streamType))
				.setContentType(Util.getAudioContentTypeForStreamType(streamType)).build();
	}

	private int getRenderingIntervalMs()
	{
		// Uses the config group and key shown, with 50 as the default when the value is absent.
		int renderingIntervalMs = ServiceAccessHelper.getInstance()
				.getConfigInt3("RadioPlay", "ExoRenderingIntervalMs", 50);
		Logger.info(TAG, "getRenderingIntervalMs, renderingIntervalMs = " + renderingIntervalMs);
		return renderingIntervalMs;
	}

	/**
	 * Picks the source type from the URI, or from the given extension prefixed with a dot; start
	 * always passes null. A URI ending in .m3u8 gives HLS and one ending in .mp3 gives OTHER. Each
	 * call replaces the dataSourceFactory field, and load events go to the main handler.
	 */
	private MediaSource createMediaSource(Uri uri, String overriddenExtension)
	{
		int type;
		if (TextUtils.isEmpty(overriddenExtension)) {
			type = Util.inferContentType(uri);
		} else {
			type = Util.inferContentType("." + overriddenExtension);
		}

		// C.CONTENT_TYPE_DASH, _SS, _HLS, _RTSP, _OTHER; RTSP lands in default
		MediaSource result;
		switch (type) {
			case C.CONTENT_TYPE_HLS:
				// The method reference adapts CustomDataSourceFactory to ExoPlayer's
				// DataSource.Factory. HLS sources are built without the proxy.
				dataSourceFactory = createDataSourceFactory(null, true)::createDataSource;
				// HLS needs the exoplayer-hls module, which DefaultMediaSourceFactory finds by
				// reflection; without it this throws IllegalStateException.
				result = new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(
						new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build());
				result.addEventListener(handler, new AdaptiveLoadListener());
				break;
			case C.CONTENT_TYPE_OTHER:
				// Progressive playback with the custom ExtractorFactory; the proxy set on
				// RequestConfig applies here.
				dataSourceFactory = createDataSourceFactory(null, false)::createDataSource;
				result = new ProgressiveMediaSource.Factory(dataSourceFactory, new ExtractorFactory())
						.createMediaSource(MediaItem.fromUri(uri));
				result.addEventListener(handler, new ExtractorLoadListener());
				break;
			// Types DASH and SS throw a RuntimeException subclass and do not fall back to another
			// source type.
			case C.CONTENT_TYPE_DASH:
				throw new UnsupportedMediaFormatException("DASH is not supported!");
			case C.CONTENT_TYPE_SS:
				throw new UnsupportedMediaFormatException("Smooth Streaming is not supported!");
			default:
				throw new IllegalStateException("Unsupported type: " + type);
		}
		return result;
	}

	private CustomDataSourceFactory createDataSourceFactory(TransferListener2<? super DataSource3> sharedHelper, boolean isHls)
	{
		// Builds request settings from the current fields: timeouts, the global value as max
		// retry, host header, proxy (non-HLS only), a fixed User-Agent, then any extra headers.
		// The extra headers are set last, so they replace same-named entries. Reads dataUri, so
		// that field must be non-null.
		RequestConfig requestConfig = new RequestConfig();
		requestConfig.setTimeouts(connectTimeout, soTimeout);
		requestConfig.setMaxRetry(globalTimeout);
		HttpDataSource.RequestProperties reqProperties = new HttpDataSource.RequestProperties();
		if (hostHeader != null) {
			reqProperties.set("host", hostHeader);
		}
		if (!isHls) {
			requestConfig.setProxy(proxyHost);
		}
		reqProperties.set("User-Agent", "nextradio");
		if (requestHeaders != null) {
			reqProperties.set(requestHeaders);
		}

		return new CustomDataSourceFactory(context, bandwidthMeter, isHls, requestConfig, sharedHelper,
				localFile, IpdcUtil.parseServiceType(dataUri.toString()), reqProperties);
	}

	private void releaseLocalFileRef()
	{
		// Reads the volatile field once and clears it before closing, so a later call finds null
		// and skips the close.
		RandomAccessFile ref = localFile;
		if (ref != null) {
			localFile = null;
			Logger.info(TAG, "releaseLocalFileRef " + ref);
			IoUtils.closeQuietly(ref);
		}
	}

	private static String stateToString(int state)
	{
		// Returns null for any value other than the four states; the result is used only in
		// messages.
		String result = null;
		switch (state) {
			case STATE_PAUSED:
				result = "STATE_PAUSE";
				break;
			case STATE_PREPARE:
				result = "STATE_PREPARE";
				break;
			case STATE_PLAYING:
				result = "STATE_PLAY";
				break;
			case STATE_STOP:
				result = "STATE_STOP";
				break;
		}
		return result;
	}

	//////////////////listeners////////////////////////

	private void notifyVideoSizeChanged(int width, int height)
	{
		// Called from VideoRendererListener; nothing happens unless a size listener is set.
		if (videoSizeListener != null) {
			videoSizeListener.onVideoSizeChanged(this, width, height);
		}
	}

	private void onPrepared()
	{
		// Acts only on the first ready event after start. It applies any speed set before the
		// player existed, ensures play-when-ready and moves PREPARE to PLAYING. Ready events in
		// other states are dropped, and the prepared listener runs after the lock is released.
		synchronized (lock) {
			if (player != null && playerState == STATE_PREPARE) {
				updatePlaybackSpeed();
				Logger.info(TAG, "prepared, playerType= EXO player2, duration = " + getDuration()
						+ ", currentPos = " + getCurrentPosition());
				long startTime = System.nanoTime();
				if (!player.getPlayWhenReady()) {
					player.setPlayWhenReady(true);
				}
				Logger.info(TAG + "_profile", "start:" + (System.nanoTime() - startTime));
				playerState = STATE_PLAYING;
			} else {
				Logger.warn(TAG, "not in prepare state, give up this prepare!");
				return;
			}
		}
		if (preparedListener != null) {
			preparedListener.onPrepared(this);
		}
	}

	private void onSeekComplete()
	{
		// Reached from seek discontinuities and from a seekTo that threw.
		Logger.info(TAG + "_profile", "seekComplete:" + System.nanoTime());
		Logger.info(TAG, "seekComplete");
		if (seekCompleteListener != null) {
			seekCompleteListener.onCompletion(this);
		}
	}

	private void handleError(Exception exception, String msg)
	{
		// A recoverable exception restarts playback. The history is copied, pause() stops and
		// clears it, the copy is put back and start() rebuilds the source, so the give-up count
		// spans the restart. Other errors get a code and are reported once per start. Unless the
		// listener returns true, the state goes to STOP and the local file is closed.
		if (isRecoverable(exception)) {
			Logger.info(TAG, "recovery playback from error: ", exception);
			LinkedList<Long> savedTimes;
			synchronized (recentErrorTimes) {
				savedTimes = new LinkedList<>(recentErrorTimes);
			}
			pause();
			synchronized (recentErrorTimes) {
				recentErrorTimes.addAll(savedTimes);
			}
			start();
		} else {
			MediaPlayerErrorCode code = null;
			// report the error only once
			if (errorReported.compareAndSet(false, true)) {
				code = convertErrorCode(exception, msg);
				boolean handled;
				if (errorListener != null) {
					handled = errorListener.onError(this, code);
				} else {
					handled = false;
				}
				if (!handled) {
					playerState = STATE_STOP;
					releaseLocalFileRef();
				}
			}
			//check unknown error and throw, for analysis
			if (exception instanceof Loader.UnexpectedLoaderException && (code == null || code.errorCode == -1)) {
				ExoPlayUnexpectedException e = new ExoPlayUnexpectedException(exception.toString(), exception.getCause());
				Logger.warn(TAG, "localOnError ", e);
				throw e;
			}
		}
	}

	private boolean handleBufferingInfo(Player mp, boolean isLoading)
	{
		Logger.info(TAG, "onInfo: isloading=" + isLoading);
		boolean handled;
		// Returns false when no info listener is set; in that case the janky detector is not reset
		// either.
		if (infoListener == null) {
			handled = false;
		} else {
			if (isLoading) {
				audioProcessor.resetJankyDetector();
			}
			// 2: buffering started, 3: buffering ended
			int info = isLoading ? 2 : 3;
			handled = infoListener.onInfo(this, info, null);
		}
		return handled;
	}

	private void onPlaybackComplete()
	{
		Logger.info(TAG, "play complete");
		// STOP is set without the lock. The file is released and the controller reset before the
		// listeners run, so a listener can call start() directly.
		playerState = STATE_STOP;
		releaseLocalFileRef();

		if (bandwidthMeter != null) {
			bandwidthMeter.reset();
		}
		for (MediaPlayerApi.OnSeekCompleteListener listener : completionListeners) {
			listener.onSeekComplete(this);
		}
	}

	private void notifyBufferPercent(float percent)
	{
		if (infoListener != null) {
			// Info code 4, with the percentage passed as the extra object.
			infoListener.onInfo(this, 4, percent);
		}
	}

	///////////////////////utils//////////////////////////

	private boolean isRecoverable(Exception exception)
	{
		// Walks the cause chain. The first BehindLiveWindowException or
		// ZipProcessor.ZipOpenException found decides the result: recoverable unless the rate
		// limit is exceeded, and shouldGiveUpRecovery records the attempt either way. Any other
		// exception is not recoverable.
		Throwable throwable = exception;
		while (throwable != null) {
			if (throwable instanceof BehindLiveWindowException ||
					throwable instanceof ZipProcessor.ZipOpenException) {
				if (!shouldGiveUpRecovery()) {
					return true;
				} else {
					break;
				}
			}
			throwable = throwable.getCause();
		}
		return false;
	}

	// gives up once there were more than 5 recoveries within the last 60 seconds
	private boolean shouldGiveUpRecovery()
	{
		// Records the current time, drops entries older than 60000 ms, then gives up when more
		// than 5 remain. Recoveries at 0, 10, 20, 30 and 40 s leave five, so a sixth at 50 s makes
		// six and returns true. A sixth at 65 s instead first drops the 0 s entry and returns
		// false.
		long nowTime = SystemClock.elapsedRealtime();
		synchronized (recentErrorTimes) {
			if (recentErrorTimes.isEmpty()) {
				recentErrorTimes.addLast(nowTime);
				return false;
			}
			Iterator<Long> timeIterator = recentErrorTimes.iterator();
			Long historyTime;
			while (timeIterator.hasNext()) {
				historyTime = timeIterator.next();
				if ((nowTime - historyTime) > 60000L) {
					timeIterator.remove();
				}
			}
			recentErrorTimes.addLast(nowTime);

			return recentErrorTimes.size() > 5;
		}
	}

	private MediaPlayerErrorCode convertErrorCode(Exception ex, @Nullable String reason)
	{
		// Exact class equality, not instanceof, picks the branch, so subclasses of the listed
		// types fall to the generic 102. Being in STOP at conversion overrides any code with 2002.
		// A blank reason becomes the simple class name, "_" and the message. A null exception
		// yields -1 with the given reason.
		int errorCode = -1;
		String errorReason = reason;
		if (ex != null) {
			Logger.warn(TAG, "convertErrorCode() extra = " + errorReason + ", ex = ", ex);
			String exceptionMsg = ex.getMessage();
			Class exceptionClass = ex.getClass();
			Throwable cause = ex.getCause();
			if (exceptionClass == HttpDataSource.InvalidResponseCodeException.class) {
				errorCode = parseHttpErrorCode(exceptionMsg);
			} else if (exceptionClass == IHttpDataSource.HttpForbiddenException.class) {
				errorCode = 10403;
			} else if (exceptionClass == HttpDataSource.HttpDataSourceException.class || //网络断开等
					exceptionClass == IHttpDataSource.GlobalTimeOutException.class) { //超时
				errorCode = 102;
			} else if (exceptionClass == UnrecognizedInputFormatException.class ||
					exceptionClass == HttpDataSource.InvalidContentTypeException.class) {
				errorCode = formatReceived ? 113 : 112;
			} else if (exceptionClass == ExoPlaybackException.class) {
				Pair<Integer, String> pair = convertPlaybackError(errorReason, cause);
				errorCode = pair.first;
				errorReason = pair.second;
			} else if (exceptionClass == FileNotFoundException.class &&
					exceptionMsg != null && exceptionMsg.contains("cachePath is null")) {
				errorCode = 102;
				errorReason = MediaPlayerErrorCode.getReason(1);
			} else if (exceptionClass == Loader.UnexpectedLoaderException.class) {
				Pair<Integer, String> pair = convertLoaderError(errorReason, cause);
				errorCode = pair.first;
				errorReason = pair.second;
			} else {
				Logger.warn(TAG, "convertErrorCode not proceeded type = " + exceptionClass.getName());
				errorCode = 102;
			}
			if (playerState == STATE_STOP) {
				errorCode = 2002;
				Logger.error(TAG, "convertErrorCode when state is STATE_STOP");
			}
			if (TextUtils.isEmpty(errorReason)) {
				errorReason = ex.getClass().getSimpleName() + "_" + ex.getMessage();
			}
		}
		return new MediaPlayerErrorCode(errorCode, errorReason);
	}

	private int parseHttpErrorCode(String exceptionMsg)
	{
		// Parses everything after "Response code: " as the number, so "Response code: 404" gives
		// 10404. A missing keyword or trailing text after the digits leaves -1.
		int errorCode = -1;
		if (!TextUtils.isEmpty(exceptionMsg)) {
			String keyWord = "Response code: ";
			int start = exceptionMsg.indexOf(keyWord);
			if (start >= 0) {
				try {
					int code = Integer.parseInt(exceptionMsg.substring(start + keyWord.length()));
					// HTTP status codes are reported offset by 10000
					errorCode = code + 10000;
				} catch (NumberFormatException ignored) {
				}
			}
		}
		return errorCode;
	}

	private Pair<Integer, String> convertPlaybackError(@Nullable String reason, @Nullable Throwable cause)
	{
		// The code is always 104; only the reason changes, for decoder or audio sink
		// initialization causes.
		int errorCode = 104;
		if (cause != null) {
			if (cause.getClass() == MediaCodecRenderer.DecoderInitializationException.class) {
				reason = MediaPlayerErrorCode.getReason(2);
			} else if (cause.getClass() == AudioSink.InitializationException.class) {
				reason = MediaPlayerErrorCode.getReason(3);
			}
		}
		return new Pair<>(errorCode, reason);
	}

	private Pair<Integer, String> convertLoaderError(@Nullable String reason, @Nullable Throwable cause)
	{
		// Returns -1 unless the cause is an IllegalStateException carrying one of the two
		// corrupt-stream messages, which gives 112. A -1 result makes handleError rethrow.
		int errorCode = -1;
		if (cause instanceof IllegalStateException) {
			String causeMsg = cause.getMessage();
			if (causeMsg != null && (causeMsg.contains("header corrupted") || causeMsg.contains("Top bit not zero"))) {
				errorCode = 112;
				reason = MediaPlayerErrorCode.getReason(4);
			}
		}
		return new Pair<>(errorCode, reason);
	}

	private String getDiagnosticInfo()
	{
		// Builds the multi-line summary logged by start: app version, network type, wired and
		// Bluetooth routing, and the Bluetooth headset profile state when an adapter exists.
		StringBuilder sb = new StringBuilder(80);

		//summary
		PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
				sb.append("\nApp Version = ").append(packageInfo.versionName).append("\n");
			} catch (PackageManager.NameNotFoundException ignored) {

			}
		}
		sb.append("Network Type = ").append(ComponentUtils.UrlUtils.getNetworkTypeName()).append("\n");

		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (am != null) {
			sb.append("IsWiredHeadSetOn = ").append(am.isWiredHeadsetOn()).append("\n");
			sb.append("IsBlueToothA2dpOn = ").append(am.isBluetoothA2dpOn()).append("\n");
			sb.append("IsBlueToothScoOn = ").append(am.isBluetoothScoOn()).append("\n");
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter != null) {
				// If the package lookup fails above, the version line is simply left out.
				int state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
				sb.append("BlueToothHeadSet state = ").append(ComponentUtils.ConnectionState.getStateName(state));
			}
		}
		return sb.toString();
	}

	private void logFormatInfo(Format format)
	{
		// Logs channels, sample rate, duration, a PCM encoding label, encoder delay and padding,
		// and ID3 text frames. Any encoding other than the four listed prints "unknown", and a
		// null format logs nothing.
		if (format != null) {
			StringBuilder sb = new StringBuilder(200);
			sb.append("--------- Audio Information --------\n");
			sb.append("channel = ").append(format.channelCount).append("\n");
			sb.append("sampleRate = ").append(format.sampleRate).append("\n");
			sb.append("duration = ").append(getDuration()).append("\n");

			sb.append("PCMEncoding = ");
			switch (format.pcmEncoding) {
				case 2:
					sb.append("PCM16");
					break;
				case 3:
					sb.append("PCM8");
					break;
				case -2147483648:
					sb.append("PCM24");
					break;
				case 1073741824:
					sb.append("PC32");
					break;
				default:
					sb.append("unknown");
			}
			sb.append("\n");

			sb.append("encoderDelay = ").append(format.encoderDelay).append("\n");
			sb.append("encoderPadding = ").append(format.encoderPadding).append("\n");

			if (format.metadata != null) {
				int count = format.metadata.length();
				for (int i = 0; i < count; i++) {
					Metadata.Entry item = format.metadata.get(i);
					if (item instanceof TextInformationFrame) //TIT2, TCON, TALB
					{
						TextInformationFrame tagItem = (TextInformationFrame) item;
						sb.append(tagItem.id).append(" = ").append(tagItem.value).append("\n");
					}
				}
			}

			Logger.debug(TAG, sb.toString());
		}
	}

	private void updatePlaybackSpeed()
	{
		// Clamps the product to 0.5 through 2.0: ratio 1.5 with speed 1.5 gives 2.25, applied as
		// 2.0, and 0.4 with 1.0 gives 0.5. Pitch stays 1.0, and parameters are set only when the
		// speed differs from the current one.
		float result = speedRatio * audioSpeed;
		result = Math.max(0.5f, Math.min(2.0f, result));
		if (player != null) {
			PlaybackParameters params = player.getPlaybackParameters();
			if (params == null || params.speed != result) {
				Logger.debug(TAG, "changePlayerSpeedInner: speed=" + result);
				player.setPlaybackParameters(new PlaybackParameters(result, 1.0f));
			}
		}
	}

	///////////////////////inner class//////////////////////////

	private class AdaptiveLoadListener implements MediaSourceEventListener
	{
		// load started
		@Override
		public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                          LoadEventInfo info, MediaLoadData data)
		{
			StringBuilder builder = new StringBuilder(80);
			builder.append("Adaptive onLoadStarted, elapsedRealtimeMs=").append(info.elapsedRealtimeMs);
			Logger.debug(TAG, builder.toString());
		}

		// load completed
		@Override
		public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                            LoadEventInfo info, MediaLoadData data)
		{
			StringBuilder builder = new StringBuilder(100);
			builder.append("Adaptive onLoadCompleted, elapsedRealtimeMs=").append(info.elapsedRealtimeMs);
			builder.append("; loadDurationMs=").append(info.loadDurationMs).append("; bytesLoaded=");
			builder.append(info.bytesLoaded);
			Logger.info(TAG, builder.toString());
		}

		// load canceled
		@Override
		public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                           LoadEventInfo info, MediaLoadData data)
		{
			Logger.warn(TAG, "Adaptive onLoadCanceled, data=" + info.dataSpec);
		}

		// load error
		@Override
		public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                        LoadEventInfo info, MediaLoadData data,
		                        IOException exception, boolean wasCanceled)
		{
			StringBuilder builder = new StringBuilder(600);
			builder.append("Adaptive onLoadError, bytesLoaded=").append(info.bytesLoaded);
			builder.append("\n wasCanceled=").append(wasCanceled);
			builder.append("\n data=").append(info.dataSpec);
			builder.append("\n dataType=").append(data.dataType);
			builder.append("\n trackFormat=").append(data.trackFormat);
			Logger.error(TAG, builder.toString(), exception);
			// Every HLS load error reaches handleError with no reason, after its load details are
			// logged.
			handleError(exception, null);
		}

		// downstream format changed
		@Override
		public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                                      MediaLoadData data)
		{
			Logger.info(TAG, "Adaptive onDownstreamFormatChanged, trackFormat=" + data.trackFormat);
		}
	}

	/**
	 * Registered in initPlayer. It drives the state machine from playback state changes, routes
	 * player errors to handleError and sends seek discontinuities to onSeekComplete.
	 */
	private class PlayerEventListener implements Player.Listener
	{
		// timeline changed
		@Override
		public void onTimelineChanged(Timeline timeline, int reason)
		{

		}

		// tracks changed
		@Override
		public void onTracksChanged(Tracks tracks)
		{

		}

		// loading changed
		@Override
		public void onIsLoadingChanged(boolean isLoading)
		{

		}

		// player state changed
		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
		{
			ExoPlayer localPlayer;
			// Only the player reference is taken under the lock; playerState is read afterwards
			// without it, relying on its volatile field.
			synchronized (lock) {
				// only read the player under the lock
				localPlayer = player;
			}
			switch (playbackState) {
				case 2: { // buffering
					// Buffering is reported only while PLAYING, so initial buffering during
					// PREPARE and buffering while paused raise no info.
					if (playerState == STATE_PLAYING) {
						handleBufferingInfo(localPlayer, true);
					}
					break;
				}
				case 3: { // ready
					//notify STATE_STOP => STATE_PREPARE => STATE_PLAYING
					if (playerState == STATE_PREPARE) {
						onPrepared();
					} else if (playerState == STATE_PLAYING) {
						handleBufferingInfo(localPlayer, false);
					}
					break;
				}
				case 4: { // ended
					// The ended state is handled whatever playerState currently is.
					onPlaybackComplete();
					break;
				}
				default:
					break;
			}
		}

		// player error
		@Override
		public void onPlayerError(PlaybackException error)
		{
			Logger.error(TAG, "Player onPlayerError, ex=", error);
			// Player errors share the path of load errors, with no extra reason.
			handleError(error, null);
		}

		// playback parameters changed
		@Override
		public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
		{

		}

		// seek processed: 2.19.1 reports a seek as a position discontinuity
		@Override
		public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason)
		{
			// Only seek discontinuities count; transitions for other reasons are ignored.
			if (reason == Player.DISCONTINUITY_REASON_SEEK) {
				onSeekComplete();
			}
		}
	}

	/**
	 * Only the size change has an effect, forwarding width and height to notifyVideoSizeChanged;
	 * the other callbacks log or do nothing.
	 */
	private class VideoRendererListener implements AnalyticsListener
	{
		// video enabled
		@Override
		public void onVideoEnabled(EventTime eventTime, DecoderCounters counters)
		{
			Logger.debug(TAG, "onVideoEnabled");
		}

		// video decoder initialized
		@Override
		public void onVideoDecoderInitialized(EventTime eventTime, String decoderName,
		              long initializedTimestampMs,
		              long initializationDurationMs)
		{

		}

		// video input format changed
		@Override
		public void onVideoInputFormatChanged(EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation evaluation)
		{

		}

		// dropped frames
		@Override
		public void onDroppedVideoFrames(EventTime eventTime, int count, long elapsedMs)
		{

		}

		// video size changed
		@Override
		public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize)
		{
			int width = videoSize.width, height = videoSize.height;
			Logger.debug(TAG, "onVideoSizeChanged width=" + width + ", height=" + height);
			notifyVideoSizeChanged(width, height);
		}

		// first frame rendered
		@Override
		public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs)
		{

		}

		// video disabled
		@Override
		public void onVideoDisabled(EventTime eventTime, DecoderCounters counters)
		{
			Logger.debug(TAG, "onVideoDisabled");
		}
	}

	/**
	 * Logs decoder and format details, and marks formatReceived when an audio input format
	 * arrives.
	 */
	private class AudioRendererListener implements AnalyticsListener
	{
		// audio enabled
		@Override
		public void onAudioEnabled(EventTime eventTime, DecoderCounters counters)
		{
			Logger.debug(TAG, "onAudioEnabled");
		}

		// audio session id
		@Override
		public void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId)
		{
			Logger.debug(TAG, "onAudioSessionId = " + audioSessionId);
		}

		// audio decoder initialized
		@Override
		public void onAudioDecoderInitialized(EventTime eventTime, String decoderName,
		              long initializedTimestampMs,
		              long initializationDurationMs)
		{
			StringBuilder sb = new StringBuilder(100);
			sb.append("--------- Codec Information --------\n");
			sb.append("codec = ").append(decoderName).append("\n");
			sb.append("init duration = ").append(initializationDurationMs).append("\n");
			Logger.debug(TAG, sb.toString());
		}

		// audio input format changed
		@Override
		public void onAudioInputFormatChanged(EventTime eventTime, Format format, @Nullable DecoderReuseEvaluation evaluation)
		{
			logFormatInfo(format);
			// Set after logging; convertErrorCode reads it when choosing between 112 and 113.
			formatReceived = true;
		}

		// audio sink underrun
		@Override
		public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs,
		              long elapsedSinceLastFeedMs)
		{

		}

		// audio disabled
		@Override
		public void onAudioDisabled(EventTime eventTime, DecoderCounters counters)
		{
			Logger.debug(TAG, "onAudioDisabled");
		}
	}

	/**
	 * Registered on progressive sources by createMediaSource; only load errors are handled.
	 */
	private class ExtractorLoadListener implements MediaSourceEventListener
	{
		ExtractorLoadListener()
		{
		}

		// load error
		@Override
		public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
		                        LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled)
		{
			Logger.error(TAG, "Extractor onLoadError, e=", error);
			// Progressive load errors get the same recovery and reporting as HLS ones.
			handleError(error, null);
		}
	}

	/**
	 * Thrown by createMediaSource for DASH and SmoothStreaming. Being unchecked, it leaves start()
	 * after the state has been reset to STOP.
	 */
	public static class UnsupportedMediaFormatException extends RuntimeException
	{
		public UnsupportedMediaFormatException(String s)
		{
			super(s);
		}

		public UnsupportedMediaFormatException()
		{
		}
	}

	/**
	 * thrown for unexpected loader errors that could not be mapped to an error code
	 */
	public static class ExoPlayUnexpectedException extends RuntimeException
	{
		/**
		 * Thrown by handleError out of the player or load callback that reported the error.
		 */
		public ExoPlayUnexpectedException(String msg, Throwable cause)
		{
			super(msg, cause);
		}
	}

	//////////////////inner class end///////////////////////////
}
