#!/usr/bin/env bash
# Prepares the Android app for a plain Maven/JVM build (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java into $BUILD_DIR/src-main, less the paths in $LEFT_OUT (io/realm: see README),
#  2. unpacks every AAR listed in $AAR_DIR/main.txt / test.txt (written by dependency:build-classpath),
#  3. puts their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#  4. patches AAR res/ for aapt 1 (aapt2-only syntax),
#  5. runs aapt 1 against the API-29 framework: R.java for the app, for $EXTRA_PACKAGES and for every library
#     whose classes reference their own R, plus the resource APK (.ap_) for Robolectric,
#  6. compiles the R classes into target/classes and writes Robolectric's test_config.properties.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
AAR_DIR="$BUILD_DIR/aar"; GEN="$BUILD_DIR/generated-sources/r"; CLASSES="$BUILD_DIR/classes"; TEST_CLASSES="$BUILD_DIR/test-classes"
MANIFEST="${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}"; RES="$BASEDIR/src/main/res"; ASSETS="$BASEDIR/src/main/assets"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

SRC="$BUILD_DIR/src-main"
rm -rf "$SRC"; cp -r "$BASEDIR/src/main/java" "$SRC"
for p in ${LEFT_OUT:-}; do rm -rf "${SRC:?}/$p"; done

unpack() { # $1 = aar file, $2 = class output dir ; echoes the unpacked dir
  local aar="$1" out="$2" name d
  # group in the name too: androidx.test:core-1.5.0 and androidx.core:core-1.5.0 would collide
  name="$(printf '%s' "$aar" | md5sum | cut -c1-8)-$(basename "$aar" .aar)"; d="$AAR_DIR/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    if [ -d "$d/res" ]; then
      # aapt 1 does not know aapt2-only syntax used in newer AARs
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
    fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  rm -f "$out/META-INF/MANIFEST.MF"
  echo "$d"
}

res_args=(); pkgs=(${EXTRA_PACKAGES:-})
IFS=':' read -r -a main_aars < "$AAR_DIR/main.txt" || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  d="$(unpack "$aar" "$CLASSES")"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  # only libraries whose code reads their own R need one
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
done
if [ -s "$AAR_DIR/test.txt" ]; then
  IFS=':' read -r -a test_aars < "$AAR_DIR/test.txt" || true
  for aar in "${test_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$TEST_CLASSES" >/dev/null; done
fi

extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=(); [ -d "$ASSETS" ] && assets=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" --output-text-symbols "$BUILD_DIR" \
  -F "$BUILD_DIR/resources.ap_" "${extra[@]}"
find "$GEN" -name R.java > "$BUILD_DIR/r-sources.txt"
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" @"$BUILD_DIR/r-sources.txt"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$BUILD_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
EOP
[ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS" >> "$TEST_CLASSES/com/android/tools/test_config.properties"
touch "$BUILD_DIR/READY"
echo "android-prepare: ${#main_aars[@]} AARs, R for $APP_PACKAGE + ${#pkgs[@]} more packages"
