/*
 * Serializable value object for one file found by a scan: its name, path, hash, type, size and
 * modification time. equals compares all six fields, and hashCode combines the same six fields, so
 * the two agree. toString writes each field through logging helpers.
 */
package com.telvatro.phoneclean.utils.scanfiles;

import app.io.Checks;

import app.log.TextBuilders;

import java.io.Serializable;

import app.logging.LogUtils;
import app.text.CommonUtils;
import app.strings.ReflectHelper;

public final class ScanFile implements Serializable {

    public final String name;

    public final String path;

    public final String hash;

    public final String type;

    public final long modifiedTime;

    public final long size;

    /**
     * The size argument comes before modifiedTime here, which is the reverse of the field order,
     * so callers must pass arguments by position with care.
     */
    public ScanFile(String name, String path, String hash, String type, long size, long modifiedTime) {
        this.name = name;
        this.path = path;
        this.hash = hash;
        this.type = type;
        this.modifiedTime = modifiedTime;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanFile)) {
            return false;
        }
        ScanFile scanFile = (ScanFile) other;
        if (!Checks.areEqual(this.name, scanFile.name)) {
            return false;
        }
        if (!Checks.areEqual(this.path, scanFile.path)) {
            return false;
        }
        if (!Checks.areEqual(this.hash, scanFile.hash)) {
            return false;
        }
        if (!Checks.areEqual(this.type, scanFile.type)) {
            return false;
        }
        // The two long fields are compared last, with plain equality, after the four string
        // checks.
        if (this.modifiedTime != scanFile.modifiedTime) {
            return false;
        }
        if (this.size != scanFile.size) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // name is dereferenced directly, so hashing a ScanFile whose name is null throws
        // NullPointerException. The other strings go through hashCombine.
        int result = 31 * this.name.hashCode();
        result = TextBuilders.hashCombine(this.path, result, 31);
        result = TextBuilders.hashCombine(this.hash, result, 31);
        result = TextBuilders.hashCombine(this.type, result, 31);
        long modifiedTime = this.modifiedTime;
        long size = this.size;
        // Each long is folded to an int by XORing its high and low 32 bits. For example, a size of
        // 4294967297 (2^32+1) gives (2^32+1) ^ 1 = 2^32, which casts to 0.
        return ((result + ((int) (modifiedTime ^ (modifiedTime >>> 32)))) * 31) + ((int) (size ^ (size >>> 32)));
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendPair(sb, this.name, "");
        CommonUtils.appendPair(sb, this.path, "");
        CommonUtils.appendPair(sb, this.hash, "");
        CommonUtils.appendPair(sb, this.type, "");
        LogUtils.appendLong(sb, this.modifiedTime, "");
        // Size is the last field and is appended raw, followed by the closing parenthesis.
        sb.append(this.size);
        sb.append(')');
        return sb.toString();
    }
}
