/*
 * Supplies a RecyclerView with one clickable icon-and-label cell per ShareType in an ordered list.
 * Each holder built by createItemHolder carries a ShareItemHolder as the view's tag, and
 * bindItemHolder reads that tag back to fill the cell from the type at that position. The list
 * starts with six default targets and can be trimmed or replaced, and both changes notify the
 * RecyclerView. Clicks go to one ItemClickListener with the cell's adapter position, which
 * getShareType turns back into a type.
 */
package com.tencent.radio.common.widget.moreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.AutoScrollGallery;

import zalrenix.DisplayUtils;
import zalrenix.ItemClickListener;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter {

    /**
     * Example: a 1080 px screen at density 3 gives (1080 − 58 × 3 × 4.5) / 5 = (1080 − 783) / 5 =
     * 59 px, used when it exceeds DisplayUtils.DP_10.
     */
    public static final int ITEM_PADDING = Math.max(DisplayUtils.DP_10,
            (int) (DisplayUtils.getScreenWidth() - 58.0f * DisplayUtils.getDensity() * 4.5f) / 5);

    /**
     * UNKNOWN and COPY_INVITE_CODE are not in the default list and appear only if passed to
     * setShareTypes.
     */
    public enum ShareType {
        UNKNOWN,
        QQ,
        WX,
        WX_MOMENTS,
        QZONE,
        SINA_WEIBO,
        COPY_URL,
        COPY_INVITE_CODE,
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds only for holders produced by createItemHolder.
        this.bindItemHolder((AutoScrollGallery.GalleryViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createItemHolder(viewGroup, viewType);
    }

    private ItemClickListener listener;
    /**
     * Order here is display order; the constructor fills the six defaults starting with QZONE.
     */
    private final ArrayList<ShareType> shareTypes = new ArrayList<>(6);

    private Context context;

    public ShareAdapter(Context ctx) {
        this.shareTypes.add(ShareType.QZONE);
        this.shareTypes.add(ShareType.QQ);
        this.shareTypes.add(ShareType.WX_MOMENTS);
        this.shareTypes.add(ShareType.WX);
        this.shareTypes.add(ShareType.SINA_WEIBO);
        this.shareTypes.add(ShareType.COPY_URL);
        this.context = ctx;
    }

    public void setOnShareClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * removeAll drops every occurrence of each listed type; a null or empty list returns without
     * notifying.
     */
    public void removeShareTypes(ArrayList<ShareType> removeList) {
        if (removeList == null || removeList.isEmpty()) {
            return;
        }

        shareTypes.removeAll(removeList);
        this.notifyDataSetChanged();
    }

    public void setShareTypes(ArrayList<ShareType> shareList) {
        // A null or empty list is ignored, so the list cannot be emptied through this method;
        // duplicates in shareList are kept.
        if (shareList == null || shareList.isEmpty()) {
            return;
        }

        shareTypes.clear();
        shareTypes.addAll(shareList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shareTypes.size();
    }

    public ShareType getShareType(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return this.shareTypes.get(position);
    }

    public AutoScrollGallery.GalleryViewHolder createItemHolder(ViewGroup parent, final int position) {
        ShareItemHolder holder = new ShareItemHolder(this.context);
        final View view = holder.getView();
        // The tag is how bindItemHolder recovers the inner holder for this view.
        view.setTag(holder);
        RadioUtil.setAccessibilitySelected(view, false);
        final AutoScrollGallery.GalleryViewHolder viewHolder = new AutoScrollGallery.GalleryViewHolder(view);
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it follows later removals and may be
                // RecyclerView.NO_POSITION (−1) while the item is being removed.
                listener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    public void bindItemHolder(AutoScrollGallery.GalleryViewHolder holder, int position) {
        // Works only on views from createItemHolder, whose tag is a ShareItemHolder.
        ShareItemHolder item = (ShareItemHolder) holder.itemView.getTag();
        item.bind(this.context, this.getShareType(position), position);
    }


    static class ShareItemHolder {
        private View itemView;
        private ImageView iconView;
        private TextView descView;

        public ShareItemHolder(Context context) {
            // Inflated with no parent, so layout parameters on the item layout's root are not
            // applied.
            this.itemView = LayoutInflater.from(context).inflate(R.layout.radio_more_item_view, null);
            this.iconView = itemView.findViewById(R.id.icon);
            this.descView = itemView.findViewById(R.id.desc_text);
        }

        public View getView() {
            return this.itemView;
        }

        public void bind(Context ctx, ShareType shareType, int position) {
            // UNKNOWN matches no case, so icon and text keep whatever an earlier bind put in a
            // reused view.
            switch (shareType) {
                case QQ: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_qq));
                    this.descView.setText(R.string.share_to_qq);
                    break;
                }
                case WX: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_weixin));
                    this.descView.setText(R.string.share_to_wx);
                    break;
                }
                case WX_MOMENTS: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_pengyouquan));
                    this.descView.setText(R.string.share_to_wx_moments);
                    break;
                }
                case QZONE: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_qzone));
                    this.descView.setText(R.string.share_to_qzone);
                    break;
                }
                case SINA_WEIBO: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_sina));
                    this.descView.setText(R.string.share_to_sina_weibo);
                    break;
                }
                case COPY_URL: {
                    this.iconView.setImageDrawable(ThemeUtils.getSkinDrawable(ctx, R.attr.skin_ic_share_copy));
                    this.descView.setText(R.string.share_to_copy);
                    break;
                }
                case COPY_INVITE_CODE: {
                    // Uses a fixed drawable rather than a themed skin attribute, so this icon does
                    // not follow the current theme.
                    this.iconView.setImageResource(R.drawable.btn_copy_bigshare);
                    this.descView.setText(R.string.share_to_copy_invite_code);
                    break;
                }
            }

            // 添加padding
            if (position == 0) {
                // The first cell gets ITEM_PADDING on both sides and every later cell only on its
                // right, so each gap, including the leading one, is one ITEM_PADDING wide.
                itemView.setPadding(ITEM_PADDING, 0, ITEM_PADDING, 0);
            } else {
                itemView.setPadding(0, 0, ITEM_PADDING, 0);
            }
        }
    }
}
