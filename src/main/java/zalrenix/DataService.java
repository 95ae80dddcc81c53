package zalrenix;

/**
 * Service slot the SDK registers in ServiceLocator at start-up. No code in this build looks it up,
 * so it declares no members yet.
 */
public interface DataService {
}
