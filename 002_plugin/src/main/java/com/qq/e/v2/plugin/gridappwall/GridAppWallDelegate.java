/*
 * Replaces the base delegate's list-view factory with one that builds a GridView on the delegate's
 * activity, with the column count fixed by setNumColumns.
 */
package com.qq.e.v2.plugin.gridappwall;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.GridView;

import com.qq.e.v2.plugin.appwall.AppWallDelegate;

/** The app wall as a grid of three columns. */
public final class GridAppWallDelegate extends AppWallDelegate {
  public GridAppWallDelegate(Activity activity) {
    super(activity);
  }

  @Override
  protected AbsListView createListView() {
    GridView grid = new GridView(activity);
    grid.setNumColumns(3);
    return grid;
  }
}
