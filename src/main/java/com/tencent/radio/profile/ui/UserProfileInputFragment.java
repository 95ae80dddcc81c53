/*
 * Provides a text-entry screen that is opened for a result with a title, a length limit, the
 * starting text and a single-line flag. As a TextWatcher it trims input beyond the limit, drops
 * overflowing emoji input entirely, and keeps a counter of remaining characters. On KITKAT and
 * later, a global layout listener on the window's decor view pads the content above the soft
 * keyboard, and onDestroy removes that listener. The done item returns the text under key_result
 * with RESULT_OK only when the text was edited. Back always returns RESULT_CANCELED.
 */
package com.tencent.radio.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BizContainerFragment;
import zalrenix.InputFilterUtil;
import zalrenix.LegacyLogger;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;

public class UserProfileInputFragment extends RadioBaseFragment implements TextWatcher
{
    static
    {
        register(UserProfileEditFragment.class, UserProfileActivity.class);
    }

    /**
     * Maximum length in UTF-16 units, read from key_text_limit. It is 300 when that key is absent.
     */
    private int textLimit;
    private String title7;
    private EditText editText;
    private View decorView;
    private TextView numberHint;
    private View contentView;
    /**
     * Text length just before the current edit. It is captured in beforeTextChanged for the
     * overflow arithmetic in onTextChanged.
     */
    private int beforeLength;
    /**
     * Set by every text change after setup. It decides whether done returns the text or cancels.
     */
    private boolean contentChanged = false;
    /**
     * Difference between screen height and visible-frame height on the first layout pass, used as
     * the no-keyboard baseline. A value of -1 means it has not been measured yet.
     */
    private int initialHeight = -1;

    public static void open(BizContainerFragment from, String title, int limit, String content, int requestCode)
    {
        // Same as openInput, but with a multi-line field.
        openInput(from, title, limit, false, content, requestCode);
    }

    public static void openInput(BizContainerFragment from, String title, int limit, boolean singleLine, String content,
            int requestCode)
    {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putInt("key_text_limit", limit);
        bundle.putString("key_content", content);
        bundle.putBoolean("key_is_single_line", singleLine);

        // requestCode comes back to the opener's onHostActivityResult so it can tell which field
        // was edited.
        from.startHostActivityForResult(UserProfileInputFragment.class, bundle, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setNavigateUp(true);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        contentView = inflater.inflate(R.layout.radio_profile_input, null);

        initViews(contentView);

        onCountdownFinished();

        editText.requestFocus();

        return contentView;
    }

    // TextWatcher beforeTextChanged
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        beforeLength = s.length();
    }

    // TextWatcher onTextChanged
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // 取到的长度是UTF-16编码单元为单位(Emoji占了2个UTF-16编码单元)
        int len = s.toString().length();
        if (len > textLimit)
        {
            // edit text length over limit.
            BannerTips.showInfoTip(getActivity(),
                    RadioUtil.getFormattedString(R.string.edit_txt_limit, title7, textLimit));

            try
            {
                // 这里用处理后的len，也就是在EditText的source和start的位子 加入source
                // 之后的哦字符串的长度
                // 用来作为截取的长度
                // 截取新字符串
                StringBuilder sb = new StringBuilder(s);
                String inputStr = sb.substring(start, start + count);
                // Overflowing input made of emoji is removed entirely, and the cursor stays at
                // start.
                if (InputFilterUtil.isEmojiText(inputStr))
                {
                    //不允许输入emoji表情
                    sb.delete(start, start + count);
                }
                else
                {
                    // Example with limit 10: the field holds 8 units, 4 are pasted at start 8, and
                    // the text becomes 12 long. The deletion runs from 8 + 10 - 8 = 10 to 12,
                    // leaving 10 units, and the cursor becomes 8 + 10 - 8 = 10.
                    sb.delete(start + textLimit - beforeLength, start + count);
                    // 新光标所在的位置
                    start = start + sb.length() - beforeLength;
                }

                // Caps the cursor at textLimit, the most the trimmed text can hold.
                final int idx = (start > textLimit) ? textLimit : start;

                // setText re-enters this watcher. After a non-emoji trim the text is exactly
                // textLimit long, so the nested call skips this branch.
                editText.setText(sb.toString());
                editText.setSelection(idx);
            }
            catch (Exception e)
            {
                // Any exception from the trimming is logged, and the text is left as the watcher
                // received it.
                LegacyLogger.error("UserProfileInputFragment", "onTextChanged() exception occurred, e=", e);
            }
        }
    }

    // TextWatcher afterTextChanged
    @Override
    public void afterTextChanged(Editable s)
    {
        // The counter shows textLimit minus the current length. For example, 10 - 7 shows 3.
        int len = editText.getText().toString().length();

        int diff = textLimit - len;
        numberHint.setText(onWordSelected(String.valueOf(diff)));
        contentChanged = true;
    }

    private SpannableStringBuilder onWordSelected(@NonNull String number)
    {
        String leftStr = RadioUtil.getString3(R.string.text_left_hint);

        String textValue = RadioUtil.getFormattedString(R.string.input_number_hint, leftStr, number);

        SpannableStringBuilder builder = new SpannableStringBuilder(textValue);

        // The span starts right after leftStr and covers number's length. It lands on the number
        // only when the input_number_hint format puts the number directly after the hint text.
        builder.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeColor(this.getActivity(), R.attr.skinT1)), leftStr.length(),
                        leftStr.length() + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private void initViews(View rootView)
    {
        StatusBarUtils.applyTitleBarPadding(rootView);

        editText = (EditText) rootView.findViewById(R.id.edit_text);
        numberHint = (TextView) rootView.findViewById(R.id.input_number_hint);

        editText.addTextChangedListener(this);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as the screen opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // KITKAT and later use the layout listener; older versions simply show the field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initLegacyLayout();
        }
        else
        {
            initDefaultLayout();
        }
    }

    // Without the legacy keyboard workaround the input stays visible and simply takes focus.
    private void initDefaultLayout()
    {
        editText.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    private void initLegacyLayout()
    {
        // The field stays hidden until the first layout pass makes it visible.
        editText.setVisibility(View.GONE);
        decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    // pads the content above the soft keyboard once it is shown
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            editText.setVisibility(View.VISIBLE);
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);

            int screenHeight = decorView.getRootView().getHeight();
            int heightDiffernece = screenHeight - (r.bottom - r.top);

            // The first pass sets the baseline. Example: on a 1920-tall screen, an 1800-tall frame
            // gives a baseline of 120. With the keyboard up the frame is 1000, the difference is
            // 920, and the excess of 800 becomes bottom padding if it beats profile_input_height.
            if (initialHeight == -1)
            {
                initialHeight = heightDiffernece;
            }

            int attr = RadioContext.getInstance().getApplication().getResources()
                    .getDimensionPixelSize(R.dimen.profile_input_height);
            // An excess at or below the profile_input_height dimension counts as no keyboard and
            // removes the bottom padding.
            if (heightDiffernece - initialHeight > attr)
            {
                contentView.setPadding(0, StatusBarUtils.getTitleBarHeight(), 0, heightDiffernece - initialHeight);
            }
            else
            {
                contentView.setPadding(0, StatusBarUtils.getTitleBarHeight(), 0, 0);
            }
            // The title bar padding goes in the same call: zeroing it first and adding it again
            // would request a new layout on every pass.

            editText.requestFocus();
        }
    };

    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            title7 = bundle.getString("key_title");
            setTitle(title7);

            textLimit = bundle.getInt("key_text_limit", 300);
            boolean isSingleLine = bundle.getBoolean("key_is_single_line", false);
            String text = bundle.getString("key_content");
            // The counter starts at the full limit. afterTextChanged corrects it once the text is
            // set.
            numberHint.setText(onWordSelected(String.valueOf(textLimit)));
            editText.setText(text);

            if (isSingleLine)
            {
                editText.setSingleLine();
            }
            else
            {
                editText.setSingleLine(false);
            }
        }

        // Reset after setText, whose watcher callback has already set the flag, so untouched
        // content counts as unchanged.
        contentChanged = false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Menu.FIRST is the done item's id, which onOptionsItemSelected matches.
        MenuItem done = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.profile_edit_done);
        MenuItemCompat.setShowAsAction(done, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case Menu.FIRST:
                // Any edit counts as a change, even one that restores the original text.
                if (contentChanged)
                {
                    Intent intent = new Intent();
                    intent.putExtra("key_result", editText.getText().toString());
                    setHostResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    setHostResultCode(Activity.RESULT_CANCELED);
                }

                finishHost();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed()
    {
        // Back discards the edits.
        setHostResultCode(Activity.RESULT_CANCELED);
        finishHost();
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Mirrors initViews: the listener was added only on KITKAT and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            decorView = getActivity().getWindow().getDecorView();
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
