/*
 * Tells whether a channel id is in the singleton's integer list and whether that list is empty.
 * Ids of zero or below return false without a lookup.
 */
package org.evvovo.v4.utils;

import java.util.ArrayList;
import java.util.List;

public class DiyHelper {

    private static final DiyHelper ourInstance = new DiyHelper();

    public static DiyHelper getInstance() {
        return ourInstance;
    }

    private final List<Integer> diyList = new ArrayList<>();

    private DiyHelper() {
    }

    public boolean isDiyChannel(int tv_id) {
        if(tv_id <= 0)
        {
            return false;
        }

        return diyList.contains(tv_id);
    }

    public boolean isDiyEmpty()
    {
        return diyList.isEmpty();
    }


}
