#!/usr/bin/env bash
# Resource step (run by Maven at generate-sources): unpacks the AARs' classes into target/classes, compiles and links
# their res/ and src/main/res with Debian's aapt2 against framework-res.apk, pins every resource to the id that the
# app's hand-kept R classes name, generates the library R classes, and tells Robolectric where the table is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/res-work
FW=/usr/share/android-framework-res/framework-res.apk
APP_R="src/main/java/com/example/brjapp/R.java src/main/java/com/dratetra/mall/common/R.java"
mkdir -p "$T/aar" "$T/flat" target/classes
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r

libs=() pkgs=(com.lorbebex.biscuit)
for aar in $(tr ':' ' ' < target/aars.txt); do
  n=$(basename "$aar" .aar) d="$T/aar/$(basename "$aar" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; }
  if [ ! -f "target/classes/.aar-$n" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d target/classes; done
    touch "target/classes/.aar-$n"
  fi
  [ -d "$d/res" ] || continue
  [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
  libs+=(-R "$T/flat/$n.zip")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

aapt2 compile --dir src/main/res -o "$T/app.zip"
link=(aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R "$T/app.zip")
[ -d src/main/assets ] && link+=(-A src/main/assets)
"${link[@]}" --emit-ids "$T/ids.txt" -o "$T/pass1.apk"

# R fields flatten '.', '-' and ':' to '_': match the emitted real names to the R fields, keep the R fields' ids.
awk '
  FNR == 1 { type = "" }
  /public static final class / { type = $5 }
  type != "" && type != "styleable" && /public static final int / {
    f = $0; sub(/.*public static final int /, "", f); gsub(/[ ;]/, "", f); split(f, kv, "="); v = kv[2]
    if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
    id[type "/" kv[1]] = v
  }
  FILENAME ~ /ids.txt$/ {
    split($1, a, ":"); split(a[2], b, "/"); key = b[2]; gsub(/[.:-]/, "_", key)
    if ((b[1] "/" key) in id) print $1 " = " id[b[1] "/" key]
  }' $APP_R "$T/ids.txt" > "$T/stable.txt"

"${link[@]}" --stable-ids "$T/stable.txt" --java target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o target/app.apk
rm -f target/generated-sources/r/com/example/brjapp/R.java target/generated-sources/r/com/dratetra/mall/common/R.java

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.apk
android_custom_package=com.example.brjapp
EOF
