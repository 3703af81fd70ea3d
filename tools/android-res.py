#!/usr/bin/env python3
"""Step 1 (prep): rewrite AAR resources (aapt2-era) so Debian's aapt 10 (API 29 framework) links them.
in: deps/aars.txt + deps/aars/<name>/res     out: target/res-libs/<name>/res
 - drop resource dirs qualified -v30 and higher (they use API 30+ framework attrs/colors; Robolectric runs sdk 35
   but then simply sees the un-versioned fallbacks)
 - <id name="x"/>            -> <item name="x" type="id"/>        (aapt2 shorthand)
 - <macro name="m">v</macro> -> removed; every @macro/m reference replaced by v (aapt2 macros, material >= 1.6)
 - <attr name="android:foo" format=".."/> inside declare-styleable -> format dropped (aapt1: 'already defined')
 - android:lStar="..."        -> removed (API 31 attribute)
 - <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt1: fraction not allowed in <dimen>)
 - res/navigation/*.xml -> res/xml/ (aapt 10 has no navigation type), "@navigation/x" -> "@xml/x", R.navigation added back
 - in layouts "@id/x" -> "@+id/x" (aapt1 wants the id declared before a forward reference)
"""
import os, re, shutil, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.environ.get('DEPS_DIR', os.path.join(ROOT, 'deps'))
OUT = os.path.join(ROOT, 'target', 'res-libs')
shutil.rmtree(OUT, ignore_errors=True)
libs = [l.split() for l in open(os.path.join(DEPS, 'aars.txt')) if l.strip()]
def too_new(d):
    m = re.search(r'-v(\d+)$', d)
    return m and int(m.group(1)) >= 30
# framework attrs newer than API 29 that libraries list in declare-styleables: dropped for aapt, put back into R
NEW_ATTRS = {'lStar': 0x0101054a}
styleable_new_attrs = {}
macros = {}
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
for name, pkg in libs:
    res = os.path.join(DEPS, 'aars', name, 'res')
    if not os.path.isdir(res): continue
    for d in os.listdir(res):
        if d.startswith('values') and not too_new(d):
            for f in os.listdir(os.path.join(res, d)):
                for m in MACRO.finditer(open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
def expand(s):
    for _ in range(10):
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
        if n == s: return n
        s = n
    return s
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
nav_names = set()
stats = dict(dirs_dropped=0, ids=0, macros=len(macros), attr_formats=0, lstar=0, layout_id_refs=0, fraction_dimens=0)
for name, res in [('_app', APP_RES)] + [(n, os.path.join(DEPS, 'aars', n, 'res')) for n, p in libs]:
    if not os.path.isdir(res): continue
    for d in sorted(os.listdir(res)):
        if too_new(d): stats['dirs_dropped'] += 1; continue
        od = os.path.join(OUT, name, 'res', d)
        if d == 'navigation' or d.startswith('navigation-'):   # aapt 10 has no 'navigation' type: compile as xml
            od = os.path.join(OUT, name, 'res', 'xml' + d[len('navigation'):])
            nav_names.update(f[:-4] for f in os.listdir(os.path.join(res, d)))
        os.makedirs(od, exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            if not f.endswith('.xml'): shutil.copy(src, od); continue
            s = open(src, encoding='utf-8').read()
            o = s
            s, n = re.subn(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s); stats['ids'] += n
            s = MACRO.sub('', s)
            s = expand(s)
            s, n = re.subn(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', s); stats['attr_formats'] += n
            s, n = re.subn(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', s); stats['attr_formats'] += n
            s = s.replace('"@navigation/', '"@xml/')
            s, n = re.subn(r'\s+android:lStar="[^"]*"', '', s); stats['lstar'] += n
            def drop_new_attr(m):
                styleable_new_attrs.setdefault(m.group(1), []).append(m.group(2)); return ''
            s = re.sub(r'(?s)<declare-styleable name="([^"]+)">.*?</declare-styleable>', lambda ds: re.sub(r'\s*<attr name="android:(%s)"\s*/>' % '|'.join(NEW_ATTRS), lambda m: drop_new_attr(type('M', (), {'group': lambda self, i: ds.group(1) if i == 1 else m.group(1)})()), ds.group(0)), s)
            s, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', s); stats['fraction_dimens'] += n
            if d.split('-')[0] in ('layout', 'navigation', 'xml', 'menu'):
                s, n = re.subn(r'="@id/', '="@+id/', s); stats['layout_id_refs'] += n
            open(os.path.join(od, f), 'w', encoding='utf-8').write(s)
print('prep-res:', stats)

# Step 2: aapt package -> resources apk + full R for the app package and every library package
import subprocess
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_PKG = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
GEN = os.path.join(ROOT, 'target', 'aapt'); shutil.rmtree(GEN, ignore_errors=True); os.makedirs(GEN)
RSRC = os.path.join(ROOT, 'target', 'generated-sources', 'r'); shutil.rmtree(RSRC, ignore_errors=True); os.makedirs(RSRC)
APK = os.path.join(ROOT, 'target', 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', GEN, '-F', APK]
if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')): cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]
cmd += ['-S', os.path.join(OUT, '_app', 'res')]
for name, pkg in libs:       # first -S wins: app, then libraries (dependents before their dependencies)
    if os.path.isdir(os.path.join(OUT, name, 'res')): cmd += ['-S', os.path.join(OUT, name, 'res')]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0: print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
# Step 3: parse the app R.java, put back API-30+ styleable attrs, write R.java per package
full = open(os.path.join(GEN, *APP_PKG.split('.'), 'R.java')).read()
table = {}   # type -> OrderedDict name -> value(str) ; styleable arrays separately
arrays = {}
for tm in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', full, re.S):
    t, body = tm.group(1), tm.group(2)
    d = table.setdefault(t, {})
    for m in re.finditer(r'public static final int\[\] (\w+) = \{([^}]*)\};', body): arrays[m.group(1)] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    for m in re.finditer(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', body): d[m.group(1)] = int(m.group(2), 0)
for st, attrs in styleable_new_attrs.items():
    if st not in arrays: continue
    for a in sorted(set(attrs)):
        aid = NEW_ATTRS[a]
        arr = sorted(arrays[st] + [aid]); pos = arr.index(aid)
        for k, v in list(table['styleable'].items()):
            if k.startswith(st + '_') and v >= pos and k not in ('%s_android_%s' % (st, x) for x in attrs if x != a): table['styleable'][k] = v + 1
        table['styleable']['%s_android_%s' % (st, a)] = pos
        arrays[st] = arr
if nav_names:   # R.navigation.x aliases of the xml resources that came from res/navigation
    table['navigation'] = {n: table['xml'][n] for n in nav_names if n in table.get('xml', {})}
def rtxt_symbols(name):
    p = os.path.join(DEPS, 'aars', name, 'R.txt')
    if not os.path.exists(p): return None
    syms = {}
    for l in open(p):
        f = l.split()
        if len(f) >= 3: syms.setdefault(f[1], set()).add(f[2])
    return syms
def write_r(pkg, syms, final):
    mod = 'public static final' if final else 'public static'
    out = ['package %s;' % pkg, '', '// generated by tools/android-res.py from aapt output', 'public final class R {']
    for t in sorted(table):
        if syms is not None and t not in syms: continue
        out.append('  public static final class %s {' % t)
        if t == 'styleable':
            for n, arr in sorted(arrays.items()):
                if syms is None or n in syms['styleable']:
                    out.append('    %s int[] %s = {%s};' % (mod, n, ', '.join('0x%08x' % x for x in arr)))
        for n, v in sorted(table[t].items()):
            if syms is None or n in syms[t]:
                out.append('    %s int %s = 0x%x;' % (mod, n, v) if t != 'styleable' else '    %s int %s = %d;' % (mod, n, v))
        out.append('  }')
    out.append('}')
    d = os.path.join(RSRC, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')
write_r(APP_PKG, None, True)
done = {APP_PKG}
# the other R classes the project's code imports (once separate modules): the same ids
for pkg in ('com.welmevik.authorization', 'com.welmevik.appsettings', 'com.welmevik.notifications',
            'com.welmevik.core.utils', 'common.resources', 'com.welmevik.scheduling', 'com.welmevik.menu',
            'com.welmevik.devicediscovery', 'com.welmevik.featuredevicefirmware'):
    write_r(pkg, None, True); done.add(pkg)
for name, pkg in libs:
    if pkg in done: continue
    done.add(pkg)
    write_r(pkg, rtxt_symbols(name), False)   # library R: only the symbols its R.txt lists, non-final like AGP's
# Step 4: Robolectric binary-resources config (read from the test class path)
tc = os.path.join(ROOT, 'target', 'generated-test-config', 'com', 'android', 'tools'); os.makedirs(tc, exist_ok=True)
open(os.path.join(tc, 'test_config.properties'), 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (MANIFEST, APK, APP_PKG)
    + ('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets') if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')) else ''))
print('android-res: %s (%d bytes), R for %d packages, styleables patched: %s' % (APK, os.path.getsize(APK), len(done), styleable_new_attrs))
