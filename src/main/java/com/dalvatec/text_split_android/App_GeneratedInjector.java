package com.dalvatec.text_split_android;

/**
 * This class should only be referenced by generated code! This class provides dependencies across the whole app.
 *
 * <p>Root component type: SingletonComponent
 */
public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so the root component can fill App's injected fields.
   */
  void injectApp(App app);
}
