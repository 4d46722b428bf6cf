#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library AARs that
# dependency:copy-dependencies put in target/aars, puts their classes on the class path
# (target/classes; the androidx.test ones in target/test-classes), and has Debian's aapt make R
# for the app and each AAR package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $out/classes $out/test-classes/com/android/tools $out/generated-sources/r
res_dirs=(-S src/main/res)
packages=cn.melvono.framework
for aar in $out/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    case $(basename "$dir") in
        androidx.test*) classes=$out/test-classes ;;
        *) classes=$out/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
packages=$(echo "$packages" | tr : '\n' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
    -I $framework -J $out/generated-sources/r --extra-packages "$packages" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$out/resources.ap_
android_custom_package=com.garveto.freshbee
PROPS
