#!/usr/bin/env bash
# Build step (called by the pom in generate-sources):
# 1. links the parts of src/main/java that are in the build (the pom's build.in list) into target/src-in;
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the class path
#    (target/classes) and fixes two things in their values that Debian's aapt v1 can't read;
# 3. runs aapt to make R for the app and the AAR packages, and the resource apk Robolectric reads.
set -euo pipefail
FRAMEWORK="$1"; LIST="$2"
T=target
rm -rf $T/src-in && mkdir -p $T/src-in $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for entry in $LIST; do
  case "$entry" in
    !*) rm -rf "$T/src-in/${entry#!}" ;;
    *) if [ -e "src/main/java/$entry" ]; then
         mkdir -p "$T/src-in/$(dirname "$entry")"; cp -rsf "$PWD/src/main/java/$entry" "$T/src-in/$(dirname "$entry")/"
       else echo "build.in: no such path: $entry" >&2; exit 1; fi ;;
  esac
done

mkdir -p $T/aar
RES=(); PKGS=(); ASSETS=()
stamp=$T/aar/.stamp
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(basename "$aar" .aar); d=$T/aar/$name
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$OLDPWD/$aar")
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' && (unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true)
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr\s+format="[^"]*"\s+(name="android:)#<attr \1#g'
      find "$d/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSETS+=("$d/assets")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/assets && mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for a in "${ASSETS[@]}"; do cp -rn "$a"/. $T/assets/ 2>/dev/null || true; done
extra=$(IFS=:; echo "${PKGS[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" -A $T/assets ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telvatro.phoneclean
P
