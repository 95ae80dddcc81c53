package zalrenix;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumSkipHeadTailBiz;

/**
 * 专辑跳过片头片尾设置面板：选择片头、片尾跳过的秒数，保存到数据库并立即应用到当前播放
 */
public class ShareAlbumActionSheet extends Dialog implements BizResultListener {

    /**
     * 片头、片尾各最多跳过 99 秒；PlayLogic 只对超过 198 秒的节目立即生效
     */
    private static final int MAX_SKIP_SEC = 99;

    @Nullable
    private final String albumId;
    private final NumberPicker headPicker;
    private final NumberPicker tailPicker;

    public ShareAlbumActionSheet(@NonNull AppBaseActivity activity, @Nullable String albumId) {
        super(activity);
        this.albumId = albumId;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(R.string.share_skip_head_and_tail);
        content.addView(title);
        LinearLayout pickers = new LinearLayout(activity);
        headPicker = newPicker(activity, pickers);
        tailPicker = newPicker(activity, pickers);
        content.addView(pickers);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> onConfirm());
        content.addView(confirm);
        setContentView(content);
        // 读取已保存的设置作为初始值
        PlayShowSpendService service = RadioContext.getInstance().getService(PlayShowSpendService.class);
        if (albumId != null && service != null) {
            service.queryAlbumSkipHeadTail(albumId, this, true);
        }
    }

    private static NumberPicker newPicker(AppBaseActivity activity, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(MAX_SKIP_SEC);
        parent.addView(picker);
        return picker;
    }

    @Override
    public void onBizResult(com.tencent.app.base.business.BizResult result) {
        Object data = result != null ? result.getData() : null;
        if (data instanceof AlbumSkipHeadTailBiz) {
            AlbumSkipHeadTailBiz biz = (AlbumSkipHeadTailBiz) data;
            MainThreadUtils.runOnMain(() -> {
                headPicker.setValue(Math.min(biz.getSkipHeadTimeInSec(), MAX_SKIP_SEC));
                tailPicker.setValue(Math.min(biz.getSkipTailTimeInSec(), MAX_SKIP_SEC));
            });
        }
    }

    private void onConfirm() {
        if (albumId != null) {
            AlbumSkipHeadTailBiz biz = new AlbumSkipHeadTailBiz();
            biz.setAlbumId(albumId);
            biz.setSkipHeadTimeInSec(headPicker.getValue());
            biz.setSkipTailTimeInSec(tailPicker.getValue());
            PlayShowSpendService service = RadioContext.getInstance().getService(PlayShowSpendService.class);
            if (service != null) {
                service.saveAlbumSkipHeadTailTime(biz);
            }
            PlayControllerImpl.getInstance().setAlbumSkipHeadTail(biz);
        }
        dismiss();
    }

    public void showInActivity(@NonNull AppBaseActivity activity) {
        if (!activity.isFinishing()) {
            show();
        }
    }
}
