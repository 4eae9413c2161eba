// Stand-in for the Pangle resource-preload (Gecko) module's server answer (status and data).
package com.bykv.vk.openvk.preload.geckox.model;

public class Response<T> {
    public int status;
    public T data;
}
