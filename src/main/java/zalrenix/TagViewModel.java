package zalrenix;

import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.IconItem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 封面角标：把收费状态角标（AlbumChargeStatusIcon）转成按 position 排序的标签列表
 */
public class TagViewModel {
    private final ObservableField<List<MultiTagIconView.TagItem>> tags = new ObservableField<>(new ArrayList<>());
    private final ObservableBoolean smallSize = new ObservableBoolean(false);
    private final ObservableBoolean tagVisible = new ObservableBoolean(false);

    /**
     * @param small 是否用小号角标
     */
    public void bind(@Nullable AlbumChargeStatusIcon icon, boolean small) {
        ArrayList<IconItem> icons = new ArrayList<>();
        if (icon != null && icon.iconData != null) {
            for (IconItem item : icon.iconData) {
                if (item != null && !TextUtils.isEmpty(item.text)) {
                    icons.add(item);
                }
            }
        }
        Collections.sort(icons, (a, b) -> Integer.compare(a.position, b.position));
        List<MultiTagIconView.TagItem> items = new ArrayList<>(icons.size());
        for (IconItem item : icons) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(item.bgColor);
            background.setCornerRadius(DisplayUtils.DP_2);
            items.add(new MultiTagIconView.TagItem(item.text, Color.WHITE, background));
        }
        tags.set(items);
        tagVisible.set(!items.isEmpty());
        smallSize.set(small);
    }

    public void bindIcon(@Nullable AlbumChargeStatusIcon icon, boolean small) {
        bind(icon, small);
    }

    public void setIcon(@Nullable AlbumChargeStatusIcon icon, boolean small) {
        bind(icon, small);
    }

    public ObservableField<List<MultiTagIconView.TagItem>> getTags() {
        return tags;
    }

    public ObservableField<List<MultiTagIconView.TagItem>> getTagList() {
        return tags;
    }

    public ObservableField<List<MultiTagIconView.TagItem>> getTagItems() {
        return tags;
    }

    public ObservableField<List<MultiTagIconView.TagItem>> getTagItemList() {
        return tags;
    }

    public ObservableBoolean getSmallSize() {
        return smallSize;
    }

    public ObservableBoolean getTagSmallSize() {
        return smallSize;
    }

    public ObservableBoolean getSmallTag() {
        return smallSize;
    }

    public ObservableBoolean getTagVisible() {
        return tagVisible;
    }
}
