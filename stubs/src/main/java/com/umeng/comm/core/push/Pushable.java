package com.umeng.comm.core.push;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the push channel of the community. */
public interface Pushable {
  void enable();

  void disable();
}
