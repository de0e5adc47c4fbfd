package com.qq.e.v2.plugin.report.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLinkHandlerTest {
  @Test
  public void appLinkMetaTagsOfTheHeadAreRead() throws Exception {
    AppLinkHandler link = AppLinkHandler.parseAppLink("<html><head>"
        + "<meta property=\"al:android:url\" content=\"demo://open\"/>"
        + "<meta property=\"al:android:package\" content=\"com.demo\"/>"
        + "</head><body></body></html>");
    // The package comes from the al:android:package meta tag in the head.
    assertEquals("com.demo", link.getPackageName());
  }

  @Test
  public void aPageWithoutAnAppLinkUrlGivesNone() throws Exception {
    // A package without an al:android:url tag gives null, not a link with no URL.
    assertNull(AppLinkHandler.parseAppLink("<html><head>"
        + "<meta property=\"al:android:package\" content=\"com.demo\"></meta></head></html>"));
  }
}
