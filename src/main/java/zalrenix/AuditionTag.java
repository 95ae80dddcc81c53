package zalrenix;

/**
 * Data of the seek bar tag that marks where the audition (free trial) part of a show ends.
 * position is that point as a fraction of the whole duration.
 */
public class AuditionTag {
    public float position;
}
