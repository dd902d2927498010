/*
 * Builds CustomNavigator objects with the no-argument constructor, while create() hands out one
 * shared stateless factory.
 */
package com.dalvatec.text_split_android.navigation;

import dagger.internal.Factory;

public final class CustomNavigator_Factory implements Factory<CustomNavigator> {
  @Override
  public CustomNavigator get() {
    return newInstance();
  }

  public static CustomNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomNavigator newInstance() {
    // Each call constructs a new navigator, and nothing here reuses an earlier one.
    return new CustomNavigator();
  }

  private static final class InstanceHolder {
    static final CustomNavigator_Factory INSTANCE = new CustomNavigator_Factory();
  }
}
