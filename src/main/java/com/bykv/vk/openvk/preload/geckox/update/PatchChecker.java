/*
 * Picks the key for handling an update package's patch. key logs the channel and returns one of
 * three keys: for no patch, for a patch with at least one URL, or for a patch without URLs.
 * fallbackKey maps exactly one failed key to a replacement and rethrows every other failure
 * wrapped.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import com.bykv.vk.openvk.preload.chain.RetryChain;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import java.util.List;

import app.strings.ReflectHelper;

public class PatchChecker extends RetryChain {

  @Override
  public final String key(Object o) {
    UpdatePackage updatePackage = (UpdatePackage) o;
    UpdatePackage.Package patch = updatePackage.getPatch();
    if (patch == null) {
      GeckoLogger.d(ReflectHelper.getString(""), ReflectHelper.getString(""), updatePackage.getChannel());
      return ReflectHelper.getString("");
    }
    List<String> urlList = patch.getUrlList();
    // A null or empty URL list falls through to the final key.
    if (urlList != null && !urlList.isEmpty()) {
      GeckoLogger.d(ReflectHelper.getString(""), ReflectHelper.getString(""), updatePackage.getChannel());
      return ReflectHelper.getString("");
    }
    GeckoLogger.d(ReflectHelper.getString(""), ReflectHelper.getString(""), updatePackage.getChannel());
    return ReflectHelper.getString("");
  }

  @Override
  public final String fallbackKey(Object o, Throwable th, String str) {
    UpdatePackage updatePackage = (UpdatePackage) o;
    // Comparing from the constant side means a null str fails the test and reaches the throw.
    if (ReflectHelper.getString("").equals(str)) {
      GeckoLogger.d(ReflectHelper.getString(""), ReflectHelper.getString(""), updatePackage.getChannel());
      return ReflectHelper.getString("");
    }
    // th stays the cause, and a null message appears as the text "null".
    throw new RuntimeException(ReflectHelper.getString("") + th.getMessage(), th);
  }
}
