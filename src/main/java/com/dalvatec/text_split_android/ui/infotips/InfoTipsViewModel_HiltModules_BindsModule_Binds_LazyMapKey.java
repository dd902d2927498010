/*
 * Keeps InfoTipsViewModel's class name as a string map key, along with a field typed to that
 * class.
 */
package com.dalvatec.text_split_android.ui.infotips;

public final class InfoTipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InfoTipsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.infotips.InfoTipsViewModel";
}
