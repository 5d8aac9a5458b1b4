#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars
# (their classes into target/classes, or target/test-classes for test-only ones) and makes R and
# target/resources.ap_ with Debian's aapt from the app's resources and every AAR's.
set -e
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar
res="-S src/main/res"
assets="-A src/main/assets"
packages=""
for aar in $t/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    classes=$t/test-classes
    [ -f "$t/aars/main/$name.aar" ] && classes=$t/classes
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$classes" = $t/classes ] || continue
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    [ -d "$dir/assets" ] && assets="$assets -A $dir/assets"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
    $res $assets --extra-packages "$packages" -J $t/generated-sources/r -F $t/resources.ap_
