/*
 * Supplies KeyModule's map key as a class-name string; keepFieldType keeps SplitResultViewModel
 * referenced by type.
 */
package com.dalvatec.text_split_android.ui.splitresult;

public final class SplitResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dalvatec.text_split_android.ui.splitresult.SplitResultViewModel";

  static SplitResultViewModel keepFieldType;
}
