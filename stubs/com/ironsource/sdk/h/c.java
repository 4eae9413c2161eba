// Stand-in for the IronSource SDK's cached file under its short name: a file whose JSON form is the SDK's FileInfo's.
package com.ironsource.sdk.h;

import com.ironsource.sdk.storage.FileInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class c extends File {
    public c(String dir, String name) {
        super(dir, name);
    }

    public JSONObject a() throws JSONException {
        return new FileInfo(getPath()).toJson();
    }
}
