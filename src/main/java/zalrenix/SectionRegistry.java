/*
 * Holds one instance of each of nine section data holders, all created together in the constructor
 * and kept for the registry's life. Each getter returns the same instance every time. Every getter
 * except getSettingsSection first records an index for its section in currentIndex.
 */
package zalrenix;

public class SectionRegistry
{
    private RecentData profileSection;
    private DiscoveryData feedSection;
    private LocalData searchSection;
    private RankColumnListData homeSection;
    private CollectAlbumData playerSection;
    private CollectShowData librarySection;
    private RankListData mineSection;
    private PlayListData discoverSection;
    private PictureData settingsSection;
    /**
     * Stays -1 until a getter sets it, and getHomeSection puts it back to -1; getSettingsSection
     * leaves it unchanged.
     */
    private int currentIndex = -1;

    /**
     * Package-private constructor; every field is non-null from here on because nothing reassigns
     * them.
     */
    SectionRegistry()
    {
        profileSection = new RecentData();
        feedSection = new DiscoveryData();
        searchSection = new LocalData();
        homeSection = new RankColumnListData();
        playerSection = new CollectAlbumData();
        librarySection = new CollectShowData();
        mineSection = new RankListData();
        discoverSection = new PlayListData();
        settingsSection = new PictureData();
    }

    public RecentData getProfileSection()
    {
        currentIndex = 5;
        return profileSection;
    }

    public DiscoveryData getFeedSection()
    {
        currentIndex = 1;
        return feedSection;
    }

    public LocalData getSearchSection()
    {
        currentIndex = 6;
        return searchSection;
    }

    public RankColumnListData getHomeSection()
    {
        currentIndex = -1;
        return homeSection;
    }

    public CollectShowData getLibrarySection()
    {
        currentIndex = 3;
        return librarySection;
    }

    public CollectAlbumData getPlayerSection()
    {
        currentIndex = 4;
        return playerSection;
    }

    public RankListData getMineSection()
    {
        currentIndex = 2;
        return mineSection;
    }

    public PlayListData getDiscoverSection()
    {
        currentIndex = 0;
        return discoverSection;
    }

    public PictureData getSettingsSection()
    {
        return settingsSection;
    }

    public void release()
    {
    }
}
