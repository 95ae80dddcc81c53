package zalrenix;

/**
 * Holds the player instance used by the QPlay handlers.
 */
public class PlayerHolder {
    private static volatile PlayerController instance;

    /**
     * Get the player.
     *
     * @return current player for a QPlay client.
     */
    public static PlayerController getPlayer(){
        return instance;
    }
}
