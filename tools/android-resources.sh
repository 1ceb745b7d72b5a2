#!/usr/bin/env bash
# Called by the pom (generate-sources) with every resolved dependency file as arguments.
# Unpacks each AAR, puts its classes on the class path (androidx.test ones on the test class
# path), compiles all resources with Debian's aapt2 and links them with the app's into
# target/resources.ap_, writing R.java for the app and each library package.
set -e
out=target/aar gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes
links=() packages=()
for file in "$@"; do
  [[ "$file" == *.aar ]] || continue
  name=$(basename "$file" .aar) dir="$out/$(basename "$file" .aar)"
  classes=target/classes
  [[ "$file" == */androidx/test/* ]] && classes=target/test-classes
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
  done
  rm -rf "$dir"/res/*-v3?
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile -o "$out/$name.zip" --dir "$dir/res"
    links+=(-R "$out/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=(--extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile -o "$out/app.zip" --dir src/main/res
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -o target/resources.ap_ --java "$gen" \
  "${packages[@]}" "${links[@]}" -R "$out/app.zip"
