/*
 * Runs the comment and reply input screen for a show. onCreate decodes reply and show data from
 * the arguments and computes the playback position in seconds. onCreateView builds the input
 * field, restores a saved draft and shows the keyboard on resume. Sending checks that the text is
 * not empty and dispatches commands. It builds a local ShowComment, broadcasts it as a placeholder
 * danmu for top-level comments on the playing show, and hands the text to FollowService. Every
 * finish saves the current text as a draft unless a comment was sent. Drafts are keyed by reply
 * comment ID or by show ID.
 */
package com.tencent.radio.danmu;

import EVBEBEX.ReplyTarget;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.CommandDispatcher;
import zalrenix.EmojiUtils;
import zalrenix.LegacyLogger;
import zalrenix.MainThreadUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioAccountManager;
import zalrenix.RadioContext;
import zalrenix.Logger3;
import zalrenix.FollowService;
import zalrenix.RadioUtil;
import zalrenix.TimeCheckManager;
import zalrenix.WupCodec;

import java.util.ArrayList;

public class RadioCommentFragment extends RadioBaseFragment implements TextView.OnEditorActionListener {

    static {
        // Pairs this fragment class with RadioCommentActivity through register, once per class
        // load.
        register(RadioCommentFragment.class, RadioCommentActivity.class);
    }

    private View rootView;
    private ExtendEditText inputEditText;

    // 0: comment on the show, 1: reply to a comment
    private int replyType = 0;

    private String replyCommentId;
    private String replyUid;
    private String replyNickname;
    private String showId;
    private int relativeTime;
    private boolean autoToastResult = false;
    /**
     * Set when a banner tip is shown, so the focus loss it causes does not close the screen.
     */
    private boolean bannerShowing;
    /**
     * Set only after FollowService accepted the comment; it stops finish from saving the text back
     * as a draft.
     */
    private boolean commentSent;
    private String draftText;
    private ShowComment replyComment;
    /**
     * Text length recorded in beforeTextChanged, used to cut excess input back to 300 characters.
     */
    private int lastTextLength;
    private ShowInfo showInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_danmu_comment, container, false);
        // Sets up the views here, so inputEditText exists before onResume uses it.
        onCountdownFinished();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        popOrFinish();
    }

    /**
     * Runs on every resume: it focuses the input and asks for the soft keyboard implicitly.
     */
    private void popOrFinish() {
        inputEditText.requestFocus();
        Context context = getContext();
        if (context != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }



    private void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        byte[] bytes = arguments.getByteArray("REPLY_COMMENT_STRUCT");
        // A decoded comment with an owner supplies the reply target. Otherwise the separate string
        // arguments are used.
        replyComment = WupCodec.decode(ShowComment.class, bytes);
        if (replyComment != null && replyComment.owner != null) {
            replyUid = replyComment.owner.uid;
            replyCommentId = replyComment.commentID;
            replyNickname = replyComment.owner.nickname;
        } else {
            replyUid = arguments.getString("REPLY_ID");
            replyCommentId = arguments.getString("REPLY_COMMENT_ID");
            replyNickname = arguments.getString("REPLY_NICKNAME");
        }

        // Any non-empty reply comment ID makes this a reply (1); otherwise it is a comment on the
        // show (0).
        replyType = TextUtils.isEmpty(replyCommentId) ? 0 : 1;
        autoToastResult = arguments.getBoolean("EXTRA_AUTO_TOAST_RESULT", false);
        showId = arguments.getString("SHOW_ID");

        byte[] showInfoBytes = arguments.getByteArray("SHOW_INFO");
        showInfo = WupCodec.decode(ShowInfo.class, showInfoBytes);
        // Computed once here, so later sends reuse this position even if playback moves on.
        relativeTime = getRelativeTime(showInfo);
        // An explicit SHOW_ID argument wins over the show ID inside showInfo.
        if (TextUtils.isEmpty(showId) && RadioUtil.hasShow(showInfo)) {
            showId = showInfo.show.showID;
        }

        if (TextUtils.isEmpty(showId)) {
            Logger3.error("RadioCommentFragment", "initData mShowID is null ");
        }



    }

    /**
     * Returns seconds. The current program uses its live or saved position, any other show uses
     * its duration, and a missing show yields 0.
     */
    private int getRelativeTime(ShowInfo showInfo) {
        int relativeTime = 0;
        if (!RadioUtil.hasShow(showInfo)) {
            Logger3.error("RadioCommentFragment", "show is null");
            return relativeTime;
        }

        final String showId = showInfo.show.showID;

        PlayControllerImpl playController = PlayControllerImpl.getInstance();
        IProgram program = playController.getPlayProgram();
        if (program != null && TextUtils.equals(showId, program.getID())) {
            final int playState = playController.getPlayState(showInfo.show.showID);
            // Play states 2 and 4 read the saved position; every other state reads the live play
            // time.
            if (playState == 2 || playState == 4) {
                Logger3.info("RadioCommentFragment", "getRelativeTime() current show is not playing, use saved progress ");
                // Milliseconds are rounded to seconds, for example 12 345 ms gives 12 and 12 600
                // ms gives 13.
                relativeTime = Math.round(playController.getSavedPosition(showInfo.show.showID)  / 1000.f);
            } else {
                Logger3.info("RadioCommentFragment", "getRelativeTime() current show is playing, use its position");
                relativeTime = Math.round(playController.getPlayTime()  / 1000.f);
            }
        } else {
            Logger3.warn("RadioCommentFragment", "getRelativeTime() showInfo is not current show, use showInfo.duration ");
            relativeTime = showInfo.show.duration;
        }

        return relativeTime;
    }

    public void onCountdownFinished() {
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Any touch-down on the root closes the screen. Returning false leaves the event for other
        // handlers.
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LegacyLogger.verbose("RadioCommentFragment", "Touch to close RadioCommentFragment");
                finish();
            }
            return false;
        });

        rootView.findViewById(R.id.send_btn).setOnClickListener(v -> onFakeShowsEmpty());


        inputEditText = (ExtendEditText) rootView.findViewById(R.id.input_edit_text);
        inputEditText.setClearFocusOnBack(true);
        inputEditText.setOnEditorActionListener(this);
        // Losing focus while shown closes the screen through the back-key path. If a banner tip
        // caused the loss, only the flag is cleared and the screen stays open.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus || !isFragmentShowing()) {
                return;
            }
            if (bannerShowing) {
                LegacyLogger.info("RadioCommentFragment", "HasFocus is false, banner tips is showing");
                bannerShowing = false;
            } else {
                LegacyLogger.info("RadioCommentFragment", "HasFocus is false, call onKeyDown()");
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input that pushes the length past 300 is cut back. Inserted text containing an
                // emoji is dropped whole; other text keeps only as many characters as still fit.
                if (s.toString().length() > 300) {
                    try {
                        StringBuilder sb = new StringBuilder(s);
                        final boolean containsEmoji = EmojiUtils.containsEmoji(sb.substring(start, start + count));
                        int totalLength = start;
                        if (containsEmoji) {
                            sb.delete(start, start + count);
                        } else {
                            // Example with 298 characters before and 5 pasted at start 10.
                            // curInputLen is 2, characters 12 to 15 are deleted, and the length is
                            // back to 300. The cursor goes to 300 + 10 - 298 = 12, just after the
                            // two kept characters.
                            final int curInputLen = 300 - lastTextLength;
                            totalLength = curInputLen + start;
                            sb.delete(totalLength, start + count);

                            totalLength = sb.length() + start - lastTextLength;
                        }

                        // The emoji branch leaves the cursor at start, which this caps so it
                        // cannot pass the length limit.
                        if (totalLength > 300) {
                            totalLength = 300;
                        }
                        // setText fires the watcher again, but the text is now within 300, so no
                        // further trimming happens.
                        inputEditText.setText(sb.toString());
                        inputEditText.setSelection(totalLength);

                        BannerTips.showTip(getActivity(), 1,
                                String.format(RadioUtil.getString(R.string.comment_max_length), 300),
                                1000);
                        bannerShowing = true;
                    } catch (Exception e) {
                        LegacyLogger.error("RadioCommentFragment", "onTextChanged() exception occurred, e=", e);
                    }
                }

                // Tracks the latest text on every change so finish can save it as a draft.
                draftText = inputEditText.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saved before each change so onTextChanged knows how many characters already
                // existed.
                lastTextLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String draft;
        // Replies use the nickname in the hint and a draft keyed by comment ID; show comments use
        // the default hint and a draft keyed by show ID.
        if (replyType == 1) {
            inputEditText.setHint(RadioUtil.getFormattedString(R.string.comment_reply, replyNickname));
            draft = zalrenix.RadioCommentService.getDraftCommentId(replyCommentId);
        } else {
            inputEditText.setHint(RadioUtil.getString(R.string.comment_bar_hint_default));
            draft = zalrenix.RadioCommentService.getDraftShowId(showId);
        }
        if (!TextUtils.isEmpty(draft)) {
            inputEditText.setText(draft);
            // Puts the cursor at the end of the restored draft.
            inputEditText.setSelection(inputEditText.getText().length());
        }
    }

    public void onFakeShowsEmpty() {
        String cmtText = inputEditText.getText().toString();
        // Text that is empty after trimming only shows a tip. bannerShowing is set before
        // clearFocus, so the focus listener keeps the screen open.
        if (cmtText.trim().length() <= 0) {
            BannerTips.showTip(getActivity(), 1,
                    RadioUtil.getString(R.string.comment_input_empty), 1000);
            bannerShowing = true;
            inputEditText.clearFocus();
        } else {
            Bundle data = new Bundle();
            data.putString("KEY_SHOW_ID", showId);
            CommandDispatcher.getInstance().dispatchCommand(11, data);

            ShowComment showComment = buildComment(cmtText);
            // buildComment returns null when the user has no uid, and it has already finished the
            // activity in that case.
            if (showComment == null) {
                return;
            }
            // Only top-level comments (type 0) get a placeholder danmu.
            if (replyType == 0) {
                addFakeDanmu(showComment, showId);
            }

            // The current server time in milliseconds, as a string, tags both the dispatched
            // comment and the FollowService request.
            String clientKey = "" + TimeCheckManager.getInstance().getServerTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putByteArray("COMMENT", WupCodec.encode(showComment));
            bundle.putString("CLIENT_KEY", clientKey);
            bundle.putString("SHOW_ID", showId);
            bundle.putString("EXTRA_COMMENT_TEXT", cmtText);
            CommandDispatcher.getInstance().dispatchCommand(15, bundle);

            // doComment runs before finish so commentSent is already set and the cleared draft is
            // not overwritten. If the service is missing, the text is kept as a draft.
            doComment(cmtText, clientKey);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen and reports the key as consumed; other keys go to the
        // superclass.
        boolean consumed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }
        return consumed;
    }

    @Override
    public void finish() {
        // Saves the current text as the draft; draftText is null if nothing was ever typed.
        if (!commentSent) {
            LegacyLogger.info("RadioCommentFragment", "finish() saveDraft");
            onWordSelected(draftText);
        }
        super.finish();
    }


    private void doComment(String content, String clientKey) {
        if (TextUtils.isEmpty(showId)) {
            Logger3.error("RadioCommentFragment", "showId is null");
        } else {
            FollowService service = RadioContext.getInstance().findService(FollowService.class);
            if (service != null) {
                // The request carries the position in seconds computed in initData, plus the reply
                // IDs, which are empty for show comments.
                service.comment(getActivity(), null, relativeTime, showId, content, replyCommentId,
                        replyUid, clientKey, autoToastResult, this);
                // The saved draft is cleared and commentSent is set only after the service was
                // found.
                onWordSelected("");
                commentSent = true;
            } else {
                LegacyLogger.error("RadioCommentFragment", "doComment() service is null");
            }
        }
    }

    private void onWordSelected(String comment) {

        if (replyType == 1) {
            zalrenix.RadioCommentService.setDraftCommentId(replyCommentId, comment);
        } else {
            zalrenix.RadioCommentService.setDraftShowId(showId, comment);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action triggers sending, yet every editor action is reported as
        // handled.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onFakeShowsEmpty();
        }
        return true;
    }

    public void addFakeDanmu(ShowComment comment, String showId) {
        if (comment == null) {
            Logger3.warn("RadioCommentFragment", "addFakeDanmu() failed, showComment is null");
            return;
        }

        IProgram playProgram = PlayControllerImpl.getInstance().getPlayProgram();
        // The placeholder is sent only when showId is the program currently loaded in the player.
        if (playProgram == null || !TextUtils.equals(showId, playProgram.getID())) {
            Logger3.info("RadioCommentFragment", "addFakeDanmu() failed, showID is different");
            return;
        }
        Logger3.info("RadioCommentFragment", "addFakeDanmu()");
        // Delivered through the app's local broadcast manager, carrying the show ID and the
        // comment.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_add_fake_danmu");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_show_id", showId);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Danmu_extra_comment_data", comment);
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    private ShowComment buildComment(String content) {
        ShowComment showComment = new ShowComment();
        User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
        // Without a uid the tip is posted 500 ms later on the main thread against the application
        // context, and the activity is finished right away.
        if (!RadioAccountManager.hasUid(user)) {
            Logger3.warn("RadioCommentFragment", "user or uid is null");
            MainThreadUtils.postDelayedToMain(
                () -> BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.boot_param_invalid),
                500L);
            getActivity().finish();
            return null;
        }

        showComment.owner = user;
        showComment.text = content;
        showComment.commentID = "RADIO_COMMENT_FAKE_ID";
        // Server time converted from milliseconds to whole seconds.
        showComment.createTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000);
        showComment.relativeTime = relativeTime;
        if (replyType == 1) {
            ReplyTarget replyTarget = new ReplyTarget();
            replyTarget.name = replyNickname;
            replyTarget.uid = replyUid;
            replyTarget.text = replyComment != null ? replyComment.text : "";
            // The replied-to author comes first, followed by any quotes the replied comment
            // already carried, so nested replies keep their chain.
            ArrayList<ReplyTarget> quotes = new ArrayList<>(1);
            quotes.add(replyTarget);
            if (replyComment != null && replyComment.quotes != null) {
                quotes.addAll(replyComment.quotes);
            }
            showComment.quotes = quotes;
        }
        // The comment type mirrors replyType: 0 for a show comment, 1 for a reply.
        showComment.type = replyType;

        return showComment;
    }
}
