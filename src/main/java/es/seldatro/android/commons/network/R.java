package es.seldatro.android.commons.network;

public final class R {

  private R() {
    // mandatory constructor disabled by default.
  }
}
