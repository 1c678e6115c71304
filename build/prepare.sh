#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs (classes into target/classes, res for aapt),
# makes R and target/resources.ap_ with Debian's aapt, and builds the stand-in native libraries in stubs/native.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # Test-only AARs (Robolectric's androidx.test) go to the test classes.
    out="$target/classes"; case "$(basename "$aar")" in androidx.test.*) out="$target/test-classes";; esac
    mkdir -p "$out"
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar")
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$out" && jar xf "$lib"); done
    rm -rf "$out/META-INF"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# R packages that the code imports besides the app's own.
packages+=(com.symetia.sdk2 com.garritix.video.view com.garritix.timeline com.example.gdsjni com.brasavia.timepickerwithseconds)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# Stand-in native libraries (stubs/native/*.c), one shared library each.
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for src in "$base"/stubs/native/*.c; do
  [ -f "$src" ] || continue
  name=$(basename "$src" .c)
  out="$target/native/lib$name.so"
  if [ ! -f "$out" ] || [ "$src" -nt "$out" ]; then
    gcc -shared -fPIC -O1 -I"$java_home/include" -I"$java_home/include/linux" -o "$out" "$src"
  fi
done
