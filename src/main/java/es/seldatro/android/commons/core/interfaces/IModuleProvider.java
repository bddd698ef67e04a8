package es.seldatro.android.commons.core.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * A partner module that the host opens by class name.
 */
public interface IModuleProvider {

  void show(Context context, Map<String, String> params);
}
