// Stand-in for the Pangle SDK's report listener (network layer class): nothing but the type.
package com.bytedance.sdk.component.net.config;

public class ReportListener {
}
