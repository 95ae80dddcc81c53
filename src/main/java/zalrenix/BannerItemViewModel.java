/*
 * Holds the display state of one banner tile and runs its action on click. bindBanner must come
 * first; until then onClick does nothing. The size fields start at one third of the free width,
 * which is computed once from the screen width and dimension resources.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Banner;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class BannerItemViewModel
        extends BaseViewModel {
    /**
     * Free width is what remains after the left menu, its right margin, two banner margins and the
     * list margin, split into three columns. With 1080, 200, 20, 10 and 20 px, for example, it is
     * (1080 - 200 - 20 - 20 - 20) / 3 = 273 after integer division.
     */
    private static final int defaultWidth = (DisplayUtils.getScreenWidth() - RadioUtil.getDimensionPixelSize(R.dimen.category_left_first_menu_width) - RadioUtil.getDimensionPixelSize(R.dimen.category_left_first_menu_margin_right) - RadioUtil.getDimensionPixelSize(R.dimen.category_banner_margin) * 2 - RadioUtil.getDimensionPixelSize(R.dimen.show_list_margin)) / 3;
    /**
     * Two columns plus the gap between them, so 2 * 273 + 10 = 556 px in that example.
     */
    public static final int WIDTH = 2 * defaultWidth + RadioUtil.getDimensionPixelSize(R.dimen.category_banner_margin);
    public final ObservableField<Drawable> image = new ObservableField();
    public final ObservableField<String> background = new ObservableField(ResourceUtils.getResourceName(R.drawable.bg_category_gradient));
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<RoundedTransformation> cornerRadius = new ObservableField(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.category_round_radius_size)));
    public final ObservableInt width = new ObservableInt(defaultWidth);
    public final ObservableInt height = new ObservableInt(defaultWidth);
    public final ObservableField<Animation> inAnimation = new ObservableField();
    public final ObservableField<Animation> outAnimation = new ObservableField();
    private int position;
    private Banner banner;

    public BannerItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bindBanner(@NonNull Banner banner, int index) {
        this.banner = banner;
        // Report positions are one-based, so index 0 reports as 1.
        this.position = 1 + index;
        this.title.set(banner.desc);
    }

    public void onClick() {
        if (this.banner != null) {
            Action action = this.banner.action;
            boolean actionError = action == null || action.scheme == null || this.fragment == null || !this.fragment.isAlive();
            if (!actionError) {
                // banners without an id are reported under a fixed position
                if (this.banner.id == 0) {
                    this.position = 10226;
                }
                // The action runs before the report. Neither happens when the action, its scheme
                // or the fragment is missing, or when the fragment is no longer alive.
                RadioContext.getInstance().getFileManager().handleAction(this.fragment.getActivity(), action);
                ReportHelper5.reportSourceById(this.position, String.valueOf(this.banner.id), action.sourceInfo);
            }
        }
    }
}
