/*
 * Keeps AboutViewModel's class name as a string map key, along with a field of that type.
 */
package com.dalvatec.text_split_android.ui.about;

public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.about.AboutViewModel";
}
