package com.junt.imagecompressor.bean;

/** Stand-in for ImageCompressor (junt, not served): one image, its source and its compressed file. */
public class ImageInstance {
  private final String inputPath;
  private String outPutPath;

  public ImageInstance(String inputPath) {
    this.inputPath = inputPath;
  }

  public String getInputPath() {
    return inputPath;
  }

  public String getOutPutPath() {
    return outPutPath;
  }

  public void setOutPutPath(String outPutPath) {
    this.outPutPath = outPutPath;
  }
}
