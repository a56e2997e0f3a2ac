#!/usr/bin/env python3
"""Writes the staged source lists of pom.xml from android/sources.txt: one path a line, relative to the
project root, under src/main/java/ or stubs/ (# starts a comment). Kotlin gets every file as its own
source root; javac gets an <include> for each .java, relative to its source root."""
import os, re
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
files = sorted({l.strip() for l in open(os.path.join(root, 'android/sources.txt')) if l.strip() and not l.startswith('#')})
for f in files:
    if not os.path.isfile(os.path.join(root, f)) or not f.startswith(('src/main/java/', 'stubs/')):
        raise SystemExit('not a source file under src/main/java or stubs: ' + f)
pom = open(os.path.join(root, 'pom.xml')).read()
kotlin = ''.join(f'\n                <sourceDir>{f}</sourceDir>' for f in files)
java = ''.join('\n                <include>%s</include>' % re.sub(r'^(src/main/java|stubs)/', '', f)
               for f in files if f.endswith('.java'))
for tag, text in (('kotlin', kotlin), ('java', java)):
    pom = re.sub(r'(<!-- sources:%s -->).*?(\n *<!-- /sources -->)' % tag,
                 lambda m: m.group(1) + text + m.group(2), pom, flags=re.S)
open(os.path.join(root, 'pom.xml'), 'w').write(pom)
print(len(files), 'files in the build')
