/*
 * Specializes the playlist sheet for broadcast programs. It hides the title, play-mode, order and
 * download controls, and binds an IntelliShowList whose current shadow feeds the adapter. Each
 * time it is shown, it highlights and scrolls to the playing program, and tapping a different
 * valid broadcast program starts it from the play list.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

public class BroadcastPlayListActionSheet extends BasePlayListActionSheet {
    public BroadcastPlayListActionSheet(@NonNull AppBaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onViewInflated(View contentView) {
        contentView.findViewById(R.id.title_left).setVisibility(View.GONE);
        contentView.findViewById(R.id.title_right).setVisibility(View.GONE);
        contentView.findViewById(R.id.play_mode_btn).setVisibility(View.GONE);
        contentView.findViewById(R.id.play_playlist_order_btn).setVisibility(View.GONE);
        // Each showInActivity sets this button's visibility again through the base
        // updateButtonVisibility.
        contentView.findViewById(R.id.play_download_btn).setVisibility(View.GONE);
    }

    @Override
    public void bindShowList(IntelliShowList showList, String currentProgramId) {
        // The id is stored on every call. The listener and adapter are rebound only for a non-null
        // list that isn't equal to the bound one, so binding the same list twice adds no second
        // listener.
        this.currentProgramId = currentProgramId;
        if (showList != null && !showList.equals(this.showList)) {
            if (this.showList != null) {
                this.showList.removeDataChangeListener(this);
            }
            this.showList = showList;
            this.showList.addDataChangeListener(this, false);
            Shadow<IProgram> curShadow = this.showList.getAvailableDataList().getCurrentShadow();
            // Without a current shadow the adapter keeps its previous programs and show list, even
            // though the new list is already bound.
            if (curShadow != null) {
                this.listAdapter.setPrograms(curShadow);
                this.listAdapter.setShowList(this.showList);
            }
        }
    }

    @Override
    public void showInActivity(@NonNull AppBaseActivity activity) {
        super.showInActivity(activity);
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        // Falls back to the loaded program when nothing is playing. If neither exists, it scrolls
        // to the id stored by bindShowList.
        if (program == null) {
            program = PlayControllerImpl.getInstance().getLoadedProgram();
        }
        if (program != null) {
            selectProgram(program.getID(), true);
            return;
        }
        scrollToCurrentItem(this.listAdapter);
    }

    @Override
    public void onShowListUpdated(IntelliShowList showList) {
        this.listAdapter.setPrograms(showList.getAvailableDataList().getCurrentShadow());
    }

    @Override
    public void onContentClick(IProgram program, PayStatus payStatus) {
        if (program != null && program.checkValid() && program.type() == IProgram.Type.Broadcast) {
            // Tapping the program that is already playing only logs. Both rejection paths log the
            // same warning text.
            if (!RadioUtil.isSameProgram(PlayControllerImpl.getInstance().getPlayProgram(), program)) {
                selectProgram(program.getID(), false);
                PlayControllerImpl.getInstance().playProgramWithFlag(program, IPlayController.PlaySource.PLAY_LIST, false);
                return;
            }
            Logger3.warn("BroadcastPlayListActionSheet", "program type is not broadcast");
            return;
        }
        Logger3.warn("BroadcastPlayListActionSheet", "program type is not broadcast");
    }
}
