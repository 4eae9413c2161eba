/*
 * Singleton that turns the string attribute values of dynamically built layouts into Android
 * values: color ints, pixel sizes, text, drawables, images, views and ints read by reflection. One
 * of the two initialize methods must run first. They store the Context that the asset, resource
 * and view lookups depend on, and they fill the shared DyResourceStore.stringValues from an asset
 * XML file. The two attribute-name tables and the lazily loaded key/text map sit behind soft
 * references, so the garbage collector may drop them and the next call rebuilds them.
 */
package com.mbridge.msdk.dycreator.resources;

import app.log.TextBuilders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import com.mbridge.msdk.dycreator.baseview.GradientOrientationUtils;
import com.mbridge.msdk.dycreator.attribute.DisplayUtils;
import com.mbridge.msdk.dycreator.attribute.DiagnosticLog;
import com.mbridge.msdk.dycreator.attribute.DyResourceStore;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ResourceIds;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import app.strings.ReflectHelper;

/**
 * DyResourceManager for DynamicCreators
 * This is like an android.content.res.Resources
 */
public class DyResourceManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile DyResourceManager instance;

    /**
     * Soft reference: under memory pressure the table may be cleared, and getPrimaryAttrs rebuilds
     * it on its next call.
     */
    private SoftReference<HashMap<String, AttributeType>> primaryAttrs;

    private SoftReference<HashMap<String, AttributeType>> secondaryAttrs;

    /**
     * Key-to-text map parsed from the asset XML, loaded on first use by resolveString. It is
     * separate from the DyResourceStore.stringValues map filled during initialization.
     */
    private SoftReference<HashMap<String, String>> xmlValues;


    /**
     * Set only by initializeWithBaseDir: the app's files directory in debug mode, otherwise the
     * directory passed in.
     */
    private String baseDir;

    /**
     * Null until initialize or initializeWithBaseDir assigns it; createView, setImageFromResource
     * and resolveFieldInt do nothing useful while it is null.
     */
    private Context context;

    /**
     * One of two decoded values, chosen during initialization by whether the screen is taller than
     * 320 pixels and debug mode is off.
     */
    private String sizeQualifier;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private DyResourceManager() {
    }

    public static DyResourceManager getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DyResourceManager.class) {
                if (instance == null) {
                    instance = new DyResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Branches on two string prefixes. The first takes literal values of length 7 or 9. The second
     * names a color resource whose name follows the seven-character prefix. Any other input yields
     * Color.BLACK.
     */
    public final int parseColor(String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            if (colorStr.startsWith(ReflectHelper.decodeString(""))) {
                int length = colorStr.length();
                if (length == 7) {
                    // A seven-character value has one substring replaced before Long.decode. The
                    // long result is then narrowed to an int color.
                    return (int) Long.decode(colorStr.replace(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))).longValue();
                } else if (length == 9) {
                    // A nine-character value goes straight to Long.decode, and the cast keeps the
                    // low 32 bits, so a decoded 0xFFFF0000 becomes -65536.
                    return (int) Long.decode(colorStr).longValue();
                } else {
                    DiagnosticLog.log(ReflectHelper.decodeString(""));
                    // -1 as a color int is 0xFFFFFFFF, which is opaque white.
                    return -1;
                }
            } else if (colorStr.startsWith(ReflectHelper.decodeString(""))) {
                String substring = colorStr.substring(7);
                // Context.getColor(int) exists only from API 23. On older devices this branch
                // falls through to black.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return SdkController.getInstance().getContext().getColor(ResourceIds.getIdentifier(SdkController.getInstance().getContext(), substring, ReflectHelper.decodeString("")));
                }
            }
        }
        // Reached for null or empty input, an unrecognized prefix, or a resource reference below
        // API 23.
        return Color.BLACK;
    }

    /**
     * A plain integer string is returned unchanged. Otherwise the digits before the first of two
     * unit markers are parsed, and a string containing the first marker is scaled by screen
     * density. For example, a value of 10 on a density of 2.0 gives 20; the cast truncates any
     * fraction.
     */
    public final int parseDimension(String dimensionStr) {
        int result = 0;
        try {
            result = Integer.parseInt(dimensionStr);
        } catch (Exception e) {
            // If neither marker is found, the index stays -1 and substring throws, so callers must
            // pass either an integer or a number followed by one of the markers.
            int separa = dimensionStr.indexOf(ReflectHelper.decodeString(""));
            if (separa == -1) {
                separa = dimensionStr.indexOf(ReflectHelper.decodeString(""));
            }
            String prefix = dimensionStr.substring(0, separa);
            int value = Integer.parseInt(prefix);
            result = value;
            if (dimensionStr.contains(ReflectHelper.decodeString(""))) {
                result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value
                        , context.getResources().getDisplayMetrics());
            } else if (dimensionStr.contains(ReflectHelper.decodeString(""))) {
                // The second marker leaves the number as is.
                result = value;
            }
        }
        return result;
    }

    /**
     * Returns null for null or empty input and returns unprefixed values unchanged. For prefixed
     * values, the key after the first eight characters is looked up in the asset map first and
     * then as a string resource of the SDK context.
     */
    public final String resolveString(String value) {

        if (!TextUtils.isEmpty(value)) {
            if (value.startsWith(ReflectHelper.decodeString(""))) {
                // Loads on the first call and again whenever the soft reference has been cleared.
                if (xmlValues == null || xmlValues.get() == null) {
                    xmlValues = new SoftReference<>(loadXmlValues());
                }

                String field = value.substring(8);
                // If the asset could not be parsed or held no entries, the method returns null
                // without trying the string-resource fallback.
                if (xmlValues.get() != null && xmlValues.get().size() > 0) {
                    String resolvedValue = xmlValues.get().get(field);
                    if (!TextUtils.isEmpty(resolvedValue)) {
                        return resolvedValue;
                    } else {
                        try {
                            return SdkController.getInstance().getContext().getString(ResourceIds.getIdentifier(SdkController.getInstance().getContext(), field, ReflectHelper.decodeString("")));
                        } catch (Exception e) {
                            SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
                            // A missing resource ends up here, because getString on an unknown
                            // identifier throws.
                            return null;
                        }

                    }
                } else {
                    return null;
                }
            } else {
                return value;
            }
        } else {
            return null;
        }
    }


    /**
     * Pull-parses one asset file into a map. An element whose tag matches a decoded name adds its
     * first attribute's value as the key and its text as the value. Any parse failure makes the
     * whole result null.
     */
    private HashMap<String, String> loadXmlValues() {
        InputStream inputStream = null;
        try {
            inputStream = this.context.getAssets().open(ReflectHelper.decodeString(""));
        } catch (IOException e) {
            // A failed open is only printed. The null stream then reaches setInput, and whatever
            // it throws is caught below.
            e.printStackTrace();
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(inputStream, ReflectHelper.decodeString(""));
            HashMap<String, String> xmlValues = new HashMap<>();
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (ReflectHelper.decodeString("").equals(xmlPullParser.getName())) {
                            // nextText moves the parser to the element's end tag, so the following
                            // next() continues after it. A repeated key keeps the later text.
                            xmlValues.put(xmlPullParser.getAttributeValue(0), xmlPullParser.nextText());
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            return xmlValues;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Acts only on non-null paths carrying the decoded prefix and only after a context is set. The
     * drawable identifier is resolved in the host package reported by SdkController, or in this
     * context's own package when that is empty.
     */
    public final void setImageFromResource(String path, ImageView imageView) {

        if (path != null && path.startsWith(ReflectHelper.decodeString(""))) {
            if (context != null) {
                try {
                    Resources resources = context.getResources();
                    String enterAppId = SdkController.getInstance().getHostPackageName();
                    String pkg = TextUtils.isEmpty(enterAppId) ? context.getPackageName() : enterAppId;
                    int resId = resources.getIdentifier(path, ReflectHelper.decodeString(""), pkg);
                    imageView.setImageResource(resId);
                } catch (Exception e) {
                    SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
                }
            } else {
                return;
            }
        }
        return;
    }

    /**
     * attrs[0] and attrs[1] are the start and end colors, and attrs[2] names the orientation. A
     * short array or an unparseable color throws inside the try, and the method then returns null.
     */
    public final GradientDrawable createGradientDrawable(String[] attrs) {
        try {
            GradientDrawable.Orientation orientation = GradientOrientationUtils.getOrientation(attrs[2]);
            int[] colors = new int[]{Color.parseColor(attrs[0]), Color.parseColor(attrs[1])};
            GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            return gradientDrawable;
        } catch (Exception e) {
            SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
        }
        return null;
    }

    /**
     * Builds the name-to-AttributeType table on the first call or after the soft reference was
     * cleared. Some types, such as Q, are reached from more than one key.
     */
    public final HashMap<String, AttributeType> getSecondaryAttrs() {
        if (secondaryAttrs == null || secondaryAttrs.get() == null) {
            HashMap<String, AttributeType> secondaryAttrs = new HashMap<>(55);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.a);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.G);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.H);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.I);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.K);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.J);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.aa);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ab);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.L);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.M);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.N);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.O);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.P);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.Q);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.R);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.S);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.b);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.c);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.g);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ae);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.W);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.T);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.U);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.d);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.V);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.E);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.F);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.Q);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.o);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.X);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.Y);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.r);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.Z);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ah);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ai);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.aj);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ak);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.al);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.z);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.A);
            secondaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.B);
            // Stored through a new soft reference, so the strong local map is the only thing
            // keeping it alive until the method returns.
            this.secondaryAttrs = new SoftReference<>(secondaryAttrs);
        }
        // Refers to the field, because the local map went out of scope with the if block.
        return secondaryAttrs.get();
    }


    /**
     * Same lazy pattern as getSecondaryAttrs, returned as a raw HashMap. The types l and m are
     * mapped twice here.
     */
    public final HashMap getPrimaryAttrs() {
        if (primaryAttrs == null || primaryAttrs.get() == null) {
            HashMap<String, AttributeType> primaryAttrs = new HashMap<>(45);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.b);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.c);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.d);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.e);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.f);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.l);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.m);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.q);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.r);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.s);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.x);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.W);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.U);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.a);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.g);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.h);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.j);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.i);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.k);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.Q);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.n);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.o);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.l);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.m);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.u);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.v);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.t);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.w);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ad);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ac);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.af);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ag);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.ae);
            primaryAttrs.put(ReflectHelper.decodeString(""), AttributeType.y);
            this.primaryAttrs = new SoftReference<>(primaryAttrs);

        }
        return primaryAttrs.get();
    }

    /**
     * Each call builds a fresh ViewBuilder on the stored context and asks it for the view
     * described by tag. A null tag fails at toString inside the try, so it yields null like any
     * other build error.
     */
    public final View createView(String tag) {
        if (context != null) {
            try {
                ViewBuilder viewBuilder = new ViewBuilder(context);
                new String();
                DiagnosticLog.log(tag.toString());
                return viewBuilder.buildView(tag, null);
            } catch (Exception e) {
                SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
            }
        }
        return null;
    }

    /**
     * Picks the size qualifier from the screen height, stores the context, then loads the asset
     * strings into DyResourceStore. The context must be assigned first, because loadXmlValues
     * opens the asset through this.context. If the display-metrics call throws, the context stays
     * unset.
     */
    public final void initialize(Context applicationContext) {
        try {
            DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(applicationContext);
            if (metrics.heightPixels > 320 && !DiagnosticLog.debug) {
                sizeQualifier = ReflectHelper.decodeString("");
            } else {
                sizeQualifier = ReflectHelper.decodeString("");
            }
            this.context = applicationContext;
            // getInstance returns this same object, since the constructor is private and only
            // getInstance creates instances.
            DyResourceStore.stringValues = DyResourceManager.getInstance().loadXmlValues();
        } catch (Exception e) {
            SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    /**
     * Instantiates a class from the app package by reflection and reads one of its int fields.
     */
    public final int resolveFieldInt(String resourceId) {
        int value = 0;
        if (this.context != null) {
            String enterAppId = SdkController.getInstance().getHostPackageName();
            String pkg = TextUtils.isEmpty(enterAppId) ? context.getPackageName() : enterAppId;
            // The class name is the host or own package, a separator, and the second segment of
            // resourceId. The split happens outside the try, so resourceId must contain at least
            // one separator.
            String path = TextBuilders.newBuilder(pkg).append(ReflectHelper.decodeString("")).append(resourceId.split(ReflectHelper.decodeString(""))[1]).toString();
            try {
                Class cls = Class.forName(path);
                // newInstance needs an accessible no-argument constructor. Without one the
                // exception is caught and 0 is returned.
                Object obj = cls.newInstance();
                // The third segment names the field. A missing third segment throws inside the
                // try, which gives 0.
                String fieldName = resourceId.split(ReflectHelper.decodeString(""))[2];
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                // The Object is unboxed to int. A field holding another type throws
                // ClassCastException, which also leads to 0.
                return (int) field.get(obj);
            } catch (Exception e) {
                value = 0;
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Upper-cases resourceId, splits it, and reads each part as a public static int field of one
     * decoded class. The last part read wins: for parts A and B the result is B's value. It
     * returns 48 if the first lookup already fails, and keeps the earlier value if a later one
     * fails.
     */
    public final int resolveStaticInt(String resourceId) {
        int value = 48;
        String[] name = resourceId.toUpperCase().split(ReflectHelper.decodeString(""));
        try {
            Class cls = Class.forName(ReflectHelper.decodeString(""));
            for (int i = 0; i < name.length; i++) {
                Field f = cls.getField(name[i]);
                // Passing null as the target works because the fields read are static.
                value = f.getInt(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Does what initialize does and also records a base directory. In debug mode the app's files
     * directory replaces the argument.
     */
    public final void initializeWithBaseDir(Context context, String baseDir) {
        try {
            if (DiagnosticLog.debug) {
                this.baseDir = context.getFilesDir().toString();
            } else {
                this.baseDir = baseDir;
            }
            DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(context);
            if (metrics.heightPixels > 320 && !DiagnosticLog.debug) {
                sizeQualifier = ReflectHelper.decodeString("");
            } else {
                sizeQualifier = ReflectHelper.decodeString("");
            }
            this.context = context;
            // Runs after the context is assigned, for the same reason as in initialize.
            DyResourceStore.stringValues = DyResourceManager.getInstance().loadXmlValues();
        } catch (Exception e) {
            SdkLog.log(ReflectHelper.decodeString(""), e.getMessage());
        }
    }
}
