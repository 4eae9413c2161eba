/*
 * Maps an update package's type to a chain key, with one fixed key for type 0 and another for type
 * 1.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import com.bykv.vk.openvk.preload.chain.KeyedChain;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import app.strings.ReflectHelper;

public class PackageTypeNamer extends KeyedChain {

  @Override
  public final String key(Object o) {
    int packageType = ((UpdatePackage) o).getPackageType();
    switch (packageType) {
      case 0: {
        return ReflectHelper.getString("");
      }

      case 1: {
        return ReflectHelper.getString("");
      }

      default:
        // Any other type, such as 2, aborts with that number in the message.
        throw new RuntimeException(ReflectHelper.getString("") + packageType);
    }
  }
}
