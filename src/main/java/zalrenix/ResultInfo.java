package zalrenix;

public class ResultInfo {
	public int code;
	public String message;
}
