package com.yuyh.library.imgsel.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ImageSelector (smuyyh, not served): the remembered selection. */
public final class Constant {
  public static final List<String> imageList = new ArrayList<>();

  private Constant() {
  }
}
