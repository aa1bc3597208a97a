#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are unpacked under target/aars/.
# It puts each AAR's classes on the classpath (target/classes, the test monitor's in
# target/aar-test-classes), rewrites the libraries' resources into what aapt v1 accepts,
# makes R for the app and every library package with aapt, and tells Robolectric where the
# resource package is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-test-classes $T/generated-sources/r $T/test-classes/com/android/tools

res_args=(-S src/main/res)
packages=()
for file in $T/aars/*.aar; do
  aar=${file%.aar}
  [ -f "$aar/AndroidManifest.xml" ] || unzip -qo "$file" -d "$aar"
  out=$T/classes
  [[ $aar == *androidx.test_monitor ]] && out=$T/aar-test-classes
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d $out; rm -rf $out/META-INF; fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    find "$aar/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
       s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
    find "$aar/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$aar/res")
  fi
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$aar/AndroidManifest.xml")
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/mysiddak.ap_ --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/mysiddak.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=id.co.renmerix.baubaukota.mysiddak
PROPS
