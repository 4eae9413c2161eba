/*
 * Replaces the main looper's message logging Printer with a PrinterDispatcher that fans each
 * logged line out to several Printers. install keeps any Printer already set, read reflectively,
 * as the first entry, so existing logging still gets every line. addPrinter only queues Printers
 * in pending; the dispatcher moves them into the active list on the next line that begins with
 * '>', and removals queued in removed are applied after a line that begins with '<'. install must
 * run before addPrinter, since addPrinter uses the dispatcher it creates.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/**
 * Installs a custom Printer on the main looper to observe dispatch callbacks.
 */
public final class MainLooperHook {

    /**
     * Guards install so the looper's Printer is replaced only once.
     */
    private static boolean installed;
    private static PrinterDispatcher dispatcher;
    private static Printer originalPrinter;
    private static MainLooperHook.CostListener costListener;

    private static int maxSize = 5;


    public static void install() {
        if (installed) {
            return;
        }

        installed = true;

        dispatcher = new PrinterDispatcher();
        // Returns null when reflection fails, in which case only added Printers receive lines.
        originalPrinter = findOriginalPrinter();
        if (originalPrinter != null) {
            dispatcher.printers.add(originalPrinter);
        }

        Looper.getMainLooper().setMessageLogging(dispatcher);
    }

    /**
     * Null and duplicate pending Printers are ignored; the Printer becomes active only with the
     * next dispatch start line.
     */
    public static void addPrinter(Printer printer) {
        if (printer == null) {
            return;
        }
        if (dispatcher.pending.contains(printer)) {
            return;
        }
        dispatcher.pending.add(printer);
        dispatcher.starting = true;
    }

    public static CostListener getCostListener() {
        return costListener;
    }

    public static int getMaxSize() {
        return maxSize;
    }


    private static Printer findOriginalPrinter() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Field field = cls.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            return null;
        }
    }

    public interface CostListener {
        void onDispatch(long dispatchTime);
    }

    /**
     * Internal Printer implementation that fan outs to all listeners.
     */
    public static class PrinterDispatcher implements Printer {
        public List<Printer> printers = new ArrayList<>();
        public List<Printer> removed = new ArrayList<>();
        public List<Printer> pending = new ArrayList<>();

        public boolean finishing = false;
        public boolean starting = false;

        /**
         * The main Looper logs a line starting with '>' before each message and one starting with
         * '<' after it, which marks the points where the lists change.
         */
        @Override
        public void println(String x) {
            if (TextUtils.isEmpty(x)) {
                return;
            }
            long dispatchStart = 0L;
            if (getCostListener() != null) {
                dispatchStart = System.currentTimeMillis();
            }

            // Changing printers only here means a Printer that calls addPrinter from its own
            // println touches pending, not the list being iterated.
            if (x.charAt(0) == '>' && starting) {
                // dispatchStart
                for (Printer printer : pending) {
                    if (!printers.contains(printer)) {
                        printers.add(printer);
                    }
                }
                pending.clear();
                starting = false;
            }
            if (printers.size() > getMaxSize()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            for (Printer printer : printers) {
                if (printer == null) {
                    continue;
                }
                printer.println(x);
            }

            // Removals wait until after the fan-out of a dispatch end line, when no iteration over
            // printers is running.
            if (x.charAt(0) == '<' && finishing) {
                // dispatchEnd
                for (Printer printer : removed) {
                    printers.remove(printer);
                    pending.remove(printer);
                }
                removed.clear();
                finishing = false;
            }
            // When a CostListener is set, it receives the wall-clock milliseconds spent handling
            // this one line.
            if (getCostListener() != null && dispatchStart > 0) {
                getCostListener().onDispatch(
                        System.currentTimeMillis() - dispatchStart);
            }
        }
    }


}
