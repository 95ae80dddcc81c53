/*
 * Gallery adapter for featured anchors. Each card is a data-bound ProfileAlbumViewModel stored as
 * the view's tag. Binding pulls that view model back from the tag and gives it the anchor. A tap
 * opens the anchor's profile and reports the click.
 */
package zalrenix;

import EVBEBEX.UserWithUpdateInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class SpecialAnchorAdapter extends AutoScrollGallery.GalleryAdapter
{
    private final RadioBaseFragment fragment;

    public SpecialAnchorAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public AutoScrollGallery.GalleryViewHolder createAnchorHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardItemBaseBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.radio_special_anchor_header_item, parent, false);
        ProfileAlbumViewModel vm = new ProfileAlbumViewModel(fragment);
        binding.setItem(vm);
        View v = binding.getRoot();
        // The tag is how bindAnchorHolder finds the view model again for recycled views.
        v.setTag(vm);
        AutoScrollGallery.GalleryViewHolder holder = new AutoScrollGallery.GalleryViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click does nothing once the fragment is gone.
                if (RadioUtil.isFragmentAlive(fragment))
                {
                    // The position is read at click time, not when the holder is created, so it
                    // follows the item the holder shows now.
                    int actualPos = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // ignored.
                    if (actualPos != RecyclerView.NO_POSITION) {
                        // The adapter position is mapped through getRealPosition before the item
                        // is looked up.
                        UserWithUpdateInfo userInfo = (UserWithUpdateInfo) SpecialAnchorAdapter.this.getItem(SpecialAnchorAdapter.this.getRealPosition(actualPos));
                        if (userInfo != null && userInfo.user != null) {
                            UserProfileActivity.startProfileFragment(fragment, userInfo.user);
                            ReportHelper3.reportEntryClick(userInfo.user.uid);
                        }
                    }
                }
            }
        });
        return holder;
    }

    public void bindAnchorHolder(AutoScrollGallery.GalleryViewHolder holder, View rootView, UserWithUpdateInfo user, int pos, int orientation)
    {
        ((ProfileAlbumViewModel) rootView.getTag()).bindInfo(user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both gallery hooks delegate to the anchor-specific methods above.
        return createAnchorHolder(parent, viewType);
    }

    @Override
    public void bindView(AutoScrollGallery.GalleryViewHolder holder, View view, Object item, int i1, int i2)
    {
        // Items must be UserWithUpdateInfo; anything else fails on this cast.
        bindAnchorHolder(holder, view, (UserWithUpdateInfo)item, i1, i2);
    }
}
