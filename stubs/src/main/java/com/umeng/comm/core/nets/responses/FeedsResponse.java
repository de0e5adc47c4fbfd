package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.Response;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the answer to a request for a page of feeds. */
public class FeedsResponse extends Response {
  public List<FeedItem> result = new ArrayList<>();

  public FeedsResponse(int errCode) {
    super(errCode);
  }
}
