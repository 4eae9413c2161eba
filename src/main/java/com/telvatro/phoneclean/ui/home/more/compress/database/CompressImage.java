/*
 * Describes one photo offered for compression: its path, its size, when it was taken and modified,
 * and a mutable selected flag. The object is Serializable, and its identity is the file path
 * alone: equals and hashCode ignore size, dates and selection. Two records for the same path
 * therefore count as the same image in lists and sets.
 */
package com.telvatro.phoneclean.ui.home.more.compress.database;

import app.text.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.logging.LogUtils;
import strings.StringDecoder;

public final class CompressImage implements Serializable {


    public final String filePath;

    public final long fileSize;

    public final long dateTaken;

    public final long dateModified;

    /**
     * selected is the only mutable field and has no part in equality, so toggling it leaves
     * hashCode unchanged and an image already in a HashSet can still be found.
     */
    public boolean selected;

    /**
     * An image made with this constructor starts unselected.
     */
    public CompressImage(String filePath, long fileSize, long dateTaken, long dateModified) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.dateTaken = dateTaken;
        this.dateModified = dateModified;
        this.selected = false;
    }

    public CompressImage(String filePath, long fileSize, long dateTaken, long dateModified, boolean selected) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.dateTaken = dateTaken;
        this.dateModified = dateModified;
        this.selected = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompressImage)) return false;

        return Intrinsics.areEqual(filePath, ((CompressImage) o).filePath);
    }

    @Override
    public final int hashCode() {
        // The hash uses only filePath, which matches equals, so images at the same path with
        // different sizes or dates collide on purpose.
        int result = filePath.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(""));
        CommonUtils.appendString(builder, filePath, "");
        LogUtils.appendLong(builder, fileSize, "");
        LogUtils.appendLong(builder, dateTaken, "");
        LogUtils.appendLong(builder, dateModified, "");
        // The text ends with the selected flag and a closing ')'.
        return LogUtils.appendBooleanChar(builder, selected, ')');
    }
}
