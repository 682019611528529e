#!/usr/bin/env bash
# Unpacks every AAR under $1/aar: its classes.jar into $1/classes, its res/ into $1/aar-res/<name>,
# and lists the AARs' packages (for aapt's --extra-packages) in $1/aar-packages.txt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
: > "$target/aar-packages.txt"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-unpacked/$name"
  rm -rf "$work" && mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  [ -f "$work/classes.jar" ] && unzip -q -o "$work/classes.jar" -d "$target/classes" -x 'META-INF/*'
  # Kotlin finds an AAR's top-level functions (viewModelScope, Koin's DSL) through its .kotlin_module.
  [ -f "$work/classes.jar" ] && { unzip -q -o "$work/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    rm -rf "$target/aar-res/$name" && cp -r "$work/res" "$target/aar-res/$name"
    # aapt 1 knows no short <id name=".."/> tag in values files.
    { grep -rl '<id ' "$target/aar-res/$name"/values* 2>/dev/null || true; } \
      | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    # nor a format on a framework attribute, nor an @id/ that a later line of the layout defines.
    sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$target/aar-res/$name"/values/*.xml
    find "$target/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
done
