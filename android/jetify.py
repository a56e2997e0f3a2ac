#!/usr/bin/env python3
"""Point a pre-AndroidX library jar at the AndroidX classes it was written against (what the Android
build's Jetifier does): class references in the constant pool are renamed by MAP.
usage: jetify.py IN.jar OUT.jar"""
import struct, sys, zipfile

MAP = {
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/PagerAdapter': 'androidx/viewpager/widget/PagerAdapter',
    'android/support/v4/util/SparseArrayCompat': 'androidx/collection/SparseArrayCompat',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rename(s):
    for old, new in MAP.items():
        for a, b in ((old + ';', new + ';'), (old + '$', new + '$')):
            s = s.replace(a, b)
        if s == old:
            s = new
    return s

def fix_class(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            b = rename(data[i + 3:i + 3 + ln].decode('latin-1')).encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            i += 3 + ln
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)

with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as zout:
    for e in zin.infolist():
        data = zin.read(e.filename)
        zout.writestr(e.filename, fix_class(data) if e.filename.endswith('.class') else data)
