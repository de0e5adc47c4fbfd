/*
 * A callback with one method for success, which carries a URL string, and one for failure.
 */
package org.melvetor.danmaku.decryption;

public interface HtmlContentParseFinishListener {
	void htmlContentParseFinish(String url);

	void htmlContentParseFail();
}
