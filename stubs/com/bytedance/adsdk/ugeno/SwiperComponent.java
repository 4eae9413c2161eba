// Stand-in for the Pangle SDK's swiper component (template engine (UGen) class): nothing but the type.
package com.bytedance.adsdk.ugeno;

public class SwiperComponent {
}
