/*
 * startLoading works from any state, but finishing or failing changes only LOADING; for example,
 * IDLE stays IDLE.
 */
package com.qq.e.v2.plugin.feeds;

/** Load cycle of a feeds loader. */
enum LoadState {
  IDLE, LOADING, LOADED, FAILED;

  LoadState startLoading() {
    return LOADING;
  }

  LoadState finishLoading() {
    return this == LOADING ? LOADED : this;
  }

  LoadState failLoading() {
    return this == LOADING ? FAILED : this;
  }
}
