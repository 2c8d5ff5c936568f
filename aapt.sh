#!/usr/bin/env bash
# Unpacks the aars that Maven copied: the classes of target/aar go to target/classes, those of
# target/test-aar (Robolectric's) to target/test-aar/classes, and aapt compiles the resources of
# target/aar with the app's into R sources (target/generated-sources/r) and the resource apk that
# Robolectric loads (target/resources.ap_).
set -eu
cd "$(dirname "$0")"
out=target; mkdir -p $out/classes $out/test-aar/classes $out/generated-sources/r
for aar in $out/test-aar/*.aar; do
    unzip -p "$aar" classes.jar > $out/test-aar/classes.jar
    unzip -qo $out/test-aar/classes.jar -d $out/test-aar/classes
done
res=(-S src/main/res); packages=()
for aar in $out/aar/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $out/generated-sources/r -F $out/resources.ap_
