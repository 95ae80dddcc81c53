/*
 * Encodes a request to like a comment as a JCE struct with seven tags: the common struct at 0, the
 * show, comment and album id strings at 1 to 3, an integer comment_type at 4, a target id string
 * at 5 and an integer targetType at 6. The constructors fill these fields in tag order. writeTo
 * skips null strings and a null struct but always writes both ints. readFrom reads every tag as
 * optional and passes the current int values as defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoLikeCommentReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoLikeComment";
	static int cache_comment_type = 0;
	static int cache_targetType = 0;

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String showID = "";
	@Nullable
	public String commentID = "";
	@Nullable
	public String albumID = "";
	public int comment_type = 0;
	@Nullable
	public String targetID = "";
	public int targetType = 0;

	public DoLikeCommentReq()
	{
	}

	public DoLikeCommentReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID, String commentID)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.commentID = commentID;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID, String commentID, String albumID)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.commentID = commentID;
		this.albumID = albumID;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID, String commentID, String albumID, int comment_type)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.commentID = commentID;
		this.albumID = albumID;
		this.comment_type = comment_type;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID, String commentID, String albumID, int comment_type, String targetID)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.commentID = commentID;
		this.albumID = albumID;
		this.comment_type = comment_type;
		this.targetID = targetID;
	}

	public DoLikeCommentReq(CommonInfo commonInfo, String showID, String commentID, String albumID, int comment_type, String targetID, int targetType)
	{
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.commentID = commentID;
		this.albumID = albumID;
		this.comment_type = comment_type;
		this.targetID = targetID;
		this.targetType = targetType;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		// The id strings default to empty, so an unset id is sent as an empty string at its tag,
		// while an id set to null leaves its tag out.
		if(this.showID != null)
		{
			os.write(this.showID, 1);
		}
		if(this.commentID != null)
		{
			os.write(this.commentID, 2);
		}
		if(this.albumID != null)
		{
			os.write(this.albumID, 3);
		}
		// comment_type and targetType are primitives, so both are written on every call, and a
		// default of 0 goes onto the wire as a real value.
		os.write(this.comment_type, 4);
		if(this.targetID != null)
		{
			os.write(this.targetID, 5);
		}
		os.write(this.targetType, 6);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.showID = is.readString(1, false);
		this.commentID = is.readString(2, false);
		this.albumID = is.readString(3, false);
		// Each int read falls back to the field's current value when its tag is absent, so on a
		// fresh instance a missing comment_type or targetType stays 0.
		this.comment_type = is.read(this.comment_type, 4, false);
		this.targetID = is.readString(5, false);
		this.targetType = is.read(this.targetType, 6, false);
	}
}
