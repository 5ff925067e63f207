#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars/{main,test},
# puts their classes.jar contents on the class path (target/classes, target/test-classes),
# runs aapt over app res + every AAR's res, and writes Robolectric's test_config.properties.
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$TARGET/aar-unpacked
GEN=$TARGET/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

res_args=()
pkgs=()
for scope in main test; do
  dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
  for aar in "$TARGET/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    fi
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; done
    # only main-scope libraries' resources go into the app's resource table
    if [ "$scope" = main ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkgs+=("$pkg")
      fi
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt --extra-packages $extra"
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.veltetor.atlas
PROPS
