/*
 * Converts a column and its item list into an AsmrPackData. It returns null when the column is
 * null, its id is empty, or no items remain after null entries are removed. Each remaining item
 * becomes a sound item tagged with the column id, and the pack carries the column's title and
 * images.
 */
package zalrenix;

import EVBEBEX.AsmrColumn;
import EVBEBEX.AsmrItem;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundItem;

import java.util.ArrayList;

/**
 * 转换工具类
 */

public final class AsmrDataConvertUtil {
    @Nullable
    public static AsmrPackData toAsmrPackData(@Nullable AsmrColumn asmrColumn) {
        AsmrPackData asmrPackData = null;
        if (asmrColumn == null || TextUtils.isEmpty(asmrColumn.id)) {
            Logger3.warn("AsmrDataConvertUtil", "asmrColumn is null");
            return asmrPackData;
        }

        ArrayList<AsmrItem> asmrItemList = asmrColumn.asmrItemList;
        // This call works on the column's own list rather than a copy, so the emptiness check
        // below sees the list as it is after the call.
        RadioUtil.removeNullElements(asmrItemList);
        if (RadioUtil.isCollectionEmpty(asmrItemList)) {
            Logger3.warn("AsmrDataConvertUtil", "asmrItemList is null");
            return asmrPackData;
        }

        ArrayList<AsmrSoundItem> asmrSoundItems = new ArrayList<>(asmrItemList.size());
        for (int i = 0, count = asmrItemList.size(); i < count; i++) {
            // Index i matches the source position, so the sound items keep the order of the
            // filtered input list.
            asmrSoundItems.add(i, AsmrSoundItem.fromAsmrItem(asmrItemList.get(i), asmrColumn.id));
        }

        asmrPackData = new AsmrPackData(asmrColumn.id, asmrSoundItems, asmrColumn.title, asmrColumn.backgroundImage, asmrColumn.iconImage);

        return asmrPackData;
    }
}
