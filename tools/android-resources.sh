#!/bin/bash
# Unpacks the AAR dependencies listed by maven-dependency-plugin:build-classpath,
# puts their classes on the Maven class path (by extracting them into the output
# directories) and compiles app + library resources with aapt (v1) into R.java
# and a resources .ap_ file for Robolectric.
#
# usage: android-resources.sh BASEDIR BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR MIN_SDK TARGET_SDK
set -euo pipefail
BASEDIR=$1 BUILD=$2 CLASSES=$3 TEST_CLASSES=$4 MIN_SDK=$5 TARGET_SDK=$6
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
W=$BUILD/android
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$W/aar" "$W/res" "$W/stub" "$W/assets" "$BUILD/generated-sources/r"
mkdir -p "$W/aar/main" "$W/aar/test" "$W/res" "$W/stub/res/values" "$W/assets" \
         "$BUILD/generated-sources/r" "$CLASSES" "$TEST_CLASSES"

# unpack LIST_FILE DEST_DIR CLASSES_DIR: unzip each AAR (the list is ':'-separated, in
# Maven's resolution order) and extract classes.jar + libs/*.jar into CLASSES_DIR.
unpack() {
  { tr ':' '\n' < "$1"; echo; } | while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    local name d j
    name=$(basename "$aar" .aar); d=$2/$name
    [ -f "$W/jetified/$name.aar" ] && aar=$W/jetified/$name.aar
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$3"
    done
    echo "$name"
  done
  rm -rf "$3/module-info.class" "$3/META-INF/MANIFEST.MF" "$3/META-INF/versions"
}
# Jetifier, as Gradle's android.enableJetifier does, for AARs still compiled against the old
# support library (SmartRefreshLayout 2.x): Jetify.java skips libraries that already use androidx.
rm -rf "$W/jetified"; mkdir -p "$W/jetified"
JETIFY_ARGS=()
needs_jetifier() { # the AAR's classes name android/support/ types and no androidx/ ones
  local tmp=$W/jetified/.classes.jar refs
  unzip -p "$1" classes.jar > "$tmp" 2>/dev/null || return 1
  refs=$(unzip -p "$tmp" '*.class' 2>/dev/null | grep -aoE 'android/support/|androidx/' | sort -u)
  rm -f "$tmp"
  [[ $refs == *android/support/* && $refs != *androidx/* ]]
}
for aar in $(tr ':' ' ' < "$W/aars-main.txt"); do
  if needs_jetifier "$aar"; then JETIFY_ARGS+=("$aar" "$W/jetified/$(basename "$aar")"); fi
done
if [ ${#JETIFY_ARGS[@]} -gt 0 ]; then
  [ -n "${JETIFIER_CLASSPATH:-}" ] || { echo "JETIFIER_CLASSPATH not set" >&2; exit 1; }
  java -cp "$JETIFIER_CLASSPATH" "$BASEDIR/tools/Jetify.java" "${JETIFY_ARGS[@]}"
  # Jetifier copies the unmodified ones too; keep only what it rewrote
  for ((k = 0; k < ${#JETIFY_ARGS[@]}; k += 2)); do
    cmp -s "${JETIFY_ARGS[k]}" "${JETIFY_ARGS[k+1]}" && rm -f "${JETIFY_ARGS[k+1]}"
  done
  echo "jetified: $(cd "$W/jetified" && ls | tr '\n' ' ')"
fi
unpack "$W/aars-main.txt" "$W/aar/main" "$CLASSES" > "$W/aars-main.order"
# test-scoped AARs (e.g. androidx.test:monitor that Robolectric needs) that are not already main ones
tr ':' '\n' < "$W/aars-main.txt" | sort > "$W/main.sorted"
tr ':' '\n' < "$W/aars-test.txt" | sort | comm -23 - "$W/main.sorted" | paste -sd: > "$W/aars-test-only.txt"
unpack "$W/aars-test-only.txt" "$W/aar/test" "$TEST_CLASSES" > /dev/null

# Library res: copied (in dependency order) and adapted for aapt v1 + API 29 framework:
#  - drop directories qualified -v30 and up (they reference API 30+ framework resources)
#  - <id name=".."/>                      -> <item type="id" name=".."/>   (aapt2-only shorthand)
#  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>      (aapt v1: "already defined")
#  - <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ..>  (aapt v1: no fraction dimen)
#  - "@id/x" in layouts etc.              -> "@+id/x"                       (aapt v1: no forward id refs)
RES_ARGS=() PKGS=() i=0
while IFS= read -r name; do
  d=$W/aar/main/$name
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ] || continue
  i=$((i + 1)); r=$W/res/$(printf %03d $i)-$name
  cp -r "$d/res" "$r"
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$r" -path "$r/values*" -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="(android:[A-Za-z_]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[A-Za-z_]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$r" -name '*.xml' ! -path "$r/values*" -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  RES_ARGS+=(-S "$r")
done < "$W/aars-main.order"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$W/assets/"

# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31), which the API 29
# framework-res.apk lacks. A one-attribute "android" package gives aapt its real id
# (android.R.attr.lStar = 0x01010647), so R.styleable.ColorStateListItem_android_lStar exists.
cat > "$W/stub/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$W/stub/res/values/values.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$W/stub/AndroidManifest.xml" -S "$W/stub/res" -F "$W/stub/framework-api31-stub.apk"

# library stand-ins (stubs/lib) keep their own resources in stubs/lib-res and read them through their own R
[ -d "$BASEDIR/stubs/lib-res" ] && RES_ARGS=(-S "$BASEDIR/stubs/lib-res" "${RES_ARGS[@]}")
PKGS+=(com.bigkoo.pickerview com.donkingliang.imageselector)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set +e
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -I "$W/stub/framework-api31-stub.apk" \
  -J "$BUILD/generated-sources/r" \
  -F "$W/resources.ap_" -A "$W/assets" \
  --extra-packages "$EXTRA" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  > "$W/aapt.log" 2>&1
rc=$?
set -e
# the stub's extra attr makes aapt's ResTable log two harmless warnings per lookup; hide those
grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'For resource 0x01010647, entry index' "$W/aapt.log" >&2 || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit $rc; }
echo "aapt: $i library res dirs, ${#PKGS[@]} R packages, $(find "$BUILD/generated-sources/r" -name R.java | wc -l) R.java files"
