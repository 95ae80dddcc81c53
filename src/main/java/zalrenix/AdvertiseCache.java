/*
 * Holds one advert's info together with the local paths of its downloaded video, image, logo and
 * multi-image files, and renders them as a short log line.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class AdvertiseCache {
    @NonNull
    public AdvertiseInfo advertiseInfo;

    public String videoPath;
    public String imagePath;
    public String logoPath;

    public List<String> multiImagePaths;

    @Override
    public String toString() {
        // advertiseInfo is dereferenced, so it must be set first. advCommomType 0 prints as "gdt"
        // and any other value as "opt". Play type 0 prints as "pre", otherwise "pause". Multi
        // images print as a count, or null when the list is null or empty.
        return "AdvertiseCache{" +
                "adId=" + advertiseInfo.advertID +
                ", type=" + advertiseInfo.type +
                ", advCommonType=" + (advertiseInfo.advCommomType == 0 ? "gdt" : "opt") +
                ", playType=" + (advertiseInfo.advertPlayType == 0 ? "pre" : "pause") +
                ", adVideoPath='" + videoPath + '\'' +
                ", adImagePath='" + imagePath + '\'' +
                ", adLogoPath='" + logoPath + '\'' +
                ", adMultiImagePath='" + (RadioUtil.isCollectionEmpty(multiImagePaths) ? null : multiImagePaths.size()) + '\'' +
                '}';
    }
}
