/*
 * Reads the status from the SDK's result: the text is split on semicolons and each part trimmed,
 * and a part shaped resultStatus={...} gives the text inside its braces, so null input or no such
 * part leaves null.
 */
package cn.lanvovo.sdk.alipay;

/**
 * The Alipay SDK's result string, "resultStatus={9000};memo={...};result={...}": its status
 * (9000: paid).
 */
public class PayResult {

	private String resultStatus;

	public PayResult(String raw) {
		if (raw == null) {
			return;
		}
		for (String part : raw.split(";")) {
			String item = part.trim();
			if (item.startsWith("resultStatus={") && item.endsWith("}")) {
				resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
