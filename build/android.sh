#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources (pom.xml, exec-maven-plugin).
# Maven puts no AAR on a class path: this unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes into target/classes (test-only ones into target/test-classes),
# links src/main/res with the libraries' resources through Debian's aapt into R (plus R2 for the
# modules that bind with ButterKnife), and writes Robolectric's test config.
# Usage: build/android.sh <framework-res.apk>
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$gen"

# the packages whose code imports R (the app's and the panorama helper's), and the modules whose ButterKnife annotations use R2
packages=(com.pelvobex.app com.pelvobex.commonbase com.pelvobex.login com.pelvobex.manager
  com.pelvobex.vendor com.pelvobex.vip com.pelvobex.web com.pelvobex.widget
  com.baidu.lbsapi.panoramaview)
r2_packages=(com.pelvobex.commonbase com.pelvobex.manager com.pelvobex.vip com.pelvobex.widget)
res_args=()

unpack() { # <aar> <classes dir> <link resources: yes|no>
  local aar=$1 out=$2 link=$3 name dir pkg
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  [ "$link" = yes ] || return 0
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$")" -gt 0 ]; then
    packages+=("$pkg")
  fi
  # support-compat 28 only serves arouter-api's old calls: androidx's copies of its resources win
  case $name in support-compat-*) return 0 ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=".."/> in values nor a format on a redefined android: attribute
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
    res_args+=(-S "$dir/res")
  fi
}

# support-compat first, so that androidx core's copies of the classes they share win
for aar in "$t"/aars/main/support-compat-*.aar $(ls "$t"/aars/main/*.aar | grep -v /support-compat-); do
  unpack "$aar" "$t/classes" yes
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$t/test-classes" no
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$framework" -J "$gen" -F "$t/app.ap_" --extra-packages "$extra"

for pkg in "${r2_packages[@]}"; do
  dir=$gen/${pkg//.//}
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/app.ap_
EOF
