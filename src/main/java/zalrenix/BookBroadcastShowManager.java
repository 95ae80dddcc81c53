/*
 * Keeps an in-memory map of booked broadcast shows keyed by show id. It mirrors each booking and
 * cancellation into an alarm and, when a service is found, into storage, and it tells weakly held
 * listeners what changed. The single instance is created lazily, and its constructor asks the
 * service to load stored bookings. The load result comes back through onBizResult, moves to the
 * main thread and is merged into the map. bookShow and cancelBookShow update alarm, storage, map
 * and listeners in that order.
 */
package zalrenix;

import EVBEBEX.BroadcastShow;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.broadcast.broadcastdetail.book.BookBroadcastShowBiz;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class BookBroadcastShowManager implements BizResultListener {
    /**
     * Built on the first getInstance call; the factory ignores its parameter because the manager
     * needs no input.
     */
    private static final LazySingleton<BookBroadcastShowManager, ObjectUtils.Null> instanceHolder = new LazySingleton<BookBroadcastShowManager, ObjectUtils.Null>() {
        @Override
        protected BookBroadcastShowManager create(ObjectUtils.Null prm) {
            return new BookBroadcastShowManager();
        }
    };

    /**
     * Maps show id to booking. It is filled by bookShow and by merging the stored load result;
     * entries stay after their show starts, so isBooked checks timing rather than presence alone.
     */
    private HashMap<String, BookBroadcastShowBiz> bookedShows = new HashMap<>();

    /**
     * Weak references let a registered listener that is never removed still be collected; the
     * notify loops skip cleared entries.
     */
    private final ArrayList<WeakReference<BookStatusListener>> listeners = new ArrayList<>();

    /**
     * Private so callers go through getInstance; stored bookings start loading as soon as the
     * instance exists.
     */
    private BookBroadcastShowManager() {
        registerToService();
    }

    public static BookBroadcastShowManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * May return null when no service is registered; each caller in this class checks for that
     * before use.
     */
    public static BookBroadcastShowService getService() {
        return RadioContext.getInstance()
                .findService(BookBroadcastShowService.class);
    }

    /**
     * Returns true only when the show has an id, broadcastId is non-empty and the server time is
     * before the cutoff; otherwise it logs and returns false with nothing changed.
     */
    public boolean bookShow(BroadcastShow broadcastShow, String broadcastId, int bookSource) {
        if (broadcastShow != null && !TextUtils.isEmpty(broadcastShow.showId) && !TextUtils.isEmpty(broadcastId)) {
            long curTime = TimeCheckManager.getInstance().getServerTimeMillis();
            long startTime = RadioUtil.secondsToMillis(broadcastShow.startTime);
            // booking closes 10 minutes before the show starts
            if (curTime >= startTime - 600000L) {
                Logger3.error("broadcast.BookBroadcastShowManager", "bookBroadcastShow() is error, startTime is out " + DateUtils2.formatDate(startTime));
                return false;
            } else {
                // The alarm is set even when no service exists, in which case the booking lives
                // only in memory and the alarm.
                BroadcastAlarmUtils.setBookAlarm(broadcastShow, broadcastId, bookSource);
                BookBroadcastShowBiz bookBroadcastShow = new BookBroadcastShowBiz(broadcastShow.showId, broadcastShow, broadcastId, bookSource);
                BookBroadcastShowService service = getService();
                if (service != null) {
                    service.saveBookedShow(bookBroadcastShow);
                }
                // The map is updated before listeners run, so a listener calling isBooked already
                // sees the new state.
                bookedShows.put(broadcastShow.showId, bookBroadcastShow);
                notifyBookStatusChanged(broadcastShow.showId, true);
                // bookSource 1 is reported as "2", any other value as "1".
                String unionId2p = bookSource == 1 ? "2" : "1";
                BroadcastReporter.reportWithExtra(broadcastId, broadcastShow.showId, unionId2p);
                return true;
            }
        } else {
            Logger3.error("broadcast.BookBroadcastShowManager", "bookBroadcastShow() is error, broadcastShow or broadcastID is null");
            return false;
        }
    }

    /**
     * Unlike bookShow there is no time check and no broadcastId check; a show id alone is enough,
     * and cancelling an id that was never booked still notifies listeners with false.
     */
    public boolean cancelBookShow(BroadcastShow broadcastShow, String broadcastId, int bookSource) {
        if (broadcastShow != null && !TextUtils.isEmpty(broadcastShow.showId)) {
            BroadcastAlarmUtils.cancelBookAlarm(broadcastShow, broadcastId, bookSource);
            BookBroadcastShowService service = getService();
            if (service != null) {
                service.deleteBookedShow(broadcastShow.showId);
            }
            bookedShows.remove(broadcastShow.showId);
            notifyBookStatusChanged(broadcastShow.showId, false);
            return true;
        } else {
            Logger3.error("broadcast.BookBroadcastShowManager", "cancelBookBroadcastShow() is error, broadcastShow or broadcastID is null");
            return false;
        }
    }

    /**
     * Each call issues another load, and its result is merged with putAll, so reloading adds or
     * replaces entries but never drops ones already held.
     */
    public void registerToService() {
        BookBroadcastShowService service = getService();
        if (service != null) {
            service.loadBookedShows(this);
        }
    }

    @Nullable
    public BookBroadcastShowBiz getBookedShow(String showId) {
        // Returns null for an empty or null id and when nothing is held for it.
        return bookedShows != null && !bookedShows.isEmpty() && !TextUtils.isEmpty(showId) ? bookedShows.get(showId) : null;
    }

    public boolean isBooked(String showId) {
        BookBroadcastShowBiz biz = getBookedShow(showId);
        // A booking whose show has already started counts as not booked even though it is still in
        // the map.
        return biz != null && biz.broadcastShow != null && !BroadcastTiming.hasStarted(biz.broadcastShow);
    }

    @Override
    public void onBizResult(BizResult result) {
        // A null result is dropped. handleBizResult touches the map and listeners, so it runs on
        // the main thread, inline when the call is already there.
        if (result != null) {
            if (MainThreadUtils.isMainThread()) {
                handleBizResult(result);
            } else {
                MainThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        handleBizResult(result);
                    }
                });
            }
        }
    }

    private void handleBizResult(BizResult result) {
        switch (result.getId()) {
            case 19002:
                // The service adds this map only after a successful non-empty load, so null here
                // means nothing to merge and no onDataChanged call.
                HashMap<String, BookBroadcastShowBiz> map = (HashMap<String, BookBroadcastShowBiz>) result.get("key_book_broadcast_show_data");
                if (map != null) {
                    bookedShows.putAll(map);
                    notifyDataChanged();
                }
                return;
            default:
                Logger3.warn("broadcast.BookBroadcastShowManager", "onBusinessResultImpl() unhandle id=" + result.getId());
        }
    }

    public void removeListener(BookBroadcastShowManager.BookStatusListener listener) {
        // Walks backwards so a removal does not shift entries not yet checked; a null argument
        // matches every cleared reference.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).get() == listener) {
                listeners.remove(i);
            }
        }
    }

    public void addListener(BookBroadcastShowManager.BookStatusListener listener) {
        // The identity check keeps at most one entry per listener object.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference(listener));
        // drop references whose listeners have been collected
        removeListener(null);
    }

    private void notifyBookStatusChanged(String showId, boolean book) {
        Logger3.warn("broadcast.BookBroadcastShowManager", "notifyBookStatusUpdate() showId=" + showId + " ,isBook= " + book);
        // Listeners are called in registration order on the calling thread, which for bookShow and
        // cancelBookShow is whatever thread called them.
        for (int i = 0; i < listeners.size(); i++) {
            BookBroadcastShowManager.BookStatusListener listener = listeners.get(i).get();
            if (listener != null) {
                listener.onBookStatusChanged(showId, book);
            }
        }
    }

    private void notifyDataChanged()
    {
        Logger3.warn("broadcast.BookBroadcastShowManager", "notifyDataChanged()");
        for (int i = 0; i < listeners.size(); i ++ )
        {
            BookBroadcastShowManager.BookStatusListener listener = listeners.get(i).get();
            if (listener != null)
            {
                listener.onDataChanged();
            }
        }
    }

    /**
     * onBookStatusChanged reports a single booking or cancellation, and onDataChanged reports a
     * merge of stored bookings.
     */
    public interface BookStatusListener {
        void onBookStatusChanged(String broadcastShowID, boolean booked);
        void onDataChanged();
    }
}
