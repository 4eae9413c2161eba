#!/usr/bin/env bash
# Generates stand-ins for the SDK-internal classes that the Java files under PATH... (relative to src/main/java) miss.
# Prefix-parametrized variant (STUB_PREFIX, default from the paths). Usage from the project root, after one `mvn -o compile`: tools/stubgen/sdk/run.sh 'com/anythink [more paths]' [rounds]
# Output: target/stubgen/stubs (stand-ins, not compiled by the build), target/stubgen/diag.txt (the errors left).
set -eu
p=${1:-com/anythink}; rounds=${2:-6}
export STUB_PREFIX=${STUB_PREFIX:-$(for x in $p; do printf '%s.,' "${x//\//.}"; done | sed 's/,$//')}
mkdir -p target/stubgen/stubs
[ -f target/cp.txt ] || mvn -B -ntp -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
find $(for x in $p; do echo src/main/java/$x; done) -name '*.java' ! -name '*.[0-9]*.java' > target/stubgen/files.txt
diag() {
  java --add-exports jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED --add-opens jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED \
       --add-opens jdk.compiler/com.sun.tools.javac.api=ALL-UNNAMED tools/stubgen/Diag.java \
       "target/classes:$(cat target/cp.txt)" "stubs:target/stubgen/stubs:target/generated-sources/r:src/main/java" target/stubgen/files.txt
}
diag > target/stubgen/diag.txt
for i in $(seq "$rounds"); do
  python3 tools/stubgen/sdk/gen.py target/stubgen/diag.txt
  diag > target/stubgen/diag.txt
  echo "round $i: $(wc -l < target/stubgen/diag.txt) errors left"
done
