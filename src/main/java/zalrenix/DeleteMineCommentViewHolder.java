/*
 * Deletes one of the user's album comments. renderView reads the album as a Serializable and
 * decodes the comment from a byte array. A click passes the comment ID and the album ID to
 * FollowService.deleteAlbumComment, and does nothing when the service, the comment or the album is
 * missing.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowComment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DeleteMineCommentViewHolder extends MoreItemViewHolder
{
    private ShowComment comment;
    private Album album;

    /**
     * Keeps the constructor's context and passes it as the first argument of the delete call.
     */
    private Context context3;

    public DeleteMineCommentViewHolder(Context context)
    {
        super(context);
        context3 = context;
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        if (extraData == null)
        {
            Logger3.error("more.DeleteAlbumDetailMineCommentViewHolder", "renderView() error, bundle is null");
            return;
        }

        album = (Album) extraData.getSerializable("key_extra_album");
        comment = WupCodec.decode(ShowComment.class, extraData.getByteArray("key_extra_comment"));
    }

    @Override
    public void performItemClick(View view)
    {
        FollowService service = RadioContext.getInstance()
                .getService(FollowService.class);
        if (service != null && comment != null && album != null)
        {
            service.deleteAlbumComment(context3, null, null, comment.commentID, album.albumID, null);
        }
    }
}
