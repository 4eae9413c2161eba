/*
 * Keeps a per-key history of (name, score) entries in one shared instance, loading each list on
 * first use from the JSON array string x.b returns, and after each change giving b.a().a a
 * Runnable that serializes the list for x.a. The first public a(...) scales a score from the
 * request map, passes it to req.d and, when positive, pushes it onto the front of the list for
 * cand.v(), capped at the config's k(). The second public a(...) averages each candidate's newest
 * k() entries and, when positive, passes the average to its setters and e.a.
 */
package com.anythink.core.c;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import android.text.TextUtils;

import com.anythink.core.common.config.s;
import com.anythink.core.common.g.bm;
import com.anythink.core.common.g.j;
import com.anythink.core.common.report2.e;
import com.anythink.core.common.util.thread.b;
import com.anythink.core.common.util.x;
import com.anythink.core.config.l;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 入口缓存数据 （提供内存和持久化化两种方式）
 */
public final class a_2 {

    private volatile static a_2 e_3; // 单例
    /**
     * Read and written only inside the synchronized a(String); a key keeps one list object for the
     * life of the instance, as nothing removes entries.
     */
    private Map<String, LinkedList<a>> d;  // 讲数据保存到内存中

    public final String a = "";

    /**
     * Field names b() reads from each stored JSON object, first for the name, then for the score.
     */
    private final String b_3 = ReflectHelper.decodeString(""), c = ReflectHelper.decodeString(""); // 读取持久化 json 时用到的key

    /**
     * 构造函数初始化缓存map
     */
    private a_2() {
        this.d = new HashMap();
    }

    /**
     * 获取单例对象
     *
     * @return 返回一个单例对象
     */
    public static a_2 a() {
        // Double-checked locking: the volatile e_3 makes the instance built under the lock visible
        // to threads that take the unlocked fast path.
        if (e_3 == null) {
            synchronized (a_2.class) {
                if (e_3 == null) {
                    e_3 = new a_2();
                }
            }
        }
        return e_3;
    }

    // 取 key 对应列表前 minCapacity 条记录的平均分，没有可用数据时返回 -1
    private double a(String key, int minCapacity) {
        //根据key获取列表
        LinkedList<a> list = this.a(key);
        StringBuilder append = new StringBuilder(ReflectHelper.decodeString("")).
        		append(list == null ? ReflectHelper.decodeString("") : list.toString());

        String str = ReflectHelper.decodeString("");

        // list is null only for an empty key; -1 fails the > 0.0 checks callers apply, so it
        // stands for no usable history.
        if (list == null || list.size() == 0) return -1.0; // 判断list 是否非空

        if (minCapacity == 0) return -1.0;  // 最小容量为0 不合法

        double sum = 0.0;
        // New entries go to the front, so this averages the newest: scores [0.8, 0.6, 0.4] with
        // minCapacity 2 give (0.8 + 0.6) / 2 = 0.7, and with 5 all three give 0.6. A negative
        // minCapacity makes subList throw IndexOutOfBoundsException.
        List<a> tpmList = list.subList(0, Math.min(minCapacity, list.size()));

        // 计算得分
        for (a scoreEntry : tpmList) {
            sum += scoreEntry.b;
        }

        double val = sum / (double) tpmList.size(); //计算平均值

        return val;
    }

    private synchronized LinkedList<a> a(String str) {   // 根据key 获取entries
        //根据key获取列表
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            // On a miss b() loads the list; an empty list is cached when nothing is stored, so
            // later calls get the same object without reading again.
            LinkedList<a> entryList = this.d.get(str);  // 获取list
            if (entryList == null) {
                entryList = this.b(str);
                if (entryList == null) {
                    entryList = new LinkedList<a>();
                }

                this.d.put(str, entryList);
            }

            return entryList;
        }
    }

    private synchronized void a(final String key, String adSource, double score, int sortOrder) {

        LinkedList<a> list = this.a(key);

        StringBuilder append = new StringBuilder(ReflectHelper.decodeString(""))
        .append(list == null ? ReflectHelper.decodeString("") : list.toString());

        String str = ReflectHelper.decodeString(""), str2 = ReflectHelper.decodeString("");

        if (list == null) {
            return;
        }

        // sortOrder caps the list length: 0 empties it; otherwise the tail is cut to sortOrder - 1
        // entries and the new one goes first. With sortOrder 3 and 5 entries, 3 are removed and
        // the add leaves 3; with 1 entry nothing is removed and the add leaves 2.
        if (sortOrder == 0) {
            list.clear();
        } else {
            if (list.size() >= sortOrder - 1) {
                int amount = list.size() - sortOrder + 1;
                for (int index = 0; index < amount; index++) {
                    list.removeLast();
                }

            }

            if (list.size() < sortOrder) {
                a entry = new a(adSource, score);
                list.addFirst(entry);
            }
        }

        StringBuilder append2 = new StringBuilder(ReflectHelper.decodeString(""))
        .append(key).append(list.toString());

        //异步持久化
        b.a().a(new Runnable() {
            @Override
            public final void run() {
                // The runnable reads the live cached list, not a copy, so it serializes whatever
                // the list holds when it runs; a cleared list becomes "[]", which is non-empty and
                // still goes to x.a.
                if (TextUtils.isEmpty(key)) return;

                if (list == null) return;

                String json = "";
                try {
                    JSONArray jsonArray = new JSONArray();
                    Iterator iterator = list.iterator();
                    JSONObject jsonObject;
                    while (iterator.hasNext()) {
                        a entry = (a) iterator.next();

                        jsonObject = new JSONObject();
                        jsonObject.put(ReflectHelper.decodeString(""), entry.a);
                        jsonObject.put(ReflectHelper.decodeString(""), entry.b);

                        jsonArray.put(jsonObject);
                    }

                    // json is set only after the whole array is built, so a failing put, such as
                    // for a NaN or infinite score, leaves it empty and nothing is written for the
                    // key.
                    json = jsonArray.toString();
                } catch (Throwable throwable) {
                }
                if (!TextUtils.isEmpty(json)) {
                    x.a(s.a().f(), ReflectHelper.decodeString(""), key, json);
                }

            }
        });


    }

    /**
     * Same serialization as the runnable above, but for the list passed in rather than the cached
     * one.
     */
    private void a(final String key, final LinkedList<a> list) {
        //异步持久化
        b.a().a(new Runnable() {
            @Override
            public final void run() {
                if (TextUtils.isEmpty(key)) return;

                if (list == null) return;

                String json = "";
                try {
                    JSONArray jsonArray = new JSONArray();
                    Iterator iterator = list.iterator();
                    JSONObject jsonObject;
                    while (iterator.hasNext()) {
                        a entry = (a) iterator.next();

                        jsonObject = new JSONObject();
                        jsonObject.put(ReflectHelper.decodeString(""), entry.a);
                        jsonObject.put(ReflectHelper.decodeString(""), entry.b);

                        jsonArray.put(jsonObject);
                    }

                    json = jsonArray.toString();
                } catch (Throwable throwable) {
                }
                if (!TextUtils.isEmpty(json)) {
                    x.a(s.a().f(), ReflectHelper.decodeString(""), key, json);
                }

            }
        });
    }

    private LinkedList<a> b(String key) {// 传入的是直接获取到的key 值

        LinkedList<a> list = null;

        try {
            String prefsString = x.b(s.a().f(), ReflectHelper.decodeString(""), key, "");

            // Nothing stored gives null, and a(String) then caches a new empty list; a stored
            // string that fails to parse gives an empty list, not null.
            if (TextUtils.isEmpty(prefsString)) {
                return list;
            } else {
                list = new LinkedList<a>(); // list 是一个记录的链表
            }

            // 添加值
            try {
                JSONArray array = new JSONArray(prefsString);

                for (int index = 0; index < array.length(); index++) {
                    JSONObject jsonObject = array.optJSONObject(index);
                    // Items that are not objects are skipped; a missing name reads as "" and a
                    // missing score as 0.0, and the stored order, newest first, is kept.
                    if (jsonObject != null) {

                        a entry = new a(
                        		jsonObject.optString(this.b_3)
                        		, jsonObject.optDouble(this.c, 0.0));
                        list.add(entry);
                    }
                }
            } catch (Throwable exception) {
            }
        } catch (Throwable exception) {
        }

        return list;
    }


    // 把 key 对应的记录转成 {名称: 分数} 形式的 json 字符串
    private String c(String key) {
        List<a> list = a(key);

        // The key must be non-empty, since a(String) returns null for an empty key; the one caller
        // only gets here after a positive average for it. A repeated name keeps its last put, the
        // oldest entry: [("x", 0.9), ("x", 0.5)] gives {"x":0.5}.
        if (list.size() > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    a o = (a) iterator.next();
                    jsonObject.put(o.a, o.b);
                }

                return jsonObject.toString();
            } catch (Throwable ignored) {
            }
        }

        return "";
    }

    // 计算并缓存分数
    public final void a(j req, bm cand) {
    	
        if (req != null && cand != null) {
            // Returns early when no config object is found for req.at(); only candidates whose
            // an() is 1 are scored.
            com.anythink.core.d.j obj = l.a(s.a().f()).b(req.at());
            if (obj == null) return;
            if (cand.an() == 1) {
                try {
                    Map map = req.f();
                    StringBuilder append = new StringBuilder(ReflectHelper.decodeString(""))
                    .append(map == null ? ReflectHelper.decodeString("") : map.toString()); // 调试用

                    // -1.0f widens to exactly -1.0, so the check below still matches when no score
                    // was read.
                    double val = -1.0f;
                    // With cand.d() == 2 and the first key present the value is divided by 1000,
                    // e.g. 2500 gives 2.5; otherwise the second key's value is divided by 100,
                    // e.g. 250 gives 2.5, and multiplied by obj.C() when cand.ai() matches
                    // ignoring case, e.g. 250 with C() 0.9 gives 2.25. A value that fails to parse
                    // throws into the catch below, so req.d is not called.
                    if (map != null) {
                        // 处理拿到的key对应的得分
                        if (cand.d() == 2 && map.containsKey(ReflectHelper.decodeString(""))) {
                        	// 处理得分 转化为双精度数字
                            val = Double.parseDouble(map.get(ReflectHelper.decodeString("")).toString());
                            val /= 1000.0;
                        } else if (map.containsKey(ReflectHelper.decodeString(""))) {
                            val = Double.parseDouble(map.get(ReflectHelper.decodeString("")).toString());
                            if (ReflectHelper.decodeString("").equalsIgnoreCase(cand.ai())) {
                            	val = val / 100.0 * obj.C();
                            } else {
                                val = val / 100.0;
                            }
                        }
                    }

                    // The last argument is 2 when the stored average for cand.v() over the newest
                    // obj.k() entries is positive, else 1.
                    if (val == -1.0) {  // val 为无效值 -1.0 时上报
                        e.a(req, obj, "" + cand.d(),
                                cand.v(), "" + cand.ah(), a(cand.v(),
                                                obj.k()) > 0.0 ? 2 : 1);
                    }

                    // req.d gets val even when it is -1 or 0, but only a positive val is recorded,
                    // under key cand.v() with name req.au() and the list capped at obj.k()
                    // entries.
                    req.d(val);

                    if (val > 0.0) {
                        cand.e(val);
                        a(cand.v(), req.au(), val, obj.k());
                    }
                } catch (Throwable throwable) {
                }
            }
        }

    }

    // 给排序信息中的入口赋平均值
    public final void a(j requestInfo, List<bm> candidates, com.anythink.core.d.j config) {
        for (Iterator iterator = candidates.listIterator(); iterator.hasNext(); ) {
            bm candidate = (bm) iterator.next();
            // Candidates whose an() is not 1, or whose average is -1 for lack of history, are left
            // unchanged.
            if (candidate.an() == 1) {
                int obj = config.k();
                // 拿到的只是一个平均值
                double avgVal = this.a(candidate.v(), obj);
                StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""))
                .append(candidate.v()).append(ReflectHelper.decodeString(""))
                .append(avgVal).append(ReflectHelper.decodeString(""));
                if (avgVal > 0.0) {
                    candidate.ap();
                    candidate.a(avgVal);
                    candidate.d(avgVal);
                    // b() gets q() scaled by the average, e.g. q() of 2 with average 0.7 gives
                    // 1.4.
                    candidate.b(requestInfo.q() * avgVal);
                    // After the setters, e.a receives the average and the cap k() as strings plus
                    // c()'s JSON of every cached entry for the key, not only the averaged ones.
                    candidate.i(ReflectHelper.decodeString(""));
                    // 上报
                    e.a(requestInfo, config, "" + candidate.d(),
                            candidate.v(), String.valueOf(avgVal), String.valueOf(obj),
                            c(candidate.v()));
                }
            }
        }

    }


    // 一条记录：名称和分数
    public final class a {
        /**
         * Each entry is a non-static inner instance tied to its a_2; this name becomes the JSON
         * key in c().
         */
        public String a;
        /**
         * Score that a(String, int) averages and c() writes as the JSON value.
         */
        public double b;
        public a(String key, double score) {
            this.a = key;
            this.b = score;
        }

        public final String toString() {
            // Builds the name through TextBuilders.appendQuoted, then the score, then '}'.
            StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
            TextBuilders.appendQuoted(builder, this.a, '\'', "");
            return builder.append(this.b).append('}').toString();
        }
    }


}
