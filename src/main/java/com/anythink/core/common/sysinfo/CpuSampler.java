/*
 * Estimates this process's CPU use as a percentage. It reads one line of a per-process file and
 * compares its tick total with the total from the previous call, over the uptime elapsed since
 * then. The previous totals live in static fields shared by every call.
 */
package com.anythink.core.common.sysinfo;

import android.os.SystemClock;

import app.strings.ReflectHelper;

import com.anythink.core.common.util.CodecUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * CPU 使用率采样器
 */
public final class CpuSampler {

    /**
     * 采样时读取的当前进程文件，路径由解码字符串和进程 ID 拼接而成。
     */
    private static final File processFile = new File(
            CodecUtils.decode(ReflectHelper.decodeString("")) +
            android.os.Process.myPid()
            + CodecUtils.decode(ReflectHelper.decodeString("")));

    private static final int MAX_PERCENT = 100;
    private static long lastCpuTicks = 0;
    /**
     * Starting at 0 ticks and at the process start time makes the first sample an average over the
     * whole process lifetime.
     */
    private static long lastSampleTime = android.os.Process.getStartUptimeMillis();

    /**
     * 采样当前进程 CPU 使用率。
     *
     * @return CPU 使用率（百分比），失败时返回 0
     */
    public static int sample() {
        int cpu = 0;
        FileInputStream fileStream = null;
        InputStreamReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileStream = new FileInputStream(processFile);
            fileReader = new InputStreamReader(fileStream);
            bufferedReader = new BufferedReader(fileReader);
            final String line = bufferedReader.readLine();
            final String[] cols = line.split(" ");
            // Columns 13 and 14 (zero-based) of the space-split line are summed. A short line
            // throws, and the method returns 0 without updating the saved state.
            final long cpuTicks = Long.parseLong(cols[13]) + Long.parseLong(cols[14]);
            final long diff = cpuTicks - lastCpuTicks;
            final long now = SystemClock.uptimeMillis();
            // This is the elapsed uptime in hundredths of a second: 5000 ms gives 500.
            final float elapsedMs = (now - lastSampleTime) / 1000F * 100;
            lastCpuTicks = cpuTicks;
            lastSampleTime = now;
            // 简单计算，未考虑各个状态加权。
            cpu = Math.min(MAX_PERCENT, (int) ((diff / elapsedMs) * 100 / Runtime.getRuntime().availableProcessors()));
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (fileReader != null) {
                    fileReader.close();
                }
                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (Throwable ignored) {
            }
        }
        return cpu;
    }
}
