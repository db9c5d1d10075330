#!/usr/bin/env bash
# Run by the pom in target/: unpacks each AAR that Maven copied, puts its classes on the classpath
# (test-scope AARs into test-classes), and lets aapt make every R class and resources.ap_ for Robolectric.
set -e
rm -rf aar/x generated-sources/r
mkdir -p aar/x generated-sources/r classes test-classes
res=; pkgs=
for f in aar/all/*.aar; do
  n=$(basename "$f" .aar); d=aar/x/$n
  unzip -qo "$f" -d "$d"
  if [ -e "aar/main/$n.aar" ]; then out=classes; else out=test-classes; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'; fi
  if [ $out = classes ]; then
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:)" \
  -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
