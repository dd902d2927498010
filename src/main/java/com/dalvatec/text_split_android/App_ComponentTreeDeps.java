/*
 * An empty final class with no fields, methods or nested types.
 */
package com.dalvatec.text_split_android;

final public class App_ComponentTreeDeps {
}
