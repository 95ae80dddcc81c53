package zalrenix;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;
import org.json.JSONTokener;

class CheckServiceImpl implements CheckService {
	private static final String TAG = Presentation.class.getName();

	public CheckResult check(String body) {
		HttpReply reply = this.requestCheck(body);
		CheckResult result = new CheckResult();
		if ((reply.statusCode != HttpURLConnection.HTTP_OK) || (!TextUtils.isEmpty(reply.errorMsg))) {
			result.code = -1;
			result.success = false;
			result.errorMsg = reply.errorMsg;
		} else {
			ParsedBody parsed = this.parseJson(reply.body);
			result.code = Integer.parseInt(parsed.code);
			result.success = TextUtils.equals("success", parsed.message) && (result.code == 0);
			result.errorMsg = result.success ? "" : "服务器返回数据出错!";
		}

		return result;
	}

	private ParsedBody parseJson(String json) {
		ParsedBody body = new ParsedBody();
		try {
			JSONTokener jsonTokener = new JSONTokener(json);
			JSONObject jsonObj = (JSONObject) jsonTokener.nextValue();
			body.code = jsonObj == null ? "-1" : jsonObj.getString("code");
			body.message = jsonObj == null ? "" : jsonObj.getString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return body;
	}

	private HttpReply requestCheck(String body) {
		HttpReply reply = new HttpReply();
		try {
			HttpClient3 client = new PostHttpClient("http://proxy.music.example/3gmusic/fcgi-bin/fcg_qplay2_check");
			client.setHeader("Referer", "http://proxy.music.example/3gmusic/fcgi-bin/fcg_qplay2_check");
			client.setHeader("User-Agent", "QQMusic 5020019(android 4.4.4)");
			client.setHeader("Content-Type", "application/x-www-form-urlencoded");
			client.setHeader("Host", "proxy.music.example");
			HttpClient3.HttpResponse2 response = client.post(body);
			if (response.statusCode != HttpURLConnection.HTTP_OK) {
				reply.errorMsg = "请求出错了";
			} else {
				reply.statusCode = response.statusCode;
				if ((response.body == null) || (response.body.length <= 0)) {
					reply.errorMsg = "请求服务器返回值为空";
				} else {
					reply.body = this.inflateBody(response.body);
				}
			}
		} catch (Exception e) {
			reply.statusCode = -1;
			reply.errorMsg = e.getMessage();
		}
		return reply;
	}

	// The response starts with a 5-byte header followed by zlib-compressed data
	private String inflateBody(byte[] body) throws Exception {
		byte[] bs = new byte[body.length - 5];
		int i = 0, j = 0;
		for (i = 5; i < body.length; i++, j++) {
			bs[j] = body[i];
		}
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(bs);
		InflaterInputStream inflaterStream = new InflaterInputStream(inputStream);
		byte[] data = new byte[4096];
		while (true) {
			int len = inflaterStream.read(data);
			if (len == -1) {
				break;
			}
			outStream.write(data, 0, len);
		}
		String result = new String(outStream.toByteArray(), "UTF-8");
		outStream.flush();
		inflaterStream.close();
		inputStream.close();
		outStream.close();
		return result;
	}

	static class HttpReply {
		public int statusCode;
		public String errorMsg;
		public String body;

		private HttpReply() {
		}
	}

	static class ParsedBody {
		public String code;
		public String message;

		private ParsedBody() {
		}
	}
}
