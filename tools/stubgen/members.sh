#!/usr/bin/env bash
# Adds to the first commit's SDK classes under PATH... (relative to src/main/java) the plain members their callers use
# and they lack (proposals written by tools/stubgen/run.sh into target/stubgen/members), at the end of each class.
# Review the diff: a member that the class holds under another name is drift to join instead.
set -eu
for p in "$@"; do
  for t in $(cd target/stubgen/members && find "$p" -name '*.txt' 2>/dev/null); do
    f=src/main/java/${t%.txt}.java
    [ -f "$f" ] || continue
    python3 - "$f" "target/stubgen/members/$t" <<'PY'
import sys
f, t = sys.argv[1], sys.argv[2]
src = open(f).read().rstrip()
add = open(t).read().rstrip('\n')
i = src.rstrip().rfind('}')
open(f, 'w').write(src[:i].rstrip('\n') + '\n\n' + add + '\n}\n')
PY
    echo "members: $f"
  done
done
