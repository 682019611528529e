#!/usr/bin/env bash
# Makes R for the manifest's package and, with the same ids, for each extra package and each AAR's
# package, the resource package Robolectric loads, and Robolectric's test_config.properties.
# Arguments: main source folder (AndroidManifest.xml, res, assets), android-libs' target, this
# module's target, framework-res.apk, extra packages separated by ':', optionally a further res folder
# (after the main one, which wins where both define a name).
set -euo pipefail
main=$(realpath "$1"); libs=$(realpath "$2"); target=$3; framework=$4; extra=$5; more_res=${6:-}
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=(-S "$main/res")
[ -n "$more_res" ] && args+=(-S "$(realpath "$more_res")")
for res in "$libs"/aar-res/*; do args+=(-S "$res"); done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
packages="$extra:$(grep -v '^$' "$libs/aar-packages.txt" | sort -u | paste -sd:)"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${args[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$(realpath "$target")/resources.ap_
android_custom_package=$package
PROPS
