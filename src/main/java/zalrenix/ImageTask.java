/*
 * Base for image decoding jobs run as Callables: call delegates to execute. Each task holds one
 * request and one store, which subclasses read through the getters.
 */
package zalrenix;

import java.util.concurrent.Callable;

public abstract class ImageTask implements Callable
{
	private final ImageRequest request;
	private final ImageStore store;

	@Override
	public Object call() throws Exception
	{
		return execute();
	}

	public ImageTask(ImageStore store, ImageRequest request)
	{
		// Both the request and the store must be non-null; either null fails the check.
		Preconditions2.checkArgument(request != null && store != null);
		this.request = request;
		this.store = store;
	}

	public abstract ImageTaskResult execute();

	protected final ImageStore getStore()
	{
		return store;
	}

	protected final ImageRequest getRequest()
	{
		return request;
	}

}
