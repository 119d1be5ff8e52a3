/*
 * Declares the hook a component uses to inject a BaseApplication.
 */
package com.zalnovan.zalnovan.ui;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
