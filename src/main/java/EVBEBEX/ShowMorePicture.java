/*
 * Pairs one picture with a time offset and serializes them as JCE tags 0 and 1, with readFrom
 * mirroring writeTo tag for tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowMorePicture extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Picture cache_pic = new Picture();
    @Nullable
    public Picture pic = null;//图片详情
    public int picTimeoffset = 0;//播放到具体几秒时显示此图片

    public ShowMorePicture() {

    }

    public ShowMorePicture(Picture pic) {
        this.pic = pic;
    }

    public ShowMorePicture(Picture pic, int picTimeoffset) {
        this.pic = pic;
        this.picTimeoffset = picTimeoffset;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (pic != null) {
            jce.write(pic, 0);
        }

        // The int is written even when it is 0, so tag 1 is always present, unlike the picture,
        // which is skipped when null.
        jce.write(picTimeoffset, 1);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        pic = (Picture) jce.read(cache_pic, 0, false);
        // Passing the current field value as the default keeps it when tag 1 is missing.
        picTimeoffset = jce.read(picTimeoffset, 1, false);
    }
}
