/*
 * Backs an album picker: a header-enabled list whose header holds an add-album button, wrapping an
 * AlbumAdapter filled with the user's albums. Loading runs in two stages through the AlbumSelector
 * service. The constructor first reads the cached list from the database, and that result, success
 * or not, triggers a network request carrying the latest CommonInfo. Both answers come back
 * through handleResult, told apart by result id. The chosen album, or one just created in
 * CreateAlbumFragment, goes back to the caller as an activity result with id and name extras.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetSimpleAlbumListRsp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.model.GetSimpleAlbumBiz;
import com.tencent.radio.ugc.publish.ui.CreateAlbumFragment;

public class SelectAlbumPresenter extends BaseViewModel
{
    public ObservableField<HeaderFooterAdapter<AlbumAdapter>> albumListField = new ObservableField();
    private CommonInfo commonInfo;

    public SelectAlbumPresenter(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        albumListField.set(new HeaderFooterAdapter(new AlbumAdapter(fragment)));
        // Starts with isRefresh set to 1; a successful database read replaces this object with the
        // cached one before the network request is sent.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        albumListField.get().setHeaderEnabled(true);
        View addAlbumView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.radio_ugc_select_album_add_album, null, false);
        addAlbumView.findViewById(R.id.add_album_image).setOnClickListener(v->{
            // Request code 12 is the one onActivityResult checks for a newly created album.
            fragment.startFragmentForResult(CreateAlbumFragment.class, null, 12);
        });
        albumListField.get().setHeaderView(addAlbumView);
        loadAlbums();
    }

    private void loadAlbums()
    {
        AlbumSelector albumSelectCallback = getAlbumSelectCallback();
        // Without the service, nothing is requested and the list stays empty.
        if (albumSelectCallback != null)
        {
            albumSelectCallback.getSimpleAlbumListFromDB(RadioContext.getInstance().getAccountContext().getAccountId(), this);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 新建了一个专辑
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null)
        {
            String newAlbumId = data.getStringExtra("KEY_CREATED_ALBUM_ID");
            String newAlbumName = data.getStringExtra("KEY_CREATED_ALBUM_NAME");

            // A newly created album counts as the selection, so the picker returns it and closes
            // at once.
            Intent intent = new Intent();
            intent.putExtra("KEY_SELECTED_ALBUM_ID", newAlbumId);
            intent.putExtra("KEY_SELECTED_ALBUM_NAME", newAlbumName);
            fragment.setResult(Activity.RESULT_OK, intent);
            fragment.finish();

        }
    }

    public void onAlbumConfirmed()
    {
        AlbumAdapter wrappedAdapter = albumListField.get().getWrappedAdapter();
        Album selectedAlbum = wrappedAdapter.getSelectedAlbum();
        // No result is set when nothing is selected or the album id is empty; unlike
        // onActivityResult, this method does not finish the fragment.
        if (selectedAlbum != null && !TextUtils.isEmpty(selectedAlbum.albumID))
        {
            Intent intent = new Intent();
            intent.putExtra("KEY_SELECTED_ALBUM_ID", selectedAlbum.albumID);
            intent.putExtra("KEY_SELECTED_ALBUM_NAME", selectedAlbum.name);
            fragment.setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            // 3031 carries the network response and 3032 the database read; other ids are ignored.
            case 3031:
                onRequestResult((com.tencent.app.base.business.request.RequestResult) bizResult);
                break;

            case 3032:
                onDbResult((com.tencent.radio.common.db.DBResult) bizResult);
                break;
            default:
                break;
        }
    }

    private void onDbResult(DBResult dbResult)
    {
        if (dbResult.getSucceed())
        {
            GetSimpleAlbumBiz getSimpleAlbumBiz = (GetSimpleAlbumBiz) dbResult.getData();
            if (getSimpleAlbumBiz != null && getSimpleAlbumBiz.rsp != null)
            {
                albumListField.get().getWrappedAdapter().setAlbums(getSimpleAlbumBiz.rsp.albumList);
                commonInfo = getSimpleAlbumBiz.rsp.commonInfo;
            }
        }
        // The network request goes out whether or not the database read succeeded, carrying the
        // cached CommonInfo if there was one and the initial one otherwise.
        AlbumSelector albumCallback = getAlbumSelectCallback();
        if (albumCallback != null)
        {
            albumCallback.getSimpleAlbumList2(commonInfo, RadioContext.getInstance().getAccountContext().getAccountId(), null, this);
        }
    }

    private void onRequestResult(RequestResult requestResult)
    {
        if (requestResult.getSucceed() && requestResult.getResponse() != null)
        {
            GetSimpleAlbumListRsp rsp = (GetSimpleAlbumListRsp) requestResult.getResponse().getData();
            // The albums are replaced only when noUpdate is 0; any other value keeps the list
            // already shown.
            if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0)
            {
                albumListField.get().getWrappedAdapter().setAlbums(rsp.albumList);
                commonInfo = rsp.commonInfo;
            }
        }
    }

    private static AlbumSelector getAlbumSelectCallback()
    {
        return RadioContext.getInstance().getService(AlbumSelector.class);
    }
}
