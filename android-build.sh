#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun-plugin in generate-sources): unzips the
# AARs that maven-dependency-plugin copied to target/aar, puts their classes in target/classes,
# and links the app's and the libraries' resources with Debian's aapt into R classes and the
# resource APK that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
framework_res=$1
target=target
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" src/main/assets
res_dirs=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  # aapt v1 does not know three idioms of aapt2 that library resources use.
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res_dirs[@]}" -A src/main/assets -J "$gen" --extra-packages "$extra" -F "$target/resources.apk"
