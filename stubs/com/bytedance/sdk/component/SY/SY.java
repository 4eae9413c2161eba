// Stand-in for an obfuscated class of the Pangle SDK's thread pools: a task to run.
package com.bytedance.sdk.component.SY;

public abstract class SY implements Runnable {
}
