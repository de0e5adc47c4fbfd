/*
 * Checks MountInfo's natural order on a shuffled list: the mount in use comes first, then the
 * still-valid one, then the expired ones with the dearer monthly price ahead. Two mounts that
 * match in use, validity and price compare as 0 even when their expire times differ.
 */
package com.zaltatro.fanxing.core.modul.mount.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MountInfoTest {

	private static MountInfo mount(int using, long expire, long valid, int price) {
		MountInfo m = new MountInfo();
		m.usingMount = using;
		m.expireTime = expire;
		m.validTime = valid;
		m.pricePerMonth = price;
		return m;
	}

	@Test
	public void myMountsSortInUseThenUnexpiredThenDearer() {
		MountInfo cheapExpired = mount(0, 0, 0, 10);
		MountInfo dearExpired = mount(0, -5, 0, 90);
		// An expire time of 0 with a positive validTime ranks as valid here, ahead of both expired
		// mounts.
		MountInfo validByValidTime = mount(0, 0, 100, 5);
		MountInfo inUse = mount(1, -1, 0, 1);
		List<MountInfo> list = new ArrayList<MountInfo>();
		Collections.addAll(list, cheapExpired, dearExpired, validByValidTime, inUse);
		Collections.sort(list);
		assertSame(inUse, list.get(0));
		assertSame(validByValidTime, list.get(1));
		assertSame(dearExpired, list.get(2));
		assertSame(cheapExpired, list.get(3));
		assertEquals(0, mount(0, 1, 0, 3).compareTo(mount(0, 2, 0, 3)));
	}
}
