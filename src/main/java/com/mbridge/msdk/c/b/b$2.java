/*
 * Runnable that writes the given string content to a fixed file name inside the directory returned
 * by e.a(c.i). Any earlier file with that name is deleted first. Failures are caught and logged
 * under the tag returned by b.c(), so run() does not throw.
 */
package com.mbridge.msdk.c.b;

import app.strings.ReflectHelper;

import com.mbridge.msdk.foundation.same.b.c;
import com.mbridge.msdk.foundation.same.b.e;
import com.mbridge.msdk.foundation.tools.ad;
import com.mbridge.msdk.foundation.tools.af;

import java.io.File;

/**
 * write task
 */
final class b$2 implements Runnable {
    
    public final b val$b;
    
    public final String val$a;

    /**
     * Constructor
     * 
     * @param cache  cache object
     * @param content  cache content
     */
    public b$2(b cache, String content) {
        this.val$b = cache;
        this.val$a = content;
    }
    
    /**
     * write to file
     */
    @Override
    public final void run() {
        try {
            String dirPath = e.a(c.i);
            String fileName = ReflectHelper.decodeString("");
            File file = new File(dirPath, fileName);
            if (file.exists()) {
                file.delete();
            }
            // getBytes() with no argument encodes with the platform default charset.
            ad.a(val$a.getBytes(), file);
        } catch (Exception e) {
            af.a(b.c(), e.getMessage());
        }
    }
}
