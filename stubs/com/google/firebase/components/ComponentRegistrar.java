// Stand-in for Firebase's component registrar interface: lists the components a library registers.
package com.google.firebase.components;

import java.util.List;

import components.CacheHolder;

public interface ComponentRegistrar {
    List<CacheHolder<?>> getComponents();
}
