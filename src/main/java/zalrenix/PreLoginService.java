package zalrenix;

/**
 * Marks a business service that BusinessManager may hand out before any account has signed in.
 */
public interface PreLoginService {
}
