#!/usr/bin/env bash
# Runs in a module's folder at generate-sources. $1 is the module's mode:
#   classes  put the classes of the main AARs (classes.jar, libs/*.jar) into target/classes
#   app      copy the build set, compile the resources with aapt (R classes + target/resources.ap_)
#   set      copy the build set only
# Every mode puts the test AARs' classes (Robolectric's) into target/test-classes.
set -euo pipefail
mode=${1:-none}
T=target
mkdir -p $T/classes $T/test-classes $T/aar

unpack() { # aar-path -> folder
  local dir=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; (cd "$dir" && unzip -qo "$1" 2>/dev/null || jar xf "$1"); fi
  echo "$dir"
}
classes_into() { # aar-list-file -> folder
  local list=$1 out=$2
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    dir=$(unpack "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out" && unzip -qo "$OLDPWD/$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true); fi
    done
  done
}

classes_into $T/aar-test.txt $T/test-classes
if [ "$mode" = classes ]; then classes_into $T/aar-main.txt $T/classes; fi

# The build set: buildset/*.txt name files or folders under src/main/java, one a line (# starts a comment).
if [ "$mode" = app ] || [ "$mode" = set ]; then
  rm -rf $T/set-src; mkdir -p $T/set-src
  shopt -s nullglob; cat buildset/*.txt buildset/*/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | { grep -v '^$' || true; } | sort -u | while read -r p; do
    if [ -e "src/main/java/$p" ]; then
      (cd src/main/java && find "$p" -type f \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 cp --parents -t "../../../$T/set-src")
    else
      echo "android-res.sh: build set names a missing path: $p" >&2; exit 1
    fi
  done
fi
# Stand-ins that hand out the app's own classes sit in stubs/app-src and are built with the app.
if [ "$mode" = app ] && [ -d ../stubs/app-src ]; then cp -r ../stubs/app-src/. $T/set-src/; fi

[ "$mode" = app ] || exit 0

# Resources: the app's own first (leftmost -S wins), then every main AAR's, rewritten where aapt v1 needs it.
res_args=(-S src/main/res)
pkgs=()
while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  case "$aar" in */com/android/support/*|*/android/arch/*) continue;; esac # pre-AndroidX: classes only, their res would clash with AndroidX's
  dir=$(unpack "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$dir/.rewritten" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="dimension" name="(android:translation[XYZ])"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      touch "$dir/.rewritten"
    fi
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(tr ':' '\n' < $T/aar-main.txt)
# R packages the code imports besides the app's own (r-packages.txt, one a line)
[ -f r-packages.txt ] && while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < <(sed 's/#.*//' r-packages.txt | grep -v '^[[:space:]]*$' || true)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
