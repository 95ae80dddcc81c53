package zalrenix;

public interface HttpClient3 {
	HttpResponse2 post(String body);

	void setHeader(String name, String value);

	public class HttpResponse2 {
		public int statusCode;
		public byte[] body;
	}
}
