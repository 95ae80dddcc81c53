/*
 * Handles two QPlay-specific actions. QPlayAuth answers the request's seed with a hex digest code
 * plus fixed MID and DID values. SetTracksInfo turns the queue arguments and the JSON track
 * metadata into a TracksInfo for the shared player. Any other action returns false so the next
 * handler in DmrService's chain can take it.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A default and sample impl for handling QPlay auth stuffs.
 *
 */
public class QPlayHandler implements PlaylistHandler {

    private Context context;
    private UpnpService upnpService;

    public QPlayHandler(Context context, UpnpService upnpService) {
        this.context = context;
        this.upnpService = upnpService;
    }

    @Override
    public boolean handle(ActionRequest request) {
        if (TextUtils.equals(request.getActionName(), "QPlayAuth")) {
            authenticate(request);
        } else if (TextUtils.equals(request.getActionName(), "SetTracksInfo")) {
            setTracksInfo(request);
        } else {
            return false;
        }
        return true;
    }

    private void setTracksInfo(ActionRequest request) {

        PlaylistHandler.TracksInfo tracks = new PlaylistHandler.TracksInfo();
        tracks.queueId= request.getStringArgument("QueueID");
        tracks.startingIndex = request.getIntArgument("StartingIndex");
        tracks.nextIndex = request.getIntArgument("NextIndex");
        String json = request.getStringArgument("TracksMetaData");
        tracks.tracks = TrackMetaDataJson.parseTracks(json);
        tracks.numberOfSuccess = request.getStringArgument("NumberOfSuccess");

        PlayerController player = PlayerHolder.getPlayer();
        player.setTracksInfo(tracks);
        // The NumberOfSuccess output is the count of parsed tracks, or 0 when parsing gave null.
        // The NumberOfSuccess input is only stored in tracks.
        request.setOutput("NumberOfSuccess", tracks.tracks!=null?tracks.tracks.size():0);
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    private static final byte[] EMPTY_BYTES = {};


    /**
     * Feeds data, then dataAfter, skipping a null part, and hex-encodes the digest in uppercase. A
     * NoSuchAlgorithmException is printed and turned into an empty result.
     */
    private static String digestHex(byte [] data, byte [] dataAfter) {
        String hexDigest = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] bytes;

            if (data != null) {
                digest.update(data);
            }

            if (dataAfter != null) {
                digest.update(dataAfter);
            }

            // Only the first 16 digest bytes are encoded, giving 32 characters. A longer digest is
            // truncated, and one shorter than 16 bytes would overrun.
            int len = 16;
            bytes = digest.digest();
            char[] out = new char[len << 1];

            // two characters form the hex value.
            for (int i = 0, j = 0; i < len; i++) {
                // High nibble first, then low: byte 0x3C yields '3' then 'c', uppercased later to
                // "3C". Masking with 0xF0 before the unsigned shift keeps a negative byte such as
                // 0xFF in range (index 15 for both).
                out[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
                out[j++] = HEX_DIGITS[0x0F & bytes[i]];
            }
            hexDigest = new String(out);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return  hexDigest!=null?hexDigest.toUpperCase():"";
    }

    private void authenticate(ActionRequest request) {

        String id = "55555555";
        String seedStr = request.getArgument("Seed").getValue();

        // The seed is converted with the platform default charset. EMPTY_BYTES adds nothing to the
        // digest.
        String code =  digestHex(seedStr.getBytes(),EMPTY_BYTES);
        request.getArgument("Code").setValue(code);
        request.getArgument("MID").setValue("");
        request.getArgument("DID").setValue(id);
    }
}
