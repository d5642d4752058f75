package jp.alnovik.MaxExtension;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
    public static final int banner_height = 2131034200;
  }

  public static final class xml {
    private xml() {}
    public static final int network_security_config = 2131820546;
  }
}
