package ir.tordarex.domain.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "ir.tordarex.domain.user";
  public static final String BUILD_TYPE = "demo";
  public static final String FLAVOR = "goldPos";
  public static final String FLAVOR_business = "gold";
  public static final String FLAVOR_device = "pos";
}
