package zalrenix;

interface CheckService {
	public class CheckResult {
		public boolean success;
		public String errorMsg;
		public int code;

		@Override
		public String toString() {
			StringBuffer result = new StringBuffer();
			result.append("isSuccess:").append(this.success).append(",");
			result.append("errorMsg:").append(this.errorMsg).append(",");
			result.append("code:").append(this.code).append(".");
			return result.toString();
		}
	}
}
