/*
 * A button that books or cancels a reminder for one broadcast show through the shared
 * BookBroadcastShowManager. The caller binds a show, a broadcast id and a book source. Binding
 * installs the click listener, registers the button as a book-status listener and draws the
 * current state. A click books or cancels depending on the manager's current state, and manager
 * callbacks redraw the button when the booking changes elsewhere. Booking is refused unless
 * BroadcastTiming.isStartingSoon accepts the show.
 */
package com.tencent.radio.broadcast.liveroom.widget;

import EVBEBEX.BroadcastShow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.radio.R;

import zalrenix.BannerTips;
import zalrenix.BookBroadcastShowManager;
import zalrenix.BroadcastTiming;
import zalrenix.DateUtils2;
import zalrenix.Logger3;
import zalrenix.RadioUtil;

public class BroadcastBookButton extends AppCompatButton implements BookBroadcastShowManager.BookStatusListener
{
    private String broadcastId;
    private BroadcastShow broadcastShow;
    private int bookSource;
    /**
     * Each of the three constructors builds the same listener. It reads the fields at click time,
     * so it acts on whatever show and id were bound last.
     */
    private View.OnClickListener clickListener;

    public BroadcastBookButton(Context context) {
        super(context);
        this.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks are ignored until both a show and a non-empty broadcast id are bound.
                if (broadcastShow != null && !TextUtils.isEmpty(broadcastId)) {
                    if (BookBroadcastShowManager.getInstance().isBooked(broadcastShow.showId)) {
                        cancelBookBroadcastShow2();
                    } else {
                        bookBroadcastShow2();
                    }
                }
            }
        };
    }

    public BroadcastBookButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (broadcastShow != null && !TextUtils.isEmpty(broadcastId)) {
                    if (BookBroadcastShowManager.getInstance().isBooked(broadcastShow.showId)) {
                        cancelBookBroadcastShow2();
                    } else {
                        bookBroadcastShow2();
                    }
                }
            }
        };
    }

    public BroadcastBookButton(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                if (broadcastShow != null && !TextUtils.isEmpty(broadcastId)) {
                    if (BookBroadcastShowManager.getInstance().isBooked(broadcastShow.showId)) {
                        cancelBookBroadcastShow2();
                    } else {
                        bookBroadcastShow2();
                    }
                }
            }
        };
    }

    public void setBroadcastShow(BroadcastShow broadcastShow) {
        this.broadcastShow = broadcastShow;
        // Registers with the manager on every call. The show must be non-null here, because
        // refreshBookState reads its showId at once.
        this.setOnClickListener(this.clickListener);
        BookBroadcastShowManager.getInstance().addListener(this);
        this.refreshBookState();
    }

    public void bindBroadcastShow(BroadcastShow broadcastShow, String s, int n) {
        // Binds nothing when the show is null or the id is empty, which leaves any earlier binding
        // in place. The show is set first, so the state is drawn before the id and source are
        // stored; clicks read those fields later.
        if (broadcastShow != null && !TextUtils.isEmpty(s)) {
            this.setBroadcastShow(broadcastShow);
            this.setBroadcastID(s);
            this.setBookSource(n);
        }
    }

    public void setBookSource(int n) {
        this.bookSource = n;
    }

    public void setBroadcastID(String s) {
        this.broadcastId = s;
    }

    private void refreshBookState() {
        this.updateButtonState(BookBroadcastShowManager.getInstance().isBooked(this.broadcastShow.showId));
    }

    /**
     * The text follows the booked flag. The button is selected unless the show is not booked and
     * isStartingSoon returns true. For example, booked gives selected true; not booked with
     * isStartingSoon false gives true; not booked with isStartingSoon true gives false.
     */
    private void updateButtonState(boolean bl) {
        boolean bl2 = BroadcastTiming.isStartingSoon(this.broadcastShow);
        this.setText(bl ? R.string.cancel : R.string.reserve);
        this.setSelected(!bl2 || bl);
    }

    private void bookBroadcastShow2() {
        // When isStartingSoon is false, nothing is booked: the button is reset to the unbooked
        // state and a warning tip shows for 1000 ms.
        if (!BroadcastTiming.isStartingSoon(this.broadcastShow)) {
            this.updateButtonState(false);
            BannerTips.showTip(this.getContext(), 1, RadioUtil.getString3(R.string.radio_broadcast_book_warn), 1000);
            // startTime is held in seconds and is converted to milliseconds before formatting.
            Logger3.debug("BroadcastBookButton", "bookBroadcastShow() is error, startTime is out " + DateUtils2.formatDate(RadioUtil.secondsToMillis(this.broadcastShow.startTime)));
        } else {
            BookBroadcastShowManager.getInstance().bookShow(this.broadcastShow, this.broadcastId, this.bookSource);
            // The button state is set here directly instead of waiting for a manager callback.
            this.updateButtonState(true);
            BannerTips.showTip(this.getContext(), 0, R.string.av_live_appoint_success, 1000);
            Logger3.debug("BroadcastBookButton", "bookBroadcastShow() broadcastID=" + this.broadcastId + " ShowID=" + this.broadcastShow.showId + " showName=" + this.broadcastShow.showName);
        }
    }

    private void cancelBookBroadcastShow2() {
        // Cancelling has no timing check, unlike booking.
        BookBroadcastShowManager.getInstance().cancelBookShow(this.broadcastShow, this.broadcastId, this.bookSource);
        this.updateButtonState(false);
        BannerTips.showTip(this.getContext(), 0, R.string.radio_broadcast_cancel_book, 1000);
        Logger3.debug("BroadcastBookButton", "cancelBookBroadcastShow() broadcastID=" + this.broadcastId + " ShowID=" + this.broadcastShow.showId + " showName=" + this.broadcastShow.showName);
    }

    @Override
    public void onDataChanged() {
        // Asks the manager again about the bound show, since the whole booking set may have
        // changed.
        this.refreshBookState();
    }

    @Override
    public void onBookStatusChanged(String s, boolean bl) {
        // Events for other shows are ignored. TextUtils.equals compares the ids as strings, so a
        // null id matches only a null showId.
        if (TextUtils.equals(s, this.broadcastShow.showId)) {
            this.updateButtonState(bl);
        }
    }
}
