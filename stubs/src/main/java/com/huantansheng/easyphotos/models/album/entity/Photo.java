package com.huantansheng.easyphotos.models.album.entity;

/** Stand-in for EasyPhotos (not served): one picked photo. */
public class Photo {
  public String path;

  public Photo(String path) {
    this.path = path;
  }
}
