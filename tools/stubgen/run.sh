#!/usr/bin/env bash
# Generates stand-ins for the SDK-internal classes that the Java files under PATH... (relative to src/main/java) miss.
# Usage from the project root, after one `mvn -o compile`: tools/stubgen/run.sh com/anythink [rounds]
# Output: target/stubgen/stubs (stand-ins, not compiled by the build), target/stubgen/diag.txt (the errors left).
set -eu
p=${1:-com/anythink}; rounds=${2:-6}
mkdir -p target/stubgen/stubs
[ -f target/cp.txt ] || mvn -B -ntp -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
[ -f target/stubgen/platform_methods.txt ] || for c in android.view.View android.view.ViewGroup android.widget.AbsoluteLayout android.webkit.WebView android.widget.FrameLayout android.widget.LinearLayout android.widget.RelativeLayout android.widget.ImageView android.widget.TextView android.app.Dialog android.content.BroadcastReceiver java.lang.Object; do javap -protected -cp "$(tr : "\n" < target/cp.txt | grep android-all | head -1)" $c | grep -oE " [a-zA-Z_]+\(" | tr -d " (" | sort -u; done | sort -u > target/stubgen/platform_methods.txt
find src/main/java/$p -name '*.java' ! -name '*.[0-9]*.java' > target/stubgen/files.txt
diag() {
  java --add-exports jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED --add-opens jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED \
       --add-opens jdk.compiler/com.sun.tools.javac.api=ALL-UNNAMED tools/stubgen/Diag.java \
       "target/classes:$(cat target/cp.txt)" "stubs:target/stubgen/stubs:target/generated-sources/r:src/main/java" target/stubgen/files.txt
}
diag > target/stubgen/diag.txt
for i in $(seq "$rounds"); do
  python3 tools/stubgen/gen.py target/stubgen/diag.txt
  diag > target/stubgen/diag.txt
  echo "round $i: $(wc -l < target/stubgen/diag.txt) errors left"
done
