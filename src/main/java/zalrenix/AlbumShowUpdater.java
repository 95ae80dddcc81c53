package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.playback.model.program.ProgramShow;

/**
 * 可以将一个节目更新到一张专辑中。
 */
public interface AlbumShowUpdater
{
    /* 将节目{@link show}更新到相关专辑中
    * @param show 需要更新到相关专辑中的节目
    * */
    void updateShowInAlbum(@NonNull ProgramShow show);
}
