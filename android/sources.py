#!/usr/bin/env python3
"""Writes the staged source lists of pom.xml from android/sources.txt (one path under src/main/java a line;
# comments). Kotlin gets every file as its own source root, javac an <include> for each .java."""
import os, re
here = os.path.dirname(os.path.abspath(__file__))
pom_path = os.path.join(here, '..', 'pom.xml')
files = sorted({l.strip() for l in open(os.path.join(here, 'sources.txt')) if l.strip() and not l.startswith('#')})
for f in files:
    if not os.path.exists(os.path.join(here, '..', 'src/main/java', f)):
        raise SystemExit('missing: ' + f)
pom = open(pom_path).read()
kotlin = ''.join(f'\n                <sourceDir>src/main/java/{f}</sourceDir>' for f in files)
java = ''.join(f'\n                <include>{f}</include>' for f in files if f.endswith('.java'))
pom = re.sub(r'(<!-- sources:kotlin -->).*?(\n *<!-- /sources -->)', lambda m: m.group(1) + kotlin + m.group(2), pom, flags=re.S)
pom = re.sub(r'(<!-- sources:java -->).*?(\n *<!-- /sources -->)', lambda m: m.group(1) + java + m.group(2), pom, flags=re.S)
open(pom_path, 'w').write(pom)
print(len(files), 'files in the build')
