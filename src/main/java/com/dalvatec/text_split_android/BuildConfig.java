package com.dalvatec.text_split_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.text_split_android";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.0.4";

  public static final int VERSION_CODE = 156;
}
