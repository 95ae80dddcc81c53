package zalrenix;

/**
 * Name under which some layouts call the async image binding adapters; the adapters are
 * AsyncImageViewBindings' static methods.
 */
public class AsyncImageBindingAdapters extends AsyncImageViewBindings {
}
