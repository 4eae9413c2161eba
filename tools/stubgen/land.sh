#!/usr/bin/env bash
# Checks that the folders PATH... (relative to src/main/java; a folder's own files only) compile against what is in the
# build plus the generated stand-ins, and copies the stand-ins they use into stubs/. Prints the errors; none = ready to
# add to build.in. Usage from the project root, after tools/stubgen/run.sh: tools/stubgen/land.sh PATH...
set -u
files=$(for p in "$@"; do if [ -d src/main/java/$p ]; then find src/main/java/$p -maxdepth 1 -name '*.java' ! -name '*.[0-9]*.java'; else echo src/main/java/$p; fi; done)
out=$(mktemp -d)
javac -verbose -nowarn -proc:none -Xmaxerrs 100000 -d $out -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "stubs:target/stubgen/stubs:target/generated-sources/r:target/src-in" $files > target/stubgen/land.log 2>&1
rm -rf $out
if grep -v '^\[' target/stubgen/land.log | grep -q 'error:'; then grep -v '^\[' target/stubgen/land.log; exit 1; fi
for f in $(grep -oE '^\[parsing started [A-Za-z]*FileObject\[[^]]*' target/stubgen/land.log | grep 'stubgen/stubs' | sed 's/.*stubgen\/stubs[:/]//' | sort -u); do
  mkdir -p stubs/$(dirname $f); cp target/stubgen/stubs/$f stubs/$f; echo "stand-in: $f"
done
