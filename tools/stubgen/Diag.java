import javax.tools.*;
import java.util.*;
import java.io.*;
import java.nio.file.*;

public class Diag {
    static String fmt(Object d) {
        try {
            if (d.getClass().getName().contains("Unwrapper")) { java.lang.reflect.Field f = d.getClass().getDeclaredField("d"); f.setAccessible(true); d = f.get(d); }
            Object[] args = (Object[]) d.getClass().getMethod("getArgs").invoke(d);
            StringBuilder sb = new StringBuilder();
            for (Object o : args) {
                if (sb.length() > 0) sb.append(" | ");
                if (o != null && o.getClass().getName().contains("JCDiagnostic")) {
                    sb.append("(").append(o.getClass().getMethod("getCode").invoke(o)).append(": ").append(fmt(o)).append(")");
                } else sb.append(String.valueOf(o).replace("\n", " "));
            }
            return sb.toString();
        } catch (Exception e) { return "ERR " + e; }
    }
    public static void main(String[] a) throws Exception {
        // a[0]=classpath a[1]=sourcepath a[2]=file listing sources
        JavaCompiler c = ToolProvider.getSystemJavaCompiler();
        List<String> files = Files.readAllLines(Paths.get(a[2]));
        DiagnosticListener<JavaFileObject> dl = d -> {
            if (d.getKind() != Diagnostic.Kind.ERROR) return;
            String src = d.getSource() == null ? "-" : d.getSource().toUri().getPath();
            System.out.println(src + "\t" + d.getLineNumber() + "\t" + d.getColumnNumber() + "\t" + d.getCode() + "\t" + fmt(d));
        };
        StandardJavaFileManager fm = c.getStandardFileManager(null, null, null);
        Path out = Files.createTempDirectory("diag");
        List<String> opts = Arrays.asList("-XDrawDiagnostics", "-nowarn", "-proc:none", "-Xmaxerrs", "1000000", "-d", out.toString(), "-cp", a[0], "-sourcepath", a[1], "-encoding", "UTF-8");
        c.getTask(new StringWriter(), fm, dl, opts, null, fm.getJavaFileObjectsFromStrings(files)).call();
    }
}
