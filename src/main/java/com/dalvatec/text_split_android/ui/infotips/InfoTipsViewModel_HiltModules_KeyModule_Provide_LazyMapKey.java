/*
 * Keeps InfoTipsViewModel's class name as a string key for the key-set entry, along with a field
 * of that type.
 */
package com.dalvatec.text_split_android.ui.infotips;

public final class InfoTipsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InfoTipsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.infotips.InfoTipsViewModel";
}
