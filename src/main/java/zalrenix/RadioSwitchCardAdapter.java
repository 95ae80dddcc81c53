/*
 * Supplies the two card views that the switch-card widget alternates between, and binds style
 * items to them in a ring. createCurrentView and createNextView each inflate the same layout with
 * their own view model and keep the binding. setData and showNext write to both bindings, so both
 * views must be created first. The front card shows styles[currentIndex] and the back card the
 * following item, wrapping to the start. Each item that comes to the front gets a new
 * ImmediateReporter, which becomes the card's click callback and reports an exposure.
 */
package zalrenix;

import EVBEBEX.PictureLeftTextRightStyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SwitchCardView;

import java.util.ArrayList;

/**
 * switch card view家的switch卡片
 */

public class RadioSwitchCardAdapter extends SwitchCardView.CardAdapter {

    private Context context;

    /** 当前正在展示的item的index */
    private int currentIndex = 0;

    private ArrayList<PictureLeftTextRightStyle> styles = new ArrayList<>();

    /**
     * Binding of the front card, set by createCurrentView.
     */
    private BaseItemBinding3 firstBinding;
    /**
     * Binding of the back card, set by createNextView.
     */
    private BaseItemBinding3 secondBinding;
    private String reportSource;


    public RadioSwitchCardAdapter(@NonNull Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public View createCurrentView(ViewGroup root) {
        firstBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.radio_style_switch_item_layout, root, false);
        StyleSwitchItemViewModel viewModel = new StyleSwitchItemViewModel(context);
        firstBinding.setModel(viewModel);

        // The card height comes from switch_item_height. The card spans the parent's width minus
        // side margins and is centred vertically.
        int switchItemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_height);
        int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_left_right_margin);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, switchItemWidth);
        param.setMargins(spacing, 0, spacing, 0);
        param.addRule(RelativeLayout.CENTER_VERTICAL);

        firstBinding.getRoot().setLayoutParams(param);

        return firstBinding.getRoot();
    }


    @NonNull
    @Override
    public View createNextView(@NonNull ViewGroup mainLayout) {
        // Uses the same layout and parameters as the front card, so both cards occupy the same
        // area of the RelativeLayout.
        secondBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.radio_style_switch_item_layout, mainLayout, false);
        StyleSwitchItemViewModel viewModel = new StyleSwitchItemViewModel(context);
        secondBinding.setModel(viewModel);

        int switchItemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_height);
        int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_left_right_margin);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, switchItemWidth);
        param.setMargins(spacing, 0, spacing, 0);
        param.addRule(RelativeLayout.CENTER_VERTICAL);

        secondBinding.getRoot().setLayoutParams(param);

        return secondBinding.getRoot();
    }


    @Override
    public void decorateLayout(@NonNull ViewGroup mainLayout) {
        // Both shadows share the cards' size, margins and centring, and differ from each other
        // only in their 3 and -3 degree rotation.
        mainLayout.addView(createShadowView(context, 3));
        mainLayout.addView(createShadowView(context, -3));
    }


    @NonNull
    private View createShadowView(Context context, float rotation) {
        View shadow = new ImageView(context);
        // The first dimension sets the height, and the variable is then reused for the side
        // margin.
        int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_height);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacing);
        spacing = ResourceUtils.getDimensionPixelSize(R.dimen.switch_item_left_right_margin);
        param.setMargins(spacing, 0, spacing, 0);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        shadow.setLayoutParams(param);
        shadow.setBackground(ThemeUtils.getAttrDrawable(context, R.attr.skin_switch_shadow_bg));
        shadow.setRotation(rotation);

        return shadow;
    }


    public void setData(ArrayList<PictureLeftTextRightStyle> items, int currentIndex, String pageSource,
                        ListExposureReporter.RecyclerViewChecker exposureHelper, int min, int max) {
        ResourceUtils.removeNullElements(items);
        this.reportSource = pageSource;
        // When the list is reported empty, the previous styles and index stay in place and only an
        // error is logged.
        if (ResourceUtils.isCollectionEmpty(items)) {
            Logger3.error("RadioSwitchCardView", "datas is null");
        } else {
            this.styles.clear();
            this.styles.addAll(items);
            // Wraps the incoming index into range. For example, index 7 with 5 styles shows item
            // 2.
            this.currentIndex = currentIndex % styles.size();
            bindItems(exposureHelper, min, max);
        }
    }


    private void bindItems(ListExposureReporter.RecyclerViewChecker exposureHelper, int min, int max) {
        if (hasItems()) {
            // The back card gets the following item, so with a single style both cards show it.
            PictureLeftTextRightStyle currentItem = styles.get(currentIndex % styles.size());
            firstBinding.getModel().bindStyle(currentItem);
            // The reporter carries this item's report map and action source, and as the click
            // callback it reports clicks with the same parameters.
            ImmediateReporter exposeReporter = new ImmediateReporter(reportSource, "23");
            if (currentItem != null) {
                exposeReporter.setReportParams(currentItem.mapReportKV,
                        ResourceUtils.getActionSourceInfo(currentItem.stAction));
            }
            firstBinding.getModel().setClickCallback(exposeReporter);
            // The first exposure is checked against the given RecyclerView range, while showNext
            // reports without that check.
            exposeReporter.reportExpose(exposureHelper, min, max);
            secondBinding.getModel().bindStyle(styles.get((currentIndex + 1) % styles.size()));

            firstBinding.executePendingBindings();
            secondBinding.executePendingBindings();
        }
    }


    private boolean hasItems() {
        return getCount() >= 1;
    }


    @Override
    public int getCount() {
        return styles.size();
    }


    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }


    @Override
    public void showNext() {
        if (hasItems()) {
            // Advancing wraps around. For example, index 4 of 5 goes to 0, and the back card then
            // shows item 1.
            currentIndex = (currentIndex + 1) % styles.size();
            firstBinding.getModel().bindStyle(styles.get(currentIndex));
            firstBinding.executePendingBindings();
            PictureLeftTextRightStyle currentItem = styles.get(currentIndex);
            ImmediateReporter exposeReporter = new ImmediateReporter(reportSource, "23");
            if (currentItem != null) {
                exposeReporter.setReportParams(currentItem.mapReportKV,
                        ResourceUtils.getActionSourceInfo(currentItem.stAction));
            }
            firstBinding.getModel().setClickCallback(exposeReporter);
            // Each flip reports the exposure immediately.
            exposeReporter.reportImmediately();

            secondBinding.getModel().bindStyle(styles.get((currentIndex + 1) % styles.size()));
            secondBinding.executePendingBindings();
        }
    }

}
