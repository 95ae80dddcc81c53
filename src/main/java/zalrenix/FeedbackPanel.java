/*
 * Wires a feedback entry view so that a tap opens a categorized feedback page carrying the current
 * search keyword. The host can show or hide the entry, check its visibility and adjust its bottom
 * margin. The keyword lives in the base presenter, so setKeyword2 has to be called before the tap
 * for the page to receive it.
 */
package zalrenix;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索反馈入口
 */
public class FeedbackPanel extends SearchPresenter<RadioBaseFragment> implements View.OnClickListener
{
    private View rootView;
    private RadioBaseFragment fragment;

    public FeedbackPanel(@NonNull RadioBaseFragment fragment, @NonNull View rootView) {
        super(fragment);
        this.fragment = fragment;
        bindView(rootView);
    }

    private void bindView(@NonNull View rootView) {
        this.rootView = rootView;
        View feedbackView = this.rootView.findViewById(R.id.search_feedback_entry_text);
        // The entry view must exist in the given root; findViewById returning null here would
        // throw on this call.
        feedbackView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_feedback_entry_text:{
                // The extras carry the current keyword, which is null if none was set, and a
                // feedback type of 0.
                Map<String, String> extras = new HashMap<>();
                extras.put(RadioUtil.getString(R.string.aisee_search_key_word), getKeyword());
                extras.put(RadioUtil.getString(R.string.aisee_feedback_type), String.valueOf(0));
                AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(fragment.getActivity(), AiSeeH5Manager.searchServiceId, extras);
                break;
            }
            default:
                break;
        }


    }

    public void setKeyword2(String keyword) {
        setKeyword(keyword);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public void setBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // Layout params are rewritten only when the margin actually changes, which avoids a
        // needless relayout; a view with no layout params yet is left alone.
        if (layoutParams != null && bottomMargin != layoutParams.bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            rootView.setLayoutParams(layoutParams);
        }
    }
}
