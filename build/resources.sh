#!/usr/bin/env bash
# Packs the app's resources with Debian's aapt and makes R, as an Android build would:
# unpacks each AAR that Maven copied to target/aar (classes.jar onto the class path, res/ into
# aapt), builds the resource table as a shared library and gives it package id 0x98, so that the
# numeric resource ids that the code holds keep their values, and tells Robolectric where it is.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=(-S "$root/src/main/res")
packages=()
for dir in "$root"/stubs/res/*/; do
  [ -d "$dir" ] || continue
  res+=(-S "$dir")
  packages+=("$(basename "$dir")")
done
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && python3 "$root/build/jetify.py" "$dir/classes.jar" "$target/classes" || true
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# The test libraries' AARs (androidx.test, which Robolectric uses) go onto the test class path.
for aar in "$target"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$target/${aar##*/}.jar"
  unzip -qo "$target/${aar##*/}.jar" -d "$target/test-classes" -x 'META-INF/*' 2>/dev/null || true
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f --auto-add-overlay --shared-lib \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -m -J "$target/generated-sources/r" -F "$target/resources.ap_"

# A shared library's table has package id 0: set it, and every id in R, to 0x98.
python3 - "$target/resources.ap_" "$target/generated-sources/r" <<'PY'
import os, re, struct, sys, zipfile
apk, rdir = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk) as z:
    entries = [(i, z.read(i.filename)) for i in z.infolist()]
out = []
for info, data in entries:
    if info.filename == "resources.arsc":
        data = bytearray(data)
        pos = struct.unpack_from("<H", data, 2)[0]          # header size of the table chunk
        while pos < len(data):
            kind, head, size = struct.unpack_from("<HHI", data, pos)
            if kind == 0x0200:                               # RES_TABLE_PACKAGE_TYPE
                struct.pack_into("<I", data, pos + 8, 0x98)
            pos += size
        data = bytes(data)
    out.append((info, data))
with zipfile.ZipFile(apk, "w") as z:
    for info, data in out:
        z.writestr(info, data, compress_type=zipfile.ZIP_STORED if info.filename == "resources.arsc" else zipfile.ZIP_DEFLATED)
def sort_styleables(text):
    # With the package's attributes now above the framework's (0x01), each styleable array is
    # sorted again, as obtainStyledAttributes needs, and its index constants follow.
    arrays = {m.group(1): [int(v, 16) for v in re.findall(r"0x[0-9a-f]{8}", m.group(2))]
              for m in re.finditer(r"public static final int\[\] (\w+) = \{([^}]*)\};", text)}
    moved = {}
    for name, values in arrays.items():
        order = sorted(range(len(values)), key=lambda i: values[i])
        moved[name] = {old: new for new, old in enumerate(order)}
        body = ", ".join("0x%08x" % values[i] for i in order)
        text = re.sub(r"(public static final int\[\] %s = \{)[^}]*(\};)" % name,
                      lambda m: m.group(1) + body + m.group(2), text)
    def index(m):
        owners = [a for a in arrays if m.group(1).startswith(a + "_")]
        if not owners:
            return m.group(0)
        return "%s = %d;" % (m.group(1), moved[max(owners, key=len)][int(m.group(2))])
    return re.sub(r"(?<=public static final int )(\w+) = (\d+);", index, text)

for folder, _, files in os.walk(rdir):
    for name in files:
        path = os.path.join(folder, name)
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"0x0[02]([0-9a-f]{6})", r"0x98\1", text)
        text = sort_styleables(text)
        text = text.replace("public static int ", "public static final int ")
        text = re.sub(r"\n\s*public static void onResourcesLoaded\(int packageId\) \{.*?\n    \}\n", "\n", text, flags=re.S)
        open(path, "w", encoding="utf-8").write(text)
PY

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_merged_resources=$root/src/main/res
android_resource_apk=$target/resources.ap_
android_custom_package=com.torvazo.tool
PROPS
