/*
 * Classifies throwables as network failures by their type and keeps a static set of names filled
 * once when the class is initialised. isNetworkError tests only the throwable's own type, never
 * its cause chain, so a network exception wrapped in another exception is not recognised.
 * getErrorNames hands out the shared set itself, which the class never alters after the static
 * initializer.
 */
package com.ralnevan.insight.filestore;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import app.strings.ReflectHelper;

public final class NetworkErrors {
    /**
     * A plain HashSet with no synchronisation; it holds at most 33 entries, fewer if decoded names
     * coincide.
     */
    private static final Set<String> errorNames = new HashSet<>();

    public NetworkErrors() {
    }

    /**
     * Returns the live set, not a copy or an unmodifiable view, so changes made by a caller are
     * seen by every other caller.
     */
    public static Set<String> getErrorNames() {
        return errorNames;
    }

    /**
     * A null error counts as a network error and returns true. Any other type not listed below
     * returns false, including a plain IOException.
     */
    public static boolean isNetworkError(Throwable error) {
        if (error == null) {
            return true;
        } else {
            try {
                // Any Throwable raised while testing the types is printed and yields false.
                if (error instanceof ConnectTimeoutException) {
                    return true;
                } else if (error instanceof SocketTimeoutException) {
                    return true;
                } else if (error instanceof BindException) {
                    return true;
                } else if (error instanceof ConnectException) {
                    return true;
                } else if (error instanceof NoRouteToHostException) {
                    return true;
                } else if (error instanceof PortUnreachableException) {
                    return true;
                } else if (error instanceof SocketException) {
                    // BindException, ConnectException, NoRouteToHostException and
                    // PortUnreachableException extend SocketException, so this branch would match
                    // them too; the earlier checks do not change the result.
                    return true;
                } else if (error instanceof UnknownHostException) {
                    return true;
                } else if (error instanceof ProtocolException) {
                    return true;
                } else {
                    // SSLException also covers its subclasses, such as handshake failures.
                    return error instanceof SSLException;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    static {
        // Each entry is decoded at class initialisation, so the set is complete before
        // getErrorNames can first be called.
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
        errorNames.add(ReflectHelper.decodeString(""));
    }
}
