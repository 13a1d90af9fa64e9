#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs copied to target/aar, puts their
# classes in target/classes, and has aapt write R (the app's and each library's) and the resource
# apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res)
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
