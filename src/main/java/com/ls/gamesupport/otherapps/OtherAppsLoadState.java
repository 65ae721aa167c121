package com.ls.gamesupport.otherapps;

enum OtherAppsLoadState {

  /** Other apps are not loaded. */
  NOT_LOADED,
  /** Other apps are loading. */
  LOADING,
  /** Other apps are loaded. */
  LOADED
}
