#!/usr/bin/env python3
"""Resolve the Android dependency closure declared in deps/pom.xml the way Gradle would, and make it usable by Maven.

1. Pin loop: run `mvn dependency:tree -Dverbose` on deps/pom.xml; on a strict-range conflict or whenever Maven's
   nearest-wins picked a lower version than some other path asked for, pin the highest version in the
   <!--pins--> block of deps/pom.xml (both jar and aar type keys), until stable (Gradle's highest-wins).
2. Download every artifact of the final tree non-transitively (one `dependency:copy-dependencies` run on a flat pom).
3. Unpack each AAR: classes.jar (+ libs/*.jar) -> deps/jars/, res + AndroidManifest.xml + R.txt -> deps/aars/<name>/.
4. Write deps/flat/pom.xml: the parent POM of the app, listing the whole closure flat, jars as normal deps with
   exclusions *:*, AAR classes as system-scope deps pointing at deps/jars/*.jar.
   Write deps/aars.txt: one line per AAR with res: <dir> <package>, dependents before dependencies.
"""
import os, re, subprocess, sys, zipfile, shutil, xml.etree.ElementTree as ET
from functools import cmp_to_key
from collections import Counter, OrderedDict
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.environ.get('DEPS_DIR', os.path.join(ROOT, 'deps'))
M2 = os.path.expanduser('~/.m2/repository')
def mvn(args, cwd):
    r = subprocess.run(['mvn', '-q', '-B'] + args, cwd=cwd, capture_output=True, text=True)
    return r.returncode, re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)
def vkey(v): return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
def cmpv(a, b):
    for x, y in zip(vkey(a), vkey(b)):
        if x == y: continue
        if isinstance(x, int) and isinstance(y, int): return x - y
        if isinstance(x, int): return 1      # 1.0.0 > 1.0.0-rc01
        if isinstance(y, int): return -1
        return -1 if x < y else 1
    return len(vkey(a)) - len(vkey(b))
def vmax(vs): return sorted(vs, key=cmp_to_key(cmpv))[-1]
POM = os.path.join(DEPS, 'pom.xml')
def add_pin(g, a, v):
    p = open(POM).read()
    p = re.sub(r'      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>[^<]*</version>(<type>aar</type>)?</dependency><!--pin-->\n' % (re.escape(g), re.escape(a)), '', p)
    pin = ''.join('      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency><!--pin-->\n' % (g, a, v, t) for t in ('', '<type>aar</type>'))
    p = p.replace('      <!--pins-->\n', '      <!--pins-->\n' + pin, 1)
    open(POM, 'w').write(p)
LINE = re.compile(r'^([| ]*[+\\]- |)\(?([^ ()]+:[^ ()]+)(.*)$')
def parse(line):
    m = LINE.match(line.rstrip())
    if not m: return None
    depth = len(m.group(1)) // 3 if m.group(1) else 0
    rest = m.group(3)
    om = re.search(r' - omitted for (conflict with ([^ );]+)|duplicate|cycle)', rest)
    parts = m.group(2).split(':')
    if len(parts) == 5: g, a, t, v, s = parts; c = ''
    elif len(parts) == 6: g, a, t, c, v, s = parts
    else: return None
    mg = re.search(r'version managed from ([^;) ]+)', rest)
    managed_from = [x for x in (mg.group(1).strip('[]()').split(',') if mg else []) if x]
    return dict(depth=depth, g=g, a=a, t=t, c=c, v=v, s=s, omitted=om.group(0) if om else '', other=(om.group(2) or '') if om else '', managed_from=managed_from)

# fixed versions: deps/fixed-versions.txt lines 'groupId[:artifactId] version' win over highest-wins
FIXED = [l.split() for l in open(os.path.join(DEPS, 'fixed-versions.txt')).read().splitlines() if l.strip() and not l.startswith('#')] if os.path.exists(os.path.join(DEPS, 'fixed-versions.txt')) else []
def fixed(g, a):
    for k, v in FIXED:
        if k == g + ':' + a or k == g: return v
    return None
# 1. pin loop
if '<!--pins-->' not in open(POM).read():
    p = open(POM).read().replace('<dependencyManagement>\n    <dependencies>\n', '<dependencyManagement>\n    <dependencies>\n      <!--pins-->\n', 1)
    open(POM, 'w').write(p)
pinned = set(); rangepinned = set()
for it in range(200):
    rc, out = mvn(['dependency:tree', '-Dverbose', '-DoutputFile=target/tree-verbose.txt'], DEPS)
    if rc != 0:
        m = re.search(r'No versions available for ([^: ]+):([^: ]+):[^ ]* within specified range', out)
        if m and fixed(m.group(1), m.group(2)) and (m.group(1), m.group(2)) not in rangepinned:
            rangepinned.add((m.group(1), m.group(2)))
            print('range not served: pin %s:%s %s' % (m.group(1), m.group(2), fixed(m.group(1), m.group(2)))); add_pin(m.group(1), m.group(2), fixed(m.group(1), m.group(2))); continue
        m = re.search(r'Could not resolve version conflict among \[(.*)\] -> \[', out)
        if not m: print(out[-4000:]); sys.exit(1)
        last = [e.split(' -> ')[-1] for e in m.group(1).split(', ')]
        g, a = Counter(tuple(l.split(':')[0:2]) for l in last).most_common(1)[0][0]
        vs = set()
        for l in last:
            if tuple(l.split(':')[0:2]) == (g, a): vs.update(x for x in l.split(':')[-1].strip('[]()').split(',') if x)
        v = fixed(g, a) or vmax(vs); print('strict conflict: pin %s:%s %s' % (g, a, v)); add_pin(g, a, v); continue
    lines = [parse(l) for l in open(os.path.join(DEPS, 'target/tree-verbose.txt')).read().splitlines()[1:]]
    want = {}
    for d in lines:
        if not d: continue
        for v in [d['v']] + ([d['other']] if d['other'] else []) + d['managed_from']:
            want.setdefault((d['g'], d['a']), set()).add(v)
    chosen = {(d['g'], d['a']): d['v'] for d in lines if d and not d['omitted']}
    chosen_all = {}
    for d in lines:
        if d and not d['omitted']: chosen_all.setdefault((d['g'], d['a']), set()).add(d['v'])
    bumps = []
    for ga, vs in want.items():
        if ga not in chosen_all: continue
        target = fixed(*ga) or vmax(vs)
        if chosen_all[ga] != {target}: bumps.append((ga, target))
    bumps = [b for b in bumps if b not in pinned]
    pinned.update(bumps)
    if not bumps: print('tree stable after', it, 'rounds'); break
    chosen = {ga: sorted(v, key=cmp_to_key(cmpv))[0] for ga, v in chosen_all.items()}
    for (g, a), v in bumps:
        print('highest-wins: pin %s:%s %s (maven chose %s)' % (g, a, v, chosen[(g, a)])); add_pin(g, a, v)
rc, out = mvn(['dependency:tree', '-DoutputFile=target/tree.txt'], DEPS)
nodes = [parse(l) for l in open(os.path.join(DEPS, 'target/tree.txt')).read().splitlines()[1:]]
nodes = [n for n in nodes if n and not n['omitted']]
best = OrderedDict()
for n in nodes:
    k = (n['g'], n['a'], n['c'])
    if k not in best or cmpv(n['v'], best[k]['v']) > 0 or (n['v'] == best[k]['v'] and n['s'] == 'compile'):
        if k in best and best[k]['s'] in ('compile', 'runtime') and n['s'] == 'test': n['s'] = best[k]['s']
        best[k] = n
nodes = list(best.values())

def pom_packaging(n):
    f = os.path.join(M2, n['g'].replace('.', '/'), n['a'], n['v'], '%s-%s.pom' % (n['a'], n['v']))
    try:
        m = re.search(r'<packaging>([^<]+)</packaging>', open(f).read())
        return m.group(1) if m else 'jar'
    except OSError: return 'jar'
for n in nodes:
    if n['t'] == 'jar' and pom_packaging(n) == 'aar': n['t'] = 'aar'
# 2. download everything non-transitively
dl = os.path.join(DEPS, 'target/download'); os.makedirs(dl, exist_ok=True)
ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
def dep(n, scope=None, system=None, typ=None):
    s = '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' % (n['g'], n['a'], n['v'])
    if typ or n['t'] != 'jar': s += '<type>%s</type>' % (typ or n['t'])
    if n['c']: s += '<classifier>%s</classifier>' % n['c']
    if scope: s += '<scope>%s</scope>' % scope
    if system: s += '<systemPath>%s</systemPath>' % system
    return s + ex + '</dependency>'
open(os.path.join(dl, 'pom.xml'), 'w').write('''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>dl</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>%s</dependencies>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version></plugin></plugins></build></project>''' % '\n'.join(dep(n, 'compile') for n in nodes if n['t'] in ('jar', 'aar')))
rc, out = mvn(['dependency:copy-dependencies', '-DoutputDirectory=files', '-Dmdep.prependGroupId=true'], dl)
if rc != 0: print(out[-4000:]); sys.exit(1)
# 3. unpack AARs
jars = os.path.join(DEPS, 'jars'); aars = os.path.join(DEPS, 'aars')
for d in (jars, aars): shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
flat, aarlist = [], []
for n in nodes:
    scope = {'runtime': 'compile'}.get(n['s'], n['s'])
    if n['t'] == 'jar':
        flat.append(dep(n, scope)); continue
    if n['t'] != 'aar': continue
    name = '%s__%s__%s' % (n['g'], n['a'], n['v'])
    f = os.path.join(dl, 'files', '%s.%s-%s%s.aar' % (n['g'], n['a'], n['v'], '-' + n['c'] if n['c'] else ''))
    z = zipfile.ZipFile(f); out_dir = os.path.join(aars, name); os.makedirs(out_dir)
    for e in z.namelist():
        if e == 'classes.jar':
            open(os.path.join(jars, name + '.jar'), 'wb').write(z.read(e))
            flat.append(dep(n, 'system', '${project.basedir}/%s/jars/' % os.path.relpath(DEPS, ROOT) + '%s.jar' % name, 'jar'))
        elif e.startswith('libs/') and e.endswith('.jar'):
            lj = name + '__' + os.path.basename(e)
            open(os.path.join(jars, lj), 'wb').write(z.read(e))
            flat.append('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><classifier>%s</classifier><scope>system</scope><systemPath>${project.basedir}/%s/jars/%s</systemPath></dependency>' % (n['g'], n['a'], n['v'], re.sub(r'\W', '_', os.path.basename(e)[:-4]), os.path.relpath(DEPS, ROOT), lj))
        elif e.startswith('res/') or e in ('AndroidManifest.xml', 'R.txt') or e.startswith('assets/'):
            if e.endswith('/'): continue
            p = os.path.join(out_dir, e); os.makedirs(os.path.dirname(p), exist_ok=True); open(p, 'wb').write(z.read(e))
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(out_dir, 'AndroidManifest.xml')).read()).group(1)
    if os.path.isdir(os.path.join(out_dir, 'res')) or os.path.getsize(os.path.join(out_dir, 'R.txt') if os.path.exists(os.path.join(out_dir, 'R.txt')) else os.devnull) > 0:
        aarlist.append('%s %s' % (name, pkg))
# 4. flat parent pom
os.makedirs(os.path.join(DEPS, 'flat'), exist_ok=True)
open(os.path.join(DEPS, 'flat', 'pom.xml'), 'w').write('''<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/android-deps.py from deps/pom.xml: do not edit -->
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>com.welmevik.pro</groupId><artifactId>android-deps-flat</artifactId><version>1.0</version><packaging>pom</packaging>
<dependencies>
%s
</dependencies></project>
''' % '\n'.join(flat))
open(os.path.join(DEPS, 'aars.txt'), 'w').write('\n'.join(aarlist) + '\n')
print('closure: %d artifacts, %d AARs (%d with resources)' % (len(nodes), sum(1 for n in nodes if n['t'] == 'aar'), len(aarlist)))
