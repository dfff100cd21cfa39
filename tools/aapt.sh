#!/bin/bash
# Build step: Debian's aapt makes R (for the app and each AAR's package) and the resource
# package that Robolectric loads, from the app's res, the stand-ins' res and each AAR's res.
set -e
cd "$(dirname "$0")/.."
T=target
res=(-S src/main/res -S stubs/res)
pkgs=()
mkdir -p $T/aar
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -o -q "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" || true
  # Debian's aapt is older than these AARs: ids and fractions as items, no redefined android: attr formats,
  # forward id references declared, no resources of SDKs newer than its framework-res.
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  rm -rf "$d"/res/*-v3[0-9]*
  sed -i '/<attr name="android:lStar"\/>/d' "$d"/res/values/values.xml 2>/dev/null || true
  find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_
# Its framework-res has no android:lStar: the colour-state-list readers read the app's lStar in its place.
sed -i -E 's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)/\1 public static int ColorStateListItem_android_lStar=\3;/' \
  $(grep -rl ColorStateListItem_lStar $T/generated-sources/r)
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.ramadandpmakerwithname.ixvetec.toptech
END
