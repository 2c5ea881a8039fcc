/*
 * Empty final class with no fields, methods or constructors.
 */
package net.pribevia.swatchit;

public final class MyApplication_ComponentTreeDeps {
}
