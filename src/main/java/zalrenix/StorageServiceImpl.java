package zalrenix;

/**
 * The implementation ServiceRegistry registers for StorageService.
 */
public class StorageServiceImpl implements StorageService {
}
