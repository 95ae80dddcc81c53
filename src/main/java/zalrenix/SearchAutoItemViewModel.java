/*
 * Backs one row of search autocomplete, which can show either a SearchAreaItem or an
 * AutomatedWord. showIcon is the mode flag: bindSearchItem sets it true, bindAutomatedWord sets it
 * false, and onItemClick branches on it, so the last bind decides what a click does. For search
 * items, tintListener recolors the loaded icon with a theme color when the item asks for tinting.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AutomatedWord;
import EVBEBEX.SearchAreaItem;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

/**搜索自动补全列表元素ViewModel*/
public class SearchAutoItemViewModel extends FragmentViewModel
{

    public final ObservableField<String> iconUrl = new ObservableField<>();
    public final ObservableInt iconRes = new ObservableInt();
    public final ObservableField<CharSequence> titleText = new ObservableField<>();
    public final ObservableField<String> opTagUrl = new ObservableField<>();
    public final ObservableField<CharSequence> subTitleText = new ObservableField<>();
    /**
     * Each bind sets this from one of two dimension resources, one for search items and one for
     * plain words.
     */
    public final ObservableInt itemHeight = new ObservableInt();

    public final ObservableField<CharSequence> extraText = new ObservableField<>();
    public final ObservableBoolean showIcon = new ObservableBoolean(true);  // true绑定的是SearchAreaItem, false绑定的是AutomatedWord

    private SearchAreaItem searchItem;
    private AutomatedWord automatedWord;

    private OnAutoWordSelectListener wordClickListener;     //AutomatedWord点击监听
    /**
     * Set only by bindSearchItem, from isTinted; bindAutomatedWord leaves it unchanged.
     */
    private boolean tinted = false;

    public SearchAutoItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public final DrawableLoader.Callback tintListener = new DrawableLoader.Callback()
    {
        @Override
        public void onLoadStart(DrawableLoader loader)
        {
        }

        @Override
        public void onProgress(DrawableLoader loader, float progress)
        {
        }

        @Override
        public void onDrawableSet(DrawableLoader loader, Drawable drawable)
        {
            // Only tinted items with a loaded drawable are recolored with skinT12, and the tinted
            // drawable is handed back to the loader's target. In all other cases the loader's own
            // result is left alone.
            if (tinted && drawable != null)
            {
                drawable = ThemeUtils.tintDrawable(drawable,
                                            ThemeUtils.getAttrColor(getContext2(), R.attr.skinT12), true);
                loader.getTarget().onDrawableReady(drawable, true);
            }
        }

        @Override
        public void onLoadCancelled(DrawableLoader loader)
        {
        }
    };

    /**
     * 列表元素点击事件
     */
    public void onItemClick(View v)
    {
        if (showIcon.get())
        {
            if (searchItem != null)
            {
                PlayReporter.reportSearchTab("1");

                Action action = searchItem.action;
                // Any missing piece, whether a null action, a null scheme or a dead fragment,
                // skips the action. The search-tab report above is sent either way.
                boolean useKeyWordToSearch = action == null || action.scheme == null ||
                                                fragment == null || !fragment.isAlive();
                if (!useKeyWordToSearch)
                {
                    RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
                }
            }
        }

        else if(wordClickListener != null && automatedWord != null)
        {
            // In word mode, a click passes the word's text to the selection listener, but only
            // when both the listener and a bound word exist.
            wordClickListener.onWordSelected(automatedWord.strWord);
        }
    }

    /**
     * 绑定SearchAreaItem数据
     */
    public void bindSearchItem(@NonNull SearchAreaItem searchItem, @Nullable List<String> keyWordList)
    {
        this.searchItem = searchItem;

        // Resetting iconRes to 0 leaves the icon to iconUrl.
        iconRes.set(0);
        tinted = searchItem.isTinted == 1;
        iconUrl.set(searchItem.leftIconUrl);
        // An empty opTagUrl clears the previous value.
        if (!TextUtils.isEmpty(searchItem.opTagUrl))
        {
            opTagUrl.set(searchItem.opTagUrl);
        }
        else
        {
            opTagUrl.set(null);
        }

        // The title is highlighted with the theme's skinT1 color and the subtitle with the
        // text_highlight_sub color.
        titleText.set(SpanHelper.highlight(ThemeUtils.getAttrColor(getContext2(), R.attr.skinT1),
                                       searchItem.title, keyWordList));
        subTitleText.set(SpanHelper.highlight(RadioUtil.getColor2(R.color.text_highlight_sub),
                                          searchItem.subTitle, keyWordList));

        itemHeight.set(RadioUtil.getDimensionPixelSize2(R.dimen.search_auto_list_item_height));
        showIcon.set(true);
    }

    /**
     * 绑定AutomatedWord数据
     */
    public void bindAutomatedWord(AutomatedWord automatedWord, @Nullable List<String> keyWordList)
    {
        this.automatedWord = automatedWord;

        // Word mode clears iconUrl and shows a fixed search icon resource instead.
        iconUrl.set(null);
        iconRes.set(R.drawable.ic_search_middle25);

        // A null word leaves titleText and extraText as they were, while the subtitle, height and
        // mode are still updated.
        if (this.automatedWord != null)
        {
            titleText.set(SpanHelper.highlight(ThemeUtils.getAttrColor(getContext2(),R.attr.skinT1),
                                           this.automatedWord.strWord, keyWordList));
            extraText.set(this.automatedWord.strExtra);
        }

        // The subtitle is always cleared in word mode.
        subTitleText.set(null);
        itemHeight.set(RadioUtil.getDimensionPixelSize2(R.dimen.search_auto_list_text_item_height));
        showIcon.set(false);
    }

    public void setWordClickListener(OnAutoWordSelectListener wordClickListener)
    {
        this.wordClickListener = wordClickListener;
    }
}
