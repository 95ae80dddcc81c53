package zalrenix;

/**
 * The implementation ServiceRegistry registers for DataService.
 */
public class DataServiceImpl implements DataService {
}
