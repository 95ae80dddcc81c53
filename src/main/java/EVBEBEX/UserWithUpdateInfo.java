/*
 * Combines a User with an album name, a show name, an int play count, an int update time and a
 * long play count, encoded as a JCE struct under tags 0 to 5. The object fields (user, albumName,
 * showName) are skipped on write when null, and the three numeric fields are always written.
 * readFrom decodes user from a shared template and reads the remaining tags in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserWithUpdateInfo extends JceStruct {
    static User userDefault = new User();
    private static final long serialVersionUID = 0L;
    @Nullable
    public User user = null;
    @Nullable
    public String albumName = "";
    @Nullable
    public String showName = "";
    /**
     * playNum is an int under tag 3, while lPlayNum is a long under tag 5; they are separate
     * fields, and nothing here keeps them in sync.
     */
    public int playNum = 0;
    public int updateTime = 0;
    public long lPlayNum = 0;

    public UserWithUpdateInfo() {
    }

    /**
     * Each overload sets a leading prefix of the fields in declaration order; the rest keep their
     * initial null, empty-string or zero values.
     */
    public UserWithUpdateInfo(User user) {
        this.user = user;
    }

    public UserWithUpdateInfo(User user, String albumName) {
        this.user = user;
        this.albumName = albumName;
    }

    public UserWithUpdateInfo(User user, String albumName, String showName) {
        this.user = user;
        this.albumName = albumName;
        this.showName = showName;
    }

    public UserWithUpdateInfo(User user, String albumName, String showName, int playNum) {
        this.user = user;
        this.albumName = albumName;
        this.showName = showName;
        this.playNum = playNum;
    }

    public UserWithUpdateInfo(User user, String albumName, String showName, int playNum, int updateTime) {
        this.user = user;
        this.albumName = albumName;
        this.showName = showName;
        this.playNum = playNum;
        this.updateTime = updateTime;
    }

    public UserWithUpdateInfo(User user, String albumName, String showName, int playNum, int updateTime, long lPlayNum) {
        this.user = user;
        this.albumName = albumName;
        this.showName = showName;
        this.playNum = playNum;
        this.updateTime = updateTime;
        this.lPlayNum = lPlayNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        if (this.albumName != null) {
            _os.write(this.albumName, 1);
        }
        if (this.showName != null) {
            _os.write(this.showName, 2);
        }
        _os.write(this.playNum, 3);
        _os.write(this.updateTime, 4);
        _os.write(this.lPlayNum, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.user = (User) _is.read(userDefault, 0, false);
        this.albumName = _is.readString(1, false);
        this.showName = _is.readString(2, false);
        this.playNum = _is.read(this.playNum, 3, false);
        this.updateTime = _is.read(this.updateTime, 4, false);
        this.lPlayNum = _is.read(this.lPlayNum, 5, false);
    }
}
