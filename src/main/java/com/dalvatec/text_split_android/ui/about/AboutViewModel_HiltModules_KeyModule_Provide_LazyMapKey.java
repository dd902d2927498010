/*
 * Keeps AboutViewModel's class name as a string key for the key-set entry, along with a field of
 * that type.
 */
package com.dalvatec.text_split_android.ui.about;

public final class AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.about.AboutViewModel";
}
