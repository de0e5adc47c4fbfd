package me.rosuh.filepicker.config;

import java.util.ArrayList;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

/** Stand-in for AndroidFilePicker (not served): narrows the files the picker offers. */
public abstract class AbstractFileFilter {
  public abstract ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData);
}
