/*
 * Holds one ASMR pack: its id, title, images, the sound items it contains and the ids of items
 * whose download has finished. The constructor derives totalSize by summing the item sizes. The
 * download manager later appends ids to downloadFinishSoundItemIdList and writes downloadProgress.
 * downloadProgress is transient, so serialization drops it, while the finished-id list is kept.
 */
package com.tencent.radio.asmr.download;

import zalrenix.RadioUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class AsmrPackData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id = "";

    public ArrayList<AsmrSoundItem> itemList = null;

    public String title = "";

    public String backgroundImage = "";

    public String iconImage = "";

    /**
     * Final and never reassigned, so it is never null; pack completion compares its size with the
     * size of itemList.
     */
    public final ArrayList<String> downloadFinishSoundItemIdList = new ArrayList<>();

    // 进度数据， download mgr 进行更新
    public transient int downloadProgress = 0;

    /**
     * Sum of item sizes fixed at construction; it is not recomputed when item sizes change later.
     */
    public int totalSize = 0;

    public AsmrPackData() {
    }

    /**
     * itemList must be non-null because it is iterated to build totalSize; items sized 100 and 250
     * give a totalSize of 350.
     */
    public AsmrPackData(String id, ArrayList<AsmrSoundItem> itemList, String title, String backgroundImage, String iconImage) {
        this.id = id;
        this.itemList = itemList;
        this.title = title;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;

        for (AsmrSoundItem item : itemList) {
            this.totalSize += item.totalSize;
        }
    }

    /**
     * True only when both lists are non-empty and equally long: 3 items with 3 finished ids gives
     * true, while 3 items with 2 ids, or an empty itemList, gives false.
     */
    public boolean isPackDownloadFinish() {
        return !RadioUtil.isCollectionEmpty((Collection) itemList)
                && !RadioUtil.isCollectionEmpty((Collection) downloadFinishSoundItemIdList)
                && itemList.size() == downloadFinishSoundItemIdList.size();
    }

    /**
     * Compares every serialized field, including the finished-id list, but not the transient
     * downloadProgress, so two copies at different progress are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AsmrPackData)) return false;

        AsmrPackData that = (AsmrPackData) o;

        if (totalSize != that.totalSize) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (itemList != null ? !itemList.equals(that.itemList) : that.itemList != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (backgroundImage != null ? !backgroundImage.equals(that.backgroundImage) : that.backgroundImage != null)
            return false;
        if (iconImage != null ? !iconImage.equals(that.iconImage) : that.iconImage != null)
            return false;
        return downloadFinishSoundItemIdList != null ? downloadFinishSoundItemIdList.equals(that.downloadFinishSoundItemIdList) : that.downloadFinishSoundItemIdList == null;

    }

    /**
     * Combines the same fields equals uses with the 31-multiplier scheme, so equal objects hash
     * equally; a null field contributes 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (itemList != null ? itemList.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (backgroundImage != null ? backgroundImage.hashCode() : 0);
        result = 31 * result + (iconImage != null ? iconImage.hashCode() : 0);
        result = 31 * result + (downloadFinishSoundItemIdList != null ? downloadFinishSoundItemIdList.hashCode() : 0);
        result = 31 * result + totalSize;
        return result;
    }
}
