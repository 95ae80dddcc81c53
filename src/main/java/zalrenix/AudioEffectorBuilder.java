/*
 * Collects an audio effector configuration through chained setters and then assembles an
 * AudioEffectorApi from it. The configuration has producer tracks (file tracks from addTrack plus
 * at most one voice track), one media-file consumer, one player consumer, track groups, a global
 * PCM format and buffer pool sizes. build first runs validateConfig. It then creates one
 * AudioBufferPool and shares it with every track. Tracks are added in this order: voice, file
 * producers, consumers. Groups are bound next, then the api is prepared. If any step throws, the
 * partly built api is released before the exception propagates. groupTracks checks names against
 * tracks already added, so it must be called after addTrack and setVoiceTrack.
 */
package zalrenix;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.api.AudioEffectorApi;
import com.tencent.audioeffect.api.MediaConsumerTrack;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.opensl.OpenslLib;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioEffectorBuilder {
    
    /**
     * LinkedHashMap keeps insertion order, so addProducerTracks adds file producer tracks to the
     * api in the order addTrack was called. The values are the per-track PCM formats that
     * computeBufferSize checks.
     */
    private Map<String, PCMFormat> tracksByName = new LinkedHashMap<>();
    /**
     * Producer track names split into disjoint sets; groupTracks rejects overlaps, and
     * validateConfig requires the sets together to cover every producer track.
     */
    private List<Set<String>> trackGroups = new LinkedList<>();
    
    private Context applicationContext;
    private Handler callbackHandler;
    private String effectTag;
    /**
     * With the default of Long.MAX_VALUE, a build that never calls setMaxRecordTimeUs passes the
     * largest possible limit to the api.
     */
    private long maxRecordTimeUs = Long.MAX_VALUE;
    private ErrorListener errorListener;
    /**
     * -1 means "not set"; validateConfig rejects a build until setBufferPool stores positive
     * values for both this and bufferLength.
     */
    private int bufferPoolSize = -1;
    private int bufferLength = -1;
    /**
     * Required: validateConfig throws without it, and computeBufferSize uses it as the reference
     * size that all other formats must match.
     */
    private PCMFormat globalPcmFormat;
    
    private String playerTrackName;
    private PCMFormat playerPcmFormat;
    
    private String consumerTrackName;
    private String consumerFilePath;
    private PCMFormat consumerPcmFormat;
    private MediaConsumerTrack.FileFormat consumerFileFormat;
    
    private String voiceTrackName;
    private PCMFormat voicePcmFormat;
    private String voiceFilePath;
    private int voiceTrackMode;
    /**
     * When non-null, addVoiceTrack passes the voice track a TrackConfig built from this path and
     * applicationContext; otherwise it passes null.
     */
    private String assetPath;
    
    public AudioEffectorBuilder() {
    }
    
    public AudioEffectorBuilder setGlobalPcmFormat(@NonNull PCMFormat globalPcmFormat) {
        this.globalPcmFormat = globalPcmFormat;
        return this;
    }
    
    public AudioEffectorBuilder setApplicationContext(@NonNull Context context) {
        applicationContext = context;
        return this;
    }
    
    /**
     * Zero and negative values are rejected at run time, not only by the annotation, so the stored
     * limit is always at least 1.
     */
    public AudioEffectorBuilder setMaxRecordTimeUs(@IntRange(from = 1L, to = Long.MAX_VALUE) long maxTimeUs)
            throws IllegalArgumentException {
        if (maxTimeUs <= 0) {
            throw new IllegalArgumentException("maxRecordTimeUs <= 0");
        } else {
            maxRecordTimeUs = maxTimeUs;
            return this;
        }
    }
    
    public AudioEffectorBuilder setErrorListener(@Nullable ErrorListener listener) {
        errorListener = listener;
        return this;
    }
    
    /**
     * 添加player源
     */
    public AudioEffectorBuilder addTrack(@NonNull String trackName, @NonNull PCMFormat pcmFormat) {
        // Rejects a name already used by addTrack or by the voice track, so a repeated name throws
        // rather than replacing the stored format.
        validateTrackName(trackName);
        tracksByName.put(trackName, pcmFormat);
        return this;
    }
    
    /**
     * Names are checked only against producer tracks (file tracks and the voice track); consumer
     * and player names are not compared here.
     */
    private void validateTrackName(@NonNull String trackName) {
        checkParameter(trackName, "trackName");
        if (TextUtils.isEmpty(trackName)) {
            throw new IllegalArgumentException("track name:[" + trackName + "] invalid");
        } else {
            boolean exists = tracksByName.containsKey(trackName);
            exists |= TextUtils.equals(trackName, voiceTrackName);
            if (!exists) {
                return;
            }
            throw new IllegalArgumentException("track already added :" + trackName);
        }
    }
    
    public AudioEffectorBuilder setVoiceTrack(@NonNull String trackName, @NonNull String path,
            @NonNull PCMFormat fileSourcePCMFormat, int mode) {
        checkParameter(trackName, "trackName");
        checkParameter(path, "voiceFilePath");
        checkParameter(fileSourcePCMFormat, "voicePcmFormat");
        // Only one voice track is allowed; a second call throws before any field changes, so the
        // first configuration stays intact.
        if (voiceTrackName != null) {
            throw new IllegalStateException(
                    "voice track already added, and only one can be added.");
        } else {
            validateTrackName(trackName);
            voiceTrackName = trackName;
            voiceTrackMode = mode;
            voiceFilePath = path;
            voicePcmFormat = fileSourcePCMFormat;
            return this;
        }
    }
    
    /**
     * Every name must already be registered by addTrack or setVoiceTrack at the time of this call.
     * Repeated names within one call collapse into one HashSet entry, so groupTracks("a","a")
     * yields {a}. The new set must share no name with any existing group: after
     * groupTracks("a","b"), groupTracks("b","c") throws, while groupTracks("c") succeeds.
     */
    public AudioEffectorBuilder groupTracks(@NonNull String... trackNamesToGroup) {
        if (trackNamesToGroup.length == 0) {
            throw new IllegalArgumentException("trackNamesToGroup.length == 0");
        } else {
            for (String name : trackNamesToGroup) {
                if (TextUtils.isEmpty(name)) {
                    throw new IllegalArgumentException("trackNamesToGroup contains empty string");
                }
                
                if (!tracksByName.containsKey(name) && !TextUtils
                        .equals(name, voiceTrackName)) {
                    throw new IllegalArgumentException("unknown track to group :" + name);
                }
            }
            
            Set<String> newSet = new HashSet<>(Arrays.asList(trackNamesToGroup));
            Iterator<Set<String>> trackNameSetIterator = trackGroups.iterator();
            
            Set<String> trackNameSet;
            // The new set is added only after the loop has scanned every existing group without
            // finding an intersection; reaching the throw below means an overlap was found.
            do {
                if (!trackNameSetIterator.hasNext()) {
                    trackGroups.add(newSet);
                    return this;
                }
                
                trackNameSet = trackNameSetIterator.next();
            } while (!intersects(trackNameSet, newSet));
            
            throw new IllegalArgumentException("some track already grouped");
        }
    }
    
    /**
     * 设置保存数据的地址。
     */
    public AudioEffectorBuilder setConsumerTrack(@NonNull String consumerTrackName,
            @NonNull String pathToSaveFile, @NonNull PCMFormat outputSavePcmFormat,
            @NonNull MediaConsumerTrack.FileFormat fileFormat) {
        // The duplicate check comes before the null and empty checks, so a second call throws even
        // when its own arguments are valid.
        if (this.consumerTrackName != null) {
            throw new IllegalArgumentException("can only add one mediaCodecConsumerTrack");
        } else {
            checkParameter(consumerTrackName, "consumerTrackName");
            checkParameter(pathToSaveFile, "pathToSaveFile");
            checkParameter(outputSavePcmFormat, "outputSavePcmFormat");
            checkParameter(fileFormat, "fileFormat");
            this.consumerTrackName = consumerTrackName;
            consumerFilePath = pathToSaveFile;
            consumerPcmFormat = outputSavePcmFormat;
            consumerFileFormat = fileFormat;
            return this;
        }
    }
    
    /**
     * Like setConsumerTrack, this allows only one player track and checks for a duplicate before
     * validating its arguments.
     */
    public AudioEffectorBuilder setPlayerTrack(@NonNull String audioPlayerConsumerTrackName,
            @NonNull PCMFormat audioPlayerConsumerTrackPcmFormat) {
        if (playerTrackName != null) {
            throw new IllegalArgumentException("can only add one audioPlayerConsumerTrack");
        } else {
            checkParameter(audioPlayerConsumerTrackName, "audioPlayerConsumerTrackName");
            checkParameter(audioPlayerConsumerTrackPcmFormat, "audioPlayerConsumerTrackPcmFormat");
            playerTrackName = audioPlayerConsumerTrackName;
            playerPcmFormat = audioPlayerConsumerTrackPcmFormat;
            return this;
        }
    }
    
    /**
     * Walks collection1 and returns true at the first element that collection2 contains; an empty
     * collection1 gives false.
     */
    private <T> boolean intersects(Collection<T> collection1, Collection<T> collection2) {
        Iterator iterator = collection1.iterator();
        
        Object e;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            e = iterator.next();
        } while (!collection2.contains(e));
        
        return true;
    }
    
    /**
     * Capacity is the pool size and length is the size of each AudioBuffer. validateConfig later
     * also requires length to be at least the normalized PCM buffer size from computeBufferSize.
     */
    public AudioEffectorBuilder setBufferPool(@IntRange(from = 1, to = Integer.MAX_VALUE) int capacity,
            @IntRange(from = 1, to = Integer.MAX_VALUE) int length) {
        if (capacity < 1) {
            throw new IllegalArgumentException("bufferPoolSize < 1");
        } else if (length < 1) {
            throw new IllegalArgumentException("bufferLength < 1");
        } else {
            bufferPoolSize = capacity;
            bufferLength = length;
            return this;
        }
    }
    
    /**
     * Requires setApplicationContext to have been called earlier, because addVoiceTrack pairs this
     * path with the context. A null path is accepted, and it leaves the voice track without a
     * TrackConfig.
     */
    public AudioEffectorBuilder setAssetPath(String path) {
        if (applicationContext == null) {
            throw new NullPointerException("applicationContext() should be called first!");
        } else {
            assetPath = path;
            return this;
        }
    }
    
    public AudioEffectorApi build() throws IllegalStateException {
        validateConfig();
        AudioEffectorApi effectorApi = null;
        
        try {
            // One pool is shared by every producer and consumer track created below.
            AudioBufferPool audioBufferPool = new AudioBufferPool(bufferPoolSize, bufferLength);
            
            effectorApi = new AudioEffectorApi(
                    audioBufferPool, globalPcmFormat, errorListener,
                    maxRecordTimeUs,
                    callbackHandler);
            // The extra slot leaves room for the voice track next to the file producer tracks.
            HashMap<String, AbstractProducerTrack> producerTrackMap = new HashMap<>(tracksByName.size() + 1);
            
            // Before rethrowing, an IllegalStateException from creating the voice track reports
            // code 1001 to the listener, and OpenslLib.NotSupportException reports 9999. The outer
            // catch then releases the api.
            try {
                addVoiceTrack(effectorApi, audioBufferPool,
                        producerTrackMap);
            } catch (IllegalStateException e) {
                if (errorListener != null) {
                    errorListener.onError(1001);
                }
                throw e;
            } catch (OpenslLib.NotSupportException e) {
                if (errorListener != null) {
                    errorListener.onError(9999);
                }
                throw e;
            }
            
            addProducerTracks(effectorApi, audioBufferPool,
                    producerTrackMap);
            addConsumerTracks(effectorApi, audioBufferPool);
            // Must run after both producer steps, because bindTrackGroups resolves group names
            // through producerTrackMap, which those steps fill.
            bindTrackGroups(effectorApi, producerTrackMap);
            effectorApi.createSplitTrack(effectTag);
            effectorApi.prepare();
            return effectorApi;
        } catch (Exception e) {
            if (effectorApi != null) {
                effectorApi.release();
            }
            throw e;
        }
    }
    
    /**
     * Turns each name set into an array of the matching producer track objects, in the set's
     * iteration order, and passes one array per group to the api.
     */
    private void bindTrackGroups(AudioEffectorApi api, Map<String, AbstractProducerTrack> map) {
        Iterator<Set<String>> trackGroupIterator = trackGroups.iterator();
        
        while (trackGroupIterator.hasNext()) {
            Set<String> trackNameSet = trackGroupIterator.next();
            AbstractProducerTrack[] tracks = new AbstractProducerTrack[trackNameSet.size()];
            int i = 0;
            
            for (Iterator iterator = trackNameSet.iterator(); iterator.hasNext(); ++i) {
                tracks[i] = map.get(iterator.next());
            }
            
            api.groupTracks(tracks);
        }
    }
    
    /**
     * Adds the media-file consumer first, then the player, each only if it was configured. An
     * IOException while creating either one is rethrown as IllegalStateException, which build's
     * catch then handles.
     */
    private void addConsumerTracks(AudioEffectorApi api, ObjectPool<AudioBuffer> bufferPool) {
        try {
            if (consumerTrackName != null) {
                api.addConsumerTrack(new MediaConsumerTrack(consumerTrackName,
                        bufferPool, consumerPcmFormat,
                        consumerFilePath,
                        consumerFileFormat));
            }
            if (playerTrackName != null) {
                api.addConsumerTrack(new AudioPlayerConsumerTrack(applicationContext,
                        playerTrackName,
                        playerPcmFormat, bufferPool));
            }
        } catch (IOException e) {
            throw new IllegalStateException("create consumerTask failed", e);
        }
    }
    
    /**
     * Creates one FileProducerTrack per addTrack entry, using the shared pool and that entry's
     * format. Each track is registered with the api and recorded by name for bindTrackGroups.
     */
    private void addProducerTracks(AudioEffectorApi api, ObjectPool<AudioBuffer> bufferPool,
            Map<String, AbstractProducerTrack> map) {
        Iterator iterator = tracksByName.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String trackName = (String) entry.getKey();
            PCMFormat pcmFormat = (PCMFormat) entry.getValue();
            FileProducerTrack track = new FileProducerTrack(trackName, bufferPool, pcmFormat);
            api.addTrack(track);
            map.put(trackName, track);
        }
    }
    
    private void addVoiceTrack(AudioEffectorApi api, ObjectPool<AudioBuffer> bufferPool,
            Map<String, AbstractProducerTrack> map) {
        // Without setVoiceTrack, nothing is added and the map gets no voice entry.
        if (voiceTrackName != null) {
            VoiceProducerTrack microphoneTrack = new VoiceProducerTrack(voiceTrackName, bufferPool,
                    voicePcmFormat, voiceFilePath,
                    assetPath != null ? new VoiceProducerTrack.TrackConfig(applicationContext,
                            assetPath) : null, voiceTrackMode);
            api.addTrack(microphoneTrack);
            map.put(voiceTrackName, microphoneTrack);
        }
        
    }
    
    /**
     * Checks run in a fixed order, and the first failure throws IllegalStateException: global
     * format, then buffer sizes, then at least one producer and one consumer, then full grouping.
     * Because groups are disjoint and contain only known producer names, a matching total means
     * every producer is grouped exactly once. Example: with file tracks a and b plus voice v,
     * trackCount is 3. Groups {a,b} and {v} sum to 3 and pass; {a,b} alone sums to 2 and fails.
     */
    private void validateConfig() {
        if (globalPcmFormat == null) {
            throw new IllegalStateException("globalPcmFormat not set");
        } else {
            // Inconsistent PCM formats throw from here before any pool-size check runs.
            int bufferSize = computeBufferSize();
            if (bufferPoolSize <= 0) {
                throw new IllegalStateException("mAudioBufferCapacity <= 0");
            } else if (bufferLength <= 0) {
                throw new IllegalStateException("mAudioBufferLength <= 0");
            } else if (bufferLength < bufferSize) {
                throw new IllegalStateException("AudioBufferLength < pcmBuffer");
            } else {
                int trackCount =
                        tracksByName.size() + (voiceTrackName == null ? 0 : 1);
                if (trackCount == 0) {
                    throw new IllegalStateException("no producer track is added");
                } else if (consumerTrackName == null && playerTrackName == null) {
                    throw new IllegalStateException("no consumer track is added");
                } else {
                    Iterator iterator = trackGroups.iterator();
                    
                    int i = 0;
                    while (iterator.hasNext()) {
                        Set set = (Set) iterator.next();
                        i += set.size();
                    }
                    
                    if (i != trackCount) {
                        throw new IllegalStateException(
                                "you have one or more not-grouped track");
                    }
                }
            }
        }
    }
    
    private int computeBufferSize() {
        // Starting from -1 makes the global format the reference size. Each configured format
        // after it, including every addTrack format, must match that size or mergeBufferSize
        // throws.
        int bufferSize = mergeBufferSize(globalPcmFormat, -1);
        bufferSize = mergeBufferSize(voicePcmFormat, bufferSize);
        bufferSize = mergeBufferSize(playerPcmFormat, bufferSize);
        bufferSize = mergeBufferSize(consumerPcmFormat, bufferSize);
        
        for (PCMFormat pcmFormat : tracksByName.values()) {
            bufferSize = mergeBufferSize(pcmFormat, bufferSize);
        }
        
        // This only triggers if the global format's normalized size is zero or negative, because
        // every later format must equal it.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("PCMFormat.bufferSize <= 0");
        } else {
            return bufferSize;
        }
    }
    
    /**
     * A negative bufferSize means no reference has been set yet, so the first non-null format sets
     * it. Later formats must match it exactly, and null formats leave it unchanged. Example:
     * reference 4096; a mono format with bufferSize 2048 gives 4096 and passes, while a stereo
     * format with bufferSize 2048 gives 2048 and throws.
     */
    private int mergeBufferSize(@Nullable PCMFormat pcmFormat, int bufferSize) {
        if (pcmFormat == null) {
            return bufferSize;
        } else {
            // single-channel sizes are doubled so that all formats compare in the same unit
            int i = (pcmFormat.getChannelCount() == 1 ? 2 : 1) * pcmFormat.bufferSize;
            if (bufferSize < 0) {
                bufferSize = i;
            } else if (i != bufferSize) {
                throw new IllegalStateException(
                        "inconsistent PCMFormat.bufferSize. STEREO buffer MUST have double size of MONO buffer.");
            }
            
            return bufferSize;
        }
    }
    
    /**
     * Rejects null for any type and a zero-length value for Strings, both with
     * IllegalArgumentException naming the parameter.
     */
    private static void checkParameter(Object parameter, String parameterName) {
        if (parameter == null) {
            throw new IllegalArgumentException("parameter " + parameterName + " is null");
        } else if (parameter instanceof String && ((String) parameter).length() == 0) {
            throw new IllegalArgumentException(
                    "String parameter " + parameterName + " is empty");
        }
    }
    
    /**
     * ObjectPool of AudioBuffers of one fixed length. The prepare override resets a buffer and
     * counts it as reclaimed, and the destroy override only counts it as abandoned.
     */
    static final class AudioBufferPool extends ObjectPool<AudioBuffer> {
        private final int bufferLength;
        
        private int reclaimCount;
        private int abandonCount;
        
        public AudioBufferPool(int capacity, int length) {
            super(capacity);
            bufferLength = length;
        }
        
        protected AudioBuffer newBuffer() {
            return new AudioBuffer(bufferLength);
        }
        
        @Override
        protected AudioBuffer create() {
            return newBuffer();
        }
        
        @Override
        protected void prepare(AudioBuffer audioBuffer) {
            recycleBuffer(audioBuffer);
        }
        
        @Override
        protected void destroy(AudioBuffer audioBuffer) {
            abandonBuffer(audioBuffer);
        }
        
        protected void recycleBuffer(AudioBuffer audioBuffer) {
            audioBuffer.reset();
            ++reclaimCount;
            // Logs the reclaim-to-abandon ratio while the abandon count is a nonzero multiple of
            // 100, on every reclaim during that time. For example, 500 reclaims against 100
            // abandons logs 5.0.
            if (abandonCount != 0 && abandonCount % 100 == 0) {
                AeLogger.log.verbose("SyncAudioBufferPool",
                        "statistics for reuse Reclaim / Abandon ratio "
                                + reclaimCount * 1.0F / abandonCount);
            }
        }
        
        protected void abandonBuffer(AudioBuffer audioBuffer) {
            ++abandonCount;
        }
        
    }
    
}
