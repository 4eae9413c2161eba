/*
 * Runs a chain of device checks and reports whether any of them fires. isRooted tries file-path
 * lists, two command outputs parsed line by line, the build tags, a two-argument command whose
 * mere output counts, and RootBeer's native path check, then a final file test. It returns true at
 * the first hit, so later probes run only when every earlier one misses. isSuspiciousBuild tests
 * values fetched through rZnThwbhzn and, failing those, pipes commands into a process and searches
 * its output. isVpnConnected asks ConnectivityManager for a VPN transport from API 23 on, and
 * scans network interface names below that; the three static methods share no state.
 */
package device.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.appevents.bHNnsrMrYxwzcvhZkZ_2;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import Constants.PathChecker;
import Constants.RootPaths;

import app.strings.ReflectHelper;

import app.text.KeyBuilder;
import app.logging.BuilderHelper;

public final class RootDetector {
    public static boolean isRooted(Context c) {
        PathChecker checker = new PathChecker(c);
        List<String> rootPathsOneList = Arrays.asList(Constants.RootPaths.PATHS_ONE);
        // A new ArrayList copies the fixed-size Arrays.asList view, so anyFileExists receives an
        // ordinary modifiable list.
        if (checker.anyFileExists(new ArrayList<>(rootPathsOneList))) return true;
        rootPathsOneList = Arrays.asList(Constants.RootPaths.PATHS_TWO);
        if (checker.anyFileExists(new ArrayList<>(rootPathsOneList))) return true;
        if (checker.fileExists(ReflectHelper.decodeString(""))) return true;
        HashMap<String, String> apps = new HashMap<>();
        // putDecoded is also handed the map, and its result becomes the key, so it runs before the
        // outer put stores the decoded value under that key.
        apps.put(KeyBuilder.putDecoded("", apps, ReflectHelper.decodeString(""), ""), ReflectHelper.decodeString(""));
        // First command: look for lines that hold a known key together with its expected value
        String[] appNameList;
        try {
            Process process = Runtime.getRuntime().exec(ReflectHelper.decodeString(""));
            InputStream ins = process.getInputStream();
            if (ins != null) {
                // Scanner.next() returns only the text up to the first decoded delimiter, which is
                // then split on newlines; empty output throws NoSuchElementException, which the
                // catch below turns into a null list.
                appNameList = new Scanner(ins).useDelimiter(ReflectHelper.decodeString("")).next().split("\n");
            } else {
                appNameList = null;
            }
        } catch (IOException | NoSuchElementException ignored) {
            // The stack trace is printed only when debugLevel is above zero; either way a failed
            // command just leaves the list null, so this stage counts as a miss.
            if (DebugLog.Logger.debugLevel > 0) {
                ignored.printStackTrace();
            }
            appNameList = null;
        }
        boolean bool = false;
        if (appNameList == null) {
        } else {
            // A line is a hit only when it contains both a map key and that key's value as wrapped
            // by appendStringPair; there is no break, so every matching line is logged before the
            // result is used.
            for (String str : appNameList) {
                for (String name : apps.keySet()) {
                    if (!str.contains(name)) continue;
                    String origin = apps.get(name);
                    String originPackage = Keys.TextBuilders.appendStringPair("", new StringBuilder(), origin, "");
                    if (str.contains(originPackage)) {
                        String infoFound = Keys.TextBuilders.newBuilder(name)
                                .append(ReflectHelper.decodeString("")).append(originPackage)
                                .append(ReflectHelper.decodeString(""))
                                .toString();
                        DebugLog.Logger.logFound(infoFound);
                        bool = true;
                    }
                }
            }
        }
        if (bool) return true;
        // Second command: split each line into fields and check the flags of the listed entries
        try {
            Process process = Runtime.getRuntime().exec(ReflectHelper.decodeString(""));
            InputStream ins = process.getInputStream();
            if (ins != null) {
                appNameList = new Scanner(ins).useDelimiter(ReflectHelper.decodeString("")).next().split("\n");
            } else {
                appNameList = null;
            }
        } catch (IOException | NoSuchElementException ignored) {
            if (DebugLog.Logger.debugLevel > 0) {
                ignored.printStackTrace();
            }
            appNameList = null;
        }
        boolean foundDeviceName = false;
        if (appNameList == null) {
        } else {
            // The SDK level picks the column layout: above 23 a line needs six fields, with the
            // name at index 2 and the flags at index 5; at 23 or below it needs four fields, using
            // indices 1 and 3. On API 30 the line "a b c d e f" gives name "c" and flags "f".
            final int v = Build.VERSION.SDK_INT;
            for (String str : appNameList) {
                String[] fields = str.split(" ");
                String deviceName;
                String deviceNumbers;

                // Lines too short for the chosen layout are logged and skipped, which keeps the
                // index reads below in bounds. split(" ") turns each extra space into an empty
                // field, so "a  b" yields three fields.
                if (v <= 23 && fields.length < 4 || v > 23 && fields.length < 6) {
                    String ignoreInfoFound = ReflectHelper.decodeString("") + str;
                    DebugLog.Logger.logMessage(ignoreInfoFound);
                } else {
                    if (v > 23) {
                        deviceName = fields[2];
                        deviceNumbers = fields[5];
                    } else {
                        deviceName = fields[1];
                        deviceNumbers = fields[3];
                    }
                    for (String name : RootPaths.DEVICE_NAMES) {
                        if (deviceName.equalsIgnoreCase(name)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                // Only above API 23, two decoded substrings are stripped from the
                                // flag field before it is split.
                                deviceNumbers = deviceNumbers.replace(ReflectHelper.decodeString(""), "").replace(ReflectHelper.decodeString(""), "");
                            }
                            for (String number : deviceNumbers.split(ReflectHelper.decodeString(""))) {
                                if (number.equalsIgnoreCase(ReflectHelper.decodeString(""))) {
                                    String infoFound = Keys.TextBuilders.newBuilder(name)
                                            .append(ReflectHelper.decodeString("")).append(str).toString();
                                    DebugLog.Logger.logFound(infoFound);
                                    foundDeviceName = true;
                                    // This break only leaves the loop over flag parts; the name
                                    // loop and the remaining lines continue, so later matches are
                                    // still logged.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (foundDeviceName) return true;
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains is called.
        if (tags != null && tags.contains(ReflectHelper.decodeString(""))) return true;
        // Any output from this command counts as a hit
        boolean b = false;
        Process su = null;
        try {
            // The first line of standard output alone decides the result. Any Throwable, such as
            // the IOException raised when the command cannot start, is swallowed and counts as a
            // miss, and finally destroys any process that was started.
            su = Runtime.getRuntime().exec(new String[]{ReflectHelper.decodeString(""), ReflectHelper.decodeString("")});
            BufferedReader in = new BufferedReader(new InputStreamReader(su.getInputStream()));
            if (in.readLine() != null) b = true;
        } catch (Throwable ignored) {
        } finally {
            if (su != null) su.destroy();
        }
        if (b) return true;
        boolean detectRootBeer = false;
        // Without the native library the check is only logged and skipped, and detectRootBeer
        // stays false.
        if (!RootBeerNative.libraryLoaded) {
            String errorMsg = ReflectHelper.decodeString("");
            DebugLog.Logger.logMessage(errorMsg);
        } else {
            // Native check over the known paths, each with a suffix appended
            String[] pathsList = RootPaths.rootBeerPaths();
            String[] checkPaths = new String[pathsList.length];
            for (int i = 0; i < pathsList.length; i++) {
                // Each known path gets a suffix from appendTwo before it goes to the native
                // checker.
                checkPaths[i] = BuilderHelper.appendTwo(new StringBuilder(), pathsList[i], "");
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(true);
                // Any positive count counts as detection. An UnsatisfiedLinkError from a missing
                // native symbol is swallowed, leaving the flag false.
                int result = rootBeerNative.checkForRoot(checkPaths);
                if (result > 0) {
                    detectRootBeer = true;
                }
            } catch (UnsatisfiedLinkError ignored) {
            }
        }
        if (detectRootBeer) return true;
        // When every earlier stage misses, the final single-file check's answer is the method's
        // result.
        return checker.fileExists(ReflectHelper.decodeString(""));
    }

    public static boolean isSuspiciousBuild() {
        boolean foundHint = false;
        // Because && binds tighter than ||, this is one equality test OR three separate "non-empty
        // AND lower-cased value contains a decoded string" tests. Each value is fetched again
        // after its emptiness test, and TextUtils.isEmpty keeps toLowerCase from running on null.
        if (ReflectHelper.decodeString("").equals(bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString(""))) || !TextUtils.isEmpty(bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString(""))) && bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")).toLowerCase().contains(ReflectHelper.decodeString("")) || !TextUtils.isEmpty(bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")))
                            && bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")).toLowerCase().contains(ReflectHelper.decodeString("")) || !TextUtils.isEmpty(bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")))
                    && bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")).toLowerCase().contains(ReflectHelper.decodeString("")))
                foundHint = true;
        else if (!TextUtils.isEmpty(bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")))
                && bHNnsrMrYxwzcvhZkZ_2.rZnThwbhzn(ReflectHelper.decodeString("")).contains(ReflectHelper.decodeString("")))
            foundHint = true;
        else {
            // Writes the commands to a process, then collects its standard output
            String[] s = new String[]{ReflectHelper.decodeString("")};
            // These are declared outside the try so that finally can close whatever was opened,
            // even if exec or a write fails partway.
            DataOutputStream outputStream = null;
            BufferedReader reader = null;
            BufferedReader errReader = null;
            Process process = null;
            StringBuilder log = null;
            try {
                process = Runtime.getRuntime().exec(ReflectHelper.decodeString(""));
                outputStream = new DataOutputStream(process.getOutputStream());
                // Each non-null command is written, then a newline, then a flush so the process
                // receives it at once; after the loop a decoded closing string is written before
                // waiting.
                for (String commands : s) {
                    if (commands != null) {
                        outputStream.write(commands.getBytes());
                        outputStream.writeBytes("\n");
                        outputStream.flush();
                    }
                }
                outputStream.writeBytes(ReflectHelper.decodeString(""));
                outputStream.flush();
                // waitFor blocks until the process exits; its stdout and stderr are read only
                // after that.
                process.waitFor();
                log = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String str = null;
                // Lines are appended with no separator, so "ab" followed by "cd" becomes "abcd",
                // and a search string can match across a former line break.
                while ((str = reader.readLine()) != null) {
                    log.append(str);
                }
                // stderr is read to its end and thrown away.
                while ((str = errReader.readLine()) != null) {
                }
                outputStream.close();
                reader.close();
                errReader.close();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) outputStream.close();
                    if (reader != null) reader.close();
                    if (errReader != null) errReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (process != null) process.destroy();
            }
            String log2 = null;
            // log stays null if anything failed before it was created; TextUtils.isEmpty(null) is
            // true, so the result is then false.
            if (log != null) log2 = log.toString();
            foundHint = !TextUtils.isEmpty(log2)
                    && (log2.toLowerCase().contains(ReflectHelper.decodeString(""))
                    || log2.toLowerCase().contains(ReflectHelper.decodeString("")));
        }
        return foundHint;
    }

    public static boolean isVpnConnected(Context c) {
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(ReflectHelper.decodeString(""));
            // A null capabilities result, as when there is no active network, makes the method
            // return false.
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // Transport 4 is NetworkCapabilities.TRANSPORT_VPN.
            return capabilities != null && capabilities.hasTransport(4);
        } else {
            try {
                Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
                if(niList != null) {
                    for (NetworkInterface intf : Collections.list(niList)) {
                        // Interfaces that are down or have no addresses are skipped, so only live
                        // interfaces are matched by name.
                        if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                        // An exact match of the interface name against either decoded string
                        // returns true at once.
                        if (ReflectHelper.decodeString("").equals(intf.getName())
                                || ReflectHelper.decodeString("").equals(intf.getName())){
                            return true;
                        }
                    }
                }
            } catch (Throwable t){
                t.printStackTrace();
            }
            // False covers both the case where no interface matched and the case where enumeration
            // threw.
            return false;
        }

    }

}
