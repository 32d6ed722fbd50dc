#!/usr/bin/env bash
# Run by Maven in generate-sources, after dependency:copy-dependencies has copied the AARs to
# target/aars/<scope>. It unpacks each AAR's classes.jar onto the class path (test-scope ones into
# target/test-classes) and makes R and target/resources.ap_ with aapt from the app's and the AARs'
# resources, the app's first.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=target/aars-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    classes=target/classes
    [ "$scope" = test ] && classes=target/test-classes
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        # Debian's aapt knows ids only as <item type="id">, not as the newer <id> tag.
        sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
mkdir -p target/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/aapt -F target/resources.ap_
