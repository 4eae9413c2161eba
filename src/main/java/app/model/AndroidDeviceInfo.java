/*
 * Holds a fixed snapshot of device values. The API level, screen density, free and total memory,
 * low-RAM flag and CPU count come from the caller, while model, manufacturer and product are read
 * from android.os.Build at construction. It extends FetchOptions and answers each of that type's
 * accessors with one stored field, so code that takes a FetchOptions reads device data through
 * those accessor names. equals, hashCode and toString all cover the nine fields in declaration
 * order.
 */
package app.model;

import android.os.Build;

import app.model.RequestConfig.FetchOptions;

public final class AndroidDeviceInfo extends FetchOptions {
  public final int apiLevel;
  public final String model;
  public final int screenDensity;
  public final long freeMemory;
  public final long totalMemory;
  public final boolean isLowRam;
  public final int cpuCount;
  public final String manufacturer;
  public final String product;

  public AndroidDeviceInfo(
      int apiLevel,
      int screenDensity,
      long freeMemory,
      long totalMemory,
      boolean isLowRam,
      int cpuCount) {
    super();
    // The Build values are copied into locals so each can be null-checked once before its field is
    // assigned.
    String model = Build.MODEL;
    String manufacturer = Build.MANUFACTURER;
    String product = Build.PRODUCT;
    this.apiLevel = apiLevel;
    // A null Build value makes the constructor throw NullPointerException, so model, manufacturer
    // and product are never null on a built instance.
    if (model == null) {
      throw new NullPointerException(EncodedStrings.Decoder.decodeString(""));
    }
    this.model = model;
    this.screenDensity = screenDensity;
    this.freeMemory = freeMemory;
    this.totalMemory = totalMemory;
    this.isLowRam = isLowRam;
    this.cpuCount = cpuCount;
    if (manufacturer == null) {
      throw new NullPointerException(EncodedStrings.Decoder.decodeString(""));
    }
    this.manufacturer = manufacturer;
    if (product == null) {
      throw new NullPointerException(EncodedStrings.Decoder.decodeString(""));
    }
    this.product = product;
  }

  /**
   * Each override returns exactly one field; here the retry count is the API level.
   */
  @Override
  public final int getRetryCount() {
    return this.apiLevel;
  }

  @Override
  public final String getLabel() {
    return this.model;
  }

  @Override
  public final int getMaxEntries() {
    return this.screenDensity;
  }

  @Override
  public final long getMaxAgeMillis() {
    return this.freeMemory;
  }

  @Override
  public final long getTimeoutMillis() {
    return this.totalMemory;
  }

  @Override
  public final boolean isEnabled() {
    return this.isLowRam;
  }

  @Override
  public final int getThreadCount() {
    return this.cpuCount;
  }

  @Override
  public final String getBaseDir() {
    return this.manufacturer;
  }

  @Override
  public final String getVaryHeader() {
    return this.product;
  }

  @Override
  public final String toString() {
    // Appends each field with its label in declaration order, and product is appended last by the
    // call that also finishes the string.
    StringBuilder _s=new StringBuilder();
    _s.append(EncodedStrings.Decoder.decodeString(""));Appending.FieldAppender.appendInt(_s, this.apiLevel, "");Appending.FieldAppender.appendString(_s, this.model, "");Appending.FieldAppender.appendInt(_s, this.screenDensity, "");Printing.ObjectPrinter.appendLong(_s, this.freeMemory, "");Printing.ObjectPrinter.appendLong(_s, this.totalMemory, "");Printing.ObjectPrinter.appendBoolean(_s, this.isLowRam, "");Appending.FieldAppender.appendInt(_s, this.cpuCount, "");Appending.FieldAppender.appendString(_s, this.manufacturer, "");return Printing.ObjectPrinter.appendAndFinish(_s, this.product, "");
  }

  @Override
  public final boolean equals(Object _o) {
    // Accepts any FetchOptions, not only this class, and compares through its accessors, so
    // another implementation exposing the same nine values is equal; this side's strings are
    // non-null by construction.
    if (_o == this) {
      return true;
    } else if (!(_o instanceof FetchOptions)) {
      return false;
    } else {
      FetchOptions _other = (FetchOptions)_o;
      return ((this.apiLevel == _other.getRetryCount()) && this.model.equals(_other.getLabel()) && (this.screenDensity == _other.getMaxEntries()) && (this.freeMemory == _other.getMaxAgeMillis()) && (this.totalMemory == _other.getTimeoutMillis()) && (this.isLowRam == _other.isEnabled()) && (this.cpuCount == _other.getThreadCount()) && this.manufacturer.equals(_other.getBaseDir()) && this.product.equals(_other.getVaryHeader()));
    }
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals compares them, multiplying by 1000003 and then
    // XOR-ing each value; with apiLevel 30 the first step gives 1000003 ^ 30 = 1000029.
    int _h = 1;
    _h *= 1000003;
    _h ^= this.apiLevel;
    _h *= 1000003;
    _h ^= this.model.hashCode();
    _h *= 1000003;
    _h ^= this.screenDensity;
    _h *= 1000003;
    // A long is reduced to an int by XOR-ing its high and low halves, so freeMemory of 2^32 + 5
    // contributes 1 ^ 5 = 4.
    _h ^= ((int)(this.freeMemory ^ (this.freeMemory >>> 32)));
    _h *= 1000003;
    _h ^= ((int)(this.totalMemory ^ (this.totalMemory >>> 32)));
    _h *= 1000003;
    // The boolean uses 1231 and 1237, the same values as Boolean.hashCode.
    _h ^= (this.isLowRam ? 1231 : 1237);
    _h *= 1000003;
    _h ^= this.cpuCount;
    _h *= 1000003;
    _h ^= this.manufacturer.hashCode();
    _h *= 1000003;
    _h ^= this.product.hashCode();
    return _h;
  }
}
