/*
 * Decides when the player keeps loading media and when it may start playing, exposing each
 * decision both through ListController methods and through ExoPlayer's LoadControl callbacks,
 * which simply forward to them. Load decisions combine a buffered-duration window (minimum and
 * maximum, in microseconds) with a byte target. The byte target is summed per selected track
 * whenever tracks are bound and pushed into the DefaultAllocator. Each load decision is mirrored
 * into the optional LoadTypeController as its "loaded enough" flag. Preparing, stopping and
 * releasing reset that state; stopping and releasing also reset the allocator.
 */
package zalrenix;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class BufferLoadControl implements ListController, LoadControl {
    /**
     * May be null; every use is guarded, and then no loaded-enough flag is reported.
     */
    private final LoadTypeController loadTypeController;
    private static final String TAG = DataSourceUtils.buildSourceTag("CustomLoadControl");
    /**
     * Result of the latest load decision; starts true and is set back to true by every reset.
     */
    private boolean buffering = true;
    private final DefaultAllocator allocator;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    /**
     * Byte target for the currently selected tracks, compared against the allocator's allocated
     * bytes in isItemChecked. It is zero until tracks are bound and after every reset.
     */
    private int bufferedBytes;

    public BufferLoadControl() {
        this(null);
    }

    public BufferLoadControl(LoadTypeController loadTypeController) {
        this(loadTypeController, new DefaultAllocator(true, 65536));
    }

    public BufferLoadControl(LoadTypeController loadTypeController, DefaultAllocator defaultAllocator) {
        // Defaults in milliseconds: 15000 minimum and 30000 maximum buffer, 2500 before first
        // playback and 5000 after a rebuffer.
        this(loadTypeController, defaultAllocator, 15000, 30000, 2500, 5000);
    }

    public BufferLoadControl(LoadTypeController loadTypeController, DefaultAllocator defaultAllocator, int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        this.loadTypeController = loadTypeController;
        this.allocator = defaultAllocator;
        // The int is multiplied by a long literal so the product is computed in long; for example,
        // 15000 ms becomes 15,000,000 us.
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        // These parameters are already long, so the int literal 1000 cannot overflow here.
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000;
    }

    @Override
    public void clearAll() {
        // Resets flags and the byte target but keeps the allocator's memory, unlike refresh and
        // release.
        resetBuffering(false);
    }

    @Override
    public void bindItems(PlayerRenderer[] renderers, TrackGroupArray trackGroupInfo, TrackSelectionArray trackSelectionInfo) {
        // Recomputed from zero so a new selection replaces the previous target instead of adding
        // to it.
        this.bufferedBytes = 0;
        for (int i = 0; i < renderers.length; i++) {
            // Renderers without a selected track add nothing, so an empty selection gives a target
            // of zero bytes.
            if (trackSelectionInfo.get(i) != null) {
                this.bufferedBytes += MathUtil.getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        // The allocator gets the same byte total that isItemChecked compares against.
        this.allocator.setTargetBufferSize(this.bufferedBytes);
    }

    @Override
    public void refresh() {
        // refresh and release behave the same: both also reset the allocator.
        resetBuffering(true);
    }

    @Override
    public void release() {
        resetBuffering(true);
    }

    @Override
    public Allocator getAdapter() {
        return this.allocator;
    }

    @Override
    public boolean setItemChecked(long bufferedDurationUs, boolean playing) {
        // A true second argument selects the after-rebuffer threshold; shouldStartPlayback passes
        // the rebuffering flag here.
        long j = playing ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        // A threshold of zero or less allows playback at once. Example: with 3 s buffered, the 2.5
        // s threshold passes but the 5 s after-rebuffer threshold does not.
        return j <= 0 || bufferedDurationUs >= j;
    }

    @Override
    public boolean isItemChecked(long bufferedDurationUs) {
        int loadControl = bufferState(bufferedDurationUs);
        // Compares the allocator's total allocated bytes with the byte target from the last track
        // binding.
        boolean isEnough = this.allocator.getTotalBytesAllocated() >= this.bufferedBytes;
        boolean shouldBuffer = true;
        // Below the minimum it always loads; inside the window it loads only until the byte target
        // is reached; above the maximum it stops. Example: 20 s buffered with the default 15–30 s
        // window keeps loading only while allocated bytes stay under the target.
        if (loadControl == 2 || (loadControl == 1 && !isEnough)) {
            shouldBuffer = true;
        } else {
            shouldBuffer = false;
        }
        // Stored so the LoadTypeController flag and the return value always agree.
        this.buffering = shouldBuffer;
        // Loading continues exactly when "loaded enough" is reported false, which lets that
        // controller's waiters proceed.
        if (this.loadTypeController != null) {
            if (this.buffering) {
                this.loadTypeController.setLoadedEnough(false);
            } else {
                this.loadTypeController.setLoadedEnough(true);
            }
        }
        return this.buffering;
    }

    // The same decisions as ExoPlayer's LoadControl asks for them: prepared/stopped/released as
    // clearAll/refresh/release, the allocator, the byte target, and the two buffer checks.
    @Override
    public void onPrepared() {
        clearAll();
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        this.bufferedBytes = 0;
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections[i] != null) {
                this.bufferedBytes += MathUtil.getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        this.allocator.setTargetBufferSize(this.bufferedBytes);
    }

    @Override
    public void onStopped() {
        refresh();
    }

    @Override
    public void onReleased() {
        release();
    }

    @Override
    public Allocator getAllocator() {
        return getAdapter();
    }

    @Override
    public long getBackBufferDurationUs() {
        // Zero means no media behind the playback position is kept.
        return 0;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // Playback position and speed are ignored; only the buffered duration and allocated bytes
        // matter.
        return isItemChecked(bufferedDurationUs);
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // The target live offset and the speed are not used.
        return setItemChecked(bufferedDurationUs, rebuffering);
    }

    // 0: above the maximum buffer, 2: below the minimum buffer, 1: in between
    private int bufferState(long bufferedDurationUs) {
        if (bufferedDurationUs > this.maxBufferUs) {
            return 0;
        }
        if (bufferedDurationUs < this.minBufferUs) {
            return 2;
        }
        return 1;
    }

    private void resetBuffering(boolean resetAllocator) {
        // Clears the byte target and reports "not loaded enough" so that loading may resume after
        // preparation, stop or release.
        this.bufferedBytes = 0;
        this.buffering = true;
        if (this.loadTypeController != null) {
            this.loadTypeController.setLoadedEnough(false);
        }
        // Only refresh and release pass true; clearAll keeps the allocator's memory.
        if (resetAllocator) {
            this.allocator.reset();
        }
    }
}
