package telvoto.purplebureau_hr_system_android_frontend;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "purple.purplebureau_hr_system_android_frontend";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "purple";
  public static final int VERSION_CODE = 12422;
  public static final String VERSION_NAME = "1.24.22";
  public static final String DOMAIN_NAME = "";
  public static final boolean HAS_PRELOGIN = true;
}
