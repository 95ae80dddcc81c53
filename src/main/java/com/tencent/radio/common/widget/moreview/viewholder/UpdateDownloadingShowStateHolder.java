/*
 * A row in a "more" item list that keeps the show id taken from the render bundle and, on click,
 * posts an event built from that id and the state fixed at construction.
 */
package com.tencent.radio.common.widget.moreview.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.MoreItemViewHolder;
import zalrenix.RadioEventModels;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UpdateDownloadingShowStateHolder extends MoreItemViewHolder {

    @Retention(RetentionPolicy.SOURCE)
    @interface TypeUpdateDownloadingShowState {
    }

    /**
     * Stays null until renderView gets a non-null bundle; clicks before that only log.
     */
    private String showId;
    @TypeUpdateDownloadingShowState
    private int showState;

    public UpdateDownloadingShowStateHolder(Context context, @TypeUpdateDownloadingShowState int state) {
        super(context);
        showState = state;
    }

    @Override
    public void renderView(int position, Bundle params) {
        super.renderView(position, params);
        if (params == null) {
            Logger3.error("UpdateDownloadingShowStateHolder", "renderView() error, bundle is null");
            return;
        }
        // A missing key leaves showId null, which performItemClick treats the same as an empty id.
        showId = params.getString("key_extra_show_id");
    }

    @Override
    public void performItemClick(View view) {
        // Guards both null and "" so no event is posted without an id.
        if (TextUtils.isEmpty(showId)) {
            Logger3.debug("UpdateDownloadingShowStateHolder", "performItemClick() mShowID is null");
        } else {
            EventBus.getInstance().postNormal(new RadioEventModels.NameCountHolder.NameCountData(showId, showState));
        }
    }


}
