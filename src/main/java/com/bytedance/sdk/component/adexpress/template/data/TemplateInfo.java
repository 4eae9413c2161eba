/*
 * Holds one template description read from JSON: an id, a hash, a URL, a list of name/value/type
 * properties, child templates keyed by name, and an optional script with name, source and
 * key/value params. parse builds the tree recursively and keeps a node only when id, hash and URL
 * are all non-empty, so an invalid child is dropped and an invalid root gives null. toJson writes
 * the same shape back with the same decoded keys, and toJsonString and parseJson wrap the two
 * directions as strings.
 */
package com.bytedance.sdk.component.adexpress.template.data;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class TemplateInfo {

    private String templateId;

    private String templateUrl;

    private String templateHash;

    private List<TemplateProperty> properties;

    /**
     * ConcurrentHashMap rejects null keys and values, so parse adds only children that parsed to a
     * non-null result.
     */
    private Map<String, TemplateInfo> children = new ConcurrentHashMap<>();

    private TemplateScript script;

    public static class TemplateProperty {

        private String propertyName;

        private String propertyValue;

        private int propertyType;

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyType(int propertyType) {
            this.propertyType = propertyType;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public int getPropertyType() {
            return propertyType;
        }

        /**
         * Two properties are equal only when both names and both values are non-null and match;
         * propertyType is ignored. Two properties with null names are never equal, and any other
         * type of object falls back to identity.
         */
        @Override
        public boolean equals(Object propertyToMatch) {
            if (!(propertyToMatch instanceof TemplateProperty)) {
                return super.equals(propertyToMatch);
            }
            if (propertyName != null &&
                    propertyName.equals(((TemplateProperty) propertyToMatch)
                            .getPropertyName())) {
                if (propertyValue != null &&
                        propertyValue.equals(((TemplateProperty) propertyToMatch)
                                .getPropertyValue())) {
                    return true;
                }
            }
            return false;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }
    }

    public static class TemplateScript {

        private String scriptName;

        private String scriptSource;

        private List<Pair<String, String>> scriptParams;

        /**
         * Both static accessors read the fields directly, so tmpScript must not be null.
         */
        public static String getScriptNameOf(TemplateScript tmpScript) {
            return tmpScript.scriptName;
        }

        public static String getScriptSource(TemplateScript tmpScript) {
            return tmpScript.scriptSource;
        }

        public String getScriptName() {
            return scriptName;
        }

        public void setScriptName(String scriptName) {
            this.scriptName = scriptName;
        }

        public void setScriptParams(List<Pair<String, String>> scriptParams) {
            this.scriptParams = scriptParams;
        }

        public List<Pair<String, String>> getScriptParams() {
            return scriptParams;
        }

        public void setScriptSource(String scriptSource) {
            this.scriptSource = scriptSource;
        }
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * null becomes an empty list, so getProperties never returns null after this.
     */
    public void setProperties(List<TemplateProperty> properties) {
        this.properties = properties == null ? new ArrayList<TemplateProperty>() : properties;

    }

    public String getTemplateHash() {
        return templateHash;
    }


    public String getTemplateId() {
        return templateId;
    }


    public void setTemplateHash(String templateHash) {
        this.templateHash = templateHash;
    }

    /**
     * Creates the list lazily for records whose setProperties was never called.
     */
    public List<TemplateProperty> getProperties() {
        if (properties == null) {
            properties = new ArrayList<>();
        }
        return properties;
    }

    /**
     * Missing scalar keys read as an empty string or 0 through optString and optInt. Children are
     * parsed recursively, and any exception in that loop is caught, keeping the children added
     * before it. The final isValid check discards the whole record; for example, an object with an
     * id and a URL but an empty hash returns null, however many properties it holds.
     */
    public static TemplateInfo parse(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        TemplateInfo templateInfo = new TemplateInfo();
        templateInfo.setTemplateId(obj.optString(StringDecoder.decode("")));
        templateInfo.setTemplateHash(obj.optString(StringDecoder.decode("")));
        templateInfo.setTemplateUrl(obj.optString(StringDecoder.decode("")));

        JSONArray propertiesObj = obj.optJSONArray(StringDecoder.decode(""));
        List<TemplateProperty> properties = new ArrayList<>();

        if (propertiesObj != null && propertiesObj.length() > 0) {
            for (int i = 0; i < propertiesObj.length(); i++) {
                JSONObject ob1 = propertiesObj.optJSONObject(i);
                TemplateProperty tpp = new TemplateProperty();
                tpp.setPropertyName(ob1.optString(StringDecoder.decode("")));
                tpp.setPropertyValue(ob1.optString(StringDecoder.decode("")));
                tpp.setPropertyType(ob1.optInt(StringDecoder.decode("")));
                properties.add(tpp);
            }
        }
        templateInfo.setProperties(properties);
        try {
            JSONObject childrenObj = obj.optJSONObject(StringDecoder.decode(""));
            if (childrenObj != null) {
                Iterator<String> iterator = childrenObj.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject objChild = childrenObj.optJSONObject(key);

                    // An invalid or non-object child parses to null and is skipped, not stored.
                    TemplateInfo childTemplate = TemplateInfo.parse(objChild);
                    if (childTemplate != null) {
                        templateInfo.getChildren().put(key, childTemplate);
                    }
                }
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            e.getMessage();
        }

        // The script is read only when the key exists and holds an object. Params keep the JSON
        // key order as pairs; with no params object, scriptParams stays null.
        if (obj.has(StringDecoder.decode(""))) {
            JSONObject scriptObj = obj.optJSONObject(StringDecoder.decode(""));
            if (null != scriptObj) {
                TemplateScript templateScript = new TemplateScript();
                templateScript.setScriptName(scriptObj.optString(StringDecoder.decode("")));
                templateScript.setScriptSource(scriptObj.optString(StringDecoder.decode("")));
                JSONObject paramsObj = scriptObj.optJSONObject(StringDecoder.decode(""));
                if (null != paramsObj) {
                    Iterator<String> it = paramsObj.keys();
                    List<Pair<String, String>> scriptParams = new ArrayList<>();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = paramsObj.optString(key);
                        scriptParams.add(new Pair<>(key, value));
                    }
                    templateScript.setScriptParams(scriptParams);
                }
                templateInfo.setScript(templateScript);
            }
        }
        if (templateInfo.isValid()) {
            return templateInfo;
        }
        return null;
    }

    /**
     * null input and malformed JSON both give null; otherwise the result is whatever parse
     * returns, which may also be null.
     */
    public static TemplateInfo parseJson(String jsonData) {
        if (jsonData == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            return TemplateInfo.parse(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An invalid record is never serialised, and a toJson failure also gives null.
     */
    public String toJsonString() {
        if (isValid()) {
            JSONObject jsonDataObj = toJson();
            if (jsonDataObj != null) {
                return jsonDataObj.toString();
            }
        }
        return null;
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so all three fields must hold at least one
     * character.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getTemplateUrl()) && !TextUtils.isEmpty(getTemplateHash()) &&
                !TextUtils.isEmpty(getTemplateId());
    }

    public TemplateScript getScript() {
        return script;
    }

    /**
     * putOpt skips null values, so unset id, hash or URL keys are left out. The properties array
     * is always written, even when empty. A script always gets a params object, empty when its
     * list is null. Any Throwable makes the whole result null.
     */
    public JSONObject toJson() {
        try {

            JSONObject templateObject = new JSONObject();
            templateObject.putOpt(StringDecoder.decode(""), getTemplateId());
            templateObject.putOpt(StringDecoder.decode(""), getTemplateHash());
            templateObject.putOpt(StringDecoder.decode(""), getTemplateUrl());

            JSONArray array = new JSONArray();

            if (getProperties() != null) {
                for (TemplateProperty tp : getProperties()) {
                    JSONObject obj = new JSONObject();
                    obj.putOpt(StringDecoder.decode(""), tp.getPropertyName());
                    obj.putOpt(StringDecoder.decode(""), tp.getPropertyValue());
                    obj.putOpt(StringDecoder.decode(""), tp.getPropertyType());
                    array.put(obj);
                }
            }
            templateObject.putOpt(StringDecoder.decode(""), array);

            if (!children.isEmpty()) {
                boolean canAddChildren = false;
                JSONObject childrenObj = new JSONObject();
                Set<String> keys = children.keySet();

                for (String key : keys) {
                    // ConcurrentHashMap iteration is weakly consistent, so a key removed after
                    // keySet() was taken can map to null here and is skipped.
                    TemplateInfo childTemp = children.get(key);
                    if (childTemp == null) {
                        continue;
                    }
                    childrenObj.put(key, childTemp.toJson());
                    canAddChildren = true;
                }

                // The children object is written only if at least one child was serialised.
                if (canAddChildren) {
                    templateObject.put(StringDecoder.decode(""), childrenObj);
                }
            }

            TemplateScript script = getScript();
            if (script != null) {
                JSONObject scriptObj = new JSONObject();
                scriptObj.put(StringDecoder.decode(""), TemplateScript.getScriptNameOf(script));
                scriptObj.put(StringDecoder.decode(""), TemplateScript.getScriptSource(script));
                JSONObject paramsObj = new JSONObject();
                List<Pair<String, String>> scriptParams = script.getScriptParams();
                if (scriptParams != null) {
                    for (Pair<String, String> item : scriptParams) {
                        paramsObj.put(item.first, item.second);
                    }
                }
                scriptObj.put(StringDecoder.decode(""), paramsObj);
                templateObject.putOpt(StringDecoder.decode(""), scriptObj);
            }
            return templateObject;
        } catch (Throwable throwable) {
        }
        return null;
    }

    /**
     * Returns the live map; parse adds children into it directly.
     */
    public Map<String, TemplateInfo> getChildren() {
        return children;
    }


    public void setScript(TemplateScript script) {
        this.script = script;
    }

}
