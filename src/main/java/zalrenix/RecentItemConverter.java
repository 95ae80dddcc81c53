/*
 * Converts one play-history record into an ItemWithPlayTime. It copies the record's id and times,
 * then picks the item type and related id from the record's data type.
 */
package zalrenix;

import EVBEBEX.ItemWithPlayTime;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;

import com.tencent.radio.mine.model.BizRecentData;

/**
 * 播放记录相关的实体转换
 */
public class RecentItemConverter {

    @NonNull
    public static ItemWithPlayTime toItemWithPlayTime(BizRecentData data, boolean useAlbumResId) {
        ItemWithPlayTime itemWithPlayTime = new ItemWithPlayTime();
        itemWithPlayTime.itemId = data.dataId;
        // Both values are divided by 1000 with truncation, so 90500 becomes 90; the play time is
        // then narrowed to int.
        itemWithPlayTime.spend = data.spend / 1000;
        itemWithPlayTime.playTimeStamp = (int) (data.playTime / 1000L);

        // Types 1, 2 and 4 become item type 1, and type 3 becomes item type 2. Only types 1 and 3
        // set relatedId, and both require jceStruct to be a ShowInfo. Any other type keeps the new
        // object's default item type and id.
        switch (data.dataType) {
            case 1: {
                if (useAlbumResId) {
                    itemWithPlayTime.itemId = BizRecentData.buildAlbumDataId(data.dataId, data.relateId);
                }
                itemWithPlayTime.relatedId = RadioUtil.getShowId((ShowInfo) data.jceStruct);
                itemWithPlayTime.itemType = 1;
                break;
            }
            case 2: {
                itemWithPlayTime.itemType = 1;
                break;
            }
            case 3: {
                itemWithPlayTime.relatedId = RadioUtil.getAlbumOrShowId((ShowInfo) data.jceStruct);
                itemWithPlayTime.itemType = 2;
                break;
            }
            case 4: {
                itemWithPlayTime.itemType = 1;
                break;
            }
        }

        return itemWithPlayTime;
    }
}
