#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library AARs that
# dependency:copy-dependencies put in the build directory's aars/, puts their classes on the class
# path (classes/; the androidx.test ones in test-classes/), and has Debian's aapt make R for the
# app and each AAR package, and the resource apk that Robolectric reads. Skips what is up to date.
# Usage: android-res.sh [build directory, default target]
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $out/classes $out/test-classes/com/android/tools $out/generated-sources/r
res_dirs=(-S src/main/res)
packages=cn.melvono.framework
for aar in $out/aars/*.aar; do
    dir=${aar%.aar}
    case $(basename "$dir") in
        androidx.test*) classes=$out/test-classes ;;
        *) classes=$out/classes ;;
    esac
    if [ ! -f "$dir/AndroidManifest.xml" ] || [ ! -f "$classes/.$(basename "$dir")" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
        touch "$classes/.$(basename "$dir")"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
packages=$(echo "$packages" | tr : '\n' | sort -u | paste -sd:)
if [ ! -f $out/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $out/resources.ap_ | head -1)" ]; then
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
        -I $framework -J $out/generated-sources/r --extra-packages "$packages" -F $out/resources.ap_
fi
case $out in /*) apk=$out/resources.ap_ ;; *) apk=$top/$out/resources.ap_ ;; esac
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.garveto.freshbee
PROPS
