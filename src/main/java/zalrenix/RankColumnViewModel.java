/*
 * Holds one rank-list column. Its "more" click opens the rank detail tab with the column's id,
 * name, display type, rank type and a source string taken from the first item. The column and the
 * three item view models are read here but never assigned in this class. onMoreClick returns early
 * while column is null or its item list is empty.
 */
package zalrenix;

import EVBEBEX.RankListColumn;
import EVBEBEX.RankListItem;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import java.util.ArrayList;

public class RankColumnViewModel extends FragmentViewModel {
    private RankItemViewModel2 firstColumn;
    private RankItemViewModel2 secondColumn;
    private RankItemViewModel2 thirdColumn;
    private RankListColumn column;
    public ObservableField<String> titleText;
    public ObservableBoolean hasDivider;


    public void onMoreClick(View view) {
        if (this.column == null) {
            return;
        }
        ArrayList<RankListItem> itemList = this.column.itemList;
        // The first item supplies the column type and source, so an empty list stops here.
        if (RadioUtil.isCollectionEmpty(itemList)) {
            return;
        }
        RankReportHelper.reportEvent94Default();

        Bundle bundle = new Bundle();
        bundle.putString("key_column_id", this.column.columnID);
        bundle.putString("key_column_name", this.column.columnName);
        bundle.putInt("key_display_type", this.column.listDisplayType);
        // Any non-zero isOperation value selects Operation.
        bundle.putSerializable("KEY_RANK_TYPE", this.column.isOperation != 0
                ? RankDetailTabFragment.EnumRankType.Operation
                : RankDetailTabFragment.EnumRankType.Normal);
        RankListItem firstItem = itemList.get(0);
        int type = firstItem.type;
        bundle.putInt("key_column_type", type);
        String sourceInfo;
        // Types 1, 2 and 3 take sourceInfo from the album, the show or the user, each only if the
        // matching check passes. Any other case sends an empty string. Example: a type 2 first
        // item whose show check fails gives "".
        if ((type == 1) && (RankItemChecker.hasAlbumOwner(firstItem))) {
            sourceInfo = firstItem.rankAlbumInfo.albumInfo.album.sourceInfo;
        } else if ((type == 2) && (RankItemChecker.hasShowInfo(firstItem))) {
            sourceInfo = firstItem.rankShowInfo.showInfo.show.sourceInfo;
        } else if ((type == 3) && (RankItemChecker.hasAnchorAlbum(firstItem))) {
            sourceInfo = firstItem.rankAnchorInfo.userInfo.user.sourceInfo;
        } else {
            sourceInfo = "";
        }
        bundle.putString("key_source_info", sourceInfo);
        this.fragment.startHostActivity(RankDetailTabFragment.class, bundle);
    }


    public RankItemViewModel2 getFirstColumn() {
        return this.firstColumn;
    }

    public RankItemViewModel2 getSecondColumn() {
        return this.secondColumn;
    }

    public RankItemViewModel2 getThirdColumn() {
        return this.thirdColumn;
    }

    protected RankColumnViewModel() {
        super(null);
    }
}
