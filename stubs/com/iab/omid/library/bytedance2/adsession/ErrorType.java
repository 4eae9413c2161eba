// Stand-in for the Pangle SDK's error type (Open Measurement (OMID) library build class): nothing but the type.
package com.iab.omid.library.bytedance2.adsession;

public class ErrorType {
}
