package ir.tordarex.constants;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "ir.tordarex.constants";
  public static final String BUILD_TYPE = "demo";
  public static final String FLAVOR = "goldPos";
  public static final String AUTH_SERVICE_URL = "https://d-auth.backend.example";

  public static final String CORE_SERVICE_URL = "https://d-cs.backend.example";

  public static final String TSP_GATEWAY_URL = "https://d-gw.backend.example";

  public static final String TSP_PORTAL_URL = "https://d-panelapi.backend.example";

  public static final String TSP_VALIDATOR_URL = "https://d-re.backend.example";

  public static final String CLIENT_ID = "Android";

  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

  public static final String SCOPES = "roles openid profile core gateway portal rulesengine phone offline_access";

  public static final String GATEWAY_X_API_KEY = "YOUR_GATEWAY_API_KEY";

  public static final String PLATFORM = "android-goldposdemo-goldposdemo";

  public static final String FLAVOR_business = "gold";
  public static final String FLAVOR_device = "pos";
}
