#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs it in `initialize`.

Usage: android_build.py TARGET_DIR
- unzips every AAR that maven-dependency-plugin listed (target/aar-main.txt, target/aar-test.txt): its classes
  and libs/*.jar go into target/classes, emptied first (test AARs: target/test-classes), its res, manifest and
  R.txt into target/aar/NAME;
- links src/main/res with every AAR's res (aapt2) into target/aapt/resources.apk for Robolectric and writes the
  library R classes to target/generated-sources/aapt. The checked-in R.java stays the app's R class: its ids are
  handed to aapt2 as stable ids, and aapt2's own copy of it is dropped;
- writes target/aar/classpath.properties (aar.classpath: the AAR jars, for kotlinc).
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.zalnovan.zalnovan'
RESOURCE_TYPES = {'anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id',
                  'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw',
                  'string', 'style', 'transition', 'xml'}

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)


def aars(listing):
    path = os.path.join(target, listing)
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unzip_aar(aar, into, classes):
    """Unzips one AAR once; returns its folder and the jars it holds."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(into, name)
    done = os.path.join(folder, '.unzipped')
    if not os.path.exists(done):
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry in ('classes.jar', 'AndroidManifest.xml', 'R.txt') or entry.startswith('res/') \
                        or (entry.startswith('libs/') and entry.endswith('.jar')):
                    z.extract(entry, folder)
        for jar in jars_of(folder):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [e for e in z.namelist() if not e.startswith('META-INF/')])
        open(done, 'w').close()
    return folder


def jars_of(folder):
    found = [os.path.join(folder, 'classes.jar')] if os.path.exists(os.path.join(folder, 'classes.jar')) else []
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        found += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar'))
    return found


def style_names(res):
    """The styles that src/main/res defines, by the field name R.java gives them (dots become _)."""
    names = {}
    for folder, _, files in os.walk(res):
        for name in files:
            if os.path.basename(folder).startswith('values') and name.endswith('.xml'):
                for style in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(folder, name)).read()):
                    names[style.replace('.', '_')] = style
    return names


def stable_ids(r_java, res, out):
    """One line per id of the checked-in R.java."""
    styles = style_names(res)
    kind, lines = None, []
    for line in open(r_java):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and kind in RESOURCE_TYPES:
            name = styles.get(m.group(1), m.group(1)) if kind == 'style' else m.group(1)
            lines.append('%s:%s/%s = %s' % (APP_PACKAGE, kind, name, m.group(2)))
    open(out, 'w').write('\n'.join(lines) + '\n')


def run(*cmd):
    subprocess.run(cmd, check=True)


def main():
    # The app's classes are built anew each time (kapt must not see a previous build's), over the AAR classes.
    aar_classes, classes = os.path.join(target, 'aar-classes'), os.path.join(target, 'classes')
    os.makedirs(os.path.join(target, 'test-classes'), exist_ok=True)
    main_aars = [unzip_aar(a, os.path.join(target, 'aar'), aar_classes) for a in aars('aar-main.txt')]
    shutil.rmtree(classes, ignore_errors=True)
    shutil.copytree(aar_classes, classes)
    for a in aars('aar-test.txt'):
        unzip_aar(a, os.path.join(target, 'test-aar'), os.path.join(target, 'test-classes'))
    jars = [j for folder in main_aars for j in jars_of(folder)]
    with open(os.path.join(target, 'aar', 'classpath.properties'), 'w') as f:
        f.write('aar.classpath=' + os.pathsep.join(jars).replace('\\', '/') + '\n')

    aapt = os.path.join(target, 'aapt')
    os.makedirs(aapt, exist_ok=True)
    libs, packages = [], []
    for folder in main_aars:
        res = os.path.join(folder, 'res')
        if not os.path.isdir(res):
            continue
        flat = os.path.join(aapt, os.path.basename(folder) + '.flata')
        if not os.path.exists(flat):
            run('aapt2', 'compile', '--dir', res, '-o', flat)
        libs.append(flat)
        r_txt = os.path.join(folder, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(folder, 'AndroidManifest.xml')).read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    app_flat = os.path.join(aapt, 'app.flata')
    run('aapt2', 'compile', '--dir', os.path.join(base, 'src', 'main', 'res'), '-o', app_flat)
    ids = os.path.join(aapt, 'stable-ids.txt')
    stable_ids(os.path.join(base, 'src', 'main', 'java', *APP_PACKAGE.split('.'), 'R.java'),
               os.path.join(base, 'src', 'main', 'res'), ids)
    gen = os.path.join(target, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-o', os.path.join(aapt, 'resources.apk'), '-I', FRAMEWORK,
           '--manifest', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '--auto-add-overlay',
           '--stable-ids', ids, '--java', gen, '--extra-packages', ':'.join(sorted(set(packages)))]
    for flat in libs:
        cmd += ['-R', flat]
    run(*cmd, '-R', app_flat)
    os.remove(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))


main()
