#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes onto target/classes, res/ kept for linking),
# then links src/main/res with every library's res/ through Debian's aapt: R classes for the app and each
# library package (compiled into target/classes) and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
U=$T/aar-unpacked
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $U $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$U/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$dir/res" ]; then
            # Debian's aapt wants <item type="id">, no format on android: attrs and knows no android:lStar (API 31)
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
                -e '/android:lStar/d' {} +
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d src/main/assets ]; then
    # Debian's aapt refuses asset file names outside ASCII (the Android build takes them): it gets a copy
    # without them, and jar adds them to the apk below
    rm -rf $T/assets-aapt; cp -r src/main/assets $T/assets-aapt
    LC_ALL=C find $T/assets-aapt -type f -name '*[! -~]*' -delete
    assets=(-A $T/assets-aapt)
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -I "$FRAMEWORK" \
    -J $T/generated-sources/r -F $T/resources.ap_
[ -d src/main/assets ] && (cd src/main && LC_ALL=C find assets -type f -name '*[! -~]*' \
    -exec env LC_ALL=C.UTF-8 jar --update --no-manifest --file ../../$T/resources.ap_ {} +)
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=zallavan.andaruq
PROPS
