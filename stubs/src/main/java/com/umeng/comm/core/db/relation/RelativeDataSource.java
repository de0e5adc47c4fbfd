package com.umeng.comm.core.db.relation;

import android.content.Context;
import com.umeng.comm.core.beans.BaseBean;
import com.umeng.comm.core.db.DbHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): beans of one table read through
 * their relation to another (a user's topics, ...), by the conditions added with addParam.
 */
public abstract class RelativeDataSource<T extends BaseBean> {
  protected final Map<String, String> params = new HashMap<String, String>();

  public void addParam(String key, String value) {
    params.put(key, value);
  }

  /** The helper of the table whose beans this source reads. */
  public abstract DbHelper<T> getDbHelper(Context context);

  public abstract List<T> query(Context context);
}
