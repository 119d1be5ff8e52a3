/*
 * Empty marker class with no members or behavior of its own.
 */
package com.zalnovan.zalnovan.ui;

public final class BaseApplication_ComponentTreeDeps {
}
