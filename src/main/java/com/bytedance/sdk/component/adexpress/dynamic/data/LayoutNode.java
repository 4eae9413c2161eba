/*
 * Models one node of a layout tree. Plain fields hold text, size, margins, paddings and visible
 * and resolved flags, with links to a parent, a child list and a list of rows, each row itself a
 * list of nodes. Setters store values with no checks, and setChildren does not set the children's
 * parent links. Metric helpers and several getters read the source ComponentTypes' primary
 * attribute set, while two maps collect extra key/value pairs and labels parsed from JSON.
 */
package com.bytedance.sdk.component.adexpress.dynamic.data;

import app.log.TextBuilders;
import app.logging.LogUtils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class LayoutNode {
   private String text;
   private float marginTop;
   private float marginLeft;
   private float marginBottom;
   private float height;
   private float width;
   private List<LayoutNode> children;
   private List<List<LayoutNode>> rows;
   private String name;
   private LayoutNode parent;
   private boolean visible;
   private float paddingLeft;
   private float paddingRight;
   private ComponentTypes source;
   /**
    * Filled by putExtra and setAttribute; getExtraMap returns this same map, so a caller's edits
    * change the node.
    */
   private Map<String, String> extraMap = new HashMap();
   private Map<Integer, String> labelMap = new HashMap();
   private boolean resolved;
   private float topOffset;
   private float bottomOffset;

   /**
    * Looks only at children; rows are ignored.
    */
   public boolean isEmpty() {
      return this.children == null || this.children.size() <= 0;
   }

   public Map<String, String> getExtraMap() {
      return this.extraMap;
   }

   /**
    * Builds a new list that keeps only non-null, non-empty rows in order, e.g. [[a], [], null,
    * [b]] becomes [[a], [b]]; a null or empty rows list is left as is, and a list the caller
    * already holds from getRows is not altered.
    */
   public void removeEmptyRows() {
      if (this.rows != null && this.rows.size() > 0) {
         ArrayList<List<LayoutNode>> nonEmpty = new ArrayList<>();

         for (List<LayoutNode> row : this.rows) {
            if (row != null && row.size() > 0) {
               nonEmpty.add(row);
            }
         }

         this.rows = nonEmpty;
      }

   }

   public float getPaddingLeft() {
      return this.paddingLeft;
   }

   public float getMarginTop() {
      return this.marginTop;
   }

   public void setPaddingRight(float paddingRight) {
      this.paddingRight = paddingRight;
   }

   public float getWidth() {
      return this.width;
   }

   public void setHeight(float height) {
      this.height = height;
   }

   public ComponentTypes getSource() {
      return this.source;
   }

   public String getSourceName() {
      return this.source.getAttrs().getLabelText();
   }

   public float getHeight() {
      return this.height;
   }

   public List<List<LayoutNode>> getRows() {
      return this.rows;
   }

   /**
    * TextUtils.equals tolerates a null error text instead of throwing.
    */
   public boolean isNamed() {
      return TextUtils.equals(this.source.getAttrs().getErrorText(), ReflectHelper.decode(""));
   }

   public LayoutNode getParent() {
      return this.parent;
   }

   public int getTotalHeight() {
      CallContext attrs = this.source.getAttrs();
      return attrs.getMaxLines() + attrs.getViewCount();
   }

   public float getTotalWidth() {
      CallContext attrs = this.source.getAttrs();
      float total = 0;
      total += (float) this.getTotalHeight();
      total += attrs.getScale();
      total += attrs.getDensity();
      return total + 2.0F * attrs.getPaddingRatio();
   }

   public String getName() {
      return this.name;
   }

   /**
    * Joins type name, text and, when primary attributes exist, the group id, then passes the
    * builder and index to LogUtils.appendInt.
    */
   public String toText(int index) {
      StringBuilder builder = new StringBuilder();
      builder.append(this.source.getTypeName());
      builder.append(ReflectHelper.decode(""));
      builder.append(this.text);
      if (this.source.getAttrs() != null) {
         builder.append(ReflectHelper.decode(""));
         builder.append(this.source.getAttrs().getGroupId());
      }

      return LogUtils.appendInt("", builder, index);
   }

   public void setMarginLeft(float marginLeft) {
      this.marginLeft = marginLeft;
   }

   public void setSource(ComponentTypes v) {
      this.source = v;
   }

   public void setParent(LayoutNode parent) {
      this.parent = parent;
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * Same as putExtra; a repeated key replaces the earlier value.
    */
   public void setAttribute(String key, String value) {
      putExtra(key, value);
   }

   public void putExtra(String key, String value) {
      this.extraMap.put(key, value);
   }

   public void setChildren(List<LayoutNode> children) {
      this.children = children;
   }

   /**
    * Maps each entry's integer field to its string field; optInt gives 0 when the key is missing,
    * so such entries share key 0 and the last one wins. Any throwable, for example from an entry
    * that is not an object, ends the loop silently with earlier entries kept.
    */
   public void parseLabels(JSONArray labels) {
      try {
         if (labels != null) {
            if (labels.length() != 0) {
               for(int i = 0; i < labels.length(); ++i) {
                  JSONObject item = labels.optJSONObject(i);
                  this.labelMap.put(item.optInt(ReflectHelper.decode("")), item.optString(ReflectHelper.decode("")));
               }

            }
         }
      } catch (Throwable e) {
      }

   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public String getText() {
      return this.text;
   }

   public void setMarginBottom(float marginBottom) {
      this.marginBottom = marginBottom;
   }

   /**
    * Writes into the source's primary attributes, which getSourceName then reads back.
    */
   public void setLabelText(String labelText) {
      this.source.getAttrs().setLabelText(labelText);
   }

   public float getMarginLeft() {
      return this.marginLeft;
   }

   public void setResolved(boolean resolved) {
      this.resolved = resolved;
   }

   public void setTopOffset(float topOffset) {
      this.topOffset = topOffset;
   }

   public void setBottomOffset(float bottomOffset) {
      this.bottomOffset = bottomOffset;
   }

   public void setMarginTop(float marginTop) {
      this.marginTop = marginTop;
   }

   /**
    * Same shape as getTotalWidth: getLeftOffset plus ratio, height ratio and twice the padding
    * ratio.
    */
   public float getRightOffset() {
      CallContext attrs = this.source.getAttrs();
      float total = 0;
      total += (float) this.getLeftOffset();
      total += attrs.getRatio();
      total += attrs.getHeightRatio();
      return total + 2.0F * attrs.getPaddingRatio();
   }

   public Map<Integer, String> getLabelMap() {
      return this.labelMap;
   }

   public void setWidth(float width) {
      this.width = width;
   }

   public void setText(String text) {
      this.text = text;
   }

   public void setRows(List<List<LayoutNode>> rows) {
      this.rows = rows;
   }

   /**
    * Leaves out width, left margin, rows and parent; the children list prints through its own
    * toString, which calls each child's toString in turn.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder(ReflectHelper.decode(""));
      TextBuilders.appendChunk(builder, this.text, '\'', "");
      TextBuilders.appendFloat(builder, this.marginBottom, "");
      TextBuilders.appendFloat(builder, this.marginTop, "");
      TextBuilders.appendFloat(builder, this.height, "");
      TextBuilders.appendFloat(builder, this.paddingLeft, "");
      TextBuilders.appendFloat(builder, this.paddingRight, "");
      builder.append(this.source);
      builder.append(ReflectHelper.decode(""));

      builder.append(this.children);
      builder.append('}');
      return builder.toString();
   }

   /**
    * True when any of row index, z-index, max width or right margin in the primary attributes is
    * below zero.
    */
   public boolean hasNegativeMargin() {
      return this.source.getAttrs().getRowIndex() < 0 || this.source.getAttrs().getZIndex() < 0 || this.source.getAttrs().getMaxWidth() < 0 || this.source.getAttrs().getRightMargin() < 0;
   }

   public List<LayoutNode> getChildren() {
      return this.children;
   }

   public int getLeftOffset() {
      CallContext attrs = this.source.getAttrs();
      return attrs.getEndIndex() + attrs.getRadius();
   }

   public boolean isVisible() {
      return this.visible;
   }

   public float getMarginBottom() {
      return this.marginBottom;
   }

   public void setPaddingLeft(float paddingLeft) {
      this.paddingLeft = paddingLeft;
   }
}
