/*
 * Play list with no data: it is never saved to the database, ignores filled data and abandonment,
 * and returns itself as its clone. It registers itself as the PlayListInserter ability. Inserting
 * a program replaces the current play list with a local one-program list and starts playing it.
 */
package com.tencent.radio.playback.model.intelli;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Table;
import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayListInserter;
import zalrenix.RadioUtil;

import java.util.ArrayList;

@Table
public class EmptyList extends IntelliShowList implements PlayListInserter {
    private static final String TAG = "EmptyList";

    @Override
    protected boolean canSaveToDB() {
        return false;
    }

    @Override
    public void fillData(Object data) {

    }

    @NonNull
    @Override
    public IntelliShowList cloneShowList() {
        return this;
    }

    @Override
    public void onAbandon() {

    }

    public EmptyList() {
        super();
        // Registered in the constructor so getAbility(PlayListInserter.class) returns this
        // instance for every EmptyList.
        registerAbility(PlayListInserter.class, this);
    }

    @Override
    public void insertProgramIntoCurrentPlayList(@NonNull IProgram program) {
        // Invalid programs are only logged; no list change and no success tip follow.
        if (!RadioUtil.isProgramValid(program)) {
            Logger3.error(TAG, "insertProgram has problem");
            return;
        }

        ShowListLocal localList = new ShowListLocal();
        ArrayList<IProgram> shows = new ArrayList<>();
        shows.add(program);
        localList.setShowList(shows);
        // The one-item list becomes the controller's show list with program as the current item,
        // and then playback of that program starts from it as a play-list source.
        PlayControllerImpl.getInstance().setShowList(localList, program);
        PlayControllerImpl.getInstance().playIntelliShow(program, localList,
                IPlayController.PlaySource.PLAY_LIST);
        BannerTips.broadcastTip(0, R.string.insert_playlist_success,
                1000, null, null);
    }
}
