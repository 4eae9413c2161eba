/*
 * Estimates the on-screen width and height of dynamic-layout elements from a type string, the
 * element text and a JSON style string, and returns them in an rMN.eQG whose cfe field holds the
 * width and rMN field the height. The large dispatcher picks a branch by type. Some types get
 * fixed or zero sizes. Others build a display string and measure it with a real TextView, and the
 * general text path estimates the size from font size, spacing and line-width values in the style.
 * Real measurement runs cfe(text, styleJson, limit), then cfe(text, fontSize, limit), then
 * rMN(text, fontSize, limit). The static field rMN is shared state: when it is non-empty, the
 * dispatcher uses it as the style string for one type.
 */
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

import app.text.MiscUtils;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.jiP_2;
import com.bytedance.sdk.component.adexpress.flow.uwx;
import com.bytedance.sdk.component.adexpress.dynamic.data.SY;
import com.bytedance.sdk.component.adexpress.dynamic.data.ymc;
import com.bytedance.sdk.component.adexpress.util.Hv;
import com.bytedance.sdk.component.utils.DL;
import com.bytedance.sdk.component.utils.VP;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class uw {
      
    /**
     * Returned by cfe() and tested by rMN(); when non-empty, the dispatcher passes it as the style
     * argument of the private four-argument helper.
     */
    private static String rMN;
        
  /**
   * Zeroes ms when width contains a marker. Otherwise, an empty styleJson is replaced by the
   * segment of width after its separator. A non-empty result is then measured as text, with height
   * used as its style JSON, and that new size replaces ms. For example, an empty styleJson and a
   * width with no separator give an empty segment, so ms comes back as 0 by 0.
   */
  private static rMN.eQG cfe(rMN.eQG ms, String width, String height, String styleJson) {
        if (width.contains(ReflectHelper.decodeString(""))) {
                        ms.cfe = 0;
             ms.rMN = 0;
        }        
                  else {
                         if (TextUtils.isEmpty(styleJson)) {
                                 styleJson = cfe(width);
                           }

                          if (!TextUtils.isEmpty(styleJson)) {
                                   // The returned size comes from a fresh measurement, so the ms
                                   // passed in is dropped on this path.
                                   return cfe(styleJson, height);
                            }
                               ms.cfe = 0;
                                ms.rMN = 0;
             }
     return ms;
        }
    
        /**
         * 计算文本尺寸。
         *
         * @param text      文本内容
         * @param styleJson 样式 JSON 字符串
         * @return 计算后的尺寸
         */
        public static rMN.eQG cfe(String text, String styleJson) {
        // Passing false means the TextView is not forced onto one line, so text with newlines may
        // measure as several lines.
        return cfe(text, styleJson, false);    
     }
    
        /**
         * 根据文本类型和样式计算尺寸。
         *
         * @param text      文本内容
         * @param type      文本类型
         * @param styleJson 样式 JSON 字符串
         * @param limit     是否按宽度换行
         * @param global    是否按最大行数截断
         * @param maxLines  最大行数
         * @param source    布局节点
         * @param mode      模式
         * @param context   渲染上下文
         * @return 计算尺寸
         */
        public static rMN.eQG cfe(String text, String type, String styleJson, boolean limit, boolean global, int maxLines, SY source, double width, int mode, double height, String extraType, uwx context) {
        // Starts as the raw text; later branches may prefix or replace it before it is measured.
        String output = text;
         String method = context.jiP();
                // method is compared against fixed values further down; params is subtracted from
                // the rounded width in the branch near the end.
                int params = context.Hv();
                // When jiP_2.rMN() is true and mode is not 4, four types get a zero size before
                // any other work.
                if (jiP_2.rMN()) {
                    if (mode != 4) {
                                  if (TextUtils.equals(type, ReflectHelper.decodeString("")) || TextUtils.equals(type, ReflectHelper.decodeString("")) || TextUtils.equals(type, ReflectHelper.decodeString("")) || TextUtils.equals(type, ReflectHelper.decodeString(""))) {
                              return new rMN.eQG(0, 0);
                            }
                          }
                    }
        rMN.eQG ms = new rMN.eQG();
               // Text with a certain prefix, or a type in the cfe set, skips all type handling and
               // goes to the icon/default sizing at the bottom.
               if (!(text.startsWith(ReflectHelper.decodeString(""))) && !cfe.contains(type)) {
                          if (ReflectHelper.decodeString("").equals(type)) {
                                         // If jiP_2.rMN() is false and the text contains a marker,
                                         // or the shared field is set, the private helper sizes
                                         // it; it gets the shared field as its style when that
                                         // field is set, otherwise an empty one.
                                         if (!jiP_2.rMN() && ((!TextUtils.isEmpty(text) && text.contains(ReflectHelper.decodeString(""))) || rMN())) {
                         if (rMN()) {
                            return cfe(ms, text, styleJson, rMN);
                                 }
                                    return cfe(ms, text, styleJson, "");

                  }

               // Fallback size is 20 by 10, or 10 by 10 when the text equals one value; when
               // jiP_2.rMN() is true, the height is then replaced by the style value.
               ms.cfe = ReflectHelper.decodeString("").equals(text) ? 10 : 20;
                  ms.rMN = 10;
             if (jiP_2.rMN()) {
                             String concatType = MiscUtils.concat(type, text);
                            // rMN(styleJson) yields 0.0 when the style can't be parsed, so the
                            // height may become 0.
                            float parentWidth = (float) rMN(styleJson);
                            if (concatType.contains(ReflectHelper.decodeString(""))) {
                           return cfe(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), styleJson);
                             }
                            ms.rMN = parentWidth;
             }
                        return ms;
          }

                   // Two types prepend a string from DL.cfe; the second prepends to output, so an
                   // earlier prefix is kept.
                   if (ReflectHelper.decodeString("").equals(type)) {
                       output = DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")) + text;
             }
               if (ReflectHelper.decodeString("").equals(type)) {
                  output = DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")) + output;
         }
                   // Non-numeric output leaves the count at 0, so it is formatted as 0; a negative
                   // count gives a zero size when jiP_2.rMN() is true.
                   if (ReflectHelper.decodeString("").equals(type)) {
                      int likesCount = 0;
                         try {
                          likesCount = Integer.parseInt(output);
             } catch (NumberFormatException ignored) {
        }
            if (jiP_2.rMN() && likesCount < 0) {
             return new rMN.eQG(0, 0);
            }
         output = String.format(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), likesCount);
             // The formatted count is wrapped between two fixed strings and measured as text.
             return cfe(ReflectHelper.decodeString("").concat(output).concat(ReflectHelper.decodeString("")), styleJson);
         }
                   if (ReflectHelper.decodeString("").equals(type)) {
         int likesCount = 0;
            try {
                      likesCount = Integer.parseInt(output);
                      } catch (NumberFormatException ignored) {
            }
            if (jiP_2.rMN() && likesCount < 0) {
                   return new rMN.eQG(0, 0);
             }
        // The number is formatted with a DecimalFormat pattern, and that string is then used as
        // the format string, with the count as its argument.
        String formattedLikes = new DecimalFormat(ReflectHelper.decodeString("")).format(likesCount);
                  output = String.format(formattedLikes, likesCount);
              return cfe(ReflectHelper.decodeString("").concat(output).concat(ReflectHelper.decodeString("")), styleJson);
                   }

                    // Under jiP_2.rMN() this type is a square whose side is the style value;
                    // otherwise a string from DL.cfe is measured.
                    if (ReflectHelper.decodeString("").equals(type)) {
                          if (jiP_2.rMN()) {
                      rMN.eQG skipNotice = new rMN.eQG();
                        double parentWidth = rMN(styleJson);
               skipNotice.rMN = skipNotice.cfe = (float) parentWidth;
                  return skipNotice;
             }
               return cfe(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), styleJson);
             }
            // The two types excluded here skip to the width-based label choice after this block.
            if (!ReflectHelper.decodeString("").equals(type) && !TextUtils.equals(ReflectHelper.decodeString(""), type)) {
             if (TextUtils.equals(ReflectHelper.decodeString(""), type)) {
                   return cfe(new StringBuilder(ReflectHelper.decodeString("")).append(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString(""))).toString(), styleJson);
            }
             if (TextUtils.equals(ReflectHelper.decodeString(""), type)) {
         output = String.format(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), ReflectHelper.decodeString(""));
                     return cfe(ReflectHelper.decodeString("").concat(String.valueOf(output)), styleJson);
            }
              if (ReflectHelper.decodeString("").equals(type)) {
              // The label is measured first. Under jiP_2.rMN() its height is scaled by fontScale /
              // 1.2 and the width copies the height, e.g. height 24 with scale 1.5 gives 30 by 30.
              // If the style fails to parse, the height stays unscaled but the width still copies
              // it.
              rMN.eQG downloadBase = cfe(new StringBuilder(ReflectHelper.decodeString("")).append(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString(""))).toString(), styleJson);
              if (jiP_2.rMN()) {
         	try {
                            JSONObject scaleObj = new JSONObject(styleJson);
                           double fontScale = scaleObj.optDouble(ReflectHelper.decodeString(""));
                        downloadBase.rMN = (float) (downloadBase.rMN * fontScale / 1.2);
                   	} catch (Throwable ignored) {

                     }
                                 downloadBase.cfe = downloadBase.rMN;
        }
                 return downloadBase;
             }
                        if (ReflectHelper.decodeString("").equals(type)) {
              String callLabel = DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString(""));
                        return cfe(callLabel, styleJson);

             }
             if (ReflectHelper.decodeString("").equals(type)) {
                               return cfe(ReflectHelper.decodeString(""), styleJson);
              }
            if (ReflectHelper.decodeString("").equals(type)) {
               if (jiP_2.rMN()) {
            // Here height carries a score: any value outside 0 to 5 gives a zero size, e.g. 4.5
            // passes and 6 does not.
            if (height < 0 || height > 5) {
                         return new rMN.eQG(0, 0);
                                  }
                                      }
                    return cfe(ReflectHelper.decodeString(""), styleJson);
                           }
                 if (TextUtils.equals(ReflectHelper.decodeString(""), type)) {
                      return cfe(ReflectHelper.decodeString(""), styleJson);
                    }
               if (ReflectHelper.decodeString("").equals(type)) {
                    return cfe(ReflectHelper.decodeString(""), styleJson);
                      }
                        // For this type, empty output is filled from the template JSON using the
                        // key from SY.eQG; a null template leaves it empty.
                        if (ReflectHelper.decodeString("").equals(type) && jiP_2.rMN() && TextUtils.isEmpty(output)) {
                       ymc template = source.NV().JHs();
                        if (template != null) {
                       output = template.uV() != null
                         ? source.NV().JHs().uV().optString(com.bytedance.sdk.component.adexpress.util.SY.eQG(jiP_2.cfe()))
                              : "";
                                }
            }
            // The general estimate runs only for types outside this list; one listed type is let
            // in only when jiP_2.rMN() is true and method matches. Other listed types are measured
            // as output at the end of this block.
            if (!ReflectHelper.decodeString("").equals(type) && !ReflectHelper.decodeString("").equals(type)
                     && !ReflectHelper.decodeString("").equals(type) && !ReflectHelper.decodeString("").equals(type)
                   && !ReflectHelper.decodeString("").equals(type) && !ReflectHelper.decodeString("").equals(type)
                 && !ReflectHelper.decodeString("").equals(type) && !ReflectHelper.decodeString("").equals(type)
                && !ReflectHelper.decodeString("").equals(type) && (!ReflectHelper.decodeString("").equals(type) || jiP_2.rMN() && ReflectHelper.decodeString("").equals(method))
                   && !TextUtils.equals(ReflectHelper.decodeString(""), type) && !TextUtils.equals(ReflectHelper.decodeString(""), type)) {
                          float measuredWidth;
                     float measuredHeight;
               try {
                float fontSize;
                JSONObject jsonObj = new JSONObject(styleJson);
                       // Counts UTF-16 chars, so each char, of any script, is sized as one
                       // font-size cell.
                       int textLength = output.length();
                   fontSize = (float) jsonObj.optDouble(ReflectHelper.decodeString(""));
                            float wordSpacing = (float) jsonObj.optDouble(ReflectHelper.decodeString(""));
                   float lineHeightFactor = (float) jsonObj.optDouble(ReflectHelper.decodeString(""));
                             float measuredLineSpacing = (float) jsonObj.optDouble(ReflectHelper.decodeString(""));
                         // Each char takes fontSize plus wordSpacing, less one trailing spacing:
                         // size 12, spacing 2 and 5 chars give 14 * 5 - 2 = 68.
                         float fontTotalWidth = (fontSize + wordSpacing) * textLength - wordSpacing;
                   // Passes the parsed spacing, line factor, line-width limit and width estimate
                   // to VP.cfe.
                   VP.cfe(ReflectHelper.decodeString(""), new StringBuilder(ReflectHelper.decodeString("")).append(wordSpacing).append(ReflectHelper.decodeString("")).append(lineHeightFactor).append(ReflectHelper.decodeString("")).append(measuredLineSpacing).append(ReflectHelper.decodeString("")).append(fontTotalWidth).toString());
                  // Three types return early: two as fontSize squares, and the star type as five
                  // font sizes wide (12 gives 60), with the height of a measured string.
                  if (ReflectHelper.decodeString("").equals(type)) {
                                  ms.cfe = fontSize;
                             ms.rMN = fontSize;
                     return ms;
                  } else if (ReflectHelper.decodeString("").equals(type)) {
                           if (jiP_2.rMN()) {
                             // Under jiP_2.rMN() the star type needs a score from 0 to 5 and mode
                             // 4, else its size is zero.
                             if (height < 0 || height > 5 || mode != 4) {
                             return new rMN.eQG(0, 0);
                            }
                           }
                           rMN.eQG starRating = cfe(ReflectHelper.decodeString(""), styleJson);
                           starRating.cfe = fontSize * 5;
                           return starRating;
                       } else if (ReflectHelper.decodeString("").equals(type)) {
                           ms.cfe = fontSize;
                       ms.rMN = fontSize;
                        return ms;
            }
                        // Single line: height is factor * fontSize * 1.2 and width is capped at
                        // the line-width value, e.g. factor 1.5 and size 12 give 21.6, and an
                        // estimate of 68 with limit 50 gives 50.
                        if (!limit) {
                                   measuredHeight = (float) (lineHeightFactor * fontSize * 1.2);
                                        if (fontTotalWidth > measuredLineSpacing) {
                      measuredWidth = measuredLineSpacing;
                      } else {
                      measuredWidth = fontTotalWidth;
                      }
                     } else {
                                 // Wrapped: lines are floor(estimate / limit) + 1, capped at
                                 // maxLines when global, and the width is the full limit; 68 / 50
                                 // gives 2 lines and a height of 1.5 * 12 * 2 * 1.2 = 43.2.
                                 int estimatedLines = (int) (fontTotalWidth / measuredLineSpacing) + 1;
                                   if (global && estimatedLines >= maxLines) {
                                    estimatedLines = maxLines;
                                    }
                            measuredWidth = measuredLineSpacing;
               measuredHeight = (float) (lineHeightFactor * fontSize * estimatedLines * 1.2);
          }
                  // These types replace the estimate with a TextView measurement of the text with
                  // newlines turned into spaces; in wrapped mode its height is multiplied by the
                  // same line count. Any exception keeps the estimate.
                  if (ReflectHelper.decodeString("").equals(type) || (jiP_2.rMN() && ReflectHelper.decodeString("").equals(method) && ReflectHelper.decodeString("").equals(type))) {
                  try {
                     String newText = output.replace('\n', ' ');
                   rMN.eQG wordScaleMs = cfe(newText, styleJson, false);
                if (limit) {
                    int lines = (int) (fontTotalWidth / measuredLineSpacing) + 1;
                         if (global && lines >= maxLines) {
                                lines = maxLines;
                      }
                          wordScaleMs.rMN *= lines;
                     }
                       ms = wordScaleMs;
                       return ms;
                       } catch (Exception ignored) {
                  }
                    }
                        // If the style JSON fails to parse, this is skipped and ms keeps the
                        // values set by new rMN.eQG().
                        ms.cfe = measuredWidth;
               ms.rMN = measuredHeight;
               } catch (JSONException ignored) {
                }
               return ms;
              }
                     return cfe(output, styleJson);
            }
           // When both context checks pass, the rounded width minus params picks the label: width
           // 59.6 rounds to 60, and with params 52 the gap is 8, below 10.
           if (context.cfe() && Hv.rMN(method)) {
                  int scoreDiff = (int) (width + 0.5);
             if (scoreDiff - params < 10) {
                   if (jiP_2.rMN()) {
                                   return cfe(ReflectHelper.decodeString(""), styleJson);
               }
           String tailor = String.format(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), ReflectHelper.decodeString(""));
             return cfe(tailor, styleJson);
           }
            if (jiP_2.rMN()) {
         return cfe(ReflectHelper.decodeString(""), styleJson);
              }
                 String tailor = String.format(DL.cfe(jiP_2.cfe(), ReflectHelper.decodeString("")), ReflectHelper.decodeString(""));
                      return cfe(tailor, styleJson);
            }
               // Without the context checks, the raw width alone chooses between two fixed
               // strings.
               if (width < 10) {
                          return cfe(ReflectHelper.decodeString(""), styleJson);
                }
                return cfe(ReflectHelper.decodeString(""), styleJson);
        }
        
               try {
                        // One type, or another under jiP_2.rMN(), is a square whose side is the
                        // style's numeric value.
                        if (ReflectHelper.decodeString("").equals(type) || (jiP_2.rMN() && ReflectHelper.decodeString("").equals(type))) {
                        JSONObject iconObj = new JSONObject(styleJson);
                            double iconSize = iconObj.optDouble(ReflectHelper.decodeString(""));
                            ms.rMN = ms.cfe = (float) iconSize;
                             return ms;
       }
       } catch (Exception ignored) {
          }

                  // Fallback for every other case and for a style parse failure.
                  ms.cfe = 10;
              ms.rMN = 10;
                 return ms;
    }
    
        /**
         * 将 JSON 样式解析后计算尺寸。
         *
         * @param text      文本内容
         * @param styleJson 样式 JSON 字符串
         * @param limit     是否单行
         * @return 计算后的尺寸
         */
        public static rMN.eQG cfe(String text, String styleJson, boolean limit) {
        // Parsing the style first means invalid JSON returns the default ms without measuring.
        rMN.eQG ms = new rMN.eQG();
          try {
                     JSONObject root = new JSONObject(styleJson);

          // The font size comes from rMN(styleJson), which gives 0.0 on failure.
          double fontSize = rMN(styleJson);
                   int[] sizePx = cfe(text, (float) fontSize, limit);

              ms.cfe = sizePx[0];
              ms.rMN = sizePx[1];

                   // A value of 0 for this key zeroes only the height and keeps the width; a
                   // missing key defaults to 1.0.
                   double visibilityType = root.optDouble(ReflectHelper.decodeString(""), 1.0);
             if (visibilityType == 0) {
                   ms.rMN = 0;
             }
           } catch (Exception ignored) {
          }
        return ms;
    }
    
        public static String cfe() {
        return rMN;
    }
    
      /**
       * Splits on a separator and returns the second piece; null or empty input, or a value
       * without the separator (one piece), returns an empty string.
       */
      public static String cfe(String width) {
               if (TextUtils.isEmpty(width)) {
                     return "";
               }
                   String[] parts = width.split(ReflectHelper.decodeString(""));
                  if (parts == null || parts.length < 2) {
                      return "";
             }

                 return parts[1];
     }
    
        /**
         * Measures the raw TextView size, then passes each dimension through SY.rMN with the
         * context from jiP_2.cfe().
         */
        public static int[] cfe(String text, float fontSize, boolean limit) {
        int[] pxSize = rMN(text, fontSize, limit);

               int widthPx = pxSize[0];
               int heightPx = pxSize[1];
              widthPx = com.bytedance.sdk.component.adexpress.util.SY.rMN(jiP_2.cfe(), widthPx);
                  heightPx = com.bytedance.sdk.component.adexpress.util.SY.rMN(jiP_2.cfe(), heightPx);
           return new int[]{widthPx, heightPx};
    }
    
        /**
         * Reads the key as a string so that both numeric and string JSON values parse; any
         * failure, including a missing or non-numeric value, gives 0.0.
         */
        public static double rMN(String styleJson) {
        try {
                      JSONObject o = new JSONObject(styleJson);
                       String valueText = o.optString(ReflectHelper.decodeString(""));
                            double value = Double.parseDouble(valueText);
                            return value;
             } catch (Throwable ignored) {
          }
             return 0.0;
    }
    
        /**
         * True only when the shared field is neither null nor empty.
         */
        public static boolean rMN() {
         return !(TextUtils.isEmpty(rMN));
        }
    
      /**
       * Builds a new TextView on each call; setTextSize(float) takes scaled-pixel units. Font
       * padding is off and single-line mode is set when limit is true. Two pixels are added to
       * each side, so 100 by 20 becomes 102 by 22. Any exception returns 0 by 0.
       */
      public static int[] rMN(String text, float fontSize, boolean limit) {
           try {
            TextView tv = new TextView(jiP_2.cfe());
               tv.setTextSize(fontSize);
                 tv.setText(text);
                     tv.setIncludeFontPadding(false);
                    if (limit) {
                    tv.setSingleLine();
                 }
                  tv.measure(-2, -2);

                 int w = tv.getMeasuredWidth();
                    int h = tv.getMeasuredHeight();

                 w += 2;
               h += 2;
            return new int[]{w, h};
          } catch (Exception ignored) {
             return new int[]{0, 0};
       }
     }
/**
 * Types in this set skip the main type handling and fall through to the icon/default sizing.
 */
private static final Set<String> cfe = Collections.unmodifiableSet(
        new HashSet<>(
          Arrays.asList(
            ReflectHelper.decodeString(""),
            ReflectHelper.decodeString(""),
                   ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString("")
            )
        )
    );
}
