/*
 * Robolectric tests that pass inline HTML strings to AppLinkHandler.parseAppLink and check the
 * package name it reads from al:android meta tags. The first two tests cover self-closed meta tags
 * and meta tags closed by an end tag. The third shows that a package tag alone, without a url tag,
 * gives a null result.
 */
package com.qq.e.v2.plugin.report.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** parseAppLink: the al:android meta tags of the page head are read, self-closed or closed by an end tag; a page without an App Link url gives none. */
@RunWith(RobolectricTestRunner.class)
public class AppLinkHandlerTest {
  @Test
  public void appLinkMetaTagsOfTheHeadAreRead() throws Exception {
    // Both tags are self-closed in the head; the package content comes back through
    // getPackageName.
    AppLinkHandler link = AppLinkHandler.parseAppLink("<html><head>"
        + "<meta property=\"al:android:url\" content=\"demo://open\"/>"
        + "<meta property=\"al:android:package\" content=\"com.demo\"/>"
        + "</head><body></body></html>");
    assertEquals("com.demo", link.getPackageName());
  }

  @Test
  public void metaTagsWithClosingTagsAreRead() throws Exception {
    // The same tags written with explicit end tags must still produce a handler.
    AppLinkHandler link = AppLinkHandler.parseAppLink("<html><head>"
        + "<meta property=\"al:android:url\" content=\"demo://open\"></meta>"
        + "<meta property=\"al:android:package\" content=\"com.demo\"></meta>"
        + "</head><body></body></html>");
    assertNotNull(link);
    assertEquals("com.demo", link.getPackageName());
  }

  @Test
  public void aPageWithoutAnAppLinkUrlGivesNone() throws Exception {
    // Only the package tag is present, so parsing gives null even though a package is given.
    assertNull(AppLinkHandler.parseAppLink("<html><head>"
        + "<meta property=\"al:android:package\" content=\"com.demo\"></meta></head></html>"));
  }
}
