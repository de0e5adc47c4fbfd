/*
 * In this stub each builder setter only records its argument in a map under the setter's name,
 * with two-argument setters storing a two-element array, and nothing ever reads the map, whereas
 * the real SDK uses these values to style its login page. create copies the map, so setter calls
 * made on the builder afterwards do not change a config that is already built.
 */
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Aliyun number-authentication (one-click login) SDK (not served): the login page's look, kept by name; no page is ever shown here. */
public class AuthUIConfig {
  private final Map<String, Object> values;

  private AuthUIConfig(Map<String, Object> values) {
    this.values = values;
  }

  public static class Builder {
    private final Map<String, Object> values = new HashMap<>();

    public Builder setDialogWidth(int v0) {
      values.put("DialogWidth", v0);
      return this;
    }

    public Builder setDialogHeight(int v0) {
      values.put("DialogHeight", v0);
      return this;
    }

    public Builder setLogoHidden(boolean v0) {
      values.put("LogoHidden", v0);
      return this;
    }

    public Builder setScreenOrientation(int v0) {
      values.put("ScreenOrientation", v0);
      return this;
    }

    public Builder setWebNavColor(int v0) {
      values.put("WebNavColor", v0);
      return this;
    }

    public Builder setWebNavTextColor(int v0) {
      values.put("WebNavTextColor", v0);
      return this;
    }

    public Builder setLightColor(boolean v0) {
      values.put("LightColor", v0);
      return this;
    }

    public Builder setNavReturnImgPath(String v0) {
      values.put("NavReturnImgPath", v0);
      return this;
    }

    public Builder setNavReturnImgHeight(int v0) {
      values.put("NavReturnImgHeight", v0);
      return this;
    }

    public Builder setNavReturnImgWidth(int v0) {
      values.put("NavReturnImgWidth", v0);
      return this;
    }

    public Builder setNavReturnScaleType(ImageView.ScaleType v0) {
      values.put("NavReturnScaleType", v0);
      return this;
    }

    public Builder setNavText(String v0) {
      values.put("NavText", v0);
      return this;
    }

    public Builder setNumberSize(int v0) {
      values.put("NumberSize", v0);
      return this;
    }

    public Builder setNumFieldOffsetY(int v0) {
      values.put("NumFieldOffsetY", v0);
      return this;
    }

    public Builder setNumberColor(int v0) {
      values.put("NumberColor", v0);
      return this;
    }

    public Builder setLogBtnText(String v0) {
      values.put("LogBtnText", v0);
      return this;
    }

    public Builder setLogBtnTextSize(int v0) {
      values.put("LogBtnTextSize", v0);
      return this;
    }

    public Builder setLogBtnBackgroundPath(String v0) {
      values.put("LogBtnBackgroundPath", v0);
      return this;
    }

    public Builder setLogBtnOffsetY(int v0) {
      values.put("LogBtnOffsetY", v0);
      return this;
    }

    public Builder setLogBtnHeight(int v0) {
      values.put("LogBtnHeight", v0);
      return this;
    }

    public Builder setLogBtnWidth(int v0) {
      values.put("LogBtnWidth", v0);
      return this;
    }

    public Builder setPrivacyState(boolean v0) {
      values.put("PrivacyState", v0);
      return this;
    }

    public Builder setCheckboxHidden(boolean v0) {
      values.put("CheckboxHidden", v0);
      return this;
    }

    public Builder setPrivacyBefore(String v0) {
      values.put("PrivacyBefore", v0);
      return this;
    }

    public Builder setAppPrivacyColor(int v0, int v1) {
      values.put("AppPrivacyColor", new Object[] {v0, v1});
      return this;
    }

    public Builder setAppPrivacyOne(String v0, String v1) {
      values.put("AppPrivacyOne", new Object[] {v0, v1});
      return this;
    }

    public Builder setAppPrivacyTwo(String v0, String v1) {
      values.put("AppPrivacyTwo", new Object[] {v0, v1});
      return this;
    }

    public Builder setVendorPrivacyPrefix(String v0) {
      values.put("VendorPrivacyPrefix", v0);
      return this;
    }

    public Builder setVendorPrivacySuffix(String v0) {
      values.put("VendorPrivacySuffix", v0);
      return this;
    }

    public Builder setPrivacyMargin(int v0) {
      values.put("PrivacyMargin", v0);
      return this;
    }

    public Builder setPrivacyTextSize(int v0) {
      values.put("PrivacyTextSize", v0);
      return this;
    }

    public Builder setCheckBoxWidth(int v0) {
      values.put("CheckBoxWidth", v0);
      return this;
    }

    public Builder setCheckBoxHeight(int v0) {
      values.put("CheckBoxHeight", v0);
      return this;
    }

    public Builder setCheckedImgPath(String v0) {
      values.put("CheckedImgPath", v0);
      return this;
    }

    public Builder setUncheckedImgPath(String v0) {
      values.put("UncheckedImgPath", v0);
      return this;
    }

    public Builder setSloganHidden(boolean v0) {
      values.put("SloganHidden", v0);
      return this;
    }

    public Builder setPrivacyOffsetY(int v0) {
      values.put("PrivacyOffsetY", v0);
      return this;
    }

    public Builder setProtocolGravity(int v0) {
      values.put("ProtocolGravity", v0);
      return this;
    }

    public Builder setProtocolLayoutGravity(int v0) {
      values.put("ProtocolLayoutGravity", v0);
      return this;
    }

    public Builder setSwitchAccHidden(boolean v0) {
      values.put("SwitchAccHidden", v0);
      return this;
    }

    public Builder setSwitchOffsetY(int v0) {
      values.put("SwitchOffsetY", v0);
      return this;
    }

    public Builder setStatusBarColor(int v0) {
      values.put("StatusBarColor", v0);
      return this;
    }

    public Builder setNavColor(int v0) {
      values.put("NavColor", v0);
      return this;
    }

    public Builder setLogoImgPath(String v0) {
      values.put("LogoImgPath", v0);
      return this;
    }

    public Builder setLogoWidth(int v0) {
      values.put("LogoWidth", v0);
      return this;
    }

    public Builder setLogoHeight(int v0) {
      values.put("LogoHeight", v0);
      return this;
    }

    public Builder setSloganOffsetY(int v0) {
      values.put("SloganOffsetY", v0);
      return this;
    }

    public Builder setSloganTextColor(int v0) {
      values.put("SloganTextColor", v0);
      return this;
    }

    public Builder setSloganTextSize(int v0) {
      values.put("SloganTextSize", v0);
      return this;
    }

    public AuthUIConfig create() {
      return new AuthUIConfig(new HashMap<>(values));
    }
  }
}
