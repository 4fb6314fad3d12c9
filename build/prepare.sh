#!/bin/bash
# Called by the pom at generate-sources: takes the unpacked AARs' classes and res, makes R and the
# resource package with Debian's aapt, builds the stand-in native library and writes Robolectric's
# test_config.properties.
set -e
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
PKG=com.rendazo.photocollage.collage
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"

# Unpack each AAR once (copy-dependencies put them under aars/ in the repository's layout).
find "$T/aars" -name '*.aar' | while read -r aar; do
    dir="${aar%.aar}"
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

# AAR classes into the output folders (main AARs for the app, androidx.test for the tests).
for kind in main test; do
    out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
    [ -d "$T/aars/$kind" ] || continue
    find "$T/aars/$kind" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r jar; do
        unzip -qo "$jar" -d "$out"
    done
done

# Each AAR's res, with its manifest package, so its own R class is made too.
RES=()
EXTRA=()
for manifest in $(find "$T/aars/main" -name AndroidManifest.xml | sort); do
    dir="$(dirname "$manifest")"
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES+=(-S "$dir/res")
        EXTRA+=("$pkg")
    fi
done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
EXTRA_ARG=()
[ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" "${EXTRA_ARG[@]}" -F "$T/resources.ap_"

# The app's native library is not in the source: stubs/native holds a stand-in.
JDK="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
    -o "$T/native/libimage-filter.so" "$ROOT/stubs/native/image-filter.c"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$PKG
PROPS
