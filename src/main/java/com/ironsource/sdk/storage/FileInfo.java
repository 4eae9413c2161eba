/*
 * Extends File with a JSON form and a string form that report the file's name, path, modification
 * time and size.
 */
package com.ironsource.sdk.storage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

/*
Struct for File Info
 */
public final class FileInfo extends File {
    public FileInfo(String path) {
        super(path);
    }

    public FileInfo(String dir, String name) {
        super(dir, name);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decodeString(""), getName());
        json.put(StringDecoder.decodeString(""), getPath());
        // File.lastModified returns 0 when the file does not exist, so a missing file is still
        // serialized rather than failing.
        long fileLastModified = lastModified();
        json.put(StringDecoder.decodeString(""),fileLastModified );

        // Length is added only for regular files, because File.length is unspecified for
        // directories.
        if(isFile()) {
            long length = length();
            json.put(StringDecoder.decodeString(""), length);
        }
        return json;
    }

    @Override
    public String toString(){
        // Unlike toJson, this always includes the length, even for directories or missing files.
        return new StringBuilder(StringDecoder.decodeString(""))
                .append(getName()).append(StringDecoder.decodeString(""))
                .append(getPath()).append(StringDecoder.decodeString(""))
                .append(isFile()).append(StringDecoder.decodeString(""))
                .append(isDirectory()).append(StringDecoder.decodeString(""))
                .append(lastModified()).append(StringDecoder.decodeString(""))
                .append(length()).append(StringDecoder.decodeString(""))
                .toString();
    }
}
