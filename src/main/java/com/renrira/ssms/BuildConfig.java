package com.renrira.ssms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renrira.eduCare.samsara";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "samsara";
  public static final int VERSION_CODE = 6100;
  public static final String VERSION_NAME = "2.0";
}
