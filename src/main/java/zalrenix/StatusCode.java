package zalrenix;

public class StatusCode {
	public int value;
}
