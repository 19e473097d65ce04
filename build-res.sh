#!/bin/bash
# Unpacks the AARs; aapt makes R and the resources for Robolectric.
set -e
cd target && rm -rf aar && mkdir -p aar classes generated-sources/r test-classes/com/android/tools
res=() pkgs=()
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'; done
  sed -i 's#<id \(name="[^"]*"\)#<item type="id" \1#' "$d"/res/values/*.xml 2>/dev/null || :
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
m=$PWD/../src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$m" -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ralnovio.brawlwallpaper\n' \
  "$m" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
javac -nowarn -d classes $(find generated-sources/r -name '*.java')
