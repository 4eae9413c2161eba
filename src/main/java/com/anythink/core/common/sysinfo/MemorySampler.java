/*
 * Reads memory figures. Total and available values come from fixed lines of a text file whose path
 * is decoded at call time, and the Java heap figure comes from Runtime.totalMemory. Each public
 * reader returns 0 instead of throwing.
 */
package com.anythink.core.common.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.strings.ReflectHelper;

import com.anythink.core.common.util.CodecUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 内存信息采样器
 */
public final class MemorySampler {

    /**
     * 物理内存总量（单位：MB）。
     *
     * @return 物理内存总量（单位：MB）
     */
    public static int getTotalMemoryMb() {
        // The total comes from the first line of the file.
        return readInfoLine(1);
    }

    /**
     * 读取文件指定行第二列的数值并换算为 MB，失败时返回 0
     */
    private static int readInfoLine(int lineIndex) {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(CodecUtils.decode(ReflectHelper.decodeString("")));
            br = new BufferedReader(fr, 8192);
            String line = "";
            // lineIndex counts from 1. If the file has fewer lines, line becomes null and the
            // split throws, so the result is 0. A lineIndex of 0 leaves the empty string, whose
            // split has no second column, which also gives 0.
            for (int i = 0; i < lineIndex; i++) {
                line = br.readLine();
            }
            String[] arrayOfString = line.split(ReflectHelper.decodeString(""));
            // The second column is divided by 1024 once, so 8,000,000 becomes 7812.
            return (int) (Long.valueOf(arrayOfString[1]) / 1024);
        } catch (Throwable e) {
            return 0;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 当前进程 Java 堆已分配的内存（单位：MB）。
     * <p>
     * 通过 {@link Runtime#totalMemory()} 获取。
     * </p>
     *
     * @param am {@link ActivityManager} 实例
     * @return 当前进程 Java 堆已分配的内存（单位：MB），失败时返回 0
     */
    public static int getJavaHeapUsedMb(ActivityManager am) {
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Heap bytes are divided by 1024 twice, so 50,331,648 bytes gives 48. A null am makes
            // getMemoryInfo throw, giving 0.
            return (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 通过 ActivityManager 获取应用内存类配置（单位：MB）。
     * <p>
     * 开启 largeHeap 时返回大内存类配置，否则返回普通内存类配置。
     * </p>
     *
     * @param context {@link Context} 实例
     * @param am      {@link ActivityManager} 实例
     * @return 内存类配置（单位：MB）
     */
    private static int getMemoryClassMb(Context context, ActivityManager am) {
        int classMemoryMb = am.getMemoryClass();
        boolean inLargeHeap = (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) == ApplicationInfo.FLAG_LARGE_HEAP;
        if (inLargeHeap) {
            classMemoryMb = am.getLargeMemoryClass();
        }
        return classMemoryMb;
    }

    public static int getAvailableMemoryMb() {
        // The available figure comes from the third line of the same file.
        return readInfoLine(3);
    }
}
