package zalrenix;

import EVBEBEX.User;
import EVBEBEX.UserWithUpdateInfo;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpecialAnchorDataHelper
{
    private static String tag = "SpecialAnchorDataHelper";

    /**
     * Build special anchor item list from banner, anchor and singer data
     *
     * @param bannerList   banner data
     * @param anchorList   anchor data
     * @param singerList   singer data
     * @return an item list, or null if all data is empty
     */
    public static ArrayList<SpecialAnchorItem> buildSpecialAnchorList(
            List<UserWithUpdateInfo> bannerList, List<UserWithUpdateInfo> anchorList,
            ArrayList<User> singerList)
    {
        ArrayList<SpecialAnchorItem> itemList = null;

        // Null is returned only when all three lists are empty; any one non-empty list gives a
        // list.
        if (RadioUtil.isCollectionEmpty((Collection) bannerList) &&
                RadioUtil.isCollectionEmpty((Collection) anchorList) &&
                RadioUtil.isCollectionEmpty((Collection) singerList)) {
            Logger3.warn(tag, "data is null");
        } else {
            // Row order is banner, then anchor title and anchors, then singer title and singer
            // groups. A section with no data adds neither title nor rows.
            itemList = new ArrayList<>();
            // add banner
            addBanner(bannerList, itemList);
            // add anchor only when data is not null
            if (!RadioUtil.isCollectionEmpty((Collection) anchorList)) {
                //add title
                String anchorTitle = RadioUtil.getString3(R.string.profile_special_anchor);
                addTitle(anchorTitle, itemList);

                // add anchor
                addAnchors(anchorList, itemList);
            }
            // add singer only when data is not null
            if (!RadioUtil.isCollectionEmpty((Collection) singerList)) {
                //add title
                String singerTitle = RadioUtil.getString3(R.string.profile_special_singer);
                addTitle(singerTitle, itemList);

                //add singer
                addSingers(singerList, itemList);
            }
        }
        return itemList;
    }

    /**
     * Build singer item list
     *
     * @param singerList singer data
     * @return an item list, or null if data is empty
     */
    public static ArrayList<SpecialAnchorItem> buildSingerList(ArrayList<User> singerList)
    {
        ArrayList<SpecialAnchorItem> itemList = null;

        if (RadioUtil.isCollectionEmpty((Collection) singerList)) {
            Logger3.warn(tag, "convertSingerData data is null");
        } else {
            itemList = new ArrayList<>();
            //add singer
            addSingers(singerList, itemList);
        }
        return itemList;
    }

    /**
     * Add title
     *
     * @param title title
     * @param itemList item list
     */
    private static void addTitle(String title, ArrayList<SpecialAnchorItem> itemList)
    {
        // Type 0 is a title row whose data is the string.
        SpecialAnchorItem item = new SpecialAnchorItem(0, title);
        itemList.add(item);
    }

    /**
     * Add anchor
     *
     * @param anchorList   anchor data
     * @param itemList item list
     */
    private static void addAnchors(List<UserWithUpdateInfo> anchorList,
                                   ArrayList<SpecialAnchorItem> itemList)
    {
        SpecialAnchorItem item = null;
        for (UserWithUpdateInfo anchor : anchorList) {
            // Type 1 rows each hold one UserWithUpdateInfo; the flag below is set only when the
            // list had at least one anchor.
            item = new SpecialAnchorItem(1, anchor);
            itemList.add(item);
        }
        // mark the last anchor of the group
        if (item != null) {
            item.isLastInGroup = true;
        }

        Logger3.debug(tag, "addAnchorData success");
    }

    /**
     * Add singer, grouped three per item
     *
     * @param singerList   singer data
     * @param itemList     item list
     */
    private static void addSingers(List<User> singerList,
                                   ArrayList<SpecialAnchorItem> itemList)
    {
        // Type 2 rows hold up to three singers as a list: 7 singers give groups of 3, 3 and 1.
        final int GROUP_COUNT = 3;
        ArrayList<User> users = new ArrayList<>(GROUP_COUNT);
        for (int i = 0; i < singerList.size(); i++) {
            User user = singerList.get(i);
            // The buffer is nulled after each flush so the emitted row keeps its own list, and a
            // fresh one is made for the next group.
            if (users == null) {
                users = new ArrayList<>(GROUP_COUNT);
            }
            users.add(user);
            // The last-index check flushes a short final group; without it trailing singers would
            // be lost.
            if (users.size() == GROUP_COUNT || i == (singerList.size() - 1)) {
                SpecialAnchorItem item = new SpecialAnchorItem(2, users);
                itemList.add(item);
                users = null;
            }
        }
        Logger3.debug(tag, "addSingerData success");
    }

    /**
     * Add banner
     *
     * @param bannerList banner data
     * @param itemList   item list
     */
    private static void addBanner(List<UserWithUpdateInfo> bannerList,
                                  ArrayList<SpecialAnchorItem> itemList)
    {
        if (RadioUtil.isCollectionEmpty((Collection) bannerList)) {
            Logger3.debug(tag, "bannerList is null");
        } else {
            // Type 3: a single row carries the whole banner list.
            SpecialAnchorItem item = new SpecialAnchorItem(3, bannerList);
            itemList.add(item);
        }
    }
}
