/*
 * Adapts one ComponentTypes entry into the style values a renderer reads. The constructor copies
 * the entry's type, value, tag and primary style JSON, then picks one of its two attribute sets,
 * and nearly every getter delegates to that chosen set. The alternate set is used when
 * ExpressConfig's style mode is 1, but compat mode forces the primary set; setSource can later
 * pick again without that compat override. Static helpers turn color strings into ARGB ints or
 * float arrays, and getDisplayMode sorts the element into a numeric mode.
 */
package com.bytedance.sdk.component.adexpress.dynamic.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.ExpressConfig;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TextMeasureUtils;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ElementStyle {
   private ComponentTypes source;
   /**
    * The attribute set behind the delegating getters; if setSource picks a null set, this becomes
    * null and those getters have nothing to read.
    */
   private CallContext attrs;
   private String tag;
   public int type;
   public String value;
   /**
    * Style JSON of the primary set, captured once; it does not follow setSource, and
    * getTextOrDefault reads per-language fallback text from it.
    */
   public JSONObject extras;

   public ElementStyle(ComponentTypes componentTypes) {
      this.source = componentTypes;
      this.type = componentTypes.getType();
      this.value = componentTypes.getValue();
      this.extras = componentTypes.getAttrs().getStyleJson();
      this.tag = componentTypes.getTag();
      if (ExpressConfig.getStyleMode() == 1) {
         this.attrs = componentTypes.getAlternateAttrs();
      } else {
         this.attrs = componentTypes.getAttrs();
      }

      // Placed after the style-mode choice so that compat mode wins: with style mode 1 and compat
      // on, the primary set is still used.
      if (ExpressConfig.isCompatMode()) {
         this.attrs = componentTypes.getAttrs();
      }

   }

   /**
    * Compat mode always gives false. Otherwise, because && binds tighter than ||, a session tag
    * from TextMeasureUtils makes this true even when the value is empty.
    */
   private boolean isImageSource() {
      if(ExpressConfig.isCompatMode()) return false;
      return !TextUtils.isEmpty(this.value)
         && this.value.contains(ReflectHelper.decode(""))
         || TextMeasureUtils.hasSessionTag();
   }

   /**
    * In compat mode a type name that merely contains one of three markers counts; if none match,
    * the exact-equality test below still runs, so compat mode only widens the match.
    */
   private boolean isTextMode() {

      if(ExpressConfig.isCompatMode()
         && (
         this.source.getTypeName().contains(ReflectHelper.decode(""))
            || this.source.getTypeName().contains(ReflectHelper.decode(""))
            || this.source.getTypeName().contains(ReflectHelper.decode(""))
      )){
         return true;
      }

      return ReflectHelper.decode("").equals(this.source.getTypeName())
         || ReflectHelper.decode("").equals(this.source.getTypeName())
         || ReflectHelper.decode("").equals(this.source.getTypeName());
   }

   /**
    * Null or empty input gives black, and 7- or 9-character strings starting with '#' go to
    * Color.parseColor. Any other string must start with the expected prefix; the text between its
    * delimiters is split, and only four parts yield a packed value. Non-numeric parts give
    * transparent, and any other part count gives black.
    */
   public static int parseColor(String color) {
      if (TextUtils.isEmpty(color)) return Color.BLACK;

      if (color.equals(ReflectHelper.decode("")))
         return 0;

      if (color.charAt(0) == '#' && color.length() == 7)
         return Color.parseColor(color);

      if (color.charAt(0) == '#' && color.length() == 9)
         return Color.parseColor(color);

      if (!color.startsWith(ReflectHelper.decode("")))
         return Color.BLACK;

      String inner = color.substring(color.indexOf(ReflectHelper.decode("")) + 1
         , color.indexOf(ReflectHelper.decode("")));

      String[] parts = inner.split(ReflectHelper.decode(""));

      if(parts != null)
         try {
            // four components: red, green, blue and alpha as a 0..1 fraction
            if(parts.length == 4) {
               // Alpha is the fraction scaled to 0..255 and rounded by adding 0.5 before
               // truncation, e.g. parts 255, 128, 0, 0.5 give alpha 128 and the int 0x80FF8000;
               // the color parts are truncated, not rounded.
               return (int) (Float.parseFloat(parts[3]) * 255.0F + 0.5F) << 24
                  | (int) Float.parseFloat(parts[0]) << 16
                  | (int) Float.parseFloat(parts[1]) << 8
                  | (int) Float.parseFloat(parts[2])
                  | 0;
            }
         } catch (NumberFormatException e) {
            return Color.TRANSPARENT;
         }
      return Color.BLACK;
   }

   /**
    * Extracts and splits like parseColor but returns the four parts as floats, or four zeros for
    * any other count; a non-numeric part is not caught here, so NumberFormatException reaches the
    * caller.
    */
   public static float[] parseFloatArray(String color) {
      String inner = color.substring(color.indexOf(ReflectHelper.decode("")) + 1
         , color.indexOf(ReflectHelper.decode("")));

      String[] parts = inner.split(ReflectHelper.decode(""));
      return parts != null && parts.length == 4
         ? new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])}
         : new float[]{0.0F, 0.0F, 0.0F, 0.0F};
   }

   public int getFrameCount() {
      return this.attrs.getFrameCount();
   }

   /**
    * The first matching check wins, so order matters: three type names give 6, two others give 0,
    * and type 10 with the matching action text gives 5. Text mode gives 0 when it is also an image
    * source and 7 otherwise, and another type name gives 3. Only then does the image URL decide:
    * empty or one special value gives 0, the nested branch gives 1, 2 or 0, and the rest give 11
    * or 4.
    */
   public int getDisplayMode() {
      String imageUrl = this.attrs.getImageUrl();
      if (!ReflectHelper.decode("").equals(this.source.getTypeName()) && !ReflectHelper.decode("").equals(this.source.getTypeName()) && !TextUtils.equals(ReflectHelper.decode(""), this.source.getTypeName())) {
         if (ReflectHelper.decode("").equals(this.source.getTypeName()) || ReflectHelper.decode("").equals(this.source.getTypeName())) {
            return 0;
         } else if (this.type == 10 && TextUtils.equals(this.attrs.getActionText(), ReflectHelper.decode(""))) {
            return 5;
         } else if (this.isTextMode() && this.isImageSource()) {
            return 0;
         } else if (this.isTextMode()) {
            return 7;
         } else if (ReflectHelper.decode("").equals(this.source.getTypeName())) {
            return 3;
         } else if (TextUtils.isEmpty(imageUrl) || imageUrl.equals(ReflectHelper.decode(""))) {
            return 0;
         } else if (!imageUrl.equals(ReflectHelper.decode("")) && (this.source.getType() != 7 || !TextUtils.equals(imageUrl, ReflectHelper.decode("")))) {
            if (imageUrl.equals(ReflectHelper.decode(""))) {
               return 1;
            } else if (imageUrl.equals(ReflectHelper.decode(""))) {
               return 2;
            } else {
               String actionText = this.attrs.getActionText();
               if (ReflectHelper.decode("").equals(actionText)) {
                  return 2;
               } else {
                  return 0;
               }
            }
         } else if (ExpressConfig.isCompatMode() && this.source.getAttrs() != null && this.source.getAttrs().isSpecialDisplay()) {
            return 11;
         } else {
            return 4;
         }
      } else {
         return 6;
      }
   }

   public int getAdId() {
      return this.attrs.getAdId();
   }

   public int getPageIndex() {
      return this.attrs.getPageIndex();
   }

   public boolean isInteractive() {
      return this.attrs.getInteractive();
   }

   public int getTotalCount() {
      return this.attrs.getTotalCount();
   }

   public String getClickUrl() {
      return this.attrs.getClickUrl();
   }

   /**
    * Maps getAlignMode onto Android Gravity values: 4 gives 17 (CENTER), 3 gives 8388613 (END),
    * and every other mode, including 17 and the default 2, gives 8388611 (START).
    */
   public int getGravity() {
      int alignMode = this.getAlignMode();
      if (alignMode == 4) {
         return 17;
      } else {
         return alignMode == 3 ? 8388613 : 8388611;
      }
   }

   /**
    * Goes through parseColor, so an empty attribute yields black rather than an error.
    */
   public int getColorValue() {
      return parseColor(this.attrs.getPlaceholder());
   }

   public boolean isPinned() {
      return this.attrs.getPinned();
   }

   public String getNote() {
      return this.attrs.getNote();
   }

   public float getMarginTop() {
      return this.attrs.getMarginTop();
   }

   public boolean isMultiLine() {
      return this.attrs.getMultiLine();
   }

   public String getShortName() {
      return this.attrs.getShortName();
   }

   public String getTitleText() {
      return this.attrs.getTitleText();
   }

   public int getLabelColor() {
      return parseColor(this.attrs.getLabelText());
   }

   /**
    * Only types 2 and 13 expose the value; other types get an empty string, never null.
    */
   public String getValueIfText() {
      return this.type != 2 && this.type != 13 ? "" : this.value;
   }

   public int getRenderMode() {
      return this.attrs.getRenderMode();
   }

   public int getRotation() {
      return this.attrs.getRotation();
   }

   public int getLeftMargin() {
      return this.attrs.getLeftMargin();
   }

   public int getSortOrder() {
      return this.attrs.getSortOrder();
   }

   public String getCacheKey() {
      return this.attrs.getCacheKey();
   }

   public int getAlignment() {
      return this.attrs.getAlignment();
   }

   /**
    * Compares the caption against three fixed strings in order; anything else, including a null
    * caption, gives 2.
    */
   public int getAlignMode() {
      String caption = this.attrs.getCaption();
      if(ReflectHelper.decode("").equals(caption)) {
         return 17;
      }else if (ReflectHelper.decode("").equals(caption)){
         return 4;
      }else if (ReflectHelper.decode("").equals(caption)) {
         return 3;
      }else {
         return 2;
      }
   }

   public float getPaddingRatio() {
      return this.attrs.getPaddingRatio();
   }

   public boolean isClickable() {
      return this.attrs.getClickable();
   }

   public int getMinCount() {
      return this.attrs.getMinCount();
   }

   public boolean isMute() {
      return this.attrs.getMute();
   }

   public String getTag() {
      return this.tag;
   }

   public double getTimeout() {
      return this.attrs.getTimeout();
   }

   public int getHintColor() {
      return parseColor(this.attrs.getHint());
   }

   public double getWeightScore() {
      return this.attrs.getWeightScore();
   }

   public int getGap() {
      return this.attrs.getGap();
   }

   public boolean isEnabled() {
      return this.attrs.getEnabled();
   }

   public int getTypeInt() {
      return (int)this.attrs.getDensity();
   }

   public void setTextSize(float size) {
      this.attrs.setOpacity(size);
   }

   /**
    * Unlike the constructor, this ignores compat mode, so mode 1 always picks the alternate set.
    * Returns false when there is no source, leaving attrs unchanged, or when the picked set is
    * null, leaving attrs null.
    */
   public boolean setSource(int mode) {
      if (this.source == null) {
         return false;
      } else {
         if (mode == 1) {
            this.attrs = this.source.getAlternateAttrs();
         } else {
            this.attrs = this.source.getAttrs();
         }

         return this.attrs != null;
      }
   }

   public int getWeight() {
      return (int)this.attrs.getRatio();
   }

   public boolean isSkippable() {
      return this.attrs.getSkippable();
   }

   public int getBorderWidth() {
      return this.attrs.getBorderWidth();
   }

   public double getScore() {
      return this.attrs.getScore();
   }

   public int getSlotCount() {
      return this.attrs.getSlotCount();
   }

   public int getHeightRatio() {
      return (int)this.attrs.getHeightRatio();
   }

   public boolean isHidden() {
      return this.attrs.getHidden();
   }

   public int getRank() {
      return this.attrs.getRank();
   }

   public long getUpdatedAt() {
      return this.attrs.getUpdatedAt();
   }

   public float getOpacity() {
      return this.attrs.getOpacity();
   }

   public String getSubLabel() {
      return this.attrs.getSubLabel();
   }

   public boolean getMultiLine() {
      return this.attrs.getMultiLine();
   }

   public int getStyleInt() {
      return (int)this.attrs.getScale();
   }

   public String getSourceTag() {
      return this.attrs.getSourceTag();
   }

   public int getImageWidth() {
      return this.attrs.getImageWidth();
   }

   public int getMaxCount() {
      return this.attrs.getMaxCount();
   }

   public String getBackgroundUrl() {
      return this.attrs.getBackgroundUrl();
   }

   public String getVideoUrl() {
      return this.attrs.getVideoUrl();
   }

   public String getImageUrl() {
      return this.attrs.getImageUrl();
   }

   public String getFontFamily() {
      return this.attrs.getActionText();
   }

   public String getExtraJson() {
      return this.attrs.getTagName();
   }

   public int getColumns() {
      return this.attrs.getColumns();
   }

   public String getTextValue() {
      return this.type == 1 ? this.value : "";
   }

   /**
    * For type 11 the value is parsed as a double; outside compat mode it is truncated toward zero,
    * so "3.7" gives 3.0 and "-2.5" gives -2.0, while compat mode keeps the fraction. Unparseable
    * text and every other type give -1.0.
    */
   public double getDoubleValue() {
      if (this.type == 11) {
         try {
            double parsed = Double.parseDouble(this.value);
            if (!ExpressConfig.isCompatMode()) {
               return (double)((int)parsed);
            } else {
               return parsed;
            }
         } catch (NumberFormatException e) {
            return -1.0;
         }
      } else {
         return -1.0;
      }
   }

   public double getRatioValue() {
      return this.attrs.getRatioValue();
   }

   public String getFontName() {
      return this.attrs.getFontFamily();
   }

   public int getPadding() {
      return this.attrs.getPadding();
   }

   public int getRetryCount() {
      return this.attrs.getRetryCount();
   }

   /**
    * Type 0 returns its own value when non-empty; otherwise it looks up the style JSON under the
    * device language key from DisplayUtils, and optString gives an empty string if that key is
    * absent.
    */
   public String getTextOrDefault() {
      if (this.type == 0) {
         if (!TextUtils.isEmpty(this.value)) {
            return this.value;
         } else {
            String languageKey = DisplayUtils.getLanguage(ExpressConfig.getContext());
            return this.extras.optString(languageKey);
         }
      } else {
         return "";
      }
   }

   public int getSequence() {
      return this.attrs.getSequence();
   }

   public int getCount() {
      return this.attrs.getCount();
   }

   public String getFontStyle() {
      return null;
   }
}
