package com.ralnevan.insight.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralnevan.insight.Npth;
import com.ralnevan.insight.filestore.PathUtils;
import com.ralnevan.insight.upload.CrashFileWriter;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JavaCrashHandlerTest {
    // The SDK's init installs its handler: an uncaught exception is written to a crash file, reported by the SDK's Java
    // crash reporter and passed on to the handler before it; with no server a send fails and the saved report stays.
    @Test
    public void uncaughtExceptionIsWrittenToCrashFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passedOn[0] = error);
        try {
            Npth.init(context);
            assertSame(JavaCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            IllegalStateException crash = new IllegalStateException("disk full");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), crash);

            assertSame(crash, passedOn[0]);
            File crashFile = findFileContaining(PathUtils.getFilesRootDir(context), "disk full");
            assertTrue(crashFile != null && JavaCrashHandler.getInstance().hasCustomKey(crashFile.getName()));

            File root = PathUtils.getFilesRootDir(context);
            int before = root.list().length;
            CrashFileWriter.getInstance().saveCrash(new JSONObject().put("message", "kept"));
            assertEquals(before + 1, root.list().length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    private static File findFileContaining(File dir, String text) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            File found = file.isDirectory() ? findFileContaining(file, text)
                    : new String(Files.readAllBytes(file.toPath())).contains(text) ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
