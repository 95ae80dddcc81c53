/*
 * Keeps downloaded show records in memory, grouped by album, and mirrors every change to a
 * DownloadRecordDbManager store. Two maps share one lock: albumContainers holds one group per
 * album id, and recordsById indexes each added show by show id in first-insertion order. The
 * constructor creates a RestoreTask with this manager as its callback, and clearRecords starts it.
 * saveAlbumRecords builds album groups and saveShowRecords files shows into them, parking shows of
 * unknown albums in a placeholder group that is purged when canceled is true. Add, update, sync
 * and remove calls change memory and the store inside the same lock.
 */
package zalrenix;

import EVBEBEX.Album;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.download.record.IRecordDataManager;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * 本地录音数据管理类，负责录音记录的恢复、添加、更新与删除
 */
public class LocalRecordDataManager implements IRecordDataManager, RestoreTask.RestoreCallback {
	private static final String LOG_TAG = "Local-RecordDataManager";

	/**
	 * Passed to every stored record and album so that their strings go through this one Interner
	 * instance.
	 */
	private final RecordRetainer retainer = new RecordRetainer();
	/**
	 * Gets onStart after album groups are built and onStop once show restore ends with canceled
	 * true; neither call is made while holding lock.
	 */
	private PlaybackListeners.StateListener callback;

	// key 为albumId
	private final Map<String, DownloadRecordGroup> albumContainers = new HashMap<>();
	// key 为showId
	private final Map<String, ShowRecordMeta> recordsById = new LinkedHashMap<>();

	/**
	 * Every write to this store below happens while lock is held, so the store changes in the same
	 * step as the maps.
	 */
	private final DownloadRecordDbManager recordStore;
	/**
	 * Guards albumContainers and recordsById; getOrCreateContainer, addToContainer and
	 * removeFromContainer take no lock themselves and rely on their callers holding it.
	 */
	private final Object lock = new Object();
	private RestoreTask loader;

	// 专辑不存在的show所属Entry
	private static final AlbumRecordMeta NULL_ALBUM_ENTRY;
	static{
		// Placeholder album for shows whose albumId has no group; saveShowRecords and
		// removeEmptyContainers match it by reference, not by id.
		Album album = new Album();
		album.albumID = "NULL_ALBUM_META";
		// The object clearAlbum returns is the one stored, so every identity check compares
		// against that object.
		NULL_ALBUM_ENTRY = new AlbumRecordEntity(album).clearAlbum();
	}

	public LocalRecordDataManager(PlaybackListeners.StateListener callback) {
		this.callback = callback;
		// The store is created before the RestoreTask because the task is handed this store along
		// with the manager as callback.
		recordStore = new DownloadRecordDbManager();
		loader = new RestoreTask(this, recordStore);
	}


	@Override
	public void clearRecords() {
		// Starts the RestoreTask created in the constructor; neither map is touched here.
		loader.start();
	}

	/**
	 * 恢复专辑类
	 */
	@Override
	public void saveAlbumRecords(ArrayList<AlbumRecordMeta> albums, boolean canceled) {
		synchronized(lock) {
			if (albums != null && !albums.isEmpty()) {
				for (AlbumRecordMeta album : albums) {
					// put replaces any group already stored under this id, together with the shows
					// it held; the album first passes through retainAlbum via newContainer.
					albumContainers.put(album.albumId, newContainer(album));
				}
			}
		}

		// onStart fires even when albums is null or empty.
		callback.onStart(); // notify not synchronized
	}

	/**
	 * 分组节目记录
	 */
	@Override
	public void saveShowRecords(ArrayList<ShowRecordMeta> records, boolean canceled) {
		// Shows whose album has no group go to the placeholder group, which is created on first
		// need and stored under the placeholder's albumId.
		synchronized(lock) {
			if (records != null && !records.isEmpty()) {
				for (ShowRecordMeta record : records) {
					if (record != null) {
						DownloadRecordGroup container = albumContainers.get(record.albumId);
						if (container == null) { // 专辑不存在的show归入空专辑容器
							container = albumContainers.get(NULL_ALBUM_ENTRY.albumId);
							if (container == null) {
								container = new DownloadRecordGroup(NULL_ALBUM_ENTRY);
								albumContainers.put(NULL_ALBUM_ENTRY.albumId, container);
							}
						}

						// Restored shows are added with isNew and save both false. Sorting and
						// saving happen once per container after the loop.
						// Restored records with status 0 or 1 are set to 2. All other statuses are
						// kept.
						markPaused(record);
						addToContainer(container, record, false, false);
					}
				}
				// After the loop every real group, including groups this batch did not touch, is
				// sorted and saved once; the placeholder group is skipped, so its shows are never
				// saved through it.
				for (DownloadRecordGroup value : albumContainers.values()) {
					if (value.album != NULL_ALBUM_ENTRY) {
						value.sortShows();
						value.saveAll();
					}
				}
			}
		}

		// Cleanup and onStop run only when canceled is true.
		if (canceled) {
			removeEmptyContainers();
			Logger.i(LOG_TAG, "restoreAll finish, totalSize = " + getRecordCount());
			callback.onStop();
		}
	}

	public DownloadRecordDbManager getRecordStore() {
		return recordStore;
	}

	// delete database, delete container from map
	private void removeEmptyContainers() {
		synchronized(lock) {
			// Iterator.remove lets groups be dropped while walking the map's values.
			Iterator<DownloadRecordGroup> iterator = albumContainers.values().iterator();
			while (iterator.hasNext()) {
				DownloadRecordGroup next = iterator.next();
				if (next.album == NULL_ALBUM_ENTRY || next.shows.isEmpty()) {
					// For the placeholder group each show leaves recordsById, and the store
					// deletes shows by that show's albumId once per show, so two shows of album X
					// make two deleteAlbumShows(X) calls.
					if (next.album == NULL_ALBUM_ENTRY) {
						for (ShowRecordMeta record : next.shows) {
							recordsById.remove(record.showId);
							recordStore.deleteAlbumShows(record.albumId);
						}
					} else {
						// A real group with no shows loses its album row by id before it leaves
						// the map.
						recordStore.deleteAlbumById(next.album.albumId);
					}
					iterator.remove();
				}
			}
		}
	}

	private static void markPaused(ShowRecordMeta record) {
		// Null is ignored; the status rule is described where saveShowRecords calls this.
		if (record == null) {
			return;
		}

		if (record.getStatus() == 1 || record.getStatus() == 0) {
			record.setStatus(2);
		}
	}

	@Nullable
	public DownloadRecordGroup getContainer(@NonNull String albumId) {
		// Returns group.copy() taken under the lock, or null when no group has this id.
		synchronized(lock) {
			final DownloadRecordGroup group = albumContainers.get(albumId);
			return group != null ? group.copy() : null;
		}
	}

	@Override
	public ArrayList<ShowRecordMeta> getAllRecords() {
		synchronized(lock) {
			// New list in the order shows were first put into recordsById; a later put for the
			// same showId keeps its original position.
			return new ArrayList<>(recordsById.values());
		}
	}

	@Nullable
	public ArrayList<AlbumRecordMeta> getAlbums() {
		// Returns null rather than an empty list when no group exists; the placeholder album is
		// included while its group is present.
		ArrayList<AlbumRecordMeta> list;
		synchronized(lock) {
			Collection<DownloadRecordGroup> values = albumContainers.values();
			int size = values.size();
			list = new ArrayList<>(size);
			for (DownloadRecordGroup container : values) {
				if (container != null) {
					list.add(container.album);
				}
			}
			if (list.isEmpty()) {
				list = null;
			}
		}
		return list;
	}

	@NonNull
	private AlbumRecordMeta retainAlbum(@NonNull AlbumRecordMeta album) {
		// An AlbumRecordEntity is replaced by its copyWithoutAlbum result before interning, so the
		// group holds that result rather than the entity passed in.
		if (album instanceof AlbumRecordEntity) {
			album = ((AlbumRecordEntity) album).copyWithoutAlbum();
		}
		return retainer.retainAlbum(album);
	}

	private ShowRecordMeta retainRecord(@NonNull ShowRecordMeta record) {
		// A ShowRecordEntity is replaced by its cloneToMeta result; any other ShowRecordMeta is
		// interned and kept as passed in.
		if (record instanceof ShowRecordEntity) {
			record = ((ShowRecordEntity) record).cloneToMeta();
		}
		return retainer.retainRecord(record);
	}

	private DownloadRecordGroup getOrCreateContainer(@NonNull AlbumRecordMeta album) {
		// An existing group keeps its album object; the album passed here is only used when a new
		// group has to be created.
		DownloadRecordGroup container = albumContainers.get(album.albumId);
		if (container == null) {
			container = newContainer(album);
			albumContainers.put(album.albumId, container);
		}
		return container;
	}

	private DownloadRecordGroup newContainer(@NonNull AlbumRecordMeta album) {
		// Groups built here hold a retained album; only the placeholder group is built directly
		// from the constant.
		return new DownloadRecordGroup(retainAlbum(album));
	}

	/**
	 * 调用者需要确保share对象在调用方法时是锁住的
	 */
	private void addToContainer(@Nullable DownloadRecordGroup container, @NonNull ShowRecordMeta record, boolean isNew,
			boolean save) {
		// The group and recordsById both receive the object retainRecord returned, which is not
		// the caller's object when the input is a ShowRecordEntity.
		record = retainRecord(record);
		if (container != null) {
			container.putShow(record, isNew, save);
		} else {
			// With a null container the record is still indexed by showId, just not grouped.
			Logger.w(LOG_TAG, "container is null, albumId = " + record.albumId);
		}
		// put replaces an earlier record with the same showId.
		recordsById.put(record.showId, record);
	}

	private void removeFromContainer(@NonNull DownloadRecordGroup container, @NonNull ShowRecordMeta record, boolean deleteDB) {
		// deleteDB is forwarded to the group; the id index entry is removed either way.
		container.removeShow(record, deleteDB);
		recordsById.remove(record.showId);
	}

	/**
	 * 新缓存一条录音, 相当于新增一个 album/show 的信息
	 * @param showRecord      待新增的节目缓存信息
	 * @param albumRecord 可为null
	 */
	public void addRecord(ShowRecordMeta showRecord, @Nullable AlbumRecordMeta albumRecord) {
		// A null record or an empty albumId returns before taking the lock or writing the store.
		if (showRecord == null) {
			Logger.w(LOG_TAG, "addRecord fail, showRecord is null");
			return;
		} else if (TextUtils.isEmpty(showRecord.albumId)) {
			Logger.w(LOG_TAG, "addRecord fail, showRecord.albumId is null, showId = " + showRecord.showId);
			return;
		}

		// 存库和存内存要保持原子
		synchronized(lock) {
			Logger.d(LOG_TAG, "addRecord show:" + showRecord.getRecordId() + ", album: " + (albumRecord == null ? null :albumRecord.albumId));
			// Without an album record nothing enters memory, yet the show is still saved and
			// saveAlbum receives null.
			if (albumRecord != null) {
				DownloadRecordGroup container = getOrCreateContainer(albumRecord);
				addToContainer(container, showRecord, true, true);
			}

			// The store gets the caller's showRecord, not the retained object kept in memory.
			recordStore.saveShow(showRecord);
			recordStore.saveAlbum(albumRecord);
		}
	}

	/**
	 * 用于批量新增同属于某一个album的录音记录
	 */
	public void addRecords(ArrayList<ShowRecordMeta> shows, AlbumRecordMeta album) {
		// Needs a non-empty list and an album with an id; null entries are stripped from the
		// caller's list before locking.
		if (shows == null || shows.isEmpty() || album == null || TextUtils.isEmpty(album.albumId)) {
			return;
		}

		RadioUtil.removeNullElements(shows);

		// 存库和存内存要保持原子
		synchronized(lock) {
			DownloadRecordGroup container = getOrCreateContainer(album);

			// Adding with isNew and save false, then one sortShows and saveAll, writes the group
			// once instead of once per show.
			final boolean isNew = false;
			for (ShowRecordMeta record : shows) {
				addToContainer(container, record, isNew, false);
			}
			container.sortShows();
			container.saveAll();

			recordStore.saveShows(shows);
			recordStore.saveAlbum(album);
		}
	}

	/**
	 * 更新某一条录音
	 * @param showRecord  任务的缓存信息
	 * @param albumRecord 可为null,如果albumRecord为null而内存中不存在该专辑，则不更新
	 */
	public void updateRecord(ShowRecordMeta showRecord, AlbumRecordMeta albumRecord) {
		if (showRecord == null) {
			return;
		}

		if (TextUtils.isEmpty(showRecord.albumId)) {
			return;
		}

		// 存库和存内存要保持原子
		synchronized(lock) {
			// Without a usable album record, the album already grouped under showRecord.albumId is
			// used; if there is none, the update is dropped, store included.
			if (albumRecord == null || TextUtils.isEmpty(albumRecord.albumId)) {
				albumRecord = getAlbum(showRecord.albumId);
				if (albumRecord == null) {
					return;
				}
			}

			// Logging is gated on the key showId plus status, so show "s7" with status 2 gives
			// "s72".
			if (ProbabilityUtil.updateIfChanged(LOG_TAG, showRecord.showId + showRecord.getStatus())) {
				Logger.d(LOG_TAG, "updateRecord show:" + showRecord.getRecordId() + ", status: " + showRecord.getStatus());
			}

			// If a group already exists its album object stays, and the passed albumRecord then
			// only reaches the store.
			DownloadRecordGroup container = getOrCreateContainer(albumRecord);
			addToContainer(container, showRecord, true, true);

			recordStore.saveShow(showRecord);
			recordStore.saveAlbum(albumRecord);
		}
	}

	/**
	 * 同步一批录音及其专辑
	 */
	public void syncRecords(ArrayList<ShowRecordMeta> records, ArrayList<AlbumRecordMeta> albums) {
		if (records == null || records.isEmpty()) {
			return;
		}

		// 存库和存内存要保持原子
		synchronized(lock) {
			if (albums != null) {
				// 需要先同步albums
				for (AlbumRecordMeta album : albums) {
					// Existing groups keep their album object, but every passed album is still
					// saved to the store.
					getOrCreateContainer(album);
				}
				recordStore.saveAlbums(albums);
			}

			// Records without a group are removed from the caller's own list, so saveShows and the
			// caller both see only the records that were added.
			ListIterator<ShowRecordMeta> iterator = records.listIterator();
			while (iterator.hasNext()) {
				ShowRecordMeta record = iterator.next();
				DownloadRecordGroup container = albumContainers.get(record.albumId);
				if (container != null) {
					addToContainer(container, record, true, true);
				} else {
					iterator.remove(); // 专辑容器不存在的记录不同步
				}
			}
			recordStore.saveShows(records);
		}
	}

	private void removeRecordsFromAlbum(@NonNull String albumId, @NonNull List<ShowRecordMeta> toDelete) {
		// removeRecords calls this while already holding lock, which Java's reentrant monitors
		// allow; when no group exists for albumId nothing is deleted, either in memory or in the
		// store.
		synchronized(lock) {
			DownloadRecordGroup container = albumContainers.get(albumId);
			if (container != null) {

				for (ShowRecordMeta record : toDelete) {
					// deleteDB false leaves store deletion to one deleteShowList call for the
					// whole batch.
					removeFromContainer(container, record, false);
				}

				recordStore.deleteShowList(toDelete);
				container.sortShows();
				container.saveAll();
				// A group left empty is deleted from the store and dropped from the map.
				if (container.shows.isEmpty()) {
					recordStore.deleteAlbum(container.album);
					albumContainers.remove(albumId);
				}
			}
		}
	}

	/**
	 * 删除一条录音
	 */
	public void removeRecord(ShowRecordMeta showRecord) {
		// A null record or empty albumId is ignored; otherwise this is a one-element batch
		// removal.
		if (showRecord == null || TextUtils.isEmpty(showRecord.albumId)) {
			return;
		}

		Logger.i(LOG_TAG, "removeRecord, " + showRecord.showId);
		removeRecordsFromAlbum(showRecord.albumId, Collections.singletonList(showRecord));
	}

	/**
	 * 批量删除录音，按专辑分组删除
	 */
	public void removeRecords(@Nullable ArrayList<ShowRecordMeta> deletes) {
		if (deletes == null || deletes.isEmpty()) {
			return;
		}

		synchronized(lock) {
			// Grouping by albumId handles each album once: records of albums A, B, A become two
			// calls, A with two records and B with one.
			Map<String, List<ShowRecordMeta>> toDelete = new HashMap<>();

			for (ShowRecordMeta record : deletes) {
				// Null records and records without an albumId are skipped without logging.
				if (record == null || TextUtils.isEmpty(record.albumId)) {
					continue;
				}

				String albumId = record.albumId;
				List<ShowRecordMeta> recordList = toDelete.get(albumId);
				if (recordList == null) {
					recordList = new ArrayList<>();
					toDelete.put(albumId, recordList);
				}
				recordList.add(record);
			}

			Set<Map.Entry<String, List<ShowRecordMeta>>> entries = toDelete.entrySet();
			for (Map.Entry<String, List<ShowRecordMeta>> entry : entries) {
				removeRecordsFromAlbum(entry.getKey(), entry.getValue());
			}
		}
	}

	@Nullable
	@Override
	public ShowRecordItem findRecord(String showId, boolean copy) {
		synchronized(lock) {
			// With copy true, record.clone() is returned instead of the stored object.
			ShowRecordMeta record = recordsById.get(showId);
			if (record == null) {
				return null;
			} else if (copy) {
				record = record.clone();
			}
			return record;
		}
	}

	@Override
	public boolean containsRecord(String showId) {
		// Passes copy false so a presence test does not clone.
		return findRecord(showId, false) != null;
	}

	@Nullable
	public ShowRecordMeta getRecordById(String showId) {
		// An empty id gives null; otherwise the stored object itself is returned, not a clone.
		if (TextUtils.isEmpty(showId)) {
			return null;
		}

		synchronized(lock) {
			return recordsById.get(showId);
		}
	}

	@Nullable
	public ShowRecordMeta getRecordByTaskId(String taskId) {
		if (TextUtils.isEmpty(taskId)) {
			return null;
		}

		synchronized(lock) {
			// Linear scan in first-insertion order; the first record whose taskId equals the
			// argument is returned.
			for (ShowRecordMeta record : recordsById.values()) {
				if (record != null && TextUtils.equals(record.taskId, taskId)) {
					return record;
				}
			}
		}

		return null;
	}

	public long getCategorySize(int category, boolean finishOnly) {
		synchronized(lock) {
			// Sums one category: status 3 adds getSize, any status other than 3 and 4 adds
			// getProgress unless finishOnly, and a size of 0 adds nothing. Records of status 3
			// size 100, status 2 size 50 progress 20 and status 4 size 80 give 120, or 100 with
			// finishOnly.
			long size = 0L;
			for (ShowRecordMeta record : recordsById.values()) {
				if (record == null || record.category != category) {
					continue;
				}

				if (record.getSize() != 0L) {
					if (record.getStatus() == 3) {
						size += record.getSize();
					} else if (record.getStatus() != 4 && !finishOnly) {
						size += record.getProgress();
					}
				}
			}
			return size;
		}
	}

	public AlbumRecordMeta getAlbum(String albumId) {
		synchronized(lock) {
			// Returns the group's album object itself, or null; updateRecord calls this while
			// already holding the lock.
			DownloadRecordGroup container = albumContainers.get(albumId);
			return container != null ? container.album : null;
		}
	}

	private int getRecordCount() {
		synchronized(lock) {
			return recordsById.size();
		}
	}

	/**
	 * Passes itself, a string Interner, to retainColumn and transformStrings; null arguments come
	 * back unchanged.
	 */
	static final class RecordRetainer extends Interner<String> {
		ShowRecordMeta retainRecord(@Nullable ShowRecordMeta record) {
			if (record != null) {
				record.retainColumn(this);
			}
			return record;
		}

		AlbumRecordMeta retainAlbum(@Nullable AlbumRecordMeta album) {
			if (album != null) {
				album.transformStrings(this);
			}
			return album;
		}
	}
}
