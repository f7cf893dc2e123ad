#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path
# (target/classes) and runs Debian's aapt on the manifest and res of the app and of the AARs,
# making R for the app, the embedded SDK and each library package, and the resource package that
# Robolectric loads (named in com/android/tools/test_config.properties), the app's installed package.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "needs aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$target/classes" "$target/generated-sources/r"

# unpack each AAR that Maven copied to target/aar-files into target/aars/<name>; the test-only
# ones (target/aar-files/test) put their classes on the test class path only
# (aapt 1 reads no <id> tag in values: such tags become <item type="id">)
unpack() {
  dir="$target/$2/$(basename "$1" .aar)"
  [ -d "$dir" ] && return
  mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  return 0
}
for dir in "$target"/aars/*/; do [ -f "$target/aar-files/$(basename "$dir").aar" ] || rm -rf "$dir"; done
for file in "$target"/aar-files/*.aar; do unpack "$file" aars; done
mkdir -p "$target/test-classes"
for file in "$target"/aar-files/test/*.aar; do
  unpack "$file" test-aars
  unzip -qo "$target/test-aars/$(basename "$file" .aar)/classes.jar" -d "$target/test-classes"
done

res=(); packages=(com.norvavo.android)
[ -d src/main/res ] && res+=(-S src/main/res)
for aar in "$target"/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res+=(-S "${aar}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml 2>/dev/null | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the package an app is installed from carries the jar manifest META-INF/MANIFEST.MF (the feedback SDK reads it)
mkdir -p "$target/package/META-INF"
printf 'Manifest-Version: 1.0\r\nCreated-By: build/resources.sh\r\n\r\n' > "$target/package/META-INF/MANIFEST.MF"
(cd "$target/package" && aapt add "$target/resources.ap_" META-INF/MANIFEST.MF >/dev/null)

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.gallavex.mobile.emea.tuki
PROPS
