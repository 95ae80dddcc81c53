/*
 * Wraps a PlayerControlImpl built from factory-created renderers. Playback calls are forwarded to
 * it, while this class routes the video surface and scaling mode to the video renderers as
 * messages. The constructor creates the renderers with a Handler bound to the calling thread's
 * Looper, or to the main Looper when there is none. It counts audio and video renderers by track
 * type and hands them to the inner player. One ComponentListener receives every renderer callback,
 * records formats, decoder counters and the audio session id, and forwards each event to any
 * debug, video, text or metadata listener that is set. SurfaceHolder and TextureView callbacks
 * feed setVideoSurfaceInternal, which tracks whether the current Surface was created here and must
 * be released here.
 */
package zalrenix

import android.annotation.TargetApi
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue

/**
 * The constructor is protected, so instances come only from subclasses, which can reach the
 * renderers through the protected renderers array.
 */
@TargetApi(16)
open class ComponentImpl protected constructor(processorFactory: ProcessorFactory, context: ComponentContext, listController: ListController) : PlayerControl {

    /**
     * Latest input formats reported by the renderers; each is set on a format change and cleared
     * to null when the matching renderer is disabled.
     */
    private var videoFormat: Format? = null
    private var audioFormat: Format? = null

    /**
     * Surface currently sent to the video renderers. ownsSurface is true only when it was wrapped
     * here around a SurfaceTexture, which means this class must release it.
     */
    private var surface: Surface? = null
    private var ownsSurface: Boolean = false
    /**
     * The attached output view; clearVideoOutput unhooks componentListener from it and drops the
     * reference.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var textureView: TextureView? = null
    /**
     * Receivers that ComponentListener forwards to; any may be null, in which case the event is
     * only recorded or dropped.
     */
    private var textOutput: TextProcessor.ProcessorListener? = null
    private var metadataOutput: MetadataProcessor.ProcessorObserver? = null
    private var videoListener: VideoListener? = null
    private var audioDebugListener: AudioEventListener? = null
    private var videoDebugListener: ProcessingContext? = null
    /**
     * Counters handed over when a renderer is enabled, kept until that renderer is disabled.
     */
    private var videoDecoderCounters: DecoderCounters? = null
    private var audioDecoderCounters: DecoderCounters? = null

    /**
     * A single object fills all four listener slots of the factory and serves as the surface
     * callback, so the identity check in clearVideoOutput compares against the same instance.
     */
    private val componentListener: ComponentListener
    protected val renderers: kotlin.Array<PlayerRenderer>
    /**
     * Used as the size of every message array built for video renderers, so it must equal the
     * number of renderers whose track type is 2.
     */
    private val videoRendererCount: Int
    private val audioRendererCount: Int
    private var volume: Float = 1f
    /**
     * Reset to 0 when audio is disabled.
     */
    private var audioSessionId: Int = 0
    private var videoScalingMode = 3
    private var outputMode = 1

    /**
     * Inner implementation that the PlayerControl calls delegate to.
     */
    private val player: PlayerControl

    init {
        componentListener = ComponentListener()

        // Obtain components.
        val looper: Looper? = if (Looper.myLooper() != null) Looper.myLooper() else Looper.getMainLooper()
        // The Handler given to the factory is bound to the constructing thread's Looper when one
        // exists, otherwise to the main Looper.
        renderers = processorFactory.createProcessors(Handler(looper),
                componentListener, componentListener, componentListener, componentListener
        )

        // Split-out components.
        var audioRendererCount = 0
        // Counts renderers per track type; any other type is counted in neither. For example,
        // types 2, 1 and 3 give one video and one audio renderer.
        var videoRendererCount = 0
        for (renderer in renderers) {
            when (renderer.getTrackType()) {
                // audio
                1 -> audioRendererCount++
                // video
                2 -> videoRendererCount++
            }
        }
        this.videoRendererCount = videoRendererCount
        this.audioRendererCount = audioRendererCount

        // Set initial values.
        this.player = PlayerControlImpl(renderers, context, listController)


    }

    /**
     * Builds one message per video renderer and sends them through sendMessages. With two video
     * renderers among three, the array has length 2 and both slots are filled.
     */
    fun setVideoScalingMode(videoScalingMode: Int) {
        this.videoScalingMode = videoScalingMode
        val messages = arrayOfNulls<PlayerControl.PlayerMessage>(videoRendererCount)
        var index = 0

        // Message type 3 goes to every video renderer (track type 2).
        for (renderer in renderers) {
            if (renderer.getTrackType() == 2) {
                messages[index++] = PlayerControl.PlayerMessage(renderer, 3, videoScalingMode)
            }
        }
        player.sendMessages(*messages)
    }

    /**
     * Only stored; ComponentListener reads it on each video event, so a change applies from the
     * next event on.
     */
    fun setVideoDebugListener(listener: ProcessingContext?) {
        videoDebugListener = listener
    }

    fun setAudioDebugListener(listener: AudioEventListener?) {
        audioDebugListener = listener
    }

    /**
     * Most PlayerControl overrides from here on pass straight through to player.
     */
    override fun addListener(listener: PlayerControl.EventListener) {
        player.addListener(listener)
    }

    override fun setMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun setPlaybackParameters(playbackParameters: TimeScale) {
        player.setPlaybackParameters(playbackParameters)
    }

    override fun getPlaybackParameters(): TimeScale {
        return player.getPlaybackParameters()
    }

    override fun prepare() {
        player.prepare()
    }

    /**
     * Releases the inner player first, then detaches the view callbacks. It releases the Surface
     * only if it was created here; a Surface from a SurfaceHolder is left to its holder.
     */
    override fun release() {
        player.release()
        clearVideoOutput()
        if (surface != null) {
            if (ownsSurface) {
                surface!!.release()
            }
            surface = null
        }
    }

    override fun sendMessages(vararg messages: PlayerControl.PlayerMessage) {
        player.sendMessages(*messages)
    }

    override fun sendMessagesBlocking(vararg messages: PlayerControl.PlayerMessage) {
        player.sendMessagesBlocking(*messages)
    }

    override fun getCurrentPosition(): Long {
        return player.getCurrentPosition()
    }

    override fun getDuration(): Long {
        return player.getDuration()
    }

    /**
     * The type check also smart-casts player, so the PlayerControlImpl-only method can be called.
     * init always assigns a PlayerControlImpl.
     */
    fun setAudioStreamType(streamType: Int) {
        if (player is PlayerControlImpl) {
            player.setAudioStreamType(streamType)
        }
    }

    /**
     * Detaches componentListener from the attached TextureView or SurfaceHolder. If the
     * TextureView's listener is no longer componentListener, it is left in place and only a
     * warning is logged.
     */
    private fun clearVideoOutput() {
        if (textureView != null) {
            if (textureView?.surfaceTextureListener !== componentListener) {
                Logger3.warn("SimpleExoPlayer",
                        "SurfaceTextureListener already unset or replaced.")
            } else {
                textureView?.surfaceTextureListener = null
            }
            textureView = null
        }
        if (surfaceHolder != null) {
            surfaceHolder!!.removeCallback(componentListener)
            surfaceHolder = null
        }
    }

    /**
     * Sends the new surface, or null, to every video renderer with message type 1, then records
     * the surface and whether it is owned.
     */
    private fun setVideoSurfaceInternal(surface: Surface?, ownsSurface: Boolean) {
        val messages = arrayOfNulls<PlayerControl.PlayerMessage>(videoRendererCount)
        var index = 0

        // Message type 1 carries the surface to every video renderer (track type 2).
        for (renderer in renderers) {
            if (renderer.getTrackType() == 2) {
                messages[index++] = PlayerControl.PlayerMessage(renderer, 1, surface)
            }
        }
        // Replacing a set surface with a different one releases the old surface if it was owned
        // and uses sendMessagesBlocking. For example, moving from owned surface A to B releases A.
        // A first surface, or the same surface again, goes through sendMessages.
        if (this.surface != null && this.surface !== surface) {
            // The surface is being replaced.
            if (this.ownsSurface) {
                this.surface!!.release()
            }
            player.sendMessagesBlocking(*messages)
        } else {
            player.sendMessages(*messages)
        }
        // Ownership is stored only after the swap, so the release decision above uses the previous
        // surface's flag.
        this.ownsSurface = ownsSurface
        this.surface = surface
    }

    /** A listener for video rendering information.  */
    interface VideoListener {
        /**
         * Called only when the frame was rendered to the surface that is current at that moment.
         */
        fun onRenderedFirstFrame()

        fun onVideoSizeChanged(width: Int, height: Int, unapplied_rotationDegrees: Int, pixelWidthHeightRatio: Float)
    }

    /**
     * An inner class, so its callbacks write the outer instance's fields directly; each event is
     * recorded where needed and then forwarded to whichever listener is set.
     */
    private inner class ComponentListener : SurfaceHolder.Callback, TextureView.SurfaceTextureListener, AudioEventListener, MetadataProcessor.ProcessorObserver, TextProcessor.ProcessorListener, ProcessingContext {

        // Video events

        override fun onVideoEnabled(counters: DecoderCounters) {
            videoDecoderCounters = counters
            if (videoDebugListener != null) {
                videoDebugListener?.onVideoEnabled(counters)
            }
        }

        override fun onVideoDecoderInitialized(decoderName: String,
                                               initializedTimestampMs: Long,
                                               initializationDurationMs: Long) {
            if (videoDebugListener != null) {
                videoDebugListener?.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs)
            }
        }

        override fun onVideoInputFormatChanged(format: Format) {
            videoFormat = format
            if (videoDebugListener != null) {
                videoDebugListener?.onVideoInputFormatChanged(format)
            }
        }

        override fun onDroppedFrames(count: Int, elapsedMs: Long) {
            if (videoDebugListener != null) {
                videoDebugListener?.onDroppedFrames(count, elapsedMs)
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int, unapplied_rotationDegrees: Int, pixelWidthHeightRatio: Float) {
            if (videoListener != null) {
                videoListener?.onVideoSizeChanged(width, height, unapplied_rotationDegrees,
                        pixelWidthHeightRatio)
            }
            if (videoDebugListener != null) {
                videoDebugListener?.onVideoSizeChanged(width, height, unapplied_rotationDegrees,
                        pixelWidthHeightRatio)
            }
        }

        override fun onRenderedFirstFrame(surface: Surface) {
            // A frame rendered to a surface that has since been replaced does not notify
            // videoListener, but the debug listener hears about every surface.
            if (videoListener != null && this@ComponentImpl.surface === surface) {
                videoListener!!.onRenderedFirstFrame()
            }
            if (videoDebugListener != null) {
                videoDebugListener?.onRenderedFirstFrame(surface)
            }
        }

        /**
         * Forwards first, then clears the stored video format and counters.
         */
        override fun onVideoDisabled(counters: DecoderCounters) {
            if (videoDebugListener != null) {
                videoDebugListener?.onVideoDisabled(counters)
            }
            videoFormat = null
            videoDecoderCounters = null
        }

        // Audio events

        override fun onAudioEnabled(counters: DecoderCounters) {
            audioDecoderCounters = counters
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioEnabled(counters)
            }
        }

        override fun onAudioSessionId(sessionId: Int) {
            audioSessionId = sessionId
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioSessionId(sessionId)
            }
        }

        override fun onAudioDecoderInitialized(decoderName: String,
                                               initializedTimestampMs: Long,
                                               initializationDurationMs: Long) {
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs)
            }
        }

        override fun onAudioInputFormatChanged(format: Format) {
            audioFormat = format
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioInputFormatChanged(format)
            }
        }

        override fun onAudioSinkUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
            }
        }

        /**
         * Clears the session id to 0 together with the audio format and counters.
         */
        override fun onAudioDisabled(counters: DecoderCounters) {
            if (audioDebugListener != null) {
                audioDebugListener?.onAudioDisabled(counters)
            }
            audioFormat = null
            audioDecoderCounters = null
            audioSessionId = 0
        }

        // Text output

        override fun onCues(cues: List<Cue>) {
            if (textOutput != null) {
                textOutput?.onCues(cues)
            }
        }

        // Metadata output

        override fun onMetadata(metadata: Metadata) {
            if (metadataOutput != null) {
                metadataOutput?.onMetadata(metadata)
            }
        }

        // SurfaceHolder.Callback implementation

        override fun surfaceCreated(holder: SurfaceHolder) {
            // A Surface from a SurfaceHolder is not owned, so passing false leaves its release to
            // the holder.
            setVideoSurfaceInternal(holder.surface, false)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // Do nothing.
        }

        /**
         * Sends null so the renderers drop the destroyed surface; because it is not owned, it is
         * not released here.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            setVideoSurfaceInternal(null, false)
        }

        // TextureView.SurfaceTextureListener implementation

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            // A new Surface is wrapped around the texture here, so this object owns it and
            // releases it later.
            setVideoSurfaceInternal(Surface(surfaceTexture), true)
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            // Do nothing.
        }

        /**
         * Sending null releases the previously owned Surface inside setVideoSurfaceInternal, since
         * it differs from null. Returning true lets TextureView release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            setVideoSurfaceInternal(null, true)
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            // Do nothing.
        }

    }
}
