package zalrenix;

import android.util.SparseArray;

import androidx.annotation.Nullable;

/**
 * 操作面板条目类型（key_operation_type 里的值）到条目工厂的映射，由 ViewHolderProvider 懒加载持有。
 * 类型值取自各调用方：1 专辑详情、2 主播主页、3 反馈、8 直播详情、11 海报、23 录制、24 合辑、27 编辑合辑、
 * 39 自动购买（见 StartPageViewHolder），其余按调用方的上下文对应。
 */
public class ViewHolderFactoryRegistry {

    private final SparseArray<ActionItemFactory> factories = new SparseArray<>();

    public ViewHolderFactoryRegistry() {
        factories.put(1, new StartAlbumDetailAction());
        factories.put(2, new StartUserDetailAction());
        factories.put(3, new FeedbackAction());
        factories.put(4, new OperationDownloadAction());   // iControl bit 1 forbids download
        factories.put(5, new OperationCollectAction());
        factories.put(6, new ListDeleteAction());          // local (downloaded) show
        factories.put(8, new StartBroadcastDetailAction());
        factories.put(9, new SpecialDeleteAction());       // local album
        factories.put(11, new PosterOpItem());
        factories.put(12, new PlayNextAction());           // iControl bit 2 forbids play
        factories.put(13, new DeleteItemActionB());        // fake (uploading) show
        factories.put(14, new ReuploadOpItem());
        factories.put(15, new ProfileEditItemAction());
        factories.put(16, new ManageDeleteAction());
        factories.put(17, new RadioProfileAuditAction());
        factories.put(18, new ContinueUploadAction());
        factories.put(19, new ProfileEditAction());        // own album
        factories.put(20, new DeleteOperationAction());    // own album
        factories.put(21, new QzoneMusicOpItem());
        factories.put(23, new RecordOpItem());
        factories.put(24, new StartAnthologyAction());
        factories.put(25, new DeleteAlbumAction());        // album inside an anthology
        factories.put(26, new DeleteItemAction());         // anthology
        factories.put(27, new EditAnthologyAction());
        factories.put(28, new TimeShareOpItem());
        factories.put(29, new SendMessageToAnchorAction());
        factories.put(31, new ReportCommentAction());
        factories.put(32, new ReplyCommentAction());
        factories.put(33, new PauseDownloadAction());
        factories.put(34, new StartDownloadOpItem());
        factories.put(35, new DownloadingDeleteAction());
        factories.put(36, new RadioProfileEditAction());   // own comment
        factories.put(37, new DeleteMineCommentAction());  // own comment
        factories.put(38, new SendMessageAction());
        factories.put(39, new AlbumAutoPurchaseAction());
        factories.put(41, new SkipHeadTailOpItem());
        factories.put(42, new SelectVoiceQualityOpItem());
    }

    @Nullable
    public ActionItemFactory findFactory(int type) {
        return factories.get(type);
    }
}
