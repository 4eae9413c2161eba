// Stand-in for the Pangle SDK's web resource response model (resource-preload (Gecko) module class): nothing but the type.
package com.bykv.vk.openvk.preload.geckox.model;

public class WebResourceResponseModel {
}
