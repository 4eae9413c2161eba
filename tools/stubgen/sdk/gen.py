#!/usr/bin/env python3
"""Stand-in generator for the ad SDK internals: reads the javac diagnostics (Diag.java) of the SDK sources (STUB_PREFIX, default com.anythink.) and
writes, into target/stubgen/stubs, one stand-in a missing class with the members its callers use (types from the call
sites). Run through tools/stubgen/run.sh; tools/stubgen/land.sh picks the stand-ins a set of folders needs."""
import json, os, re, sys, collections
ROOT = os.getcwd()
SRC = ROOT + '/src/main/java'
STUBS = ROOT + '/target/stubgen/stubs'
MODEL = ROOT + '/target/stubgen/model.json'
HEAD = '// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.'
model = json.load(open(MODEL)) if os.path.exists(MODEL) else {}
for _c in model.values():
    for _k in [k for k, v in _c['methods'].items() if ' ' in v['ret'] or '.public' in v['ret'] or '.protected' in v['ret']]:
        del _c['methods'][_k]
    for _m in _c['methods'].values():
        _m['params'] = [x if re.fullmatch(r'[\w.\[\]]+(<[\w.<>, ?\[\]]+>)?', x) else 'java.lang.Object' for x in _m['params']]
JL = {'String','Object','Integer','Long','Boolean','Double','Float','Short','Byte','Character','Runnable','Thread','Exception','Throwable','RuntimeException','Class','Void','Number','Math','System','Iterable','Comparable','CharSequence','StringBuilder','Error','Override','Deprecated','SuppressWarnings','Enum','Cloneable','AutoCloseable','InterruptedException','IllegalArgumentException','IllegalStateException'}
PRIM = {'int','long','boolean','double','float','short','byte','char','void'}
filecache = {}
IMPL = set()
def src_lines(p):
    if p not in filecache:
        filecache[p] = open(p, encoding='utf-8', errors='replace').read().split('\n')
    return filecache[p]
def pkg_of_file(p):
    for l in src_lines(p)[:40]:
        m = re.match(r'\s*package\s+([\w.]+)\s*;', l)
        if m: return m.group(1)
    return ''
def imports(p):
    d = {}
    for l in src_lines(p):
        m = re.match(r'\s*import\s+([\w.]+)\.(\w+)\s*;', l)
        if m: d[m.group(2)] = m.group(1) + '.' + m.group(2)
    return d
def exists_src(fq):
    path = fq.replace('.', '/')
    return os.path.exists(SRC + '/' + path + '.java') or os.path.exists(SRC + '/' + path + '.kt')
def handwritten(fq):
    f = STUBS + '/' + fq.replace('.', '/') + '.java'
    return os.path.exists(f) and fq not in model
def is_stub(fq):
    return fq in model
PREFIXES = tuple(os.environ.get('STUB_PREFIX', 'com.anythink.').split(','))
def stubbable(fq):
    return fq.startswith(PREFIXES) and not exists_src(fq) and not handwritten(fq) and not re.search(r'\$', fq)
def ensure(fq, kind=None):
    if fq in model:
        if kind == 'interface' and model[fq]['kind'] == 'class' and not model[fq]['ctors'] and not model[fq]['fields']:
            model[fq]['kind'] = 'interface'
        return True
    if not stubbable(fq): return False
    model[fq] = {'kind': kind or 'class', 'methods': {}, 'fields': {}, 'ctors': [], 'nested': [], 'ext': None}
    return True
def resolve_simple(name, p):
    """simple type name used in file p -> fqcn or None"""
    if name in PRIM: return name
    imp = imports(p)
    if name in imp: return imp[name]
    if name in JL: return 'java.lang.' + name
    pk = pkg_of_file(p)
    return pk + '.' + name
def qualify_type(t, p):
    t = re.sub(r'\b(final)\s+', '', t.strip())
    def rep(m):
        w = m.group(0)
        if w in PRIM or w in ('extends','super'): return w
        if w[0].islower() and m.end() < len(m.string) and m.string[m.end()] == '.': return w
        if len(w) == 1 and w.isupper(): return 'Object'
        return resolve_simple(w, p)
    # only first identifier of dotted chains
    return re.sub(r'(?<![\w.])[A-Za-z_]\w*', rep, t)
def kind_from_usage(simple, p):
    txt = '\n'.join(src_lines(p))
    if re.search(r'implements\s+[\w\s,.<>]*\b' + re.escape(simple) + r'\b', txt) or re.search(r'interface\s+\w+\s+extends\s+[\w\s,.<>]*\b' + re.escape(simple) + r'\b', txt):
        return 'interface'
    return None
def erase(t):
    t = t.strip()
    if t in ('<nulltype>', 'compiler.misc.type.null') or t.startswith('<any>') or 'capture#' in t: return 'java.lang.Object'
    m = re.match(r'<anonymous ([\w.$]+)(<.*>)?>', t)
    if m: t = m.group(1)
    t = re.sub(r'<.*>', '', t)
    t = t.replace('$', '.')
    if t.startswith('compiler.misc') or t == '': return 'java.lang.Object'
    if 'intersection' in t or not re.fullmatch(r'[\w.\[\]]+', t): return 'java.lang.Object'
    return t
def split_types(s):
    s = s.strip()
    if s.startswith('[') and s.endswith(']'): s = s[1:-1]
    if not s: return []
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur); cur = ''
        else: cur += ch
    out.append(cur)
    return [erase(x) for x in out]
_SIMPLE = {}
def simple_index():
    """simple class name -> fq names of SDK classes (sources and stand-ins)"""
    if not _SIMPLE:
        for pre in PREFIXES:
            base = SRC + '/' + pre.strip('.').replace('.', '/')
            for d, _, fs in os.walk(base):
                for f in fs:
                    if f.endswith('.java') and not re.search(r'\.\d+\.java$', f):
                        fq = (d[len(SRC) + 1:] + '/' + f[:-5]).replace('/', '.')
                        _SIMPLE.setdefault(f[:-5], []).append(fq)
        for fq in model:
            if fq.startswith(PREFIXES): _SIMPLE.setdefault(fq.split('.')[-1], []).append(fq)
        for k in _SIMPLE: _SIMPLE[k] = sorted(set(_SIMPLE[k]))
    return _SIMPLE
CHAIN_TYPES = [
    (('getResources', 'getPackageName', 'getApplicationContext', 'getSystemService', 'getContentResolver', 'getSharedPreferences',
      'getFilesDir', 'getCacheDir', 'getPackageManager', 'getExternalFilesDir', 'getAssets', 'getApplicationInfo'), 'android.content.Context'),
    (('get',), 'java.lang.ref.WeakReference'),
    (('size', 'add', 'isEmpty', 'iterator', 'addAll', 'clear', 'stream'), 'java.util.List'),
    (('length', 'trim', 'startsWith', 'endsWith', 'toLowerCase', 'toUpperCase', 'split', 'substring', 'equalsIgnoreCase',
      'getBytes', 'charAt', 'replace', 'indexOf', 'matches'), 'java.lang.String'),
    (('optString', 'optInt', 'optLong', 'optBoolean', 'optJSONObject', 'optJSONArray', 'optDouble', 'has', 'keys', 'getJSONObject',
      'getJSONArray', 'getString'), 'org.json.JSONObject'),
    (('entrySet', 'keySet', 'values', 'containsKey', 'putAll'), 'java.util.Map'),
    (('getLayoutParams', 'setLayoutParams', 'setVisibility', 'findViewById', 'setOnClickListener', 'getWidth', 'getHeight',
      'setBackground', 'post', 'getParent', 'setAlpha'), 'android.view.View'),
    (('post', 'postDelayed', 'sendMessage', 'removeCallbacks', 'sendEmptyMessage', 'removeCallbacksAndMessages',
      'obtainMessage', 'sendMessageDelayed'), 'android.os.Handler'),
]
def call_context(p, line, col, name):
    """returns (static_hint_qualifier_text, ret) ret: 'void','boolean','int','T','SELF','ITER:<type>'"""
    L = src_lines(p)
    text = L[line-1]
    i = text.find(name + '(', max(0, col-2))
    if i < 0: i = text.rfind(name + '(', 0, col + len(name) + 1)
    if i < 0: i = text.find(name, max(0, col - 2))
    if i < 0: return None, 'T'
    before = text[:i]
    qual = re.search(r'([\w.$]+)\s*\.\s*$', before)
    q = qual.group(1) if qual else ''
    # find end of call
    rest = '\n'.join([text[i:]] + L[line:line+15])
    j = rest.find('(')
    depth = 0; k = j
    while k < len(rest):
        c = rest[k]
        if c == '(': depth += 1
        elif c == ')':
            depth -= 1
            if depth == 0: break
        k += 1
    after = rest[k+1:].lstrip()
    pre = before[:len(before) - (len(qual.group(0)) if qual else 0)].rstrip()
    if after.startswith('.'):
        m = re.match(r'\.\s*(\w+)\s*(\(\s*\))?', after)
        nxt, noargs = (m.group(1), bool(m.group(2))) if m else ('', False)
        for names, t in CHAIN_TYPES:
            if nxt in names and (t != 'java.lang.ref.WeakReference' or noargs):
                return q, t
        g = re.match(r'get([A-Z]\w+)$', name)
        if g and len(g.group(1)) > 3:
            hits = simple_index().get(g.group(1), [])
            if len(hits) == 1: return q, hits[0]
        return q, 'CHAIN'
    if re.match(r'(>=|<=|[<>\-*/%](?!=)|==\s*-?\d|!=\s*-?\d)', after):
        return q, 'int'
    if re.match(r'(==|!=)\s*null\b|instanceof\b', after):
        return q, 'T'
    m = re.match(r'(?:==|!=)\s*([A-Z]\w*)\.[A-Z][A-Z0-9_]*\b(?!\s*\()', after)
    if m:
        return q, resolve_simple(m.group(1), p)
    if re.match(r'\+\s*("|[\w.]*(?:[Dd]ecode|[Ss]tring)\w*\s*\(|[\w.]*\.get\w*\(|String\.)', after):
        return q, 'java.lang.String'
    if re.search(r'(\bif\s*\(|\bwhile\s*\(|!|&&|\|\|)\s*$', pre) or re.match(r'(&&|\|\||\?)', after):
        return q, 'boolean'
    if re.search(r'\bswitch\s*\($', pre): return q, 'int'
    if re.match(r'(>=|<=|[<>+\-*/%](?!=)|==\s*-?\d|!=\s*-?\d)', after) and not re.match(r'\+\s*"', after):
        return q, 'int'
    m = re.search(r'for\s*\(\s*(?:final\s+)?([\w.<>,\s]+?)\s+\w+\s*:\s*$', pre)
    if m: return q, 'ITER:' + m.group(1)
    if after.startswith(';') and (pre.strip() == '' or pre.endswith(';') or pre.endswith('{') or pre.endswith('}') or re.search(r'(else|->)$', pre)):
        return q, 'void'
    return q, 'T'
def add_method(fq, name, params, static, ret):
    c = model[fq]
    key = name + '(' + ','.join(params) + ')'
    if key in c['methods']:
        old = c['methods'][key]
        if static and not old['static']: old['static'] = True
        if old['ret'] == 'T' and ret not in ('T', 'CHAIN', 'void') and not ret.startswith('ITER:'): old['ret'] = ret
        return
    c['methods'][key] = {'name': name, 'params': params, 'static': static, 'ret': ret}
def field_type_from_context(p, line, col, name):
    if re.fullmatch(r'(m|app)?[Cc]ontext', name): return 'android.content.Context'
    text = src_lines(p)[line-1]
    i = text.find(name, max(0, col-2))
    after = text[i+len(name):].lstrip() if i >= 0 else ''
    before = text[:i] if i >= 0 else ''
    if re.search(r'\bcase\s+[\w.]*$', before): return 'CASEINT'
    if re.match(r'(==|!=)\s*null\b', after): return 'java.lang.Object'
    m = re.search(r'(?:^\s*|[;{(]\s*)(?:final\s+)?([A-Z][\w.<>]*|int|long|boolean|double|float)\s+\w+\s*=\s*[\w.]*$', before.strip() and before)
    if m: return ('TYPE', m.group(1))
    if re.match(r'(>=|<=|[<>\-*/%&|](?!&|\|)|==\s*-?\d|!=\s*-?\d)', after) or re.search(r'(==|!=|[<>]=?|[-*/%])\s*[\w.]*$', before.rstrip()): return 'int'
    if re.search(r'(\bif\s*\(|!|&&|\|\|)\s*[\w.]*$', before) or re.match(r'(&&|\|\|)', after): return 'boolean'
    return 'java.lang.String'
def process(diags):
    n = 0
    for r in diags:
        p, line, col, code, args = r[0], int(r[1]), int(r[2]), r[3], r[4] if len(r) > 4 else ''
        if not p.startswith(SRC): continue
        a = [x.strip() for x in args.split(' | ')]
        text = src_lines(p)[line-1] if line > 0 else ''
        try:
            if code in ('compiler.err.cant.resolve', 'compiler.err.cant.resolve.args', 'compiler.err.cant.resolve.location',
                        'compiler.err.cant.resolve.location.args') and a[0] in ('kindname.method', 'kindname.variable'):
                loc = re.search(r'kindname.class \| ([\w.$]+)', args)
                i = text.find(a[1], max(0, col - 2))
                pre = text[:i] if i >= 0 else text[:max(0, col - 1)]
                if (not loc or not is_stub(erase(loc.group(1)))) and (re.search(r'(this|super)\s*\.\s*$', pre) or not re.search(r'[\w)\]]\s*\.\s*$', pre)):
                    sups = list(enclosing_supers(p, line))
                    top = re.search(r'\bclass\s+' + re.escape(os.path.basename(p)[:-5]) + r'\b[^{]*?\bextends\s+([\w.]+)', '\n'.join(src_lines(p)))
                    if top: sups.append(top.group(1))
                    rs = lambda x: x if re.match(r'[a-z]\w*\.', x) else resolve_simple(x.split('.')[0], p)
                    sup = next((rs(x) for x in sups if rs(x) in model and model[rs(x)]['kind'] == 'class'), None)
                    if sup:
                        if a[0] == 'kindname.method':
                            params = split_types(a[3]) if len(a) > 3 else []
                            _, ret = call_context(p, line, col, a[1])
                            add_method(sup, a[1], params, False, 'T' if ret == 'CHAIN' else ret); n += 1
                        elif a[1] not in model[sup]['fields'] and not a[1][:1].isupper() and a[1] not in ('super', 'this') and a[1] not in imports(p) and resolve_simple(a[1], p) not in model:
                            ft = field_type_from_context(p, line, col, a[1])
                            if isinstance(ft, tuple): ft = qualify_type(ft[1], p)
                            model[sup]['fields'][a[1]] = {'static': False, 'type': ft if ft != 'CASEINT' else 'int'}; n += 1
                        continue
            for x, y in re.findall(r'inconvertible.types: ([\w.$]+) \| ([\w.$]+)\)', args):
                x, y = erase(x), erase(y)
                if x.startswith(('android.view.', 'android.widget.')) and y in model and model[y]['kind'] == 'class' and not model[y].get('ext'):
                    model[y]['ext'] = x; n += 1
                    continue
                if not re.search(r'new\s+[\w.]*\b' + re.escape(x.split('.')[-1]) + r'\s*[(<]', text): continue
                if x in model and y in model and x != y and model[x]['kind'] == 'class' and model[y]['kind'] == 'class' \
                        and not model[x].get('ext') and not model[y].get('ext'):
                    model[x]['ext'] = y; n += 1
                elif x in model and y in model and model[x]['kind'] == 'class' and model[y]['kind'] == 'interface' \
                        and y not in model[x].get('impls', []):
                    model[x].setdefault('impls', []).append(y); n += 1
            for x in re.findall(r'inconvertible.types: ([\w.$]+) \| java.lang.Runnable\)', args):
                x = erase(x)
                if x in model and model[x]['kind'] == 'class' and not model[x].get('runnable'):
                    model[x]['runnable'] = True; n += 1
            if code == 'compiler.err.cant.resolve.location' and a[0] == 'kindname.class' and 'kindname.package' in args:
                pk = re.search(r'kindname.package \| ([\w.]+)', args).group(1)
                fq = pk + '.' + a[1]
                n += ensure(fq, kind_from_usage(a[1], p))
            elif code == 'compiler.err.doesnt.exist':
                pk = a[0]
                m = re.match(re.escape(pk) + r'\s*\.\s*(\w+)', text[col-1 - len(pk) if text[col-1:col] == '.' else col-1:].lstrip()) or re.search(re.escape(pk) + r'\s*\.\s*(\w+)', text)
                if not m: continue
                if '.' in pk or pk[0].islower() and pk.startswith('com'):
                    if (pk + '.').startswith(PREFIXES):
                        n += ensure(pk + '.' + m.group(1), kind_from_usage(m.group(1), p))
                    continue
                if pk[0].isupper():
                    outer = resolve_simple(pk, p)
                    if ensure(outer):
                        nested = m.group(1)
                        if nested not in model[outer]['nested']:
                            model[outer]['nested'].append(nested); n += 1
                        ensure(outer + '.' + nested)
            elif code in ('compiler.err.cant.resolve.location', 'compiler.err.cant.resolve') and a[0] in ('kindname.class', 'kindname.variable') and (a[1][:1].isupper() and (a[0] == 'kindname.class' or re.search(r'\b' + a[1] + r'\s*\.', text)) or a[1] in imports(p) or a[0] == 'kindname.class' and re.fullmatch(r'[a-z]{1,3}(_\d)?', a[1])):
                loc = re.search(r'kindname.class \| ([\w.$]+)', args)
                if a[0] == 'kindname.variable' and loc and is_stub(loc.group(1)) and a[1] not in imports(p):
                    raise KeyError('field')
                fq = resolve_simple(a[1], p)
                if fq.startswith(PREFIXES):
                    n += ensure(fq, kind_from_usage(a[1], p))
            elif code == 'compiler.err.cant.resolve.location.args' and a[0] == 'kindname.method':
                m = re.search(r'kindname.(?:class|interface) \| ([\w.$]+)', args) or re.search(r'kindname.variable \| \w+ \| ([\w.$]+)', args)
                if not m: continue
                fq = erase(m.group(1))
                if fq not in model and exists_src(fq):
                    sp = SRC + '/' + fq.replace('.', '/') + '.java'
                    mm = re.search(r'\bclass\s+' + re.escape(fq.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', '\n'.join(src_lines(sp)))
                    if mm:
                        fq = mm.group(1) if re.match(r'[a-z]\w*\.', mm.group(1)) else resolve_simple(mm.group(1).split('.')[0], sp)
                if fq not in model: continue
                params = split_types(a[3])
                q, ret = call_context(p, line, col, a[1])
                simple = fq.split('.')[-1]
                static = (q == simple or q == fq or q.split('.')[-1] == simple) and 'kindname.class' in args
                if ret == 'CHAIN':
                    ret = fq if static and not params else 'T'
                add_method(fq, a[1], params, static, ret); n += 1
            elif code == 'compiler.err.cant.resolve.location' and a[0] == 'kindname.variable':
                m = re.search(r'kindname.(?:class|interface) \| ([\w.$]+)', args) or re.search(r'kindname.variable \| \w+ \| ([\w.$]+)', args)
                if not m: continue
                fq = erase(m.group(1))
                if fq not in model: continue
                static = 'compiler.misc.location:' in args
                ft = field_type_from_context(p, line, col, a[1])
                if isinstance(ft, tuple): ft = qualify_type(ft[1], p)
                c = model[fq]
                if a[1] not in c['fields']:
                    c['fields'][a[1]] = {'static': static, 'type': ft}; n += 1
            elif code == 'compiler.err.cant.apply.symbol' and a[0] == 'kindname.constructor':
                fq = erase(a[5])
                if fq in model:
                    ps = split_types(a[3])
                    if ps not in model[fq]['ctors']:
                        model[fq]['ctors'].append(ps); n += 1
            elif code == 'compiler.err.cant.apply.symbol' and a[0] == 'kindname.method':
                fq = erase(a[5])
                if fq not in model and exists_src(fq):
                    sp = SRC + '/' + fq.replace('.', '/') + '.java'
                    mm = re.search(r'\bclass\s+' + re.escape(fq.split('.')[-1]) + r'\b[^{]*?\bextends\s+([\w.]+)', '\n'.join(src_lines(sp)))
                    if mm:
                        fq = mm.group(1) if re.match(r'[a-z]\w*\.', mm.group(1)) else resolve_simple(mm.group(1).split('.')[0], sp)
                if fq in model:
                    q, ret = call_context(p, line, col, a[1])
                    simple = fq.split('.')[-1]
                    static = q == simple or q == fq or (q or '').split('.')[-1] == simple
                    if ret == 'CHAIN': ret = 'T'
                    add_method(fq, a[1], split_types(a[3]), static, ret); n += 1
            elif code == 'compiler.err.non-static.cant.be.ref' and a[0] == 'kindname.method':
                name = re.match(r'(?:<[^>]*>)?(\w+)\(', a[1]).group(1)
                q, _ = call_context(p, line, col, name)
                fq = resolve_simple(q.split('.')[0], p) if q else None
                if fq in model:
                    for mm in model[fq]['methods'].values():
                        if mm['name'] == name and not mm['static']: mm['static'] = True; n += 1
            elif code in ('compiler.err.incomparable.types', 'compiler.err.operator.cant.be.applied.1'):
                for x in (a[0], a[1]) if code == 'compiler.err.incomparable.types' else (a[1], a[2]):
                    x = erase(x)
                    if x in model and model[x]['kind'] == 'class' and not model[x]['ctors'] and model[x]['fields'] \
                            and all(f['static'] and re.fullmatch(r'[A-Z][A-Z0-9_]*', k) for k, f in model[x]['fields'].items()):
                        model[x]['kind'] = 'enum'; n += 1
            elif code == 'compiler.err.type.doesnt.take.params':
                x = erase(a[0])
                if x in model and not model[x].get('generic'):
                    model[x]['generic'] = True; n += 1
            elif code == 'compiler.err.no.intf.expected.here':
                m = re.search(r'extends\s+([\w.]+)', text)
                x = resolve_simple(m.group(1).split('.')[0], p) if m else None
                if x in model and model[x]['kind'] == 'interface':
                    model[x]['kind'] = 'class'; n += 1
            elif code == 'compiler.err.cant.apply.symbols' and a[0] == 'kindname.method':
                q, ret = call_context(p, line, col, a[1])
                fq = q if q and re.match(r'[a-z]\w*\.', q) else (resolve_simple(q.split('.')[0], p) if q and (q[:1].isupper() or resolve_simple(q, p) in model) else None)
                if fq in model:
                    add_method(fq, a[1], split_types(a[2]), True, 'T' if ret == 'CHAIN' else ret); n += 1
            elif code == 'compiler.err.method.does.not.override.superclass':
                n += override(p, line)
        except (KeyError, IndexError, AttributeError) as e:
            pass
    return n
def enclosing_supers(p, line):
    L = src_lines(p)
    depth = 0
    for i in range(line - 1, -1, -1):
        l = L[i]
        depth += l.count('}') - l.count('{')
        if depth < 0 or i == line - 1:
            m = re.search(r'new\s+([\w.]+)\s*(<[^>]*>)?\s*\([^)]*\)\s*\{', l)
            if m and depth < 0: return [m.group(1)]
            hdr = l
            j = i
            while '{' not in hdr and j + 1 < len(L): j += 1; hdr += ' ' + L[j]
            m = re.search(r'\b(class|interface|enum)\s+\w+(\s*<[^{]*?>)?\s*(.*?)\{', hdr)
            if m and depth < 0:
                rest = m.group(3)
                sup = []
                for rel, part in re.findall(r'(extends|implements)\s+([^{]*?)(?=\bimplements\b|\bextends\b|$)', rest):
                    for x in re.split(r',(?![^<]*>)', part):
                        x = re.sub(r'<.*', '', x).strip()
                        if x:
                            sup.append(x)
                            if rel == 'implements' or m.group(1) == 'interface': IMPL.add((p, x))
                return sup
            if depth < 0: depth = 0
    return []
def override(p, line):
    L = src_lines(p)
    sig = ''
    i = line - 1
    while i < len(L):
        s = re.sub(r'@\w+(\([^)]*\))?', '', L[i]).strip()
        sig += ' ' + s
        if '{' in s or ';' in s: break
        i += 1
    sig = re.sub(r'\b(public|protected|private|final|synchronized|static|abstract|native|default)\s+', '', sig).strip()
    m = re.match(r'(?:<[^>]*>\s*)?([\w.<>\[\], ?]+?)\s+(\w+)\s*\((.*?)\)\s*(throws [\w., ]+)?\s*[{;]', sig)
    if not m: return 0
    ret, name, ps = m.group(1).strip(), m.group(2), m.group(3)
    params = []
    for x in re.split(r',(?![^<]*>)', ps):
        x = x.strip()
        if not x: continue
        x = re.sub(r'\bfinal\s+', '', x)
        t = x.rsplit(None, 1)[0]
        params.append(qualify_type(t, p))
    for s in enclosing_supers(p, line):
        fq = s if re.match(r'[a-z]\w*\.', s) else resolve_simple(s.split('.')[0], p) + ('.' + '.'.join(s.split('.')[1:]) if '.' in s else '')
        if fq in model:
            if (p, s) in IMPL and model[fq]['kind'] == 'class' and not model[fq]['ctors'] and not model[fq]['fields']:
                model[fq]['kind'] = 'interface'
            rt = qualify_type(ret, p)
            c = model[fq]
            key = name + '(' + ','.join(re.sub(r'<.*>', '', x) for x in params) + ')'
            if key not in c['methods']:
                c['methods'][key] = {'name': name, 'params': list(params), 'static': False, 'ret': rt, 'override': True}
                if len(enclosing_supers(p, line)) and m.group(4): c['methods'][key]['throws'] = 'throws ' + ', '.join(qualify_type(x, p) for x in m.group(4)[6:].split(','))
                return 1
            return 0
    return 0
def default_value(t):
    if t == 'boolean': return 'false'
    if t in ('int','long','short','byte','double','float','char'): return '0'
    if t == 'void': return None
    return 'null'
def ty(t):
    """an SDK source class that is not in the build yet (target/src-in) is typed Object, so the stand-in compiles"""
    b = re.sub(r'(\[\])+$', '', t)
    if b.startswith(PREFIXES) and exists_src(b) and not os.path.exists(ROOT + '/target/src-in/' + b.replace('.', '/') + '.java'):
        return 'java.lang.Object' + t[len(b):]
    return t
def render(fq, c, nested=False, indent=''):
    simple = fq.split('.')[-1]
    kind = c['kind']
    out = []
    mods = 'public ' + ('static ' if nested else '')
    ext = (' extends ' + c['ext']) if c.get('ext') else ''
    impls = [i for i in c.get('impls', []) if i in model and model[i]['kind'] == 'interface']
    for i in impls:
        for k, im in model[i]['methods'].items():
            if not im['static'] and k not in c['methods']:
                c['methods'][k] = dict(im)
    if impls and kind == 'class':
        ext += ' implements ' + ', '.join(impls)
    if c.get('runnable'):
        ext += (', ' if impls and kind == 'class' else ' implements ') + 'java.lang.Runnable'
        if not any(m['name'] == 'run' and not m['params'] for m in c['methods'].values()):
            c['methods']['run()'] = {'name': 'run', 'params': [], 'static': False, 'ret': 'void'}
    out.append(f'{indent}{mods}{kind} {simple}{"<T>" if c.get("generic") else ""}{ext} {{')
    ind = indent + '    '
    if kind == 'enum':
        out.append(ind + ', '.join(sorted(c['fields'])) + ';')
    for name, f in sorted(c['fields'].items()):
        if kind == 'enum' or f.get('hidden'): continue
        t = ty(f['type'])
        if t == 'CASEINT':
            out.append(f'{ind}public static final int {name} = {abs(hash(fq + name)) % 100000 + 1};')
            continue
        if kind == 'interface':
            out.append(f'{ind}{t} {name} = {default_value(t) if default_value(t) != "null" else "null"};')
        else:
            out.append(f'{ind}public {"static " if f["static"] else ""}{t} {name};')
    view = (c.get('ext') or '').startswith('android.')
    ctors = c['ctors'] + ([['android.content.Context']] if view and ['android.content.Context'] not in c['ctors'] else [])
    for ps in ctors:
        args = ', '.join(f'{ty(t)} a{i}' for i, t in enumerate(ps))
        sup = ('super(' + ('a0' if ps and ps[0] == 'android.content.Context' else '(android.content.Context) null') + ');') if view else ''
        out.append(f'{ind}public {simple}({args}) {{' + (f'\n{ind}    {sup}' if sup else '') + f'\n{ind}}}')
    if c['ctors'] and [] not in c['ctors'] and kind == 'class' and not view:
        out.append(f'{ind}public {simple}() {{\n{ind}}}')
    seen = set()
    def gp(t):
        return re.sub(r'<[^<>]*>', '<T>', t) if c.get('generic') else re.sub(r'<.*>', '', t)
    for key, m in sorted(c['methods'].items()):
        m = dict(m, params=[gp(x) for x in m['params']])
        sig = (m['name'], tuple(ty(x) for x in m['params']))
        if sig in seen: continue
        seen.add(sig)
        args = ', '.join(f'{ty(t)} a{i}' for i, t in enumerate(m['params']))
        ret = ty(m['ret'])
        gen = ''
        if ret.startswith('ITER:'):
            et = ret[5:].strip()
            ret = 'java.util.List<' + ('java.lang.' + et if et in JL else 'Object') + '>'
        if ret == 'T': gen = '<T> '
        thr = (' ' + m['throws']) if m.get('throws') else ''
        st = 'static ' if m['static'] else ''
        if kind == 'interface':
            if m['static']:
                body = f' {{\n{ind}    return {default_value(ret)};\n{ind}}}' if default_value(ret) else f' {{\n{ind}}}'
                out.append(f'{ind}static {gen}{ret} {m["name"]}({args}){thr}{body}')
            else:
                out.append(f'{ind}{gen}{ret} {m["name"]}({args}){thr};')
            continue
        dv = default_value(ret)
        if m['static'] and not m['params'] and ret == fq and kind == 'class' and not nested:
            if 'INSTANCE' not in c['fields']:
                out.insert(1, f'{ind}private static final {simple} INSTANCE = new {simple}();')
                c['fields']['INSTANCE'] = {'static': True, 'type': fq, 'hidden': True}
            dv = 'INSTANCE'
        body = f'\n{ind}    return {dv};\n{ind}' if dv else f'\n{ind}'
        out.append(f'{ind}public {st}{gen}{ret} {m["name"]}({args}){thr} {{{body}}}')
    for n in c['nested']:
        nfq = fq + '.' + n
        if nfq in model:
            out.append(render(nfq, model[nfq], True, ind))
    out.append(indent + '}')
    return '\n'.join(out)
def write_all():
    for fq, c in model.items():
        parent = fq.rsplit('.', 1)[0]
        if parent in model and fq.split('.')[-1] in model[parent]['nested']: continue
        path = STUBS + '/' + fq.replace('.', '/') + '.java'
        os.makedirs(os.path.dirname(path), exist_ok=True)
        pk = fq.rsplit('.', 1)[0]
        open(path, 'w').write(f'{HEAD}\npackage {pk};\n\n{render(fq, c)}\n')
if __name__ == '__main__':
    diags = [l.rstrip('\n').split('\t') for l in open(sys.argv[1])]
    n = process(diags)
    json.dump(model, open(MODEL, 'w'), indent=0)
    write_all()
    print('changes', n, 'stubs', len(model))
