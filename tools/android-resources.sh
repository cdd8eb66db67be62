#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (and target/test-aar-files), puts their
# classes on the class path (target/classes, target/test-classes) and runs aapt over the app's
# resources and the libraries' ones: R sources in target/generated-sources/r, resources in
# target/resources.ap_.   Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
jar=${JAVA_HOME:+$JAVA_HOME/bin/}jar
t=target
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r

# Folders of AARs that are no longer dependencies (a version change) go.
for d in $t/aars/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d")
  [ -f "$t/aar-files/$n.aar" ] || [ -f "$t/test-aar-files/$n.aar" ] || rm -rf "$d"
done

unpack() { # aar, classes folder
  local aar=$1 out=$2 n d
  n=$(basename "$aar" .aar)
  d=$t/aars/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && $jar -xf "$OLDPWD/$aar")
    if [ -d "$d/res" ]; then
      # aapt v1: <id name=".."/> is not a value it reads, nor format= on android: attrs in
      # declare-styleable, nor a forward @id/ reference in a layout.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && $jar -xf "$OLDPWD/$j")
  done
  return 0
}
for a in $t/aar-files/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aar-files/*.aar; do [ -f "$a" ] && unpack "$a" $t/test-classes; done

res_args=(-S src/main/res)
packages=com.unity3d.ads
for a in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    packages="$packages:$p"
  fi
done

rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets \
  "${res_args[@]}" --extra-packages "$packages" \
  -J $t/generated-sources/r -F $t/resources.ap_
