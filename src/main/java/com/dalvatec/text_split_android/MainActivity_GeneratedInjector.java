package com.dalvatec.text_split_android;

/**
 * This class should only be referenced by generated code!
 *
 * <p>Root component type: SingletonComponent
 */
public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so the activity component can inject MainActivity.
   */
  void injectMainActivity(MainActivity mainActivity);
}
