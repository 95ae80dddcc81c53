/*
 * Bundles a User struct with like and bonus counts, a set of boolean flags, a rank, a friendship
 * value and a map from integer keys to byte buffers, and serialises it with JCE. writeTo emits
 * tags 0 to 10 in declaration order, and readFrom reads them back in the same order with every tag
 * optional. Only user and mapDecoBuff can be missing from the output, because the nine primitive
 * fields are written on every call.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class InteractiveInfo extends JceStruct {

    static User cache_user = new User();
    /**
     * This is the template map for tag 10. The static block gives it one entry, key 0 mapped to a
     * one-byte array, so the reader learns that keys are Integers and values are byte arrays.
     */
    static Map<Integer, byte[]> cache_mapDecoBuff = new HashMap();
    private static final long serialVersionUID = 0L;

    static {
        // The buffer's content does not matter; only its type, byte[], matters to the reader.
        byte[] buffer = new byte[1];
        buffer[0] = 0;
        cache_mapDecoBuff.put(0, buffer);
    }

    @Nullable
    public User user = null;
    /**
     * likeNum, bonus, uRank and friendship are plain ints. On a fresh instance they stay 0 when
     * their tags are missing from the input.
     */
    public int likeNum = 0;
    public int bonus = 0;
    /**
     * The flags go out as JCE booleans under tags 3 to 6 and 8. A false flag is written just like
     * a true one and is never omitted.
     */
    public boolean is_forbidden = false;
    public boolean is_gifter = false;
    public boolean is_friend = false;
    public boolean is_special_care = false;
    public int uRank = 0;
    public boolean is_enable_mic = false;
    public int friendship = 0;
    @Nullable
    public Map<Integer, byte[]> mapDecoBuff = null;

    /**
     * Each constructor adds one field to the parameter list, in tag order. A caller must therefore
     * pass every earlier field to set a later one, and the longest constructor sets all eleven.
     */
    public InteractiveInfo() {
    }

    public InteractiveInfo(User user) {
        this.user = user;
    }

    public InteractiveInfo(User user, int likeNum) {
        this.user = user;
        this.likeNum = likeNum;
    }

    public InteractiveInfo(User user, int likeNum, int bonus) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend, boolean is_special_care) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
        this.is_special_care = is_special_care;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend, boolean is_special_care, int uRank) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
        this.is_special_care = is_special_care;
        this.uRank = uRank;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend, boolean is_special_care, int uRank, boolean is_enable_mic) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
        this.is_special_care = is_special_care;
        this.uRank = uRank;
        this.is_enable_mic = is_enable_mic;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend, boolean is_special_care, int uRank, boolean is_enable_mic, int friendship) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
        this.is_special_care = is_special_care;
        this.uRank = uRank;
        this.is_enable_mic = is_enable_mic;
        this.friendship = friendship;
    }

    public InteractiveInfo(User user, int likeNum, int bonus, boolean is_forbidden, boolean is_gifter, boolean is_friend, boolean is_special_care, int uRank, boolean is_enable_mic, int friendship, Map<Integer, byte[]> mapDecoBuff) {
        this.user = user;
        this.likeNum = likeNum;
        this.bonus = bonus;
        this.is_forbidden = is_forbidden;
        this.is_gifter = is_gifter;
        this.is_friend = is_friend;
        this.is_special_care = is_special_care;
        this.uRank = uRank;
        this.is_enable_mic = is_enable_mic;
        this.friendship = friendship;
        this.mapDecoBuff = mapDecoBuff;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // user is the only struct field. It is skipped when null, which leaves tag 0 out of the
        // output.
        if (this.user != null) {
            output.write((JceStruct) this.user, 0);
        }
        output.write(this.likeNum, 1);
        output.write(this.bonus, 2);
        output.write(this.is_forbidden, 3);
        output.write(this.is_gifter, 4);
        output.write(this.is_friend, 5);
        output.write(this.is_special_care, 6);
        output.write(this.uRank, 7);
        output.write(this.is_enable_mic, 8);
        output.write(this.friendship, 9);
        // A null map leaves out tag 10 entirely, but a non-null empty map is still written.
        if (this.mapDecoBuff != null) {
            output.write((Map) this.mapDecoBuff, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        // Each primitive read passes the field's current value as its default. Reading into an
        // instance that already holds data therefore keeps the old value for any tag the input
        // lacks.
        this.user = (User) input.read((JceStruct) cache_user, 0, false);
        this.likeNum = input.read(this.likeNum, 1, false);
        this.bonus = input.read(this.bonus, 2, false);
        this.is_forbidden = input.read(this.is_forbidden, 3, false);
        this.is_gifter = input.read(this.is_gifter, 4, false);
        this.is_friend = input.read(this.is_friend, 5, false);
        this.is_special_care = input.read(this.is_special_care, 6, false);
        this.uRank = input.read(this.uRank, 7, false);
        this.is_enable_mic = input.read(this.is_enable_mic, 8, false);
        this.friendship = input.read(this.friendship, 9, false);
        // This cast is unchecked. The map's Integer key and byte[] value types come from
        // cache_mapDecoBuff.
        this.mapDecoBuff = (Map) input.read((Object) cache_mapDecoBuff, 10, false);
    }
}
