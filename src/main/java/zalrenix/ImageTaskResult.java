/*
 * Carries a task's outcome, which may hold a resource, an error, both or neither; the setters are
 * limited to this package.
 */
package zalrenix;

public final class ImageTaskResult
{
	private ImageResource result;
	private Throwable error;

	final void setResult(ImageResource result)
	{
		this.result = result;
	}

	public ImageResource getResult()
	{
		return result;
	}

	final void setError(Throwable error)
	{
		this.error = error;
	}

	public Throwable getError()
	{
		return error;
	}

}
