/*
 * One cell of the multi-function grid. bindData stores the style, publishes its thumbnail URL and
 * title, and builds a formatted description from the title. onClick dispatches the stored style's
 * action while the fragment is active, then appends click parameters to the reporter supplied
 * through setReportInfo. The constructor also registers the view model on the event bus.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.MultiFuctionStyle;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class MultiFunctionItemViewModel extends FragmentViewModel implements View.OnClickListener
{
    public final ObservableField<String> picture = new ObservableField();
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> desc = new ObservableField();
    public final DrawableLoader.Callback pictureCallback = new DrawableLoader.Callback()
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
        }

        @Override
        public void onLoadCancelled(DrawableLoader loader)
        {
        }
    };
    /**
     * Protected so subclasses can read the bound style; it is assigned only by a non-null
     * bindData.
     */
    protected MultiFuctionStyle style;
    private StyleReporter reporter = new EmptyStyleReporter();
    
    public MultiFunctionItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        EventBus.getInstance().registerWeak(this);
    }
    
    public void setReportInfo(BaseStyleReporter reporter)
    {
        this.reporter = reporter;
    }
    
    public void bindData(MultiFuctionStyle data)
    {
        // Null data leaves every field and the stored style unchanged.
        if (data == null)
        {
            Logger3.warn("StyleMultiFunctionItemVM", "data is error");
            return;
        }
        style = data;
        
        // Uses the thumbnail variant of the picture, sized for a small grid cell.
        String pictureUrl = RadioUtil.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
        picture.set(pictureUrl);
        
        String strTitle = style.strTitle;
        title.set(strTitle);
        // desc is written only for a non-empty title, so binding an untitled style after a titled
        // one leaves the older description in place.
        if (!TextUtils.isEmpty(strTitle))
        {
            desc.set(RadioUtil.getFormattedString(R.string.content_desc_button, strTitle));
        }
    }
    
    @Override
    public void onClick(View view)
    {
        if (style == null)
        {
            Logger3.warn("StyleMultiFunctionItemVM", "data is error");
            return;
        }
        
        Action action = style.stAction;
        if (action == null || !fragment.isActive())
        {
            return;
        }
        
        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
        // Goes to the reporter from setReportInfo, or to the empty default if none was set.
        reporter.appendClickParam();
        Logger3.debug("StyleMultiFunctionItemVM", "onClick");
    }
}
