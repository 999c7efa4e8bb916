"""Points an AAR's classes at androidx, as Android's Jetifier does for a library built against the
old support library (SmartRefreshLayout's kernel): each class of the jar that names
android/support/... is written again into the class folder with the androidx names in its
constant pool. Usage: jetify.py classes.jar target/classes"""
import struct, sys, zipfile, os

NAMES = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/", b"androidx/core/widget/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]
# Sizes of the constant pool entries other than UTF8 (tag 1), by tag.
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + SIZES[tag]]
            pos += SIZES[tag]
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[pos:])


with zipfile.ZipFile(sys.argv[1]) as jar:
    for name in jar.namelist():
        data = jar.read(name)
        if name.endswith(".class") and b"android/support/" in data:
            with open(os.path.join(sys.argv[2], name), "wb") as f:
                f.write(jetify(data))
