/*
 * Declares the hook a component uses to inject a BaseActivity.
 */
package com.zalnovan.zalnovan.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
