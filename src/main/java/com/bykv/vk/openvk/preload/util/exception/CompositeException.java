/*
 * Bundles several throwables into one checked exception. Its stack trace is built from every
 * throwable in the list and every cause under each, in list order.
 */
package com.bykv.vk.openvk.preload.util.exception;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public final class CompositeException extends Exception{
    /**
     * The caller's list is stored as is, not copied.
     */
    private List<Throwable> exceptions;

    public CompositeException(List<Throwable> exceptions)
    {
        super();
        this.exceptions = exceptions;
        // An empty list leaves the stack trace recorded by super() untouched.
        if(exceptions.isEmpty()){
            return;
        }
        List<StackTraceElement> list = new ArrayList<>();
        for(Throwable throwable : exceptions)
        {
            collectStackTrace(throwable, list);
        }
        setStackTrace(list.toArray(new StackTraceElement[list.size()]));
    }

    // Flattens the stack traces of the throwable and all its causes; the first frame of each carries its message
    private static void collectStackTrace(Throwable throwable, List<StackTraceElement>list)
    {
        while(throwable != null)
        {
            StackTraceElement stackTrace[] = throwable.getStackTrace();
            int j = stackTrace.length;
            for(int i = 0; i < j; i++)
            {
                StackTraceElement element = stackTrace[i];
                // Rewriting the class name of frame zero is how the message gets into printed
                // output. A throwable with an empty trace adds no frames, so its message is
                // dropped.
                if(i == 0)
                {
                    String s = throwable.getMessage();
                    if(s == null)
                        s = "";
                    list.add(new StackTraceElement(ReflectHelper.decodeString("") + s + "\n\t" + element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber()));
                } else
                {
                    list.add(element);
                }
            }

            throwable = throwable.getCause();
        }
    }
}
