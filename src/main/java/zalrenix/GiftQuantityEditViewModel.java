/*
 * Backs the custom-quantity screen. It reads the starting quantity from the fragment's
 * EXTRA_QUANTITY argument, which is 0 when absent, and sets up the edit field once bindEditText
 * has received the view. The OK button and the keyboard Done action both run confirmQuantity. That
 * method returns a positive quantity as an OK result under EXTRA_QUANTITY and closes the host;
 * empty, unparsable or non-positive input shows a tip and keeps the screen open.
 */
package zalrenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftQuantityEditViewModel extends BaseViewModel implements View.OnTouchListener {

    private GiftQuantityInputViewModel editViewModel;
    private int quantity;

    public GiftQuantityEditViewModel(RadioBaseFragment fragment) {
        super(fragment);
        editViewModel = new GiftQuantityInputViewModel(fragment);

        loadQuantity();
    }

    public void loadQuantity() {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            quantity = bundle.getInt("EXTRA_QUANTITY");
        }
    }

    public GiftQuantityInputViewModel getEditViewModel() {
        return editViewModel;
    }

    /**
     * Has to be called before any text access, since getEditText returns only what was passed in
     * here. Input is numeric and at most 5 characters, so the largest entry is 99999.
     */
    public void bindEditText(ExtendEditText editText) {
        editViewModel.setEditText(editText);
        editViewModel.getButtonText().set(RadioUtil.getString3(R.string.ok));
        editViewModel.getEditText().setHint(RadioUtil.getString3(R.string.gift_quantity_hint));
        editViewModel.setClickListener(v -> {
            confirmQuantity();
        });

        // Returns true for every editor action, so the field consumes them all even though only
        // Done confirms.
        editViewModel.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmQuantity();
            }

            return true;
        });

        editViewModel.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        editViewModel.getEditText().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(5)});
        editViewModel.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

        // A quantity of 0 leaves the field empty and shows the hint.
        if (quantity > 0) {
            setEditText(String.valueOf(quantity));
        }
    }

    /**
     * Places the cursor after the text so typing appends to the prefilled number.
     */
    private void setEditText(String content) {
        if (content != null) {
            editViewModel.getEditText().setText(content);
            editViewModel.getEditText().setSelection(content.length());
        }
    }

    private void closeFragment() {
        fragment.finishHost();
    }

    /**
     * Any press on the view this is attached to closes the screen. Returning false lets the touch
     * continue.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger3.verbose("GiftQuantityEditViewModel", "Touch to close fragment");
            closeFragment();
        }

        return false;
    }

    /**
     * Example: "00" parses to 0 and "abc" falls back to 0, and both show the invalid tip. "15"
     * returns 15 and closes.
     */
    private void confirmQuantity() {
        String quantityText = editViewModel.getEditText().getText().toString();
        if (TextUtils.isEmpty(quantityText)) {
            BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.gift_quantity_invalid);
        } else {
            int quantity = 0;
            try {
                quantity = Integer.parseInt(quantityText);
            } catch (NumberFormatException e) {
                // 非法输入按0处理
            }

            if (quantity <= 0) {
                BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.gift_quantity_invalid);
            } else {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_QUANTITY", quantity);
                fragment.setHostResult(Activity.RESULT_OK, intent);

                closeFragment();
            }
        }
    }
}
