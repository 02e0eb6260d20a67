#!/usr/bin/env bash
# Maven calls this after copying the Android libraries' AARs into target/aar (compile scope) and
# target/aar-test (test scope). It unpacks each AAR, puts the compile-scope classes into
# target/classes, lets aapt build R and the resource package that Robolectric reads, and makes
# the stand-in server's certificate for localhost.
set -euo pipefail
target=$1 framework=$2 storepass=$3 java_home=$4
base=$(dirname "$target")
jar="$java_home/bin/jar" keytool="$java_home/bin/keytool"

res_args=(-S "$base/src/main/res") packages=()
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && "$jar" xf "$aar")
  case "$aar" in
    "$target"/aar/*)
      [ -f "$dir/classes.jar" ] && (cd "$target/classes" && "$jar" xf "$dir/classes.jar")
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      fi ;;
  esac
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# The stand-in server's key for localhost, and a trust store holding its certificate for the tests.
if [ ! -f "$target/stub-trust.p12" ]; then
  "$keytool" -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore "$target/stub-server.p12" -storepass "$storepass"
  "$keytool" -exportcert -rfc -alias localhost -keystore "$target/stub-server.p12" -storepass "$storepass" \
    -file "$target/stub-server.crt"
  "$keytool" -importcert -noprompt -alias localhost -file "$target/stub-server.crt" -storetype PKCS12 \
    -keystore "$target/stub-trust.p12" -storepass "$storepass"
fi
