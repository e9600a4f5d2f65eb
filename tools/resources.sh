#!/usr/bin/env bash
# Unpacks the AARs (their classes go into the output directory, since Maven puts no AAR on a class
# path), then makes R.java for the app and for every library package, and the resource package that
# Robolectric reads, with Debian's aapt; then writes Robolectric's test_config.properties.
# Usage: resources.sh <project dir> <build dir>
set -euo pipefail
project=$1
build=$2
gen=$build/generated-sources/r
mkdir -p "$gen" "$build/test-classes/com/android/tools"

for file in "$build"/aar-files/*.aar; do
    aar=$build/aars/$(basename "$file" .aar)
    if [ ! -d "$aar" ]; then
        python3 -m zipfile -e "$file" "$aar"
        for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
            [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$build/classes"
        done
    fi
done

libraries=()
packages=()
for aar in "$build"/aars/*/; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
    [ -d "$aar/res" ] && libraries+=(-S "$aar/res")
done

aapt package -f -m --auto-add-overlay \
    -M "$project/src/main/AndroidManifest.xml" \
    -S "$project/src/main/res" "${libraries[@]}" \
    -A "$project/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$project/src/main/assets
android_custom_package=com.bratedex.titanup
PROPERTIES
