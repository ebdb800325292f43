#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven cannot): their classes go to target/classes (test ones to
# target/test-classes), their resources are merged by aapt, which writes R for the app and each
# library package, and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
unpack() { # list-file classes-dir
  tr ":" "\n" < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    d=$t/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
    fi
    echo "$d"
  done
}
main=$(unpack $t/aars-main.txt $t/classes)
grep -vxFf <(tr ':' '\n' < $t/aars-main.txt) <(tr ':' '\n' < $t/aars-test.txt) | tr '\n' ':' > $t/aars-testonly.txt || true
unpack $t/aars-testonly.txt $t/test-classes > /dev/null
args=() pkgs=()
for d in $main; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
