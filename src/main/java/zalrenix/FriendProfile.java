/*
 * Profile data for a chat peer: face URL and nickname, plus level, special type and user type
 * parsed from a TIMUserProfile's custom fields.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMUserProfile;

import java.util.Map;

public class FriendProfile {
    public String faceUrl;
    public String nickName;
    public int level;
    public int specialType;
    public int userType;

    public FriendProfile(String faceUrl, String nickName) {
        this.faceUrl = faceUrl;
        this.nickName = nickName;
    }

    public FriendProfile(@NonNull TIMUserProfile profile) {
        this(profile.getFaceUrl(), profile.getNickName());

        // Each custom value is bytes of decimal text, decoded with the default charset; a missing
        // key yields 0. Example: the bytes of "3" under the level key give level 3.
        Map<String, byte[]> map = profile.getCustomInfo();
        try {
            if (map != null) {
                byte[] level = map.get("Tag_Profile_Custom_Level");
                byte[] userType = map.get("Tag_Profile_Custom_UserType");
                byte[] special = map.get("Tag_Profile_Custom_Special");

                int lev = (level == null) ? 0 : Integer.parseInt(new String(level));
                int sp = (special == null) ? 0 : Integer.parseInt(new String(special));
                int type = (userType == null) ? 0 : Integer.parseInt(new String(userType));
                // All three fields are assigned only after every parse succeeds, so one
                // non-numeric value leaves all three at 0.
                this.level = lev;
                this.specialType = sp;
                this.userType = type;
            }
        } catch (RuntimeException e) {
            Logger3.error("FriendInfoBiz", e.getMessage());
        }
    }

    public String getNickName() {
        // A null nickname is returned as an empty string.
        return nickName == null ? "" : nickName;
    }

    public int getSpecialType() {
        return specialType;
    }

    int getUserType() {
        return userType;
    }
}
