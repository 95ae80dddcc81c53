/*
 * Adds to a show program a position index tied to a token, plus the show and album payment states,
 * which decide whether the show can be played. The index only counts for the token it was set
 * with, so a position from another token is reported as -1.
 */
package com.tencent.radio.playback.model.program;

import EVBEBEX.ItemStatus;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;

import zalrenix.IndexHolder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@Table
@SuppressFBWarnings
public class RichProgramShow extends ProgramShow implements IndexHolder {

    private int mIndex;
    /**
     * Token the index was set under; getIndex compares against it.
     */
    private int mToken;

    @Nullable
    private ItemStatus mShowPayStatus;
    @Nullable
    private ItemStatus mAlbumPayStatus;

    public RichProgramShow(@NonNull ShowInfo showInfo) {
        super(showInfo);
    }

    @Override
    public void setIndex(int index, int token) {
        mIndex = index;
        mToken = token;
    }

    @Override
    public int getIndex(int token) {
        if (token == mToken) {
            // E.g. after setIndex(3, 7), getIndex(7) returns 3 and getIndex(8) returns -1.
            return mIndex;
        } else {
            return -1;
        }
    }

    public void setPayStatus(@Nullable ItemStatus showPayStatus, @Nullable ItemStatus albumPayStatus) {
        mShowPayStatus = showPayStatus;
        mAlbumPayStatus = albumPayStatus;
    }

    @Nullable
    public ItemStatus getShowPayStatus() {
        return mShowPayStatus;
    }

    @Nullable
    public ItemStatus getAlbumPayStatus() {
        return mAlbumPayStatus;
    }

    public boolean isProgramAvailable() {
        ShowInfo showInfo = getShowInfo();
        // Available when the show is free or its own pay status says purchased; the album pay
        // status plays no part here.
        return (showInfo != null && showInfo.show != null && showInfo.show.isCharge == 0)
                || (mShowPayStatus != null && mShowPayStatus.isPurchased == 1);
    }

    @Override
    public String toString() {
        return "RichProgramShow{name=" + getPlayName() + ", mIndex=" + mIndex + ", mToken=" + mToken
                + ", isPayed=" + isProgramAvailable() + "}";
    }
}
