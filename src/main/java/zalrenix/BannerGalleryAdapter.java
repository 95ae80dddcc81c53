/*
 * Feeds anchor-star banner items to an auto-scrolling gallery. onCreateViewHolder inflates a
 * banner card and creates its AnchorBannerItemViewModel. It keeps the view model on the binding
 * and also as the view's tag, so bindView can read it back and rebind it to each item. A click
 * maps the holder's adapter position to a real item index and opens that item's anchor profile.
 */
package zalrenix;

import EVBEBEX.AnchorColumnItem;
import EVBEBEX.User;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class BannerGalleryAdapter extends AutoScrollGallery.GalleryAdapter<AnchorColumnItem>
{
    private final RadioBaseFragment fragment;

    public BannerGalleryAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public AutoScrollGallery.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        AnchorListHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.radio_anchor_list_banner_item, parent, false);
        View view = binding.getRoot();
        AnchorBannerItemViewModel viewModel = new AnchorBannerItemViewModel(fragment);
        binding.setViewModel(viewModel);
        // bindView reads the view model back from this tag; without it the cast there would get
        // null.
        view.setTag(viewModel);
        final AutoScrollGallery.GalleryViewHolder holder = new AutoScrollGallery.GalleryViewHolder(view);
        view.setOnClickListener((v) ->
        {
            // Clicks that arrive after the fragment has gone do nothing.
            if (!RadioUtil.isFragmentAlive(fragment))
            {
                return;
            }

            int pos = holder.getAdapterPosition();
            // NO_POSITION means the holder is not tied to an item at the moment, so there is
            // nothing to open.
            if (pos == RecyclerView.NO_POSITION)
            {
                return;
            }
            // The holder position is a gallery position and must go through getRealPosition before
            // it indexes the items.
            AnchorColumnItem item = getItem(getRealPosition(pos));
            User user = null;
            if (item != null && item.anchorStar != null)
            {
                user = item.anchorStar.user;
            }
            if (user != null)
            {
                UserProfileActivity.startProfileFragment(fragment, user);
            }
            // The click report is sent whenever the click gets this far, even when the item had no
            // user to open.
            AnchorReporter.reportTab1102Click();
        });

        return holder;
    }

    @Override
    public void bindView(AutoScrollGallery.GalleryViewHolder holder, View view, AnchorColumnItem item, int position,
                         int totalCount)
    {
        AnchorBannerItemViewModel viewModel = (AnchorBannerItemViewModel) view.getTag();
        viewModel.bindItem(item);
    }
}
