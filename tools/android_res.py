#!/usr/bin/env python3
"""Run by Maven in generate-sources: puts the AARs' classes on the class paths and makes R with aapt.

The AARs were copied to target/aar/main (app) and target/aar/test (app and tests) beforehand.
Each one's classes.jar and libs/*.jar go into target/classes, or target/test-classes for the AARs
that only the tests use. Debian's aapt then compiles src/main/res with every library's res into
target/resources.ap_ (read by Robolectric) and writes R.java for the app and each library package.

usage: android_res.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import os
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

base, target, framework_res = sys.argv[1:4]
aar_dir = os.path.join(target, 'aar')
unpacked = os.path.join(aar_dir, 'unpacked')
generated = os.path.join(target, 'generated-sources', 'aapt')
for folder in (unpacked, generated):
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(folder)

app_aars = set(os.listdir(os.path.join(aar_dir, 'main')))
library_res, packages = [], []
for name in sorted(os.listdir(os.path.join(aar_dir, 'test'))):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, 'test', name)) as aar:
        aar.extractall(out)
    for_app = name in app_aars
    classes = os.path.join(target, 'classes' if for_app else 'test-classes')
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, jar) for jar in sorted(os.listdir(libs)) if jar.endswith('.jar')]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as archive:
            archive.extractall(classes)
    res = os.path.join(out, 'res')
    if for_app and os.path.isdir(res) and any(os.scandir(res)):
        library_res += ['-S', res]
        packages.append(ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package'))

# The first -S wins where two define one resource: the app's own res comes first.
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
                '-S', os.path.join(base, 'src', 'main', 'res'), *library_res,
                '--extra-packages', ':'.join(packages),
                '-I', framework_res,
                '-J', generated,
                '-F', os.path.join(target, 'resources.ap_')], check=True)
