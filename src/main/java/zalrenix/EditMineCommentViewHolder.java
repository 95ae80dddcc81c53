/*
 * Opens the write-comment page prefilled with the user's own comment. renderView keeps the album
 * and decodes the comment from the bundle. performItemClick copies whichever of the two is present
 * into the page arguments, so with neither the page opens empty.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowComment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailWriteCommentFragment;

public class EditMineCommentViewHolder extends MoreItemViewHolder
{
    private Album album;
	private ShowComment mineComment;

    public EditMineCommentViewHolder(Context context)
	{
        super(context);
        // The base constructor already stored this same context, so this assignment changes
        // nothing.
        this.context = context;
    }

    @Override
    public void renderView(int currPos, Bundle params)
	{
        super.renderView(currPos, params);
        if (params == null)
        {
            Logger3.error("more.EditAlbumDetailMineCommentViewHolder", "renderView() error, bundle is null");
            return;
        }
        this.album = (Album) params.getSerializable("key_extra_album");
        this.mineComment = WupCodec.decode(ShowComment.class, params.getByteArray("key_extra_comment"));
    }

    @Override
    public void performItemClick(View view)
	{
        AppBaseActivity activity = getActivity();
        if (activity != null)
        {
            Bundle writeCommentPageArgs = new Bundle();
            if (album != null)
            {
                // The album is re-encoded to bytes here, not passed on as a Serializable.
                writeCommentPageArgs.putByteArray("ALBUM", WupCodec.encode(album));
            }
            if (mineComment != null)
			{
				// The score is sent twice: halved as the rating and raw as the score. A score of 8
				// gives rating 4.0 and score 8.0.
				float rating = (float) mineComment.score;
				writeCommentPageArgs.putFloat("MINE_COMMENT_RATING", rating / 2.0F);
				writeCommentPageArgs.putFloat("MINE_COMMENT_SCORE", rating);
				writeCommentPageArgs.putString("MINE_COMMENT_TEXT", this.mineComment.text);
				writeCommentPageArgs.putString("MINE_COMMENT_ID", this.mineComment.commentID);
				writeCommentPageArgs.putInt("MINE_IS_LIKED", this.mineComment.isLiked);
				writeCommentPageArgs.putInt("MINE_LIKE_NUM", this.mineComment.likeNum);
			}
            activity.startFragment(AlbumDetailWriteCommentFragment.class, writeCommentPageArgs);
        }
    }
}
