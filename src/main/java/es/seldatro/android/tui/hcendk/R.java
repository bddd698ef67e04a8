package es.seldatro.android.tui.hcendk;

/**
 * R.java
 */
public final class R {
  private R() {}

  public static final class string {
    public static final int aiddescription = 0x7f1402f5;
    public static final int app_name = 0x7f1402f9;
    public static final int servicedesc = 0x7f1405dc;
    private string() {}
  }

  public static final class xml {
    public static final int apduservice = 0x7f170001;
    private xml() {}
  }
}
