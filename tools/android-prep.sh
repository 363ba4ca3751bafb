#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources.
#  1. unpack every AAR that maven-dependency-plugin:list resolved (target/aars.txt) to target/aars/<g>.<a>-<v>/
#     and fix what aapt v1 cannot read in it
#  2. its classes.jar (and libs/*.jar) go into target/classes (compile/runtime scope) or
#     target/test-classes (test scope: androidx.test:monitor ...): the class paths Maven already uses
#  3. aapt (v1) over the app's res + every non-test AAR's res: R.java for the app and for every AAR package
#     (--extra-packages), and the binary resources apk target/app-resources.ap_ that Robolectric loads
#  0. copy src/main/java, less the files that excluded.txt names, to target/src: the tree that is compiled
# Args: <basedir> <build dir> <framework apk> [more aapt args, e.g. --max-res-version 30]   Env: AAPT (default aapt)
set -euo pipefail
base=$1; out=$2; fw=$3; shift 3
aapt=${AAPT:-aapt}
command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
if [ -d "$fw" ]; then # AndroidManifest.xml + resources.arsc unpacked from org.robolectric:android-all: make an apk
  [ "$out/framework.apk" -nt "$fw/resources.arsc" ] || (cd "$fw" && rm -f "$out/framework.apk" && jar -c -M -0 -f "$out/framework.apk" AndroidManifest.xml resources.arsc)
  fw=$out/framework.apk
fi
[ -f "$fw" ] || { echo "framework apk $fw not found (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$out/aars.txt" ] || { echo "$out/aars.txt missing (maven-dependency-plugin:list)" >&2; exit 1; }

unz() { # unz <zip> <dest dir>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else local z; z=$(readlink -f "$1"); mkdir -p "$2"; (cd "$2" && jar xf "$z"); fi
}

sanitize_res() { # things AAPT2 accepts and aapt v1 does not
  local res=$1
  # a format on a framework attr inside <declare-styleable>: "Attribute android:translationZ has already been
  # defined" (constraintlayout 2.1.4); the framework defines the format anyway.
  # <id name=".."/> shorthand: "Found tag id where item is expected" (lifecycle 2.6, savedstate 1.2)
  # <dimen>30%</dimen>: "Fraction types not allowed" (material 1.6.0): same value as <item type="dimen" format="fraction">
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # <macro> (AAPT2 only, material >= 1.9): "Found tag macro where item is expected": inline @macro/x, drop <macro>
  if grep -rqs '<macro ' "$res"; then
    local sedf; sedf=$(mktemp)
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" \
      | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
      | awk -F'\t' '{v=$2; gsub(/[\\&#]/, "\\\\&", v); printf "s#@macro/%s([<\"])#%s\\1#g\n", $1, v}' > "$sedf"
    echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$sedf"
    find "$res" -name '*.xml' -exec sed -i -E -f "$sedf" {} +
    rm -f "$sedf"
  fi
  # forward @id/x references: "No resource found that matches the given name" (material 1.4.0 layouts)
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# excluded.txt: a path per line (from the project's root), then "# why"; those files stay out of the build
rm -rf "$out/src"; mkdir -p "$out/src"
(cd "$base" && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort \
  | grep -vxF -f <(sed -E 's/[[:space:]]*#.*//; /^[[:space:]]*$/d' excluded.txt; echo /) \
  | sed 's#^src/main/java/##') | tar -C "$base/src/main/java" -cf - -T - | tar -C "$out/src" -xf -

mkdir -p "$out/aars" "$out/classes" "$out/test-classes"
resdirs=(); pkgs=()
while read -r line; do
  # "   group:artifact:aar:version:scope:/abs/path.aar"  (optionally followed by " -- ...")
  line=${line%% -- *}; line=${line%% (optional)*}
  IFS=: read -r g a t v scope path <<< "$line"
  [ "$t" = aar ] && [ -f "$path" ] || continue
  d=$out/aars/$g.$a-$v
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unz "$path" "$d"
    [ -d "$d/res" ] && sanitize_res "$d/res"
    dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$dest"; done
    touch "$d/.unpacked"
  fi
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done < "$out/aars.txt"

gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
# aapt keeps only the last --extra-packages: fold the caller's into the AAR packages' list
extra=()
while [ $# -gt 0 ]; do
  if [ "$1" = --extra-packages ]; then IFS=: read -ra more <<< "$2"; pkgs+=("${more[@]}"); shift 2; else extra+=("$1"); shift; fi
done
args=(package -f -m --auto-add-overlay "${extra[@]}"
      -M "$base/src/main/AndroidManifest.xml" -I "$fw" -J "$gen" -F "$out/app-resources.ap_")
# the first -S wins over later ones: the app's res, then the AARs' in dependency:list order
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
args+=("${resdirs[@]}")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
echo "$aapt ${args[*]}" > "$out/aapt-command.txt"
"$aapt" "${args[@]}"
