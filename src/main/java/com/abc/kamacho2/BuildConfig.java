package com.abc.kamacho2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.9";
  public static final String applicationIdForStore = "com.abc.kamacho2";
  public static final String APPLICATION_ID = "com.abc.kamacho2";
  public static final String AdmobAppId = "ca-app-pub-0000000000000000~0000000000";
  public static final String AdInterstitialAdmobInterval = "ca-app-pub-0000000000000000/0000000000";
  public static final String AdInterstitialAdmobLaunch = "ca-app-pub-0000000000000000/0000000001";
}
