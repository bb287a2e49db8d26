#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): AAR classes onto the class path, then Debian's aapt
# makes R for every R package the code imports, plus the resource apk and manifest that Robolectric loads.
set -euo pipefail
target=${1:-target}
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-res" "$target/test-classes/com/android/tools"

resdirs=()
packages=(com.velvalix.frame.diandu com.pelbelor.courseware com.pelbelor.csyy.aphone com.zaltero.sdk
          com.zaltero.uiextensions com.pelbelor.livelib com.gallelio com.pelbelor.tsdvideo com.pelbelor.live
          fm.jiecao.jcvideoplayer_lib)
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar); aar="$target/aar/$name"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -f "$aar/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  if [ -d "$aar/res" ]; then
    # The framework that aapt links against is API 29: leave out what only later APIs define.
    rm -rf "$target/aar-res/$name"; cp -r "$aar/res" "$target/aar-res/$name"
    find "$target/aar-res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$target/aar-res/$name" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|"@id/|"@+id/|g' {} +
    resdirs+=(-S "$target/aar-res/$name")
  fi
done
# aapt 1 takes an attribute once a styleable.
python3 - "$target/aar-res" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/*/values/values.xml'):
    text = open(f, encoding='utf-8').read()
    def dedupe(m):
        seen = set()
        def one(a):
            key = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if key in seen:
                return ''
            seen.add(key)
            return a.group(0)
        return re.sub(r'<attr name="[^"]+"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
PY
[ -d "$base/src/main/res" ] && resdirs=(-S "$base/src/main/res" "${resdirs[@]}")
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.pelbelor.xxxx.aphone$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -A "$base/src/main/assets" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, dropped above: it takes the index of its own lStar.
for f in $(grep -rl 'int ColorStateListItem_lStar' "$target/generated-sources/r"); do
  grep -q 'ColorStateListItem_android_lStar *=' "$f" || sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$f"
done
# The first commit's own R classes stay.
rm -f "$target/generated-sources/r/com/iflytek/oauth/R.java" "$target/generated-sources/r/com/pelbelor/refresh/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.pelbelor.xxxx.aphone
PROPS
