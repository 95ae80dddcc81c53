/*
 * Scores and orders the candidate addresses held in an IpSpeedCollection. updateScores first sets
 * each entry's score from its measured speed. It then raises direct entries when the proxy
 * configuration enables direct access for the collection's service type. The penalize methods
 * lower one matching entry. Each change ends with sortByDefault on the collection, and the bulk
 * passes hold the collection's lock while they write scores. The two comparators order entries by
 * score, highest first, and by spendTime, shortest positive first.
 */
package com.tencent.component.ipdc;

import androidx.annotation.NonNull;

import com.tencent.component.ipc.ProxyConfig;

import zalrenix.IpdcManager;
import zalrenix.IpSpeedCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class SortStrategy {
    /**
     * Both comparators keep no state, so one instance of each is shared by every caller.
     */
    private ScoreComparator scoreComparator = new ScoreComparator();
    private TimeComparator timeComparator = new TimeComparator();

    /**
     * Orders by spendTime, shortest first among positive times. A null entry sorts after any
     * non-null one.
     */
    public static class TimeComparator implements Comparator<IpSpeedStruct>, Serializable {
        private static final long serialVersionUID = 0L;
        @Override
        public int compare(IpSpeedStruct first, IpSpeedStruct second) {
            // when both are null, return 0.
            if (first == null && second == null) {
                return 0;
            } else if (second == null) {
                return -1;
            } else if (first == null) {
                return 1;
            }
            long firstElement = first.spendTime;
            long secondElement = second.spendTime;

            if (firstElement == secondElement) {
                return 0;
            } else if (firstElement > 0 && secondElement > 0) {
                return firstElement > secondElement ? 1 : -1;
            } else if (firstElement < secondElement) {
                // a non-positive time sorts after the other one
                return 1;
            } else {
                return -1;
            }
        }
    }// end timecomparator


    /**
     * Null or empty collections are left untouched. scoreBySpeed must run first because it
     * overwrites every score; the boost that follows then lifts qualifying entries above the
     * speed-based top score.
     */
    public void updateScores(IpSpeedCollection ipSpeedCollection) {
        if (ipSpeedCollection == null) {
            return;
        }

        if (ipSpeedCollection.isIpListEmpty()) {
            return;
        }

        scoreBySpeed(ipSpeedCollection);
        boostTencentScores(ipSpeedCollection);


    }

    private void scoreBySpeed(IpSpeedCollection ipSpeedCollection) {
        // The list reference is fetched before taking the lock, but the entries are read and
        // scored inside it.
        ArrayList<IpSpeedStruct> ipList = ipSpeedCollection.getIpList();
        synchronized (ipSpeedCollection.getLock()) {
            IpSpeedStruct ipSpeedStruct = null;
            for (int i = 0; i < ipList.size(); i++) {
                ipSpeedStruct = ipList.get(i);
                if (ipSpeedStruct == null) {
                    continue;
                }

                // Example: speed -1 gives -50, speed 0 gives 0, and any other value, including
                // other negatives, gives 50. Any earlier penalty is discarded.
                if (ipSpeedStruct.speed == -1) {
                    ipSpeedStruct.score = -50;
                } else if (ipSpeedStruct.speed == 0) {
                    ipSpeedStruct.score = 0;
                } else {
                    ipSpeedStruct.score = 50L;
                }
            }
            // Re-sorts once after all scores are written, still under the lock.
            ipSpeedCollection.sortByDefault();
        }
    }

    private void boostTencentScores(IpSpeedCollection ipSpeedCollection) {
        // Without a proxy configuration no boost is applied.
        IpdcManager ipdcManager = IpdcManager.getInstance();
        ProxyConfig config = ipdcManager.getProxyConfig();
        if (ipSpeedCollection == null || config == null) {
            return;
        }

        // Maps the collection's service type to the type key used by the configuration's
        // direct-access switch.
        int ipdcType = IpdcManager.IpdcTypeMapper.mapType(ipSpeedCollection.getServiceType());
        boolean enable = config.isDirectEnabled(ipdcType);
        if (enable) {
            boolean isSpeedScoreChange = false;
            ArrayList<IpSpeedStruct> ipList = ipSpeedCollection.getIpList();
            synchronized (ipSpeedCollection.getLock()) {
                IpSpeedStruct ipSpeedStruct = null;
                for (int i = 0; i < ipList.size(); i++) {
                    ipSpeedStruct = ipList.get(i);
                    if (ipSpeedStruct == null) {
                        continue;
                    }
                    // Only entries flagged isTencent that are reached with neither a proxy nor a
                    // reverse proxy get 55, which is above the 50 given for any measured speed.
                    if (ipSpeedStruct.isTencent
                            && ipSpeedStruct.proxy == null && ipSpeedStruct.reverseProxy == null) {

                        ipSpeedStruct.score = 55;
                        isSpeedScoreChange = true;

                    }
                }
                // Sorts only when at least one score changed.
                if (isSpeedScoreChange) {
                    ipSpeedCollection.sortByDefault();
                }
            }

        }
    }


    /**
     * Finds the collection's own entry that matches the given one via findSameIp and subtracts 5,
     * so repeated calls keep lowering it: 50, 45, 40. Nothing happens when no entry matches.
     */
    public void penalize(IpSpeedCollection ipSpeedCollection, IpSpeedStruct ipSpeedStruct) {
        IpSpeedStruct existStruct = ipSpeedCollection.findSameIp(ipSpeedStruct);
        if (existStruct != null) {
            existStruct.score -= 5L;
            ipSpeedCollection.sortByDefault();
        }
    }


    /**
     * A score of -50 or higher becomes exactly -50, while a score already below -50 loses another
     * 5. Example: 50 becomes -50, -50 stays -50, and -60 becomes -65.
     */
    public void penalizeCapped(IpSpeedCollection ipSpeedCollection, IpSpeedStruct ipSpeedStruct) {
        IpSpeedStruct existStruct = ipSpeedCollection.findSameIp(ipSpeedStruct);
        if (existStruct != null) {
            if (existStruct.score < -50L) {
                existStruct.score -= 5L;
            } else {
                existStruct.score = -50L;
            }
            ipSpeedCollection.sortByDefault();
        }
    }

    @NonNull
    public Comparator<IpSpeedStruct> getScoreComparator() {
        return scoreComparator;
    }

    @NonNull
    public Comparator<IpSpeedStruct> getTimeComparator() {
        return timeComparator;
    }

    /**
     * Orders by score descending, so the highest score comes first. A null entry sorts before any
     * non-null one.
     */
    public static class ScoreComparator implements Comparator<IpSpeedStruct>, Serializable {
        private static final long serialVersionUID = 0L;

        @Override
        public int compare(IpSpeedStruct first, IpSpeedStruct second) {
            // when both are null, return 0.
            if (first == null && second == null) {
                return 0;
            } else if (second == null) {
                return 1;
            } else if (first == null) {
                return -1;
            }
            long firstElement = first.score;
            long secondElement = second.score;

            if (firstElement == secondElement) {
                return 0;
            }
            return firstElement > secondElement ? -1 : 1;
        }
    }// end ScoreComparator
}
