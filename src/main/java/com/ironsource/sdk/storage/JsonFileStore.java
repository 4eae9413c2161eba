package com.ironsource.sdk.storage;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public final class JsonFileStore {

    public String filePath;

    public JsonFileStore(String filePath){
        this.filePath = filePath;
    }

    /**
     * Read file and parse it as JSON
     * @return JSONObject parsed from background file
     * @throws IOException error wile reading file
     * @throws JSONException error occurred while parsing JSON data
     */
    synchronized public JSONObject readJson() throws IOException, JSONException {
        String data = IronSourceStorageUtils.readFile(getFile());
        return new JSONObject(data);
    }

    /**
     * Remove property by ID from existing JSON and store the new JSON in the file
     * @param propertyKey key to remove
     * @return operation status
     * @throws IOException error while reading or writing the file
     * @throws JSONException error occurred while parsing JSON data
     */
    synchronized public boolean removeKey(String propertyKey) throws IOException, JSONException {
        JSONObject json = readJson();
        if (!json.has(propertyKey)) {
            return true;
        }
        json.remove(propertyKey);
        return saveJson(json);
    }

    /**
     * Remove group of keys, provided as array of File info objects
     * Leads to repeating file open/save operation count equal to the array size
     * @param fileInfos keys to remove
     * @return key removal result
     * @throws IOException error while reading/writing file
     * @throws JSONException error occurred while parsing JSON data
     */
    public final boolean removeAll(ArrayList<FileInfo> fileInfos) throws IOException, JSONException {
        boolean status = true;
        for(FileInfo f : fileInfos){
            if (!removeKey(f.getName())) status = false;
        }
        return status;
    }

    /**
     * Update key in the file JSON with provided value or add new key-value pair to the JSON
     * @param key key to update
     * @param value value to apply
     * @return operation status
     * @throws IOException error while file reading or saving
     * @throws JSONException error occurred while parsing JSON data
     */
    synchronized public boolean mergeJson(String key, JSONObject value) throws IOException, JSONException {
        JSONObject json = readJson();
        JSONObject jsonKey = json.optJSONObject(key);
        if (jsonKey != null) {
            Iterator<String> keys = value.keys();
            while (keys.hasNext()) {
                String dataKey = keys.next();
                jsonKey.putOpt(dataKey, value.opt(dataKey));
            }
        } else {
            json.putOpt(key, value);
        }
        return saveJson(json);
    }

    /**
     * Store JSON to store file
     * @param json - JSON to store
     * @return operation status
     */
    public boolean saveJson(JSONObject json) throws IOException {
        String jsonString = json.toString();
        return IronSourceStorageUtils.saveFile(jsonString.getBytes(), getFile().getPath()) != 0;
    }

    /**
     * Get file to read and write data
     * @return object representing file to read and write data
     * @throws IOException error while writing data to new file
     */
    public FileInfo getFile() throws IOException {
        FileInfo file = new FileInfo(filePath, StringDecoder.decodeString(""));
        if (!file.exists()) {
            IronSourceStorageUtils.saveFile(new JSONObject().toString().getBytes(), file.getPath());
        }
        return file;
    }
}
