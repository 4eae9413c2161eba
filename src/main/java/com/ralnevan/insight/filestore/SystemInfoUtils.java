/*
 * Probes device and build facts: a system property read by running a command, vendor checks on
 * that property and on the Build fields, whether a class can be loaded, whether the build looks
 * like a test build, and the CPU core count. getCoreCount tries two files, then a count of
 * directory entries, then Runtime.availableProcessors, then 1, and caches the first positive
 * answer. Class availability is checked once and stored in CrashTransport.available.
 */
package com.ralnevan.insight.filestore;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.ReflectHelper;

import com.ralnevan.insight.upload.CrashTransport;

public class SystemInfoUtils {

    /**
     * matches() requires the whole line to fit this pattern, and group 1 is the part parsed by
     * parseVersionNumber.
     */
    private static final Pattern versionPattern =
            Pattern.compile(ReflectHelper.decodeString(""));
    /**
     * Set after the first isClassAvailable attempt whether it succeeds or fails.
     */
    private static boolean checked;
    /**
     * Holds -1 until getCoreCount stores a positive count.
     */
    private static int cachedCores = -1;

    public static String getSystemProp() {
        return execReadLine(ReflectHelper.decodeString(""));
    }

    /**
     * A null or empty argument is replaced by the command output. The value is lowercased with the
     * default locale and tested against a decoded prefix; if that fails, the Build fields decide.
     */
    public static boolean isVendor(String prop) {
        if (TextUtils.isEmpty(prop)) {
            prop = getSystemProp();
        }
        if (!TextUtils.isEmpty(prop)
                && prop.toLowerCase(Locale.getDefault()).startsWith(ReflectHelper.decodeString(""))) {
            return true;
        }
        return isKnownVendor();
    }

    /**
     * Runs a decoded command prefix followed by propKey and returns the first output line. If the
     * read fails, it returns the line read so far, which is null when the failure comes before
     * readLine.
     */
    private static String execReadLine(String propKey) {
        BufferedReader reader = null;
        String line = null;
        try {
            Process process = Runtime.getRuntime().exec(
                    ReflectHelper.decodeString("") + propKey);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (Throwable t) {
            IoUtils.closeQuietly(reader);
            return line;
        }
        IoUtils.closeQuietly(reader);
        return line;
    }

    /**
     * The manufacturer is checked only when the brand is empty or does not start with the decoded
     * prefix.
     */
    public static boolean isKnownVendor() {
        boolean known = false;
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)
                    && brand.toLowerCase(Locale.getDefault())
                    .startsWith(ReflectHelper.decodeString(""))) {
                known = true;
            } else {
                String mfr = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(mfr)
                        && mfr.toLowerCase(Locale.getDefault())
                        .startsWith(ReflectHelper.decodeString(""))) {
                    known = true;
                }
            }
        } catch (Throwable ignored) {
        }
        return known;
    }

    /**
     * Returns -1 when the file is missing or empty, or when its first line does not match
     * versionPattern.
     */
    private static int readCpuFileValue(String filePath) {
        BufferedReader reader = null;
        int result = -1;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            reader = new BufferedReader(new InputStreamReader(fis));
            String line = reader.readLine();
            if (line != null) {
                result = parseVersionNumber(line);
            }
        } catch (Throwable t) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * After the first check, later calls just return CrashTransport.available. On failure this
     * method never sets that field, so its value then depends on other code.
     */
    public static boolean isClassAvailable() {
        if (!checked) {
            try {
                Class.forName(ReflectHelper.decodeString(""));
                CrashTransport.available = true;
                checked = true;
                return true;
            } catch (Exception e) {
                checked = true;
            }
        }
        return CrashTransport.available;
    }

    // Returns the first captured number plus one, or -1
    private static int parseVersionNumber(String line) {
        Matcher matcher = versionPattern.matcher(line);
        if (matcher.matches()) {
            String num = matcher.group(1);
            try {
                // For example, a captured "7" returns 8, while a group too large for int throws
                // NumberFormatException and gives -1.
                return Integer.parseInt(num) + 1;
            } catch (NumberFormatException nfe) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * True when Build.DISPLAY contains one decoded marker or Build.USER equals another.
     */
    public static boolean isTestBuild() {
        return Build.DISPLAY.contains(ReflectHelper.decodeString("")) || Build.USER.equals(ReflectHelper.decodeString(""));
    }

    public static int getCoreCount() {
        if (cachedCores > 0) {
            return cachedCores;
        }

        int cores = readCpuFileValue(ReflectHelper.decodeString(""));
        // Each fallback runs only when the previous source gave 0 or less.
        if (cores <= 0) {
            cores = readCpuFileValue(ReflectHelper.decodeString(""));
        }
        if (cores <= 0) {
            cores = countCpuDirs(ReflectHelper.decodeString(""));
        }
        if (cores <= 0) {
            cores = Runtime.getRuntime().availableProcessors();
        }
        // This floor guarantees a result of at least 1, so the cached value is always positive and
        // later calls return it without probing again.
        if (cores <= 0) {
            cores = 1;
        }

        cachedCores = cores;
        return cores;
    }

    /**
     * Counts the directory entries whose names fully match a decoded pattern. It returns -1 when
     * nothing matches, when the directory cannot be listed, or when anything fails.
     */
    private static int countCpuDirs(String path) {
        try {
            File cpuDir = new File(path);
            File[] cpuFiles = cpuDir.listFiles(new FilenameFilter() {
                // A new filter is created on each call, so the pattern is compiled once per call
                // and then reused for every entry.
                private final Pattern cpuPattern = Pattern.compile(ReflectHelper.decodeString(""));

                @Override
                public boolean accept(File dir, String name) {
                    return cpuPattern.matcher(name).matches();
                }
            });

            if (cpuFiles != null && cpuFiles.length > 0) {
                return cpuFiles.length;
            }
        } catch (Throwable t) {
        }
        return -1;
    }
}
