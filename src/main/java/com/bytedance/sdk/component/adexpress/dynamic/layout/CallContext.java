/*
 * Builds a tree of layout nodes from a template JSON merged with a style JSON, fills each node's
 * component text and template from a flattened data object, then sizes and measures the tree.
 * measureTemplate is the entry point: it flattens the data, merges the root with the parsed style
 * source, builds nodes recursively through parseNodeTree and parseNode, caps the root size against
 * the screen, and runs DynamicLayout. parseNode resolves text through placeholder lookups in
 * templateData and applies type-specific styling when the data gives a type number. sizeConfig and
 * styleConfig are fixed at construction, and styleHelper is replaced during parsing.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import app.log.TextBuilders;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.core.config.AdCacheManager;
import com.bytedance.sdk.component.adexpress.dynamic.data.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.data.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutResult;
import com.bytedance.sdk.component.adexpress.dynamic.data.TemplateConfig;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallContext {
    /**
     * Template tree that measureTemplate merges with the style source before parsing.
     */
    private JSONObject rootJson;
    /**
     * Raw data; read directly only for the type number that picks applyTypeStyle's branch.
     */
    private JSONObject dataJson;
    /**
     * Wraps dataJson and answers every placeholder and named-value lookup during parsing.
     */
    private JsonFlattener templateData;
    /**
     * Used both to cap the root node's size and as the layout offsets in measureTemplate.
     */
    private SizeConfig sizeConfig;
    /**
     * Its source feeds the merge in measureTemplate, and its items feed per-index merging in
     * parseNodeTree.
     */
    private TemplateConfig styleConfig;
    /**
     * Replaced with a new JsonMerger each time a matching node is parsed, so it only holds the
     * most recent one.
     */
    private JsonMerger styleHelper;

    /**
     * Static and shared by every instance; parseNode uses it to override a component's fallback
     * URL by component name.
     */
    private static HashMap<String, String> replacements = new HashMap();

    static {
        replacements.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        replacements.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        replacements.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    /**
     * A null size JSON leaves width and height at zero and isFixed false, so the root gets zero
     * height and is capped by screen width.
     */
    public CallContext(JSONObject root, JSONObject data, JSONObject size, JSONObject style) {
        rootJson = root;
        dataJson = data;
        templateData = new JsonFlattener(data);
        sizeConfig = SizeConfig.fromJson(size);
        styleConfig = TemplateConfig.parse(style);
    }

    /**
     * Stringifies a single data value and returns an empty string when the flattener or the value
     * is absent; parseNode uses a non-empty result to decide whether to append a suffix.
     */
    private String getRawValue() {
        if (templateData == null) {
            return "";
        }
        Object raw = templateData.get(ReflectHelper.decodeString(""));
        return raw == null ? "" : String.valueOf(raw);
    }

    // Returns the first non-empty value among the separated keys.
    private String resolvePlaceholders(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String[] keys = s.split(ReflectHelper.decodeString(""));
        String result = "";
        for (String key : keys) {
            if (templateData.contains(key)) {
                Object val = templateData.get(key);
                String strVal = String.valueOf(val);
                if (!TextUtils.isEmpty(strVal)) {
                    result = strVal;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Type numbers 5, 15, 50 and 154 take the second branch and every other value takes the first;
     * a type missing from the data reads as 0 through optInt and takes the first branch.
     */
    private void applyTypeStyle(ComponentTypes component, int typeVal) {
        boolean useIcon = false;
        switch (typeVal) {
            case 5:
            case 15:
            case 50:
            case 154:
                useIcon = true;
                break;
            default:
                useIcon = false;
        }
        String styleTag;
        if (!useIcon) {
            component.setType(ReflectHelper.decodeString(""));

            // The same value goes to the template and the fallback so both render from one URL.
            String fallback = JsonExtractor.getString(ReflectHelper.decodeString(""));
            com.bytedance.sdk.component.adexpress.dynamic.data.CallContext tpl = component.getTemplate();
            tpl.setFallbackUrl(fallback);
            component.getFallback().setFallbackUrl(fallback);
            // The image is written only when non-empty, so an existing image URL survives an empty
            // lookup.
            String img = JsonExtractor.getStringByKey(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            if (!TextUtils.isEmpty(img)) {
                tpl.setImageUrl(img);
                component.getFallback().setImageUrl(img);
            }

            // Optional extra info; absent keys give optString, optBoolean and optInt defaults of
            // empty, false and 0.
            JSONObject appStyle = tpl.getExtraInfo();
            if (appStyle != null) {
                tpl.setVideoUrl(appStyle.optString(ReflectHelper.decodeString("")));
                tpl.setHidden(appStyle.optBoolean(ReflectHelper.decodeString("")));
                tpl.setRetryCount(appStyle.optInt(ReflectHelper.decodeString("")));
                tpl.setRenderMode(appStyle.optInt(ReflectHelper.decodeString("")));
                tpl.setFrameCount(appStyle.optInt(ReflectHelper.decodeString("")));
            }

            styleTag = fallback;
            component.setText(styleTag);
            if (styleTag != null) {
                // idx > 0 needs the separator to appear after the first character; the prefix is
                // everything before its last occurrence, and two keys built from that prefix are
                // resolved from the data into a default style.
                int idx = styleTag.lastIndexOf(ReflectHelper.decodeString(""));
                if (idx > 0) {
                    String prefix = styleTag.substring(0, idx);
                    JSONObject defStyle = new JSONObject();
                    try {
                        defStyle.put(ReflectHelper.decodeString(""), resolvePlaceholders(prefix + ReflectHelper.decodeString("")));
                        defStyle.put(ReflectHelper.decodeString(""), resolvePlaceholders(prefix + ReflectHelper.decodeString("")));
                    } catch (JSONException e) {
                    }
                    // The default style is stored only when the prefix step ran; otherwise the raw
                    // style set earlier stays.
                    component.setRawStyle(defStyle.toString());
                }
            }

            // The first branch finishes with applyMetaJson and returns, so applyRawJson runs only
            // for the four listed types.
            tpl.applyMetaJson();
            return;
        }

        // Same URL and image handling as the first branch, but without extra-info fields or a
        // derived default style.
        component.setType(ReflectHelper.decodeString(""));
        styleTag = JsonExtractor.getString(ReflectHelper.decodeString(""));
        com.bytedance.sdk.component.adexpress.dynamic.data.CallContext tpl = component.getTemplate();
        tpl.setFallbackUrl(styleTag);
        String img = JsonExtractor.getStringByKey(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        if (!TextUtils.isEmpty(img)) {
            tpl.setImageUrl(img);
            component.getFallback().setImageUrl(img);
        }
        component.getFallback().setFallbackUrl(styleTag);
        component.setText(styleTag);
        tpl.applyRawJson();
    }

    /**
     * Width is the configured width capped at the screen width in dp unless isFixed; for example,
     * width 400 on a 1080 px screen at density 3 (360 dp) becomes 360, or stays 400 when fixed.
     */
    private void applySizeLayout(LayoutNode node) {
        if (node == null) {
            return;
        }
        int screenW;
        // A cached config width takes priority over the device's own screen width.
        if (AdCacheManager.getInstance().getConfig() != null) {
            screenW = AdCacheManager.getInstance().getConfig().getWidthValue();
        } else {
            screenW = DisplayUtils.getScreenWidth(ExpressConfig.getContext());
        }
        int maxDp = DisplayUtils.pxToDip(ExpressConfig.getContext(), screenW);
        float finalW;
        if (sizeConfig.isFixed) {
            finalW = sizeConfig.width;
        } else {
            finalW = Math.min(sizeConfig.width, maxDp);
        }

        // A zero height means no height limit: the node height is set to 0 and the template gets a
        // different title value than in the sized case.
        if (sizeConfig.height == 0.0f) {
            node.setWidth(finalW);
            node.getSource().getTemplate().setTitle(ReflectHelper.decodeString(""));
            node.setHeight(0f);
        } else {
            node.setWidth(finalW);
            int screenH = DisplayUtils.getScreenHeight(ExpressConfig.getContext());
            int maxDpH = DisplayUtils.pxToDip(ExpressConfig.getContext(), screenH);
            float finalH;
            if (sizeConfig.isFixed) {
                finalH = sizeConfig.height;
            } else {
                // Height is capped at the device screen height in dp in the same way; the cached
                // config is not consulted here.
                finalH = Math.min(sizeConfig.height, maxDpH);
            }
            node.setHeight(finalH);
            node.getSource().getTemplate().setTitle(ReflectHelper.decodeString(""));
        }
    }

    /**
     * Works on the template's font-family string: with the feature flag on, a per-language entry
     * from the meta JSON may replace it, and one language code is mapped to another first.
     */
    private void replaceTemplateVars(com.bytedance.sdk.component.adexpress.dynamic.data.CallContext tpl) {
        if (tpl == null) {
            return;
        }
        String fontSize = tpl.getFontFamily();
        if (ExpressConfig.isFeatureEnabled()) {
            String lang = DisplayUtils.getLanguage(ExpressConfig.getContext());
            if (ReflectHelper.decodeString("").equals(lang)) {
                lang = ReflectHelper.decodeString("");
            }
            if (!TextUtils.isEmpty(lang) && tpl.getMetaJson() != null) {
                String langSize = tpl.getMetaJson().optString(lang);
                if (!TextUtils.isEmpty(langSize)) {
                    fontSize = langSize;
                }
            }
        }
        // An empty string after the language step leaves the template unchanged.
        if (TextUtils.isEmpty(fontSize)) {
            return;
        }
        // Replace the variable between the two two-character markers with its value.
        int start = fontSize.indexOf(ReflectHelper.decodeString(""));
        int end = fontSize.indexOf(ReflectHelper.decodeString(""));
        // Only the first occurrence of each marker is used; with the start marker at 2 and the end
        // marker at 5 in a 9-character string, the name is the character at index 4, and the
        // output keeps characters 0–1 and 7–8 around the resolved value.
        if (start >= 0 && end >= 0 && end >= start) {
            String varName = fontSize.substring(start + 2, end);
            String resolved = resolvePlaceholders(varName);
            StringBuilder sb = new StringBuilder(fontSize.substring(0, start));
            // An unresolved variable is dropped together with its markers rather than kept
            // literally.
            if (!TextUtils.isEmpty(resolved)) {
                sb.append(resolved);
            }
            sb.append(fontSize.substring(end + 2));
            tpl.setFontFamily(sb.toString());
        } else {
            // Without both markers, the string is still written back so any language override
            // takes effect.
            tpl.setFontFamily(fontSize);
        }
    }

    /**
     * All-or-nothing: four keys need non-empty values, and one of two width keys (the first
     * preferred) must be present, before any attribute is set or the node is marked resolved. The
     * values come only from the data, so every node with a common style gets the same ones.
     */
    private void applyNamedValues(LayoutNode node) {
        if (node == null) {
            return;
        }
        JsonFlattener flat = templateData;
        if (flat == null) {
            return;
        }
        Object iconBg = flat.get(ReflectHelper.decodeString(""));
        if (iconBg == null) {
            return;
        }
        String bgVal = String.valueOf(iconBg);
        if (TextUtils.isEmpty(bgVal)) {
            return;
        }

        Object iconTxt = flat.get(ReflectHelper.decodeString(""));
        if (iconTxt == null) {
            return;
        }
        String txtVal = String.valueOf(iconTxt);
        if (TextUtils.isEmpty(txtVal)) {
            return;
        }

        Object iconW = flat.get(ReflectHelper.decodeString(""));
        if (iconW == null) {
            return;
        }
        String widthVal = String.valueOf(iconW);
        if (TextUtils.isEmpty(widthVal)) {
            return;
        }

        Object iconH = flat.get(ReflectHelper.decodeString(""));
        if (iconH == null) {
            return;
        }
        String heightVal = String.valueOf(iconH);
        if (TextUtils.isEmpty(heightVal)) {
            return;
        }

        Object bgW = flat.get(ReflectHelper.decodeString(""));
        Object txtW = flat.get(ReflectHelper.decodeString(""));
        if (bgW == null && txtW == null) {
            return;
        }
        String txtWidthVal = String.valueOf(bgW != null ? bgW : txtW);
        if (TextUtils.isEmpty(txtWidthVal)) {
            return;
        }

        node.setAttribute(ReflectHelper.decodeString(""), bgVal);
        node.setAttribute(ReflectHelper.decodeString(""), txtVal);
        node.setAttribute(ReflectHelper.decodeString(""), widthVal);
        node.setAttribute(ReflectHelper.decodeString(""), heightVal);
        node.setAttribute(ReflectHelper.decodeString(""), txtWidthVal);
        node.setResolved(true);
    }

    public LayoutNode measureTemplate(double parentWidth, int maxWidth, double rootMaxWidth, String tplId, RenderContext flowCtx) {
        // Flattening happens before the tree is parsed, so every lookup made while building nodes
        // runs after it.
        templateData.flatten();

        JSONObject matched = null;
        try {
            // If the style source does not parse, matched stays null and the root is merged with
            // null.
            JSONObject styleRoot = new JSONObject(styleConfig.source);
            matched = styleRoot;
        } catch (JSONException e) {
        }

        JSONObject merged = TemplateMerger.mergeJson(rootJson, matched);
        LayoutNode rootNode = parseNodeTree(merged, null);
        // Only the root node is size-capped; child sizes come from their own style JSON.
        applySizeLayout(rootNode);

        DynamicLayout layout = new DynamicLayout(parentWidth, maxWidth, rootMaxWidth, tplId, flowCtx);
        DynamicLayout.Offsets offsets = new DynamicLayout.Offsets();
        // The offsets carry the configured width and height in the left and top fields, with right
        // zeroed.
        offsets.left = sizeConfig.width;
        offsets.top = sizeConfig.height;
        offsets.right = 0;
        layout.setOffsets(offsets);

        // The result is read from layout.node after clear() has run.
        layout.layout(rootNode, 0, 0);
        layout.clear();

        // A marker of 65536 means no usable layout result.
        LayoutResult measured = layout.node;
        // Callers must handle a null return.
        if (measured.marker == 65536f) {
            return null;
        }
        return measured.result;
    }

    /**
     * Builds one node without its children; the node is filled and given a source only when the
     * JSON has the common-style object.
     */
    public LayoutNode parseNode(JSONObject json) {
        String path = json.optString(ReflectHelper.decodeString(""));
        String typeName = json.optString(ReflectHelper.decodeString(""));
        JSONObject commonStyle = json.optJSONObject(ReflectHelper.decodeString(""));

        // The common style is merged into JsonExtractor before the default style is read from the
        // first element of an array.
        JsonExtractor.mergeFrom(path, commonStyle);
        JSONObject defaultStyle = JsonExtractor.getFirstObject(json.optJSONArray(ReflectHelper.decodeString("")));

        JSONObject merged = JsonExtractor.mergeJson(path, defaultStyle, commonStyle);

        LayoutNode node = new LayoutNode();
        // Without a type name, the node's hash code serves as its text.
        if (TextUtils.isEmpty(typeName)) {
            node.setText(String.valueOf(node.hashCode()));
        } else {
            node.setText(typeName);
        }

        if (commonStyle != null) {
            // Runs before the source is attached and reads only data values, not this JSON.
            applyNamedValues(node);

            node.setTopOffset((float) commonStyle.optDouble(ReflectHelper.decodeString("")));
            node.setBottomOffset((float) commonStyle.optDouble(ReflectHelper.decodeString("")));
            node.setWidth((float) commonStyle.optDouble(ReflectHelper.decodeString("")));
            node.setHeight((float) commonStyle.optDouble(ReflectHelper.decodeString("")));
            node.setMarginTop(commonStyle.optInt(ReflectHelper.decodeString("")));

            ComponentTypes component = new ComponentTypes();
            component.setType(path);
            component.setText(commonStyle.optString(ReflectHelper.decodeString("")));
            component.setRawStyle(commonStyle.optString(ReflectHelper.decodeString("")));

            com.bytedance.sdk.component.adexpress.dynamic.data.CallContext tpl = com.bytedance.sdk.component.adexpress.dynamic.data.CallContext.parse(commonStyle);
            component.setTemplate(tpl);

            // If the merged JSON yields no template, the fallback is the same object as the main
            // template, so changes to one show in the other.
            com.bytedance.sdk.component.adexpress.dynamic.data.CallContext fallbackTpl = com.bytedance.sdk.component.adexpress.dynamic.data.CallContext.parse(merged);
            if (fallbackTpl == null) {
                component.setFallback(tpl);
            } else {
                component.setFallback(fallbackTpl);
            }

            replaceTemplateVars(tpl);
            replaceTemplateVars(fallbackTpl);

            // Type-specific styling runs only for one path and only when data is present; it may
            // change the type, text and URLs set above.
            if (TextUtils.equals(path, ReflectHelper.decodeString(""))) {
                if (dataJson != null) {
                    int dynamicType = dataJson.optInt(ReflectHelper.decodeString(""));
                    applyTypeStyle(component, dynamicType);
                }
            }

            String compName = component.getName();
            com.bytedance.sdk.component.adexpress.dynamic.data.CallContext tpl2 = component.getTemplate();
            // The component name is read after applyTypeStyle, and the static replacement applies
            // only when the template does not autoplay.
            if (replacements.containsKey(compName) && !tpl2.getAutoPlay()) {
                tpl2.setFallbackUrl(replacements.get(compName));
            }

            String finalText = component.getText();
            // Autoplay templates keep their text literal, while others treat the text as separated
            // placeholder keys.
            if (!tpl2.getAutoPlay()) {
                finalText = resolvePlaceholders(finalText);
            }

            // With the feature flag on, named components take their text from fixed keys,
            // overriding the previous text; a later match would win, and the last check also needs
            // the template to be interactive.
            if (ExpressConfig.isFeatureEnabled()) {
                if (TextUtils.equals(compName, ReflectHelper.decodeString("")) ||
                        TextUtils.equals(compName, ReflectHelper.decodeString(""))) {
                    finalText = resolvePlaceholders(ReflectHelper.decodeString(""));
                }

                if (TextUtils.equals(compName, ReflectHelper.decodeString("")) ||
                        TextUtils.equals(compName, ReflectHelper.decodeString("")) ||
                        TextUtils.equals(compName, ReflectHelper.decodeString(""))) {
                    finalText = resolvePlaceholders(ReflectHelper.decodeString(""));
                }

                if (ReflectHelper.decodeString("").equals(compName)) {
                    if (tpl.getInteractive()) {
                        finalText = resolvePlaceholders(ReflectHelper.decodeString(""));
                    }
                }
            }

            boolean needConcat = !TextUtils.isEmpty(getRawValue());
            // For two paths, a non-empty raw value is appended after a separator; getRawValue is
            // evaluated twice.
            if (needConcat && (TextUtils.equals(ReflectHelper.decodeString(""), path) ||
                    TextUtils.equals(ReflectHelper.decodeString(""), path))) {
                finalText = TextBuilders.newBuilder(finalText)
                        .append(ReflectHelper.decodeString(""))
                        .append(getRawValue())
                        .toString();
                component.setText(finalText);
            } else {
                component.setText(finalText);
            }

            node.setSource(component);
        }

        return node;
    }

    /**
     * Depth-first recursion; a null JSON gives null, so the parent's child lists receive that
     * null.
     */
    public LayoutNode parseNodeTree(JSONObject json, LayoutNode parent) {
        if (json == null) {
            return null;
        }

        String path = json.optString(ReflectHelper.decodeString(""));
        // For one path, the node JSON is replaced by the item merged from styleConfig.items at the
        // JSON's index, when such an item is found.
        if (TextUtils.equals(path, ReflectHelper.decodeString(""))) {
            int index = json.optInt(ReflectHelper.decodeString(""));
            if (styleConfig != null) {
                styleHelper = new JsonMerger();
                JSONObject found = styleHelper.findMergedJson(styleConfig.items, index, json);
                if (found != null) {
                    json = found;
                }
            }
        }

        LayoutNode node = parseNode(json);
        node.setParent(parent);

        // Children are given as rows, each row an array of child objects.
        JSONArray childrenArr = json.optJSONArray(ReflectHelper.decodeString(""));
        // A node without the children array gets explicitly null children, and its rows are left
        // unset.
        if (childrenArr == null) {
            node.setChildren((List) null);
            return node;
        }

        ArrayList<LayoutNode> flatChildren = new ArrayList();
        ArrayList<List<LayoutNode>> rows = new ArrayList();

        for (int i = 0; i < childrenArr.length(); ++i) {
            JSONArray row = childrenArr.optJSONArray(i);
            if (row != null) {
                ArrayList<LayoutNode> rowNodes = new ArrayList();
                // For the same path as above, the column count comes from the template's start
                // index instead of the row length; a start index of 2 with a row of 5 parses only
                // the first two children.
                int colCount = TextUtils.equals(path, ReflectHelper.decodeString("")) ?
                        node.getSource().getTemplate().getStartIndex() : row.length();

                for (int j = 0; j < colCount; ++j) {
                    JSONObject childJson = row.optJSONObject(j);
                    LayoutNode childNode = parseNodeTree(childJson, node);
                    // With the feature flag on, a parent whose source has a given name passes its
                    // non-empty source name to each child as label text, unless that name equals
                    // one excluded value.
                    if (ExpressConfig.isFeatureEnabled() &&
                            ReflectHelper.decodeString("").equals(node.getSource().getName()) &&
                            !ReflectHelper.decodeString("").equals(node.getSourceName()) &&
                            !TextUtils.isEmpty(node.getSourceName())) {
                        childNode.setLabelText(node.getSourceName());
                    }
                    // Each child object goes into both the flat list and its row, so both views
                    // share the same instances.
                    flatChildren.add(childNode);
                    rowNodes.add(childNode);
                }
                rows.add(rowNodes);
            }
        }

        if (flatChildren.size() > 0) {
            node.setChildren(flatChildren);
        }
        // Rows are set whenever any child array was found, even when every row is empty and the
        // flat list stays unset.
        if (rows.size() > 0) {
            node.setRows(rows);
        }

        return node;
    }

    /**
     * Parsed size limits: height 0 selects the unbounded-height branch in applySizeLayout, and
     * isFixed skips the screen caps for both dimensions.
     */
    public static class SizeConfig {
        public float width;
        public float height;
        public boolean isFixed;

        public static SizeConfig fromJson(JSONObject json) {
            SizeConfig cfg = new SizeConfig();
            if (json != null) {
                cfg.width = (float) json.optDouble(ReflectHelper.decodeString(""));
                cfg.height = (float) json.optDouble(ReflectHelper.decodeString(""));
                cfg.isFixed = json.optBoolean(ReflectHelper.decodeString(""));
            }
            return cfg;
        }
    }
}
