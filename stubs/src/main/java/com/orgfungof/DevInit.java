package com.orgfungof;

import android.content.Context;

/**
 * Stand-in for the Dianle offer-wall SDK (package renamed in the app, not served): the offer wall is an ad
 * service, so there are no offers and nothing opens.
 */
public final class DevInit {
  private DevInit() {
  }

  public static void showOffers(Context context) {
  }
}
