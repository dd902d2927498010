#!/usr/bin/env bash
# Run by Maven (antrun) with the build folder: unpacks the AARs that maven-dependency-plugin copied
# to <build>/aar/main and <build>/aar/test, merges their classes into classes/ and test-classes/,
# and links the app's and the main AARs' resources with Debian's aapt into <build>/resources.ap_,
# with an R class for each AAR package under <build>/generated-sources/r. The app's own R is the
# committed R.java (res/values/public.xml keeps its ids), so aapt's copy of it is dropped.
set -euo pipefail
build=$1
framework=/usr/share/android-framework-res/framework-res.apk
packages=()
resources=()
for kind in main test; do
  classes=$build/classes
  [ "$kind" = test ] && classes=$build/test-classes
  mkdir -p "$classes"
  for aar in "$build"/aar/$kind/*.aar; do
    dir=$build/aar-unpacked/$kind/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$kind" = main ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
      [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    fi
  done
done
# Debian's aapt (API 29) knows neither <id name="x"/> nor android:lStar.
find "$build/aar-unpacked/main" -path '*/res/values*/*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' -e '/name="android:lStar"/d' {} +
rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" -I "$framework" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$build/generated-sources/r/com/dalvatec/text_split_android/R.java"
# Robolectric's binary resource mode loads the linked package through this file.
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$build/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalvatec.text_split_android
EOF
