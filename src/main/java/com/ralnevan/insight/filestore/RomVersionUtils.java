package com.ralnevan.insight.filestore;

import app.log.TextBuilders;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import app.text.CommonUtils;

import static app.strings.ReflectHelper.decodeString;

/**
 * Provides utility methods for determining Android ROM version information across different device types.
 * Checks several vendor-specific sources in turn and falls back to Build.DISPLAY.
 */
public class RomVersionUtils {

    private static final CharSequence keyword = decodeString("");
    private static final CharSequence displayKeyword = decodeString("");
    private static final CharSequence propKeyword = decodeString("");

    /**
     * Determines the appropriate ROM version string based on device characteristics.
     * Tries each vendor-specific source in order and uses the first that applies.
     *
     * @return A descriptive ROM version string, Build.DISPLAY if no other source applies
     */
    public static String getRomVersion() {
        if (SystemInfoUtils.isClassAvailable()) {
            return getIncrementalVersion();
        } else if (SystemInfoUtils.isTestBuild()) {
            return getDisplayIfKeyword();
        } else if (isManufacturerKeyword()) {
            return getManufacturerVersion();
        } else {
            String systemProp = getHostVersion();
            if (!TextUtils.isEmpty(systemProp)) {
                return systemProp;
            }
            if (hasPropKeyword()) {
                return getCompositeProp();
            } else if (hasDisplayKeyword()) {
                return getDisplayWithProp();
            } else if (isSpecialBrand()) {
                return getCommandVersion();
            } else {
                String propVersion = getPropVersion();
                if (!TextUtils.isEmpty(propVersion)) {
                    return propVersion;
                } else {
                    return Build.DISPLAY;
                }
            }
        }
    }

    /**
     * Executes a command and reads the first line of its output.
     *
     * @param cmd The command argument
     * @return The first output line, or empty string if the command failed
     */
    private static String readCommandOutput(String cmd) {
        String result = "";

        BufferedReader input = null;
        try {
            Process ps;
            ps = Runtime.getRuntime().exec(decodeString("") + cmd);
            input = new BufferedReader(new InputStreamReader(ps.getInputStream()), 1024);
            result = input.readLine();
            ps.destroy();
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(input);
        }

        return result;
    }

    /**
     * Gets ROM version information from command output and Build.DISPLAY.
     *
     * @return A composite ROM version string
     */
    public static String getCommandVersion() {
        StringBuilder sb = new StringBuilder();
        TextBuilders.newBuilder(sb, readCommandOutput(decodeString("")), "");
        sb.append(Build.DISPLAY);
        return sb.toString();
    }

    /**
     * Checks whether manufacturer plus brand contains one of two keywords.
     *
     * @return true if either keyword is found, false otherwise
     */
    public static boolean isSpecialBrand() {
        String key = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        key = key.toLowerCase(Locale.getDefault());
        return key.contains(decodeString("")) || key.contains(decodeString(""));
    }

    /**
     * Joins the output of two commands with a separator.
     *
     * @return Combined version string
     */
    public static String getCompositeProp() {
        String value = readCommandOutput(decodeString(""));
        return value + decodeString("") + readCommandOutput(decodeString(""));
    }

    /**
     * Checks if a command's output contains the property keyword.
     *
     * @return true if the keyword is found, false otherwise
     */
    public static boolean hasPropKeyword() {
        String value = readCommandOutput(decodeString(""));
        return !TextUtils.isEmpty(value) && value.toLowerCase(
                Locale.getDefault()).contains(propKeyword);
    }

    /**
     * Checks if Build.DISPLAY contains the display keyword.
     *
     * @return true if the keyword is found, false otherwise
     */
    public static boolean hasDisplayKeyword() {
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase(
                Locale.getDefault()).contains(displayKeyword);
    }

    /**
     * Gets ROM version by combining Build.DISPLAY with a command's output.
     *
     * @return Combined version string
     */
    public static String getDisplayWithProp() {
        String value = Build.DISPLAY;
        value += decodeString("");
        value += readCommandOutput(decodeString(""));
        return value;
    }

    /**
     * Gets version information when the checked property has a value.
     *
     * @return Formatted version string, or empty string if the property is empty
     */
    public static String getPropVersion() {
        if (hasPropValue()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(""));
            TextBuilders.newBuilder(sb, readCommandOutput(decodeString("")), "");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    /**
     * Checks whether a command's output is non-empty.
     *
     * @return true if the output is not empty
     */
    public static boolean hasPropValue() {
        String value = readCommandOutput(decodeString(""));
        return !TextUtils.isEmpty(value);
    }

    /**
     * Gets incremental version information for supported devices.
     *
     * @return Formatted version string including incremental version, or empty string
     */
    public static String getIncrementalVersion() {
        if (SystemInfoUtils.isClassAvailable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(""));
            TextBuilders.newBuilder(sb, readCommandOutput(decodeString("")), "");
            sb.append(Build.VERSION.INCREMENTAL);
            return sb.toString();
        }
        return "";
    }

    /**
     * Gets version information from a system property when it contains a keyword.
     *
     * @return Formatted version string, or empty string
     */
    public static String getHostVersion() {
        String prop = SystemInfoUtils.getSystemProp();

        if (prop != null && prop.toLowerCase(Locale.getDefault()).contains(decodeString(""))) {
            StringBuilder sb = CommonUtils.newStringBuilder(prop);
            sb.append(decodeString(""));
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }

    /**
     * Gets Build.DISPLAY if it contains a keyword.
     *
     * @return Display property value if keyword is present, empty string otherwise
     */
    public static String getDisplayIfKeyword() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase(Locale.getDefault()).contains(decodeString(""))) {
            return display;
        }
        return "";
    }

    /**
     * Checks if the device manufacturer contains a keyword.
     *
     * @return true if manufacturer contains the keyword, false otherwise
     */
    public static boolean isManufacturerKeyword() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(decodeString(""));
        }
        return false;
    }

    /**
     * Gets manufacturer-specific version information.
     *
     * @return Formatted version string, or empty string
     */
    public static String getManufacturerVersion() {
        if (isManufacturerKeyword()) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(""));
            TextBuilders.newBuilder(sb, readCommandOutput(decodeString("")), "");
            sb.append(Build.DISPLAY);
            return sb.toString();
        }
        return "";
    }
}
