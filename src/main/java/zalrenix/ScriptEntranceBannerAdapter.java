/*
 * Binds a list of banners to square cover tiles in a RecyclerView. setBanners replaces the whole
 * list, and each bound tile loads its picture. Once the image is set, the tile shows today's month
 * and day if the banner's action scheme URL contains the record action name. Tapping a tile hands
 * the banner's action to the file manager's handleAction with the fragment's activity, provided
 * the fragment is still alive. Reporting calls fire on both bind and click.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Banner;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScriptEntranceBannerAdapter extends RecyclerView.Adapter {
    /**
     * Default edge of each square tile, 83.5 dp converted to pixels; setCoverSize overrides it.
     */
    private static final int COVER_SIZE = DisplayUtils.dpToPx(83.5f);
    private RadioBaseFragment fragment;
    private final List<Banner> banners = new ArrayList();
    /**
     * Read only when a view holder is created, so a new size affects only holders created after
     * setCoverSize.
     */
    private int coverSize = COVER_SIZE;

    public ScriptEntranceBannerAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setBanners(List<Banner> banners) {
        // Null is ignored and keeps the current banners, while an empty list clears them.
        if (banners != null) {
            this.banners.clear();
            this.banners.addAll(banners);
            notifyDataSetChanged();
        }
    }

    public void setCoverSize(int coverSize) {
        this.coverSize = coverSize;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerViewHolder(parent, viewType);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerView((BannerViewHolder) holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.banners.size();
    }

    public BannerViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_script_entrance_header_item_layout, parent, false);
        return new BannerViewHolder(rootView);
    }

    public void bindBannerView(BannerViewHolder holder, final int pos) {
        // Out-of-range positions and null entries leave the holder as it was.
        if (pos >= 0 && pos < this.banners.size()) {
            final Banner banner = this.banners.get(pos);
            if (banner != null) {
                // True only when action, scheme and schemeURL are all non-null and the URL
                // contains the record action's string form; for example, a banner without an
                // action gets false.
                holder.setShowDate(banner.action != null && banner.action.scheme != null && banner.action.scheme.schemeURL != null && banner.action.scheme.schemeURL.contains(RadioIntentHandler.Action.record.toString()));
                String coverUrl = RadioUtil.getPictureUrlByType(banner.pic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
                holder.coverImage.loadImage(coverUrl);
                holder.coverImage.setContentDescription(banner.title);
                holder.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        boolean validate;
                        Action action = banner.action;
                        // validate is true when the tap cannot be handled: no action, no scheme,
                        // no fragment, or a fragment that is no longer alive. Only the false case
                        // dispatches the action.
                        if (action != null && action.scheme != null && ScriptEntranceBannerAdapter.this.fragment != null && ScriptEntranceBannerAdapter.this.fragment.isAlive()) {
                            validate = false;
                        } else {
                            validate = true;
                        }
                        if (!validate) {
                            RadioContext.getInstance().getFileManager().handleAction(ScriptEntranceBannerAdapter.this.fragment.getActivity(), action);
                            ReportUtils4.reportBannerExposure(banner);
                        }
                    }
                });
                // Runs on every bind, not only the first, so rebinding the same position reports
                // again.
                ReportUtils4.reportBannerClick(banner);
            }
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public AsyncImageView coverImage;
        public TextView dayText;
        public TextView monthText;
        /**
         * Written on bind and read from the image-load callback, which can run later; volatile
         * makes the latest write visible there.
         */
        private volatile boolean showDate;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.coverImage = (AsyncImageView) itemView.findViewById(R.id.script_category_item_cover);
            // The clip size uses the adapter's coverSize at the moment the holder is created.
            this.coverImage.getDisplayOptions().setDefaultImage(R.drawable.radio_cover_default).setClipSize(ScriptEntranceBannerAdapter.this.coverSize, ScriptEntranceBannerAdapter.this.coverSize);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ScriptEntranceBannerAdapter.this.coverSize;
                layoutParams.height = ScriptEntranceBannerAdapter.this.coverSize;
                itemView.setLayoutParams(layoutParams);
            }
            // The listener is attached before monthText and dayText are looked up. It reads them
            // only when an image is set, and loading starts in bindBannerView after the
            // constructor has assigned both.
            this.coverImage.setLoadListener(new DrawableLoader.Callback() {
                @Override
                public void onLoadCancelled(DrawableLoader drawableLoader) {
                }

                @Override
                public void onLoadStart(DrawableLoader drawableLoader) {
                }

                @Override
                public void onProgress(DrawableLoader drawableLoader, float percent) {
                }

                @Override
                public void onDrawableSet(DrawableLoader drawableLoader, Drawable drawable) {
                    if (BannerViewHolder.this.showDate) {
                        BannerViewHolder.this.monthText.setVisibility(View.VISIBLE);
                        BannerViewHolder.this.dayText.setVisibility(View.VISIBLE);
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, so 1 is added: in March get returns 2 and
                        // monthNumberToText receives 3.
                        BannerViewHolder.this.monthText.setText(TimeFormatUtils.monthNumberToText(calendar.get(Calendar.MONTH) + 1));
                        BannerViewHolder.this.dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                        return;
                    }
                    // INVISIBLE rather than GONE keeps the tile's layout the same with or without
                    // a date.
                    BannerViewHolder.this.monthText.setVisibility(View.INVISIBLE);
                    BannerViewHolder.this.dayText.setVisibility(View.INVISIBLE);
                }
            });
            this.monthText = (TextView) itemView.findViewById(R.id.month_text);
            this.dayText = (TextView) itemView.findViewById(R.id.date_text);
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }
    }
}
