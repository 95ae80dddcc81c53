package com.tencent.radio.download.record;

import zalrenix.ShowRecordItem;

import java.util.ArrayList;

/**
 * Contract for a store of show records keyed by show id, with lookup, containment check, clearing,
 * full listing and a save-action enum.
 */
public interface IRecordDataManager<T extends ShowRecordItem> {
    void clearRecords();

    @Deprecated
    ArrayList<T> getAllRecords();

    T findRecord(final String showId, final boolean hasCopy);

    boolean containsRecord(final String showId);

    enum SaveRecordAction {
        ADD, REMOVE, UPDATE;
    }
}
