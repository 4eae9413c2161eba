/*
 * Defines a zero-valued int constant, assigned in a static initializer block.
 */
package app.config2;

import app.strings.ReflectHelper;

public final class Defaults {
 public static final int NONE;

 static {
 NONE = 0;
 ReflectHelper.decodeString("");
 }
}
