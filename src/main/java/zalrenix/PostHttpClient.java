package zalrenix;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class PostHttpClient implements HttpClient3 {
	private static final String TAG = PostHttpClient.class.getName();
	private String url;
	private Map<String, String> headers;

	public PostHttpClient() {
		this("");
	}

	public PostHttpClient(String url) {
		this(url, null);
	}

	public PostHttpClient(String url, Map<String, String> headers) {
		this.url = url;
		this.headers = new HashMap<String, String>();
		if (headers != null) {
			this.headers.putAll(headers);
		}
	}

	@Override
	public HttpResponse2 post(String body) {
		if (TextUtils.isEmpty(this.url)) {
			Logger5.warn(TAG, "http request url can't is empty!");
			return null;
		}

		if (TextUtils.isEmpty(body)) {
			Logger5.warn(TAG, "request body can't is empty!");
			return null;
		}

		HttpResponse2 response = null;
		HttpURLConnection connection = null;
		try {
			response = new HttpResponse2();
			connection = (HttpURLConnection) new URL(this.url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Accept", "*/*");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Content-Length", String.valueOf(body.getBytes("UTF-8").length));
			applyHeaders(connection);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
			connection.getOutputStream().flush();
			connection.getOutputStream().close();
			response.statusCode = connection.getResponseCode();
			if (response.statusCode == 200) {
				InputStream input = connection.getInputStream();
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] bs = new byte[4096];
				while (true) {
					int len;
					if ((len = input.read(bs)) == -1) {
						break;
					}
					buffer.write(bs, 0, len);
				}
				response.body = buffer.toByteArray();
				buffer.flush();
				buffer.close();
				input.close();
			} else {
			    Logger5.warn(TAG, "request server error code: " + response.statusCode);
			    response.body = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return response;
	}

	@Override
	public void setHeader(String name, String value) {
		if (this.headers == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
			return;
		}

		this.headers.put(name, value);
	}

	private void applyHeaders(HttpURLConnection connection) {
		if (this.headers == null) {
			return;
		}
		Iterator<Entry<String, String>> iterator = this.headers.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			connection.setRequestProperty(entry.getKey(), entry.getValue());
		}
	}
}
