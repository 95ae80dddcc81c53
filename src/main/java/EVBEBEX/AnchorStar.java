/*
 * Groups a User, an Album and a background Picture and serializes them at tags 0 to 2 through JCE,
 * skipping any that is null. readFrom decodes them with static prototype instances created when
 * the class loads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorStar extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public User user = null;
    @Nullable
    public Album album = null;
    @Nullable
    public Picture backgroundCover = null;

    /**
     * Created once at class load and shared by every AnchorStar; readFrom passes them only to name
     * the struct type for each tag.
     */
    static User cache_user = new User();
    static Album cache_album = new Album();
    static Picture cache_backgroundCover = new Picture();

    public AnchorStar() {
    }

    public AnchorStar(User user) {
        this.user = user;
    }

    public AnchorStar(User user, Album album) {
        this.user = user;
        this.album = album;
    }

    public AnchorStar(User user, Album album, Picture backgroundCover) {
        this.user = user;
        this.album = album;
        this.backgroundCover = backgroundCover;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.user != null) {
            jceOutputStream.write(this.user, 0);
        }
        if (this.album != null) {
            jceOutputStream.write(this.album, 1);
        }
        if (this.backgroundCover != null) {
            jceOutputStream.write(this.backgroundCover, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each cast relies on the prototype having the same class as the field it fills.
        this.user = (User) jceInputStream.read(cache_user, 0, false);
        this.album = (Album) jceInputStream.read(cache_album, 1, false);
        this.backgroundCover = (Picture) jceInputStream.read(cache_backgroundCover, 2, false);
    }
}
