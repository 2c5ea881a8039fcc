/*
 * Injection contract for MyApplication; SingletonC inherits injectMyApplication from it.
 */
package net.pribevia.swatchit;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
