#!/usr/bin/env python3
"""The Android side of the Maven build, run in generate-sources from the project's root
with the build folder and the pom's app.sources patterns as arguments.

1. Unzips each AAR that Maven resolved (target/aar-runtime.txt, target/aar-test.txt) and puts its classes
   into target/classes (test-only ones into target/test-classes).
2. Links src/main/res with the AARs' resources through Debian's aapt against framework-res.apk into R
   (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
3. Links the sources named by the pom's app.sources patterns into target/selected, the build's source root.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = sys.argv[1]
APP = 'com.pelvivik.scanner'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack(aar, dest_classes):
    folder = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_classes(jar, dest_classes)
    return folder


def macros(res):
    found = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            found[m.group(1)] = m.group(2).strip()
    return found


def filter_res(src, dest):
    """Makes an AAR's res readable by aapt 1 (see ../shared/build-notes.md)."""
    shutil.rmtree(dest, ignore_errors=True)
    mac = macros(src)
    for d in os.listdir(src):
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, d))
        for name in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, name)
            out = os.path.join(dest, d, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if d.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: mac.get(m.group(1), m.group(0)), text)
            open(out, 'w', encoding='utf-8').write(text)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def link_resources(folders):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/res')):
        cmd += ['-S', os.path.join(ROOT, 'src/main/res')]
    libs = []
    for folder in folders:
        res = os.path.join(folder, 'res')
        pkg = package_of(os.path.join(folder, 'AndroidManifest.xml'))
        if pkg and pkg != APP:
            libs.append(pkg)
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(T, 'aar-res', os.path.basename(folder))
            filter_res(res, out)
            cmd += ['-S', out]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(gen, *APP.split('.'), 'R.java')
    text = open(r_java, encoding='utf-8').read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'\n\s*\n', '\n', text)
    text = text.replace('public static final class', 'public static class')
    lstar = re.search(r'int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if lstar:
        text = text.replace('public static class styleable {', 'public static class styleable {\npublic static final int ColorStateListItem_android_lStar=%s;' % lstar.group(1), 1)
    open(r_java, 'w', encoding='utf-8').write(text)
    nested = re.findall(r'public static class (\w+) \{', text)
    for pkg in sorted(set(libs)):
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join('public static class %s extends %s.R.%s {}\n' % (n, APP, n) for n in nested)
        open(path, 'w').write('package %s;\npublic final class R {\n%s}\n' % (pkg, body))
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_custom_package=%s\n' % (os.path.join(T, 'resources.ap_'), APP))


def select_sources(patterns):
    sel = os.path.join(T, 'selected')
    shutil.rmtree(sel, ignore_errors=True)
    src = os.path.join(ROOT, 'src', 'main', 'java')
    for pattern in patterns:
        matches = glob.glob(os.path.join(src, pattern), recursive=True)
        if not matches:
            sys.exit('app.sources: no file matches ' + pattern)
        for path in matches:
            if os.path.isdir(path) or not path.endswith(('.kt', '.java')):
                continue
            out = os.path.join(sel, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not os.path.exists(out):
                os.symlink(path, out)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    runtime = aars('aar-runtime.txt')
    folders = [unpack(a, classes) for a in runtime]
    for a in aars('aar-test.txt'):
        if a not in runtime:
            unpack(a, test_classes)
    link_resources(folders)
    select_sources(' '.join(sys.argv[2:]).split())


if __name__ == '__main__':
    main()
