/*
 * Supplies the share-target items shown in a list or grid. The constructor fills a fixed display
 * order of five ShareType values, and callers may then drop some of them with removeShareTypes.
 * getView inflates a new item view or reuses a recycled one through a ViewHolder, which sets the
 * icon and label for the item's type and applies padding. The padding is computed once when the
 * class loads, from the screen width and density, and is shared by every adapter instance.
 */
package com.tencent.radio.common.widget.moreview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.AppRuntime;
import zalrenix.DisplayUtils;
import zalrenix.ShowUtils;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter {
    /**
     * Set once in the static block. For example, a 720px-wide screen at density 2: 58 × 2 × 4.5 =
     * 522, and (720 − 522) / 5 = 198 / 5 = 39 with integer division; the result is then raised to
     * DisplayUtils.minPadding if it is smaller.
     */
    public static final int itemPadding;
    /**
     * Insertion order is display order; UNKNOWN is never added.
     */
    private final ArrayList<ShareType> shareTypes = new ArrayList<>(6);

    public enum ShareType {
        UNKNOWN,
        QQ,
        WX,
        WX_MOMENTS,
        QZONE,
        COPY_URL
    }

    public ShareAdapter() {
        shareTypes.add(ShareType.QZONE);
        shareTypes.add(ShareType.QQ);
        shareTypes.add(ShareType.WX_MOMENTS);
        shareTypes.add(ShareType.WX);
        shareTypes.add(ShareType.COPY_URL);
    }

    /**
     * A null or empty argument is ignored. removeAll drops every occurrence of each listed type
     * and ignores types that are not present. Positions of the remaining items shift, so the
     * first-item padding moves to the new first entry.
     */
    public void removeShareTypes(ArrayList<ShareType> removedShareTypes) {
        if (removedShareTypes != null && !removedShareTypes.isEmpty()) {
            shareTypes.removeAll(removedShareTypes);
        }
    }

    @Override
    public int getCount() {
        return shareTypes.size();
    }

    public ShareType getShareType(int position) {
        return shareTypes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getShareType(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across removeShareTypes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view stores its holder as the tag, so recycled views skip inflation and the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
            ShowUtils.setupView(convertView, false);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(getShareType(position), position);
        return convertView;
    }

    static class ViewHolder {
        private TextView descView;
        private ImageView iconView;
        private View rootView;

        public ViewHolder() {
            // Inflates from the application context held by AppRuntime rather than from the
            // parent, with no parent root.
            this.rootView = LayoutInflater.from(AppRuntime.getInstance().getContext()).inflate(R.layout.radio_more_item_view, null);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.icon);
            this.descView = (TextView) this.rootView.findViewById(R.id.desc_text);
        }

        public View getRootView() {
            return this.rootView;
        }

        public void bind(ShareType shareType, int position) {
            // UNKNOWN has no case, so a recycled view would keep the icon and text of its previous
            // item.
            switch (shareType) {
                case QQ:
                    this.iconView.setImageResource(R.drawable.btn_qq_bigshare);
                    this.descView.setText(R.string.share_to_qq);
                    break;
                case WX:
                    this.iconView.setImageResource(R.drawable.btn_weixin_bigshare);
                    this.descView.setText(R.string.share_to_wx);
                    break;
                case WX_MOMENTS:
                    this.iconView.setImageResource(R.drawable.btn_pengyouquan_bigshare);
                    this.descView.setText(R.string.share_to_wx_moments);
                    break;
                case QZONE:
                    this.iconView.setImageResource(R.drawable.btn_qzone_bigshare);
                    this.descView.setText(R.string.share_to_qzone);
                    break;
                case COPY_URL:
                    this.iconView.setImageResource(R.drawable.btn_copy_bigshare);
                    this.descView.setText(R.string.share_to_copy);
                    break;
            }
            // The first item is padded on both sides and the others only on the right, so
            // neighbouring items are one itemPadding apart and the row also starts with one.
            if (position == 0) {
                this.rootView.setPadding(itemPadding, 0, itemPadding, 0);
            } else {
                this.rootView.setPadding(0, 0, itemPadding, 0);
            }
        }
    }

    static {
        // spread the space left by 4.5 items of 58dp over 5 gaps, but never below the minimum
        itemPadding = Math.max(DisplayUtils.minPadding,
                (int) (((float) DisplayUtils.getScreenWidth()) - ((58.0f * DisplayUtils.getDensity()) * 4.5f)) / 5);
    }
}
