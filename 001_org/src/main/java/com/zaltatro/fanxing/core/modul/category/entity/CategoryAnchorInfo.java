package com.zaltatro.fanxing.core.modul.category.entity;

import com.zaltatro.fanxing.core.protocol.ProtocolEntity;

/** An anchor (star) row of the category and follow lists. Nothing reads its fields yet. */
public class CategoryAnchorInfo implements ProtocolEntity {
}
