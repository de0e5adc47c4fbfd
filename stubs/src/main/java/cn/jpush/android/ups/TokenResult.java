package cn.jpush.android.ups;

/** Stand-in for the JPush / JCore Android SDK (not served): the answer to a push switch request. */
public class TokenResult {
  private final String token;
  private final int returnCode;

  public TokenResult(String token, int returnCode) {
    this.token = token;
    this.returnCode = returnCode;
  }

  public String getToken() {
    return token;
  }

  public int getReturnCode() {
    return returnCode;
  }
}
