/*
 * Binds one trade-record row and handles its two taps. The detail tap opens the wallet feedback
 * page and reports an event. The album tap opens the album detail page through an Action scheme
 * built from the stored albumId.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.HashMap;

public class ItemViewModel2 {
    private final Context context;
    private String albumId;

    public ObservableField<CharSequence> titleText = new ObservableField<>();
    public ObservableField<String> dateText = new ObservableField<>();
    public ObservableField<String> typeText = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableInt amountTextColor = new ObservableInt();
    public ObservableInt typeTextColor = new ObservableInt();
    public ObservableInt iconRes = new ObservableInt();

    public ItemViewModel2(@NonNull Context context) {
        this.context = context;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void onDetailClick(View view) {
        String currentUid = AppRuntime.getInstance().getUid();
        AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(context, AiSeeH5Manager.walletServiceId, new HashMap());
        PayReportUtils.reportEvent("897", "10229");
    }

    public void onAlbumClick(View view) {
        // Without an albumId from setAlbumId the tap is only logged: no event is reported and
        // nothing opens.
        if (TextUtils.isEmpty(albumId)) {
            Logger2.error("TradeBillRecordItemVM", "albumId is null");
            return;
        }

        PayReportUtils.reportAlbumEvent("897", "10230", albumId);
        Action action = new Action();
        action.scheme = new Scheme();
        action.type = 2;
        // The album id is appended unencoded as the last query parameter of the scheme URL.
        action.scheme.schemeURL = "nextradio://a/albumdetail?si=traderecord&albumid=" + albumId;
        AppRuntime.getInstance().getFileManager().handleAction(context, action);
    }
}
