package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad, JitPack-only, not served): an item that says which view type it is. */
public interface MultiItemEntity {
  int getItemType();
}
