#!/usr/bin/env bash
# Prepares what Gradle's Android plugin would: puts the AARs' classes beside the app's classes,
# makes R for the app and every AAR package with resources (Debian's aapt), and writes the
# resource APK and test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-resources/com/android/tools"
res_args=()
pkgs=()
for f in "$t"/aar-files/*.aar; do
  aar="$t/aars/$(basename "$f" .aar)"
  [ -d "$aar" ] && [ "$aar" -nt "$f" ] || { rm -rf "$aar"; mkdir -p "$aar"; (cd "$aar" && unzip -qo "$f"); }
  [ -f "$aar/classes.jar" ] && (cd "$t/classes" && unzip -qo "$aar/classes.jar" -x 'META-INF/*' >/dev/null 2>&1 || true)
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && (cd "$t/classes" && unzip -qo "$lib" -x 'META-INF/*' >/dev/null 2>&1 || true); done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"
cat > "$t/generated-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.nordelin.tjmy
PROPS
