/*
 * Holds process-wide static providers for resources, typefaces, colours and login, plus one
 * boolean flag, each set and read through static accessors. The provider fields are also public,
 * so code can assign them directly without the setters. None is initialised, so each getter
 * returns null until something assigns it, and the latest assignment wins.
 */
package es.seldatro.android.commons.core;

import es.seldatro.android.commons.core.interfaces.ColorProvider;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;

public class CommonsBase {
  
  public static IResources resourcesManager;

  public static ITypeFaceProvider typeFaceProvider;

  /**
   * Private, unlike the other fields, so it changes only through the enable and disable methods
   * below; it starts as false.
   */
  private static boolean allowUntrustedServer;

  public static ColorProvider colorProvider;

  public static ILoginProvider loginProvider;

  /**
   * Still assigns the shared field, although the matching getter carries no deprecation mark.
   */
  @Deprecated
  public static void setResourcesManager(IResources resourcesManager) {
    CommonsBase.resourcesManager = resourcesManager;
  }

  public static IResources getResourcesManager() {
    return resourcesManager;
  }

  public static void setTypeFaceProvider(ITypeFaceProvider typeFaceProvider) {
    CommonsBase.typeFaceProvider = typeFaceProvider;
  }
  
  public static ITypeFaceProvider getTypeFaceProvider() {
    return typeFaceProvider;
  }
  
  public static void enableAllowUntrustedServer() {
    allowUntrustedServer = true;
  }

  public static void disableAllowUntrustedServer() {
    allowUntrustedServer = false;
  }

  public static boolean isAllowUntrustedServerEnabled() {
    return allowUntrustedServer;
  }

  public static void setColorProvider(ColorProvider colorProvider) {
    CommonsBase.colorProvider = colorProvider;
  }

  public static ColorProvider getColorProvider() {
    return colorProvider;
  }

  public static void setLoginProvider(ILoginProvider loginProvider) {
    CommonsBase.loginProvider = loginProvider;
  }

  public static ILoginProvider getLoginProvider() {
    return loginProvider;
  }
}
