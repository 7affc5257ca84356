package zallavan.andaruq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "zallavan.andaruqNew1";
  public static final String BUILD_TYPE = "release";
  public static final boolean m_debugger_of_easy_parmission = false;
  public static final boolean m_debugger_of_saf_cancel = false;
  public static final int VERSION_CODE = 204;
  public static final String VERSION_NAME = "204";
}
