package zalrenix;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Chat input panel built on the gift quantity input model. The button is relabelled "send", the
 * edit text starts hidden, and sends go to an InputListener.
 */
public class AvLiveChatInputBarVM extends GiftQuantityInputViewModel
{
    private InputListener listener;
    private InputMethodManager inputMethodManager;

    public AvLiveChatInputBarVM(RadioBaseFragment fragment)
    {
        super(fragment);
        editTextVisibility.set(View.GONE);
    }

    @Override
    public void setEditText(ExtendEditText text)
    {
        super.setEditText(text);
        getButtonText().set(RadioUtil.getString3(R.string.send));
        setClickListener((View v) ->
        {
            sendComment();
        });
        editText.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEND)
            {
                sendComment();
            }
            // Returns true for every editor action, not just send, so all keyboard actions are
            // consumed here.
            return true;
        });
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
        editText.setMaxLength(50);
        // The tip is shown only while the fragment is alive, so no banner appears once the screen
        // is gone.
        editText.setLimitListener(maxLength ->
        {
            if (fragment != null && fragment.isAlive())
            {
                BannerTips.showInfoTip(fragment.getActivity(),
                        RadioUtil.getFormattedString(R.string.comment_max_length, maxLength));
            }
        });
        // setInputVisible uses this manager, so setEditText must run before the input is first
        // shown or hidden.
        initInputMethodManager();
    }

    private void sendComment()
    {
        if (listener != null)
        {
            listener.onSend(editText.getText().toString());
        }
    }

    public void setListener(InputListener listener)
    {
        this.listener = listener;
    }

    public boolean isInputVisible()
    {
        return editTextVisibility.get() == View.VISIBLE;
    }

    public void setInputVisible(boolean visible)
    {
        int newVisibility = visible ? View.VISIBLE : View.GONE;
        // Acts only on a real change, so the listener is not notified twice and the keyboard is
        // not toggled again.
        if (editTextVisibility.get() != newVisibility)
        {
            editTextVisibility.set(newVisibility);
            if (listener != null)
            {
                listener.onVisibilityChanged(visible);
            }

            if (visible)
            {
                // Focus and keyboard are posted to the main thread 100 ms after the visibility
                // change instead of being requested at once.
                MainThreadUtils.postDelayedToMain(() ->
                {
                    editText.requestFocus();
                    inputMethodManager.showSoftInput(editText, 0);
                }, 100);
            } else
            {
                boolean active = inputMethodManager.isActive();
                Logger3.debug("AvLiveChatInputBarVM", "onTouchEvent: ACTION_DOWN +" + active);
                if (active)
                {
                    View focusedView = fragment.getActivity().getCurrentFocus();
                    // With no focused view, a new unattached View stands in; its window token is
                    // null.
                    if (focusedView == null)
                    {
                        focusedView = new View(fragment.getActivity());
                    }

                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        }
    }

    private void initInputMethodManager()
    {
        inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    public interface InputListener
    {
        void onSend(String message);

        void onVisibilityChanged(boolean show);
    }
}
