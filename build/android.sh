#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: AAR classes onto the classpath, R and the resource table by aapt.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for d in libs/target/aar/*/; do
  n=$(basename "$d")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1))
  if [ -d "$d"res ]; then python3 build/prep-res.py "$d"res $t/aar-res/$n; [ -d $t/aar-res/$n ] && res+=(-S $t/aar-res/$n); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.selsalix.motionvibe$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.selsalix.motionvibe
P
mkdir -p $t/generated-sources/r/com/selsalix/motionvibe
cat > $t/generated-sources/r/com/selsalix/motionvibe/BuildConfig.java <<J
package com.selsalix.motionvibe;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.selsalix.motionvibe";
  public static final String FLAVOR = "${FLAVOR:-onelifegoogle}";
  public static final int NETWORK_ID = ${NETWORK_ID:-100};
  public static final String BASE_URL = "${BACKEND_URL:-http://127.0.0.1:8089/}";
}
J
