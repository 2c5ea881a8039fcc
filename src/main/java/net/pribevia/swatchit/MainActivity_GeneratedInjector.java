/*
 * Injection contract for MainActivity; ActivityC inherits injectMainActivity from it.
 */
package net.pribevia.swatchit;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
