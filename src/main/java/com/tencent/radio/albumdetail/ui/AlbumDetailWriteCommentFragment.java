/*
 * Screen where the user writes or edits a star rating and a text comment for an album. onCreate
 * reads the album, any earlier comment of the user and the account uid from the arguments, and
 * closes itself when the album id or uid is missing. onCreateView then binds the rating bar, score
 * label and editor, and pre-fills them with the earlier comment. The star rating is kept in
 * selectedScore and doubled to a 10-point score for labels, requests and built comments. The send
 * menu item posts a new comment or modifies the old one through FollowService, and the returned
 * BizResult sets the activity result, sends broadcasts and closes the screen on success.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Album;
import EVBEBEX.ShowComment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.EmoticonUtils;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;
import zalrenix.TextDrawable;
import zalrenix.TimeCheckManager;
import zalrenix.FollowService;
import zalrenix.WupCodec;

public class AlbumDetailWriteCommentFragment extends BaseAlbumDetailFragment {
  private static final String TAG = "AlbumDetailWriteCommentFragment";

  private TextView scoreText;
  private ExtendEditText commentEditText;
  private View rootView5;
  private String albumId;
  private String myCommentText;
  /**
   * Score of the earlier comment on the 10-point scale; it is halved wherever a star value is
   * needed.
   */
  private float myCommentScore;
  /**
   * Given to the rating bar as is, unlike myCommentScore, which is halved first.
   */
  private float myCommentRating;
  private String myCommentId;
  private int myIsLiked;
  private int myLikeNum;
  private RatingBar ratingBar;

  /**
   * Labels appended to the score text, one per rounded 10-point score from 1 to 10. Each is read
   * from the "CommentGrade" config under its number and falls back to a string resource: 1–3 share
   * text1, 4–7 share text2, and 8, 9 and 10 use text3, text4 and text5.
   */
  private final String ratingLabel1 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "1",
              RadioUtil.getString(R.string.album_detail_comment_rating_text1));
  private final String ratingLabel2 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "2",
              RadioUtil.getString(R.string.album_detail_comment_rating_text1));
  private final String ratingLabel3 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "3",
              RadioUtil.getString(R.string.album_detail_comment_rating_text1));
  private final String ratingLabel4 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "4",
              RadioUtil.getString(R.string.album_detail_comment_rating_text2));
  private final String ratingLabel5 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "5",
              RadioUtil.getString(R.string.album_detail_comment_rating_text2));
  private final String ratingLabel6 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "6",
              RadioUtil.getString(R.string.album_detail_comment_rating_text2));
  private final String ratingLabel7 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "7",
              RadioUtil.getString(R.string.album_detail_comment_rating_text2));
  private final String ratingLabel8 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "8",
              RadioUtil.getString(R.string.album_detail_comment_rating_text3));
  private final String ratingLabel9 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "9",
              RadioUtil.getString(R.string.album_detail_comment_rating_text4));
  private final String ratingLabel10 =
      AppContext.getInstance()
          .getConfig()
          .getString(
              "CommentGrade",
              "10",
              RadioUtil.getString(R.string.album_detail_comment_rating_text5));

  /**
   * Star value from the rating bar (0 means no rating). It is doubled before it goes into a
   * request or a ShowComment.
   */
  private float selectedScore = 0;
  private String commentText;
  // 改变之前的长度
  private int lengthBeforeChange;
  /**
   * Set only when the screen opens with earlier text or a positive score; it makes sends go
   * through modify instead of post.
   */
  private boolean hasExistingComment = false;
  private ShowComment existingComment;
  /**
   * Built for a new post; its id and the album score are filled in from a successful 3008 result.
   */
  private ShowComment pendingComment;
  /**
   * Guards against sending twice: cleared when a send starts, and set again after empty input or a
   * failed result.
   */
  private boolean canSend = true;

  private String userId;

  static {
    // Ties this fragment to its host activity, so opening the fragment starts that activity.
    registerActivity(AlbumDetailWriteCommentFragment.class, AlbumDetailWriteCommentActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs in onCreate, before onCreateView, so the earlier-comment fields are already set when
    // the views are filled.
    popOrFinish();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    Logger3.info(TAG, "onCreateView()");
    rootView5 = inflater.inflate(R.layout.radio_album_write_comment, container, false);
    setupActionBar();
    isContentRoot();
    return rootView5;
  }

  private void isContentRoot() {
    // 进行沉浸式状态栏适配
    StatusBarUtils.applyTitleBarPadding(rootView5);
    ratingBar = (RatingBar) rootView5.findViewById(R.id.comment_rating_bar);
    // Uses the stored 10-point score because the listener below only updates this description
    // after a change.
    ratingBar.setContentDescription(RadioUtil.getString(R.string.album_detail_comment_rating_bar_desc, myCommentScore));
    scoreText = (TextView) rootView5.findViewById(R.id.txt_show_comment_rating);
    commentEditText = (ExtendEditText) rootView5.findViewById(R.id.input_edit_text);
    // Either earlier text or a positive score counts as an existing comment; a score of 0 with
    // empty text is treated as a new comment.
    if (!TextUtils.isEmpty(myCommentText) || myCommentScore > 0) {
      scoreText.setVisibility(View.VISIBLE);
      ratingBar.setRating(myCommentRating);
      if (!TextUtils.isEmpty(myCommentText)) {
        commentEditText.setText(myCommentText);
        commentEditText.setSelection(myCommentText.length());
      }
      // Halved so updateScoreText gets a star value; a stored score of 7 gives 3.5 and therefore
      // label 7.
      updateScoreText(myCommentScore / 2);

      hasExistingComment = true;
    }
    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stored in stars. The description gets rating * 2, so 4 stars is read out as 8.
        selectedScore = rating;
        updateScoreText(rating);
        ratingBar.setContentDescription(RadioUtil.getString(R.string.album_detail_comment_rating_bar_desc, rating * 2));
      }
    });
    commentEditText.setClearFocusOnBack(true);
    // The text keeps the normal colour unless it equals the hint string.
    if (!commentEditText.getText().toString().equals(
        RadioUtil.getString(R.string.album_detail_write_comment_input_hint))) {
      commentEditText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT2));
    }
    commentEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 这里用s.length()而不直接用count是因为如果用预测输入（即输入拼音时候中间的选择），
        // 次方法中的count是大于一的（实际上就是整个字符串的长度了），而newText.length()却是
        // 正确的（即在选择之后他的正确长度，而Count则是选择之前的长度）
        lengthBeforeChange = s.length();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        int lengthAfterChange = newText.length();
        // Empty text takes the lighter skinT3 colour.
        if (lengthAfterChange > 0) {
          commentEditText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT2));
        } else {
          commentEditText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT3));
        }
        // Caps the comment at 300 characters by trimming the text just inserted at start (count
        // characters long).
        if (lengthAfterChange > 300) {
          try {
            int cursorPossition;
            StringBuilder inputText = new StringBuilder(s);
            String delText = inputText.substring(start, start + count);
            // An emoticon is removed as a whole, so it is never cut in half.
            if (EmoticonUtils.isEmoticon(delText)) {
              // 新输入的内容整体删除
              inputText.delete(start, start + count);
              cursorPossition = start;
            } else {
              // 只保留新输入内容中不超过300的部分
              inputText.delete(300 - lengthBeforeChange + start, start + count);
              cursorPossition = start + inputText.length() - lengthBeforeChange;
            }
            if (cursorPossition > 300) {
              // 移动到最右边
              cursorPossition = 300;
            }
            // setText calls this watcher again, but the text is now at most 300 long, so no
            // trimming happens on that pass.
            commentEditText.setText(inputText.toString());
            commentEditText.setSelection(cursorPossition);
            BannerTips.showTip(getActivity(), 1, String.format(
                RadioUtil.getString(R.string.comment_max_length), 300),
                1000);
          } catch (Exception e) {
            Logger3.error(TAG, "onTextChanged() exception occurred, e=", e);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  private void popOrFinish() {
    Bundle args = getArguments();
    if (args != null) {

      // The album arrives as encoded bytes under "ALBUM"; only its albumID is used.
      Album album = WupCodec.decode(Album.class, args.getByteArray("ALBUM"));
      if (album != null) {
        albumId = album.albumID;
      }
      if (TextUtils.isEmpty(albumId)) {
        Logger3.error(TAG, "initData mAlbumID is null ");
        MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(AppContext.getInstance().getContext(), R.string.boot_param_invalid), 500);
        // The tip is posted with a 500 ms delay on the application context, so it still shows
        // after this screen closes.
        finishFragment();
      }
      myCommentText = args.getString("MINE_COMMENT_TEXT");
      myCommentScore = args.getFloat("MINE_COMMENT_SCORE", 0);
      myCommentRating = args.getFloat("MINE_COMMENT_RATING", 0);
      myCommentId = args.getString("MINE_COMMENT_ID");
      myIsLiked = args.getInt("MINE_IS_LIKED", 0);
      myLikeNum = args.getInt("MINE_LIKE_NUM", 0);
      // Starts from the earlier score so that re-sending without touching the stars keeps it.
      selectedScore = myCommentScore / 2;
    }
    userId = RadioContext.getInstance().getAccountManager().getUid();
    if (TextUtils.isEmpty(userId)) {
      Logger3.error(TAG, "initData uid is null ");
      MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(AppContext.getInstance().getContext(), R.string.boot_param_invalid), 500);
      finishFragment();
    }
  }

  private void updateScoreText(final float rating) {
    // A rating of 0 hides the label but keeps its space in the layout.
    if (rating > 0) {
      scoreText.setVisibility(View.VISIBLE);
    } else {
      scoreText.setVisibility(View.INVISIBLE);
    }
    String scoreWithRateLevel = String.format(RadioUtil.getString(R.string.album_comment_score), rating * 2);
    // Rounds the 10-point score to pick a label; for example, 3.5 stars gives 7 and ratingLabel7.
    // A result of 0 adds no label.
    switch (Math.round(rating * 2)) {
      case 1:
        scoreWithRateLevel += ratingLabel1;
        break;
      case 2:
        scoreWithRateLevel += ratingLabel2;
        break;
      case 3:
        scoreWithRateLevel += ratingLabel3;
        break;
      case 4:
        scoreWithRateLevel += ratingLabel4;
        break;
      case 5:
        scoreWithRateLevel += ratingLabel5;
        break;
      case 6:
        scoreWithRateLevel += ratingLabel6;
        break;
      case 7:
        scoreWithRateLevel += ratingLabel7;
        break;
      case 8:
        scoreWithRateLevel += ratingLabel8;
        break;
      case 9:
        scoreWithRateLevel += ratingLabel9;
        break;
      case 10:
        scoreWithRateLevel += ratingLabel10;
        break;
    }
    scoreText.setText(scoreWithRateLevel);
    scoreText.setContentDescription(RadioUtil.getString(R.string.album_detail_comment_score_info_desc, scoreWithRateLevel));
  }

  @Override
  public void onBizResultReceived(BizResult result) {
    super.onBizResultReceived(result);
    switch (result.getId()) {
      // 3008 fills in pendingComment, which only onWordSelected sets, and hands the encoded
      // comment and album score back to the caller.
      case 3008:
        if (result.getSucceed()) {
          float albumScore = 0;
          Bundle data = new Bundle();
          if (pendingComment != null) {
            pendingComment.commentID = (String) result.get("KEY_ALBUM_COMMENT_ID");
            albumScore = (Float) result.get("KEY_ALBUM_SCORE");
          }
          data.putByteArray("COMMENT", WupCodec.encode(pendingComment));
          data.putFloat("ALBUM_SCORE", albumScore);
          Intent intent = new Intent();
          intent.putExtras(data);
          setResult(Activity.RESULT_OK, intent);
        } else {
          setResult(Activity.RESULT_CANCELED);
        }
        // Both result ids end here for dialog, broadcasts and closing; 3010 sets no activity
        // result.
        handleSendResult(result);
        break;
      case 3010:
        handleSendResult(result);
        break;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu item shows its title drawn as a text icon and is always shown in the action bar.
    TextDrawable textIconProvider = new TextDrawable(getActivity());
    textIconProvider.setText(RadioUtil.getString(R.string.album_detail_send_comment_menu_title));
    textIconProvider.setTextColor(getResources().getColor(R.color.radio_B1));
    textIconProvider.setTextSizeSp(
        (float) DisplayUtils.pxToSp(getResources().getDimension(R.dimen.radio_menu_text_size)));
    MenuItem menuItem = menu.add(RadioUtil.getString(R.string.album_detail_send_comment_menu_title));
    menuItem.setIcon(textIconProvider);
    MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // The item is matched by title, because it is added without an id.
    if (TextUtils.equals(menuItem.getTitle(), RadioUtil.getString(R.string.album_detail_send_comment_menu_title))) {
      if (canSend) {
        submitComment();
      }
    }
    return super.onOptionsItemSelected(menuItem);
  }

  private void setupActionBar() {
    getActionBarController().restoreBackground();
    setTitle(RadioUtil.getString(R.string.album_detail_write_comment_title));
    setDisplayHomeAsUpEnabled(true);
    setHasOptionsMenu(true);
  }

  private void submitComment() {
    commentText = commentEditText.getText().toString().trim();
    // The trimmed text is used, so whitespace-only input with no stars counts as empty and sending
    // stays allowed.
    if (commentText.length() <= 0 && selectedScore == 0) {
      canSend = true;
      BannerTips.showInfoTip(getActivity(), RadioUtil.getString(R.string.album_detail_comment_input_empty));
      commentEditText.clearFocus();
    } else {
      canSend = false;
      if (!hasExistingComment) {
        onWordSelected(commentText);
      } else {
        sendModifiedComment(commentText);
      }
      // The progress dialog stays up until handleSendResult dismisses it.
      showProgressDialog(RadioUtil.getString(R.string.album_detail_send_commenting));
    }
  }

  private void handleSendResult(BizResult result) {
    dismissProgressDialog();
    if (result.getSucceed()) {
      // Compares the earlier text with the new text. Adding text to a rating-only comment raises
      // the comment count, and clearing text from one that had text sends the modify-to-delete
      // broadcast.
      if (hasExistingComment) {
        if (TextUtils.isEmpty(myCommentText) && !TextUtils.isEmpty(existingComment.text)) {
          broadcastCommentCountChanged(true);
        }
        if (!TextUtils.isEmpty(myCommentText) && TextUtils.isEmpty(existingComment.text)) {
          broadcastCommentModified(true);
        }
      } else {
        if (!TextUtils.isEmpty(commentText)) {
          broadcastCommentCountChanged(true);
        }
      }
      canSend = false;
      BannerTips.broadcastTip(0, RadioUtil.getString(R.string.comment_commit_succeed),
          1000, null, null);
      this.finishFragment();
    } else if (isAlive()) {
      canSend = true;
      Logger3.info(TAG, "onSendAlbumComment fail");
      BannerTips.showWarningTip(RadioContext.getInstance().getContext(),
          TextUtils.isEmpty(result.getResultMsg()) ? RadioUtil.getString(R.string.comment_commit_failed) : result.getResultMsg());
    }
  }

  private void onWordSelected(String commentText) {
    if (TextUtils.isEmpty(albumId)) {
      Logger3.warn(TAG, "mAlbumID is null");
    } else {
      FollowService service = getCommentService();
      if (service != null) {
        if (!TextUtils.isEmpty(userId)) {
          // A temporary id made from the uid and the current time goes with the request; the local
          // copy uses an empty id until the result supplies the real one.
          String tempCommentId = userId + "_" + TimeCheckManager.getInstance().getCurrentTime();
          service.postAlbumComment(getActivity(), null, 0, albumId, commentText, tempCommentId,
              selectedScore * 2, this);
          pendingComment = buildComment(commentText, "", 0, 0);
        } else {
          Logger3.warn(TAG, "user is null or uid is null");
        }
      } else {
        Logger3.error(TAG, "service is null");
      }
    }
  }

  private void sendModifiedComment(String commentText) {
    if (TextUtils.isEmpty(albumId)) {
      Logger3.warn(TAG, "mAlbumID is null");
    } else {
      FollowService service = getCommentService();
      if (service != null) {
        // Rebuilt with the earlier id and like state so that handleSendResult can compare its text
        // with myCommentText.
        existingComment = buildComment(commentText, myCommentId, myIsLiked, myLikeNum);
        service.modifyAlbumComment(getActivity(), null, albumId, commentText, selectedScore * 2, myCommentId,
            existingComment, this);
      } else {
        Logger3.error(TAG, "service is null");
      }
    }
  }

  @Nullable
  private static FollowService getCommentService() {
    return RadioContext.getInstance().getService(FollowService.class);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back always closes this screen and consumes the key, even while a send is in progress.
      finishFragment();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private ShowComment buildComment(String commentText, String commentId, int isLiked, int likeNum) {
    ShowComment comment = new ShowComment();
    comment.owner = RadioContext.getInstance().getAccountManager().getUser();
    comment.text = commentText;
    comment.commentID = commentId;
    // createTime is the TimeCheckManager time divided by 1000 and cast to int.
    comment.createTime = (int) (TimeCheckManager.getInstance().getCurrentTime() / 1000);
    comment.type = 1;
    // Stored on the 10-point scale; 4.5 stars gives 9.
    comment.score = selectedScore * 2;
    comment.isLiked = isLiked;
    comment.likeNum = likeNum;
    return comment;
  }

  private void broadcastCommentModified(boolean succeed) {
    // Local broadcast inside the app; the boolean extra carries the success flag.
    Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_to_delete_album_comment");
    intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_comment_succeed", succeed);
    RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
  }

  private void broadcastCommentCountChanged(boolean succeed) {
    Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_number");
    intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_increase_album_comment_number", succeed);
    RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
  }
}
