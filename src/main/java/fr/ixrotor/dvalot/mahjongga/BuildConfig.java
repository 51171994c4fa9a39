package fr.ixrotor.dvalot.mahjongga;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.ixrotor.dvalot.mahjongga";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 237;
  public static final String VERSION_NAME = "2.37 WSA";
}
