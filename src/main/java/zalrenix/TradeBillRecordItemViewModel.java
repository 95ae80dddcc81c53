package zalrenix;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * 交易记录的一行：说明、单号、时间、金额；记录关联的专辑 id
 */
public class TradeBillRecordItemViewModel {
    public final ObservableField<CharSequence> titleText = new ObservableField<>();
    public final ObservableField<String> typeText = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableField<String> amountText = new ObservableField<>();
    public final ObservableInt typeTextColor = new ObservableInt();
    public final ObservableInt amountTextColor = new ObservableInt();
    public final ObservableInt iconRes = new ObservableInt();

    private final Context context;
    private String albumId;

    public TradeBillRecordItemViewModel(Context context) {
        this.context = context;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumId() {
        return albumId;
    }
}
