/*
 * Shows banners in an auto-scrolling gallery and opens a banner's action when it is tapped.
 * onCreateViewHolder inflates a cover item, stores a BannerCoverHolder in the view's tag and
 * attaches a click listener. bindView casts the data to Banner, and bindBanner loads the banner's
 * wide picture into the image cached in that tag. A click maps the holder's position to an item
 * index, dispatches the banner's action through the fragment's activity, then passes the banner to
 * the DiscoveryBannerViewHolder's exposeBanner.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.widget.AutoScrollGallery;

public class BannerGalleryAdapter2 extends AutoScrollGallery.GalleryAdapter
{
    private final DiscoveryBannerViewHolder bannerHandler;
    private final BizContainerFragment fragment;

    @Override
    public void bindView(AutoScrollGallery.GalleryViewHolder holder, View itemView, Object data, int pos, int type)
    {
        // The gallery data must be a Banner; any other object throws ClassCastException here.
        bindBanner(holder, itemView, (Banner)data, pos, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createBannerHolder(parent, viewType);
    }

    public BannerGalleryAdapter2(DiscoveryBannerViewHolder viewHolder, BizContainerFragment f)
    {
        bannerHandler = viewHolder;
        fragment = f;
    }

    public AutoScrollGallery.GalleryViewHolder createBannerHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_gallery_cover_item, parent, false);

        // The tag caches the looked-up image view so that bindBanner can reuse it instead of
        // searching the view tree on every bind.
        itemView.setTag(new BannerCoverHolder(itemView));

        final AutoScrollGallery.GalleryViewHolder holder = new AutoScrollGallery.GalleryViewHolder(itemView);

        // add OnItemClickListener
        itemView.setOnClickListener(v -> {

            // The adapter position is converted by getRealPosition before getItem, so the lookup
            // uses that index rather than the raw position.
            int realIdx = getRealPosition(holder.getAdapterPosition());
            Banner info = (Banner)getItem(realIdx);
            if(info!=null) {
                Action action = info.action;

                // The click is dropped when there is no action or scheme, or the fragment is null
                // or no longer alive, so dispatch never receives a dead fragment's activity.
                boolean shouldExcept = (action == null || action.scheme == null || fragment == null || !fragment.isAlive());
                if (shouldExcept) {
                    return;
                }

                RadioContext.getInstance().getActionDispatcher().dispatchAction(fragment.getActivity(), action);
                // The banner is handed to exposeBanner only after a dispatched click, never for
                // skipped ones.
                bannerHandler.exposeBanner(info);
            }

        });

        return holder;
    }

    public void bindBanner(AutoScrollGallery.GalleryViewHolder holder, View itemView, Banner banner, int pos, int type)
    {
        // The tag set in createBannerHolder must be present; a view created elsewhere yields null
        // and fails on the next line.
        BannerCoverHolder coverHolder = (BannerCoverHolder) itemView.getTag();

        coverHolder.coverImage.loadImage(RadioUtil.getPictureUrlByType(banner.pic, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
    }


    class BannerCoverHolder
    {
        AsyncImageView coverImage;


        public BannerCoverHolder(View view)
        {
            coverImage = (AsyncImageView) view.findViewById(R.id.discovery_banner_item_cover);

            // One rounded-corner drawable, with its radius taken from the pic_corner dimension,
            // serves as both the placeholder and the error transformation.
            CornerScaleDrawable defDrawable = new CornerScaleDrawable(ScaleDrawable.ScaleType.CROP_END,
                    RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner));
            // The request size comes from the banner handler's width and height, and both the
            // placeholder and the error state use the radio_B2 color.
            coverImage.getDisplayOptions().setImageSize(bannerHandler.getBannerWidth(), bannerHandler.getBannerHeight()).setErrorTransformation(defDrawable).setPlaceholderResource(R.color.radio_B2).setErrorResource(R.color.radio_B2).setPlaceholderTransformation(defDrawable);
        }
    }
}
