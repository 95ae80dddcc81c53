package zalrenix;

/**
 * Base for entities placed at a time in milliseconds.
 */
public abstract class TimedEntry extends BaseEntity
{
	public long timeMillis;

	public int durationIndex;
}
