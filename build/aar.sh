#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path
# (target/classes), and makes R with Debian's aapt from src/main/res and the AARs' res.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
pkgs="com.solritec.common.client:com.sdk.ad.baselib:com.sdk.ad.csjlib:com.sdk.ad.gdt:com.sdk.ad.view.template:com.task.tasklibrary"
res=""
for a in $T/aar/*.aar $T/test-aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$a" -d "$d"
    case "$a" in $T/aar/*) [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' ;; esac
  fi
  if [[ "$a" == $T/aar/* && -d "$d/res" && -n "$(ls -A "$d/res")" ]]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
P
