#!/usr/bin/env bash
# Makes R and the resource APK with Debian's aapt, from src/main/res and the res/ of every AAR that
# maven-dependency-plugin copied into target/aar-files; puts each AAR's classes into target/classes and
# writes Robolectric's test_config.properties. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The project's own packages that read R (each gets the app's R, with constant ids).
OWN=com.ab.base:com.melrario.module_aging:com.melrario.module_animal:com.melrario.module_baby:com.melrario.module_cartoon:com.melrario.module_gender:com.melrario.module_hand:com.melrario.module_protrait:com.melrario.module_quizs:com.melrario.module_star:com.dravidor.imageedit:com.dravidor.libimagefilters:am.widget.drawableratingbar
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
res=(-S src/main/res)
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [[ -d $d && $d -nt $f ]] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
pkgs=$OWN
for d in $T/aar/*/; do
  name=$(basename "$d")
  # androidx.test's monitor belongs to the tests only.
  if [[ $name == monitor* ]]; then dest=$T/test-classes; else dest=$T/classes; fi
  [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p ]] && pkgs=$pkgs:$p
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    out=$T/aar-res/$name
    rm -rf "$out"; cp -r "$d/res" "$out"
    # Rewrites for this aapt: no format on android: attrs in a styleable, <id> as <item type="id">,
    # forward @id/ references as @+id/ outside values.
    find "$out" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
    find "$out" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res+=(-S "$out")
  fi
done
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.facial.cartoon.ai.palmistry.camera
PROPS
