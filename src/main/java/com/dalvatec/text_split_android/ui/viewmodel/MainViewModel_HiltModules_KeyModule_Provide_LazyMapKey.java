/*
 * Gives KeyModule's map key as a class-name string; keepFieldType holds MainViewModel's type.
 */
package com.dalvatec.text_split_android.ui.viewmodel;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.viewmodel.MainViewModel";

  static MainViewModel keepFieldType;
}
