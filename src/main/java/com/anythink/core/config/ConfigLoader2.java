/*
 * Loads a per-key placement configuration from a JSON file in the app's assets and turns it into a
 * PlacementConfig. setAssetDir must be called first, because readAssetConfig returns an empty
 * string while the directory is unset. readAssetConfig opens the asset, decodes its text with
 * CodecUtils, and checks two optional gate fields: a minimum value compared with
 * AdUtils.getDefaultString and a key that must equal the requested one. It returns the inner JSON
 * object as text. loadConfig parses that text and gives null whenever the result is empty or fails
 * to parse.
 */
package com.anythink.core.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.CodecUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class ConfigLoader2 {
    private static final String fileSuffix = StringDecoder.decodeString("");
    /**
     * assets 目录
     */
    private String assetDir;

    /**
     * @param key 读取APP原始包内部的Assets文件夹内对应key的文件
     * @return 文件中内层配置的JSON内容, 不满足条件或读取失败时返回空串
     */
    private String readAssetConfig(String key) {
        // Returns early if there is no app context, an empty key or an unset directory, so none of
        // the later steps can run without all three.
        Context context = SdkCore.getInstance().getAppContext();
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(assetDir)) {
            return "";
        }
        AssetManager assetManager = context.getResources().getAssets();
        try {
            /** 在assets目录下的dir中查找以key命名的文件 */
            String placementFileName = assetDir + File.separator + key + StringDecoder.decodeString("");
            InputStream inputStream;
            try {
                // A missing asset throws IOException here and is reported as an empty string
                // rather than an error.
                inputStream = assetManager.open(placementFileName);
            } catch (IOException e) { //没找到
                return "";
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line terminators, so the whole file becomes one line before it is
            // decoded.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String configStr = stringBuilder.toString();
            configStr = CodecUtils.decode(configStr);

            JSONObject jsonObject = new JSONObject(configStr);
            if (!jsonObject.isNull(StringDecoder.decodeString(""))) {
                /** 包内配置要求的数值大于当前数值时, 不使用包内配置 */
                String requiredText = jsonObject.getString(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(requiredText)) {
                    String assetValue = requiredText.replace(StringDecoder.decodeString(""), "");
                    // A value that does not parse as an int throws NumberFormatException, which
                    // the outer catch turns into an empty result.
                    int assetValueInt = Integer.parseInt(assetValue);
                    String curValue = AdUtils.getDefaultString();
                    String curValueText = curValue.replace(StringDecoder.decodeString(""), "");
                    curValueText = curValueText.replace(StringDecoder.decodeString(""), "");
                    int curValueInt = Integer.parseInt(curValueText);
                    // For example, if the stripped current value parses to 5 and the required one
                    // to 7, then 5 < 7 and the asset is rejected.
                    if (curValueInt < assetValueInt) {
                        String.format(StringDecoder.decodeString(""), curValueInt, assetValueInt);
                        return ""; //直接返回空串
                    }
                }
            }

            if (!jsonObject.isNull(StringDecoder.decodeString(""))) {
                String expectedKey = jsonObject.getString(StringDecoder.decodeString(""));
                // The key check only applies when the field is present and non-empty, and a file
                // without it is accepted for any key.
                if (!TextUtils.isEmpty(expectedKey)) {
                    if (!key.equals(expectedKey)) { //必须是完全一样
                        return "";
                    }
                }
            }

            if (!jsonObject.isNull(StringDecoder.decodeString(""))) {
                JSONObject innerConfig = jsonObject.getJSONObject(StringDecoder.decodeString(""));
                // Only the inner object is handed back, serialized again, and loadConfig parses it
                // a second time.
                return innerConfig.toString();
            } else {
                return "";
            }
        } catch (Exception e) {
            StringDecoder.decodeString("");
            e.getMessage();
        }
        // Reached only after an exception, so any parse or read failure also ends as an empty
        // string.
        return "";
    }

    public final void setAssetDir(String dir) {
        this.assetDir = dir;
    }

    /**
     * @param key 配置对应的key
     * @return 对应key的配置对象, 读取或解析失败时返回null
     */
    public final PlacementConfig loadConfig(String key) {
        String bytes = readAssetConfig(key);
        if (TextUtils.isEmpty(bytes)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(bytes);
            PlacementConfig placementConfig = PlacementConfig.create(key, jsonObject);
            // Every config built through this path gets ad state 1 before it is returned.
            placementConfig.setAdState(1);
            return placementConfig;
        } catch (Throwable e) {
            return null;
        }
    }
}
