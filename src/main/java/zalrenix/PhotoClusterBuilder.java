/*
 * Splits a list of images into event groups by taken time and, where both images carry GPS, by
 * distance. cluster drives a fixed pipeline. A single pass in list order grows the current group
 * or starts a new one. Small groups are then folded into earlier or neighbouring groups when
 * DateUtils2 allows, groups over 50 images are cut into near-equal parts, and adjacent groups
 * within one period are marked selected. Each call rebuilds the list that getClusters returns and
 * keeps the input list for getImages.
 */
package zalrenix;

import com.tencent.component.utils.image.GpsInfo;
import com.tencent.component.utils.image.LocalImageInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class PhotoClusterBuilder
{
    private ArrayList<LocalImageInfo> images;
    private ArrayList<LocalImageGroup> clusters;
    private LocalImageGroup currentCluster;
    /**
     * These defaults of 5 minutes, 1 hour, 5000 metres and 2 images are overwritten by the
     * constructor; the times are in milliseconds.
     */
    private long timeGapThreshold = 300000L;
    private long maxTimeGap = 3600000L;
    private int distanceThreshold = 5000;
    private int minClusterSize = 2;

    public PhotoClusterBuilder(int timeGapSeconds, int maxTimeGapSeconds, int distanceThreshold, int minClusterSize)
    {
        // Seconds become milliseconds in int arithmetic before widening to long, so values above
        // 2147483 seconds overflow; for example, 300 gives 300000.
        this.timeGapThreshold = (timeGapSeconds * 1000);
        this.maxTimeGap = (maxTimeGapSeconds * 1000);
        this.distanceThreshold = distanceThreshold;
        this.minClusterSize = minClusterSize;
    }

    public void cluster(ArrayList<LocalImageInfo> imageList)
    {
        if (imageList == null)
            return;
        this.images = imageList;
        // Each call starts from a fresh group and an emptied list, so an empty input leaves no
        // clusters; a null input returns early and keeps the previous results.
        this.currentCluster = new LocalImageGroup();
        if (this.clusters == null)
            this.clusters = new ArrayList<LocalImageGroup>();
        else
            this.clusters.clear();
        int count = imageList.size();
        for (int i = 0; i < count; i++)
            addImage(imageList.get(i));
        mergeSmallClusters();
        mergeNeighborClusters();
        splitLargeClusters();
        markContinuousClusters();
    }

    public ArrayList<LocalImageInfo> getImages()
    {
        return this.images;
    }

    private void addImage(LocalImageInfo image)
    {
        if (image == null)
            return;
        LocalImageInfo lastImage;
        long gap;
        int sameCluster;
        if (this.currentCluster.getImageCount() == 0)
        {
            this.currentCluster.addImage(image);
            this.clusters.add(this.currentCluster);
        }
        else
        {
            // Gaps are measured only against the last image of the current group, as absolute
            // values.
            lastImage = this.currentCluster.getLastImage();
            gap = getTimeGap(lastImage, image);
            int keep;
            // a new cluster starts after a long pause, or after a medium pause combined with a large move
            if ((gap < this.timeGapThreshold) || ((gap < this.maxTimeGap) && (!isBeyondDistance(image, lastImage, this.distanceThreshold))))
                keep = 1;
            else
                keep = 0;
            // With the defaults: images 3 minutes apart stay together; 10 minutes and 8 km apart
            // starts a new group; 10 minutes apart without valid GPS stays; 2 hours apart always
            // starts a new group.
            sameCluster = keep;
            if (sameCluster == 0)
            {
                this.currentCluster = new LocalImageGroup();
                this.clusters.add(this.currentCluster);
            }
            this.currentCluster.addImage(image);
        }
    }

    /**
     * Groups above 50 images are replaced in place by their parts. For 101 images, chunkCount
     * gives 3 and partSize is 33, so the parts hold 33, 33 and 35, as the last part takes the
     * remainder.
     */
    private void splitLargeClusters()
    {
        int i = 0;
        while (i < this.clusters.size())
        {
            this.currentCluster = this.clusters.get(i);
            int count = this.currentCluster.getImageCount();
            // groups of more than 50 images are split into parts of about equal size
            if (count > 50)
            {
                int partCount = chunkCount(count);
                int partSize = count / partCount;
                ArrayList<LocalImageGroup> parts = new ArrayList<LocalImageGroup>(partCount);
                for (int part = 0; part < partCount; part++)
                {
                    LocalImageGroup partGroup = new LocalImageGroup();
                    int index;
                    if (part == partCount - 1)
                    {
                        for (index = part * partSize; index < count; index++)
                            partGroup.addImage(this.currentCluster.getImages().get(index));
                    }
                    else
                    {
                        for (index = part * partSize; (index < count) && (index < (part + 1) * partSize); index++)
                            partGroup.addImage(this.currentCluster.getImages().get(index));
                    }
                    parts.add(partGroup);
                }
                this.clusters.remove(i);
                this.clusters.addAll(i, parts);
                // Skipping over the inserted parts keeps them from being examined again.
                i += partCount - 1;
            }
            i++;
        }
    }

    private int chunkCount(int count)
    {
        // Ceiling of count over 50; for example, 120 gives 3 and 100 gives 2.
        int chunks = count / 50;
        if (count % 50 > 0)
            chunks++;
        return chunks;
    }

    /**
     * Walks the groups in order, folding a small group into the group before it when the
     * first-image times of both are mergeable.
     */
    private void mergeSmallClusters()
    {
        Iterator<LocalImageGroup> iterator = this.clusters.iterator();
        LocalImageGroup previous = null;
        while (iterator.hasNext())
        {
            LocalImageGroup group = iterator.next();
            if (group.getImageCount() <= this.minClusterSize)
            {
                if ((previous != null) && (DateUtils2.isMergeableTime(previous.getImages().get(0).getTakenTime(), group.getImages().get(0).getTakenTime())))
                {
                    previous.getImages().addAll(group.getImages());
                    iterator.remove();
                    group = previous;
                }
            }
            else
                group = null;
            // Only a small group, or the result of a merge, can be the next target. A larger group
            // resets previous to null, so a small group after it is not merged here, while a
            // merged group stays the target even after growing past minClusterSize.
            previous = group;
        }
    }

    /**
     * Handles the small groups still left. The first merges with the one after it and the last
     * merges into the one before it. A middle group goes toward whichever neighbour's nearest edge
     * is closer in time. Each merge still requires DateUtils2 to accept the first-image times.
     */
    private void mergeNeighborClusters()
    {
        if (this.clusters.size() < 2)
            return;
        for (int i = 0; i < this.clusters.size(); i++)
        {
            LocalImageGroup group = this.clusters.get(i);
            if (group.getImageCount() > this.minClusterSize)
                continue;
            int prevIndex = i - 1;
            int nextIndex = i + 1;
            LocalImageGroup previous;
            if (prevIndex >= 0)
                previous = this.clusters.get(prevIndex);
            else
                previous = null;
            LocalImageGroup next;
            if (nextIndex <= this.clusters.size() - 1)
                next = this.clusters.get(nextIndex);
            else
                next = null;
            if ((previous == null) && (next != null)
                    && (DateUtils2.isMergeableTime(group.getImages().get(0).getTakenTime(), next.getImages().get(0).getTakenTime())))
            {
                group.getImages().addAll(next.getImages());
                // The three branches are exclusive by which neighbours exist, so at most one acts
                // per group.
                this.clusters.remove(i + 1);
            }
            if ((previous != null) && (next == null)
                    && (DateUtils2.isMergeableTime(group.getImages().get(0).getTakenTime(), previous.getImages().get(0).getTakenTime())))
            {
                previous.getImages().addAll(group.getImages());
                this.clusters.remove(i);
                // Stepping back makes the loop revisit index i, which now holds the group that
                // followed.
                i--;
            }
            if ((previous != null) && (next != null))
            {
                // merge into the neighbour that is closer in time
                if (Math.abs(group.getFirstImage().getTakenTime() - previous.getLastImage().getTakenTime()) < Math.abs(group.getLastImage().getTakenTime() - next.getFirstImage().getTakenTime()))
                {
                    if (DateUtils2.isMergeableTime(group.getImages().get(0).getTakenTime(), previous.getImages().get(0).getTakenTime()))
                    {
                        previous.getImages().addAll(group.getImages());
                        this.clusters.remove(i);
                        i--;
                    }
                }
                else if (DateUtils2.isMergeableTime(group.getImages().get(0).getTakenTime(), next.getImages().get(0).getTakenTime()))
                {
                    group.getImages().addAll(next.getImages());
                    this.clusters.remove(i + 1);
                }
            }
        }
    }

    /**
     * A continuous group in the same period as the chain's first group marks both selected, and
     * the earlier group stays the comparison point. A non-continuous group ends the chain, and a
     * lone continuous group is not selected.
     */
    public void markContinuousClusters()
    {
        Iterator<LocalImageGroup> iterator = this.clusters.iterator();
        LocalImageGroup previous = null;
        while (iterator.hasNext())
        {
            LocalImageGroup group = iterator.next();
            if (isContinuous(group))
            {
                if ((previous != null) && (DateUtils2.isSamePeriod(previous.getImages().get(0).getTakenTime(), group.getImages().get(0).getTakenTime())))
                {
                    previous.setSelected(true);
                    group.setSelected(true);
                    group = previous;
                }
            }
            else
                group = null;
            previous = group;
        }
    }

    /**
     * A null or empty group is not continuous and a single image always is; larger groups compare
     * only their first and last taken times.
     */
    private boolean isContinuous(LocalImageGroup group)
    {
        boolean result = true;
        if ((group == null) || (group.getImageCount() == 0))
            result = false;
        else if (group.getImageCount() == 1)
            result = true;
        else
        {
            ArrayList<LocalImageInfo> groupImages = group.getImages();
            result = DateUtils2.isSamePeriod(groupImages.get(0).getTakenTime(), group.getImages().get(groupImages.size() - 1).getTakenTime());
        }
        return result;
    }

    public ArrayList<LocalImageGroup> getClusters()
    {
        return this.clusters;
    }

    /**
     * Distance counts only when both images have GPS that is not (0, 0); otherwise the result is
     * false, so a missing location never splits a group.
     */
    private static boolean isBeyondDistance(LocalImageInfo image, LocalImageInfo otherImage, int maxDistance)
    {
        boolean result = false;
        GpsInfo gps = image.getGpsInfo();
        GpsInfo otherGps = otherImage.getGpsInfo();
        if ((gps != null) && (otherGps != null) && (isValidGps(gps.latitude, gps.longitude)) && (isValidGps(otherGps.latitude, otherGps.longitude)) && (distanceMeters(Math.toRadians(gps.latitude), Math.toRadians(gps.longitude), Math.toRadians(otherGps.latitude), Math.toRadians(otherGps.longitude)) > maxDistance))
            result = true;
        return result;
    }

    private static long getTimeGap(LocalImageInfo first, LocalImageInfo second)
    {
        return Math.abs(first.getTakenTime() - second.getTakenTime());
    }

    public static boolean isValidGps(double latitude, double longitude)
    {
        // Exactly (0, 0) is treated as no fix; any other pair passes, even if it is out of range.
        return (latitude != 0.0D) || (longitude != 0.0D);
    }

    /**
     * Inputs are radians. Close points use an equirectangular estimate on a 6367000 m radius; for
     * example, a latitude difference of 0.001 rad at equal longitude gives 6367 m.
     */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2)
    {
        double distance;
        // points less than one degree (in radians) apart use the flat-earth approximation
        if (!(Math.abs(lat1 - lat2) > 0.017453292519943295D) && !(Math.abs(lon1 - lon2) > 0.017453292519943295D))
        {
            double deltaLat = lat1 - lat2;
            double deltaLon = lon1 - lon2;
            double cos = Math.cos((lat1 + lat2) / 2.0D);
            distance = Math.sqrt(deltaLat * deltaLat + deltaLon * (cos * cos * deltaLon)) * 6367000.0D;
        }
        else
            distance = haversineDistance(lat1, lon1, lat2, lon2);
        return distance;
    }

    /**
     * Haversine distance on the same radius with radian inputs; the max clamp keeps the square
     * root defined when rounding pushes a above 1. Two equator points pi/2 apart in longitude give
     * a = 0.5 and about 10001000 m.
     */
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2)
    {
        double sinLat = Math.sin(0.5D * (lat2 - lat1));
        double sinLon = Math.sin(0.5D * (lon2 - lon1));
        double a = sinLat * sinLat + sinLon * sinLon * Math.cos(lat1) * Math.cos(lat2);
        double distance = Math.atan2(Math.sqrt(a), Math.sqrt(Math.max(0.0D, 1.0D - a))) * 2.0D * 6367000.0D;
        return distance;
    }
}
