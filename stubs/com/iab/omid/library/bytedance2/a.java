// Stand-in for an obfuscated class of the Pangle SDK's Open Measurement (OMID) library build: nothing but the type.
package com.iab.omid.library.bytedance2;

public class a {
}
