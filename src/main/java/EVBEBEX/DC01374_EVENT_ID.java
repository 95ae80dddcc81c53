/*
 * Holds seven fixed string values as constants on a JCE struct with no instance fields, so writeTo
 * and readFrom do nothing. Each value is spelled exactly like its identifier.
 */
package EVBEBEX;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DC01374_EVENT_ID extends JceStruct {
    @NonNull
    public static final String play_start = "play_start";
    @NonNull
    public static final String play_start_first_buffer = "play_start_first_buffer";
    @NonNull
    public static final String play_stop = "play_stop";
    @NonNull
    public static final String download_stop = "download_stop";
    @NonNull
    public static final String play_buffer_occur = "play_buffer_occur";
    @NonNull
    public static final String play_nonfluency = "play_nonfluency";
    @NonNull
    public static final String play_seek = "play_seek";
    
    public DC01374_EVENT_ID() {
    }
    
    /**
     * No fields exist to write or read, so both methods are empty.
     */
    public void writeTo(final JceOutputStream os) {
    }
    
    public void readFrom(final JceInputStream is) {
    }
}
