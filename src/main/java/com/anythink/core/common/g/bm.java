/*
 * Holds the mutable state of one ad-source offer while it is loaded, priced and ranked: the ad
 * type given to the constructor, several prices, timestamps, counters and status flags, plus
 * references to related v, ah and s objects. Most members are plain getters and setters that other
 * code calls in whatever order its flow needs. Two merge methods named a copy price, token and
 * source data into this record, either from another bm or from a v offer. Sorting, through
 * compareTo, orders records by the value that com.anythink.core.common.s.i.a computes for each
 * one, highest first. a(BaseAd) derives a numeric style value and stores it in a one-entry map
 * that aL returns.
 */
package com.anythink.core.common.g;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.BaseAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log.TextBuilders;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

/**
 * Implements the raw Comparable, so compareTo receives an Object and casts it to bm. Passing any
 * other type throws ClassCastException.
 */
public class bm implements Comparable {

	/**
	 * u and x both hold 1, so code that compares against them cannot tell the two apart.
	 */
	public static final int u = 1;
	public static final int v = 2;
	public static final int w = 3;
	public static final int x = 1;

	private String U;
	private String E;
	private int as;
	public String e;

	public int o;
	public int g;
	public long t;

	/**
	 * Starts at 0. T() reports 1 until r(int) stores a positive value.
	 */
	public int b = 0;

	private int y;
	private int ai;

	public double h;
	public double j;

	private int J;
	public int l;
	public int m;
	public int n;

	private double ag;
	private long P;
	private long at;
	/**
	 * Stays at -1 until v(int) is called, and Y() returns it unchanged.
	 */
	private int av = -1;
	public String k;
	/**
	 * Stays at -1.0 until e(double) sets it, so a negative aq() means no value has been stored
	 * yet.
	 */
	public double r = -1.0;

	private int ac;
	private int am;
	private int T;
	private int al;
	private int ah;
	/**
	 * Starts at 1, so aU() returns true until G(int) stores another value.
	 */
	private int az = 1;

	private int A;
	private int B;
	private double K;
	private String M;
	private String aq;
	private String H;
	public String s;
	private String C;
	private double aH;
	public int i_3;
	private int L;
	private long W;
	private long ae;
	private int aD;
	private double aI;

	private String F;
	private String N;
	private long G;
	private long aQ;
	private long X;
	private long S;
	private long R;
	private long Y;
	private int Z;
	private int aa;
	private int aE;
	private int aF;
	private int aG;
	private int ap;
	/**
	 * Starts at 2. P(int) overwrites it and aM() reads it.
	 */
	private int aO = 2;
	private int ar;
	private v an;
	/**
	 * Starts at 2. Both the public field and E(int) can change it.
	 */
	public int p = 2;
	public boolean q = false;
	public int f;
	/**
	 * Defaults to USD, so ad() never returns null unless a(CURRENCY) is passed null.
	 */
	private ATAdConst.CURRENCY aw = ATAdConst.CURRENCY.USD;
	public int d;
	public int c;
	public int a;
	private int ao;

	private int ay = 1;
	private int aL;
	private int aK;
	private String ad;

	private int aC = 1;
	private Map<String, Object> D;
	private int O;
	private long af;
	private int aP;
	private int aB;
	private ah aN;
	private Map<String, Object> aM;
	private int ak;
	private long V;
	private int aj;
	private String z;
	private int I;
	private JSONArray aA;
	private int ab;
	private int[] ax;
	private s aR;
	private JSONObject aJ;

	/**
	 * The ad type is fixed here with no setter. aV, aI and aJ sort it into three disjoint groups,
	 * and types such as 0 fall into none of them.
	 */
	public bm(int adType) {
		as = adType;
	}

	private void R(int adPosition) {
		this.ab = adPosition;
	}

	private void S(int sourcePriority) {
		this.ao = sourcePriority;
	}

	/**
	 * Uses the same descending comparison as compareTo. It calls i.a twice per side instead of
	 * caching the result.
	 */
	private int a(bm o) {
		if (com.anythink.core.common.s.i.a(this) > com.anythink.core.common.s.i.a(o)) {
			return -1;
		} else if (com.anythink.core.common.s.i.a(this) == com.anythink.core.common.s.i.a(o)) {
			return 0;
		} else {
			return 1;
		}
	}

	private void a(v adSource) {
		this.an = adSource;
	}

	private long aQ() {
		return V;
	}

	private int aR() {
		return ab;
	}

	private int aS() {
		return ah;
	}

	private int aT() {
		return au;
	}

	private boolean aU() {
		return az == 1;
	}

	private boolean aV() {
		// True only for ad types 1, 6 and 10.
		return as == 1 || as == 6 || as == 10;
	}

	private void m(String source) {
		this.aq = source;
	}

	public final String A() {
		return this.M;
	}

	public final void A(int impressions) {
		this.l = impressions;
	}

	public final String B() {
		return this.N;
	}

	public final void B(int clicks) {
		this.m = clicks;
	}

	public final long C() {
		return this.W;
	}

	public final void C(int rewards) {
		this.n = rewards;
	}

	public final long D() {
		return this.X;
	}

	public final void D(int timeout) {
		this.o = timeout;
	}

	public final int E() {
		return this.Z;
	}

	public final void E(int val) {
		this.p = val;
	}

	public final int F() {
		return this.aa;
	}

	public final void F(int displayType) {
		this.ay = displayType;
	}

	public final int G() {
		return this.ac;
	}

	public final void G(int visible) {
		this.az = visible;
	}

	public final String H() {
		return this.ad;
	}

	public final void H(int showTimes) {
		this.aB = showTimes;
	}

	public final long I() {
		return this.ae;
	}

	public final void I(int loadMode) {
		this.aC = loadMode;
	}

	public final long J() {
		return this.af;
	}

	public final void J(int clickLimit) {
		this.aD = clickLimit;
	}

	public final double K() {
		return this.ag;
	}

	public final void K(int cacheLimit) {
		this.aE = cacheLimit;
	}

	public final int L() {
		return this.ai;
	}

	public final void L(int maxCount) {
		this.aF = maxCount;
	}

	public final void M(int minCount) {
		this.aG = minCount;
	}

	public final boolean M() {
		return this.aj == 2;
	}

	public final v N() {
		return this.an;
	}

	public final void N(int adxPriority) {
		this.aK = adxPriority;
	}

	public final int O() {
		return this.ao;
	}

	public final void O(int adxLevel) {
		this.aL = adxLevel;
	}

	public final int P() {
		return this.ap;
	}

	public final void P(int val) {
		this.aO = val;
	}

	public final void Q() {
		this.ap = 1;
	}

	public final void Q(int placementType) {
		this.aP = placementType;
	}

	public final String R() {
		return this.aq;
	}

	public final long S() {
		return this.at;
	}

	public final int T() {
		// Clamps non-positive weights to 1: b = 0 gives 1, b = -2 gives 1, and b = 3 gives 3.
		return this.b > 0 ? this.b : 1;
	}

	public final int U() {
		return this.c;
	}

	public final int V() {
		return this.d;
	}

	public final String W() {
		return this.e;
	}

	public final int X() {
		return this.a;
	}

	public final int Y() {
		return this.av;
	}

	public final int Z() {
		// A non-null v with a non-zero n takes precedence. Otherwise f from w(int) is used: with
		// an.n = 0 and f = 4 the result is 4, and with an.n = 7 the result is 7.
		if (an != null && an.n != 0) {
			return an.n;
		}
		return f;
	}

	public final int a() {
		return this.as;
	}

	public final void a(double price) {
		this.K = price;
	}

	public final void a(int val) {
		this.y = val;
	}

	public final void a(long sortTime) {
		this.Q = sortTime;
	}

	public final void a(ATAdConst.CURRENCY currency) {
		this.aw = currency;
	}

	public final void a(BaseAd ad) {
		// 按广告类型、图片数量与视频宽高确定样式值
		int adStyleResult = 0;

		if (ad != null) {
			if (TextUtils.equals(ad.getAdType(), ReflectHelper.decode(""))) {
				// Width greater than height gives 3. A 1280x720 video gives 3, while a square
				// 720x720 video gives 4 because the comparison is strict.
				adStyleResult = ad.getVideoWidth() > ad.getVideoHeight() ? 3 : 4;
			} else if (TextUtils.equals(ad.getAdType(), ReflectHelper.decode(""))) {
				// More than one image URL gives 5. A null list, an empty list or a single image
				// falls through to the orientation check, which gives 1 or 2.
				if (ad.getImageUrlList() != null && ad.getImageUrlList().size() > 1) {
					adStyleResult = 5;
				} else {
					adStyleResult = ad.getVideoWidth() > ad.getVideoHeight() ? 1 : 2;
				}
			} else {
				adStyleResult = 0;
			}
		}
		// Each call replaces the previous map instead of updating it, so the map returned earlier
		// by aL() keeps the old value.
		this.aM = new HashMap<>();
		this.aM.put(ReflectHelper.decode(""), adStyleResult);
	}

	public final void a(ah loader) {
		this.aN = loader;
	}

	/**
	 * Merges another record into this one under this object's lock. The lock on offer is not
	 * taken, so offer's fields may change during the copy.
	 */
	public final synchronized void a(bm offer, int sourcePriority, int showOrder, int showState0) {
		// 先校验 U 一致，避免交叉赋值
		if (!offer.U.equals(this.U)) {
			return;
		}
		this.K = offer.K;
		this.j = offer.j;
		this.O = showOrder;
		this.M = offer.M;
		this.aq = offer.aq;
		// Every merge resets al to 0, which b() then reports. c() sets it to -1.
		this.al = 0;
		// A sourcePriority of 0 means inherit: with offer.ao = 5 and sourcePriority 0, ao becomes
		// 5, while a sourcePriority of 3 stores 3.
		if (sourcePriority == 0) {
			sourcePriority = offer.ao;
		}
		this.ao = sourcePriority;
		this.N = offer.N;
		this.an = offer.an;
		this.ap = showState0;
		this.aN = offer.aN;
	}

	public final void a(s extraConfig) {
		this.aR = extraConfig;
	}

	/**
	 * Unlike the bm overload, this merge takes no lock and does no U check. It reads price, sort
	 * price, token and m directly from the v offer and keeps that offer as an.
	 */
	public final void a(v offer, int sourcePriority, int showOrder, int showState0) {
		this.O = showOrder;
		this.K = offer.getPrice();
		this.j = offer.getSortPrice();
		this.M = offer.token;
		this.aq = offer.m;
		this.al = 0;
		this.ao = sourcePriority;
		this.an = offer;
		this.ap = showState0;
		// With showState0 equal to 1 the N value is cleared to an empty string. Any other state
		// keeps the previous N.
		if (showState0 == 1) {
			this.N = "";
		}
		// The loader set through a(ah) is told the offer's l() and m() values. This happens only
		// when a loader is present, so call a(ah) first if it must be notified.
		if (aN != null) {
			String adNetworkName = offer.l();
			int adNetworkType = offer.m();
			aN.b(adNetworkName);
			aN.a(adNetworkType);
		}
	}

	public final void a(String extraInfo) {
		this.z = extraInfo;
	}

	public final void a(Map<String, Object> info) {
		this.D = info;
	}

	public final void a(JSONArray urls) {
		this.aA = urls;
	}

	public final void a(JSONObject extraJson) {
		this.aJ = extraJson;
	}

	public final void a(int[] levels) {
		this.ax = levels;
	}

	public final int aA() {
		return this.aE;
	}

	public final int aB() {
		return this.aF;
	}

	public final int aC() {
		return this.aG;
	}

	public final double aD() {
		return this.aH;
	}

	public final double aE() {
		return this.aI;
	}

	public final JSONObject aF() {
		return this.aJ;
	}

	public final int aG() {
		return this.aK;
	}

	public final int aH() {
		return this.aL;
	}

	public final boolean aI() {
		// True only for ad types 2, 7, 9 and 12.
		return as == 2 || as == 7 || as == 9 || as == 12;
	}

	public final boolean aJ() {
		// True only for ad types 3, 4, 5, 8, 11 and 13.
		return as == 3 || as == 4 || as == 5 || as == 8 || as == 11 || as == 13;
	}

	public final ah aK() {
		return this.aN;
	}

	public final Map<String, Object> aL() {
		return this.aM;
	}

	public final int aM() {
		return this.aO;
	}

	public final int aN() {
		return this.aP;
	}

	public final long aO() {
		return this.aQ;
	}

	public final s aP() {
		return this.aR;
	}

	public final boolean aa() {
		// True only when y, set through a(int), is 66 or 67.
		return y == 66 || y == 67;
	}

	public final boolean ab() {
		// Requires both y == 1 and am == 1, where am is set through e(int).
		return y == 1 && am == 1;
	}

	public final int ac() {
		return this.ar;
	}

	public final ATAdConst.CURRENCY ad() {
		return this.aw;
	}

	public final int ae() {
		return this.g;
	}

	public final double af() {
		return this.h;
	}

	public final int ag() {
		return this.i_3;
	}

	public final double ah() {
		return this.j;
	}

	public final String ai() {
		return this.k;
	}

	public final int aj() {
		return this.l;
	}

	public final int ak() {
		return this.m;
	}

	public final int al() {
		return this.n;
	}

	public final int am() {
		// Clamps a non-positive o to 1, as T() does for b. toString prints this clamped value, not
		// the raw field.
		return this.o > 0 ? this.o : 1;
	}

	public final int an() {
		return p;
	}

	public final boolean ao() {
		return this.q;
	}

	public final void ap() {
		// Only sets q to true. Nothing in this class resets it, apart from a direct write to the
		// public field.
		this.q = true;
	}

	public final double aq() {
		return this.r;
	}

	public final String ar() {
		return this.s;
	}

	public final long as() {
		return this.t;
	}

	public final int[] at() {
		return this.ax;
	}

	public final int au() {
		return this.ay;
	}

	public final int av() {
		return this.az;
	}

	public final JSONArray aw() {
		return this.aA;
	}

	public final int ax() {
		return this.aB;
	}

	public final int ay() {
		return this.aC;
	}

	public final int az() {
		return this.aD;
	}

	public final int b() {
		return this.al;
	}

	public final void b(double price) {
		this.ag = price;
	}

	public final void b(int priority) {
		this.A = priority;
	}

	public final void b(long bidTime) {
		this.Y = bidTime;
	}

	public final void b(String requestId) {
		this.C = requestId;
	}

	public final void c() {
		this.al = -1;
	}

	public final void c(double bidPrice) {
		this.h = bidPrice;
	}

	public final void c(int val) {
		this.B = val;
	}

	public final void c(long expireTime) {
		this.R = expireTime;
	}

	public final void c(String adUnitId) {
		this.E = adUnitId;
	}

	@Override
	public int compareTo(Object o) {
		bm other = (bm) o;
		if (com.anythink.core.common.s.i.a(this) > com.anythink.core.common.s.i.a(other)) {
			return -1;
		} else if (com.anythink.core.common.s.i.a(this) == com.anythink.core.common.s.i.a(other)) {
			return 0;
		} else {
			return 1;
		}
	}

	public final int d() {
		return this.y;
	}

	public final void d(double sortPrice) {
		this.j = sortPrice;
	}

	public final void d(int status) {
		this.L = status;
	}

	public final void d(long time) {
		this.S = time;
	}

	public final void d(String networkName) {
		this.F = networkName;
	}

	public final String e() {
		return this.z;
	}

	public final void e(double scoreValue) {
		this.r = scoreValue;
	}

	public final void e(int flag) {
		this.am = flag;
	}

	public final void e(long loadTime) {
		this.G = loadTime;
	}

	public final void e(String unitKey) {
		this.U = unitKey;
	}

	public final int f() {
		return this.A;
	}

	public final void f(double avgPrice) {
		this.aH = avgPrice;
	}

	public final void f(int showCount) {
		this.ak = showCount;
	}

	public final void f(long lastShowTime) {
		this.V = lastShowTime;
	}

	public final void f(String sessionId) {
		this.H = sessionId;
	}

	public final int g() {
		return this.B;
	}

	public final void g(double bidFloor) {
		this.aI = bidFloor;
	}

	public final void g(int showOrder) {
		this.O = showOrder;
	}

	public final void g(long time) {
		this.W = time;
	}

	public final void g(String token) {
		this.M = token;
	}

	public final String h() {
		return this.C;
	}

	public final void h(int retryCount) {
		this.T = retryCount;
	}

	public final void h(long time) {
		this.X = time;
	}

	public final void h(String networkPlacement) {
		this.N = networkPlacement;
	}

	public final Map<String, Object> i() {
		return this.D;
	}

	public final void i(int fillCount) {
		this.I = fillCount;
	}

	public final void i(long startTime) {
		this.ae = startTime;
	}

	public final void i(String adName) {
		this.ad = adName;
	}

	public final String j() {
		return this.E;
	}

	public final void j(int clickCount) {
		this.J = clickCount;
	}

	public final void j(long endTime) {
		this.af = endTime;
	}

	public final void j(String slotId) {
		this.e = slotId;
	}

	public final int k() {
		return this.L;
	}

	public final void k(int rankLevel) {
		this.Z = rankLevel;
	}

	public final void k(long createTime) {
		this.at = createTime;
	}

	public final void k(String priceLabel) {
		this.k = priceLabel;
	}

	public final void l(int adSourceLevel) {
		this.aa = adSourceLevel;
	}

	public final void l(long duration) {
		this.t = duration;
	}

	public final void l(String requestToken) {
		this.s = requestToken;
	}

	public final boolean l() {
		// toString checks the same L == 1 condition to decide what it prints for L.
		return L == 1;
	}

	public final long m() {
		return this.Q;
	}

	public final void m(int adIndex) {
		this.ac = adIndex;
	}

	public final void m(long lastLoadStart) {
		this.aQ = lastLoadStart;
	}

	@Deprecated
	public final int n() {
		return this.am;
	}

	public final void n(int loadStatus) {
		this.ah = loadStatus;
	}

	public final int o() {
		return this.ak;
	}

	public final void o(int weight) {
		this.ai = weight;
	}

	public final long p() {
		return this.Y;
	}

	public final void p(int biddingMode) {
		this.aj = biddingMode;
	}

	public final int q() {
		return this.O;
	}

	public final void q(int errorCode) {
		this.au = errorCode;
	}

	public final long r() {
		return this.R;
	}

	public final void r(int weight) {
		this.b = weight;
	}

	public final long s() {
		return this.S;
	}

	public final void s(int bidStatus) {
		this.c = bidStatus;
	}

	public final int t() {
		return this.T;
	}

	public final void t(int tier) {
		this.d = tier;
	}

	public final long u() {
		return this.G;
	}

	public final void u(int sourceType) {
		this.a = sourceType;
	}

	public final String v() {
		return this.U;
	}

	public final void v(int resultOverride) {
		this.av = resultOverride;
	}

	public final String w() {
		return this.H;
	}

	public final void w(int fallbackRank) {
		this.f = fallbackRank;
	}

	/**
	 * When L is 1 the output shows i.a(as) instead of the raw L. The token of an is included only
	 * when an is non-null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(ReflectHelper.decode(""));
		CommonUtils.appendIntWithText(sb, y, "");
		TextBuilders.appendChunk(sb, z, '\'', "");
		TextBuilders.appendChunk(sb, U, '\'', "");
		sb.append(L == 1 ? com.anythink.core.common.s.i.a(as) : L);
		sb.append(an != null ? new StringBuilder(ReflectHelper.decode("")).append(an.token).toString() : "");
		sb.append(ReflectHelper.decode(""));
		sb.append(com.anythink.core.common.s.i.a(this));
		sb.append(ReflectHelper.decode(""));
		sb.append(am());
		sb.append(ReflectHelper.decode(""));
		CommonUtils.appendIntWithText(sb, m, "");
		CommonUtils.appendPair(sb, C, "");
		CommonUtils.appendIntWithText(sb, az, "");
		return CommonUtils.appendIntChar(sb, ay, '}');
	}

	public final int x() {
		return this.I;
	}

	public final void x(int adStatus) {
		this.ar = adStatus;
	}

	public final int y() {
		return this.J;
	}

	public final void y(int bidCount) {
		this.g = bidCount;
	}

	public final double z() {
		return this.K;
	}

	public final void z(int adLevel) {
		this.i_3 = adLevel;
	}

	/**
	 * Declared after the methods. The position does not matter in Java: aT() and q(int) use au,
	 * and a(long) and m() use Q.
	 */
	private int au;
	private long Q;
}
