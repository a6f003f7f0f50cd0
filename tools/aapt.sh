#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: their classes go into target/classes (androidx.test's into
# target/test-classes), their res/ are linked with the app's resources (src/main/res) against Debian's
# framework-res.apk. aapt writes R.java (final ids) for the app's package, for the application id's package and for
# each library package that has resources, and packages resources and assets into target/app.ap_, which Robolectric
# reads through com/android/tools/test_config.properties.
# The old support libraries (classes only, for libraries not yet on AndroidX) get no R here.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP=telvoto.purplebureau_hr_system_android_frontend
APP_ID=purple.purplebureau_hr_system_android_frontend
res=(-S src/main/res)
pkgs=$APP_ID
mkdir -p $T/classes $T/test-classes
for f in $T/aars/*.aar; do
  name=$(basename "$f" .aar) d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    # aapt (version 1) knows ids declared as <item type="id">, not the <id> tag that newer libraries use.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    out=$T/classes
    case "$name" in androidx.test.*) out=$T/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$out" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (viewModelScope, workDataOf, ...) through its module file.
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
  fi
  case "$name" in com.android.support.*|androidx.test.*) continue ;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs:$p"
done
rm -rf $T/r $T/generated-sources/r && mkdir -p $T/r $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/r --custom-package $APP --extra-packages "$pkgs" \
  -F $T/app.ap_
# The app's two R classes are compiled with its sources; the libraries' R classes go straight into target/classes.
for p in $APP $APP_ID; do
  mkdir -p $T/generated-sources/r/${p//.//} && mv $T/r/${p//.//}/R.java $T/generated-sources/r/${p//.//}/
done
# androidx.cardview.R is the first commit's (src/main/java), with the ids res/values/public.xml pins.
rm $T/r/androidx/cardview/R.java
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
