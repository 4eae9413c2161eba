/*
 * Holds the SDK's shared state (context, app key, channel id, app version, user identity, package
 * name) and runs asynchronous start-up. Several setters persist their value through FileUtils, and
 * the getters return the in-memory field first, falling back to the stored value when it is empty.
 * initAsync first copies stored values into SdkInfoUtils. A background thread then initialises
 * device info, the subclass's initialize and ConfigManager, and posts the loaded config to the
 * caller's Handler. storeExtra merges JSON extras and records an image path per unit id, which
 * loadBitmap later reads, decodes and reports on.
 */
package com.mbridge.msdk.foundation.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityChecker;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.same.report.BitmapLoadReport;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.FileUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkHelper;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * SDK Controller
 */
public abstract class BaseController {
	public static final String TAG = "";
	public Context context;
	public String appKey;
	public String packageName;
	/**
	 * Static, so a single map is shared by every controller instance.
	 */
	public static HashMap<String, String> sharedCache = new HashMap<String, String>();

	public static interface InitListener {

	}

	/**
	 * Called by initAsync on its background thread, after DeviceInfoUtils.init and before
	 * ConfigManager.init.
	 */
	public abstract void initialize(InitListener listener);

	private WeakReference<Context> contextRef;
	private WeakReference<Activity> activityRef;
	private String userIdentity;

	private String signature;

	private int orientation;

	private String appVersion;

	private JSONObject configJson;
	private String channelId;

	private int loadCount;

	private JSONObject extras = new JSONObject();

	/**
	 * When true, initAsync returns at once and starts no thread.
	 */
	private boolean released = false;

	private final SdkHelper helper = new SdkHelper();

	/**
	 * key 对应的图片路径
	 */
	private ConcurrentHashMap<String, String> imagePaths = new ConcurrentHashMap<>();

	private int retryCount = 0;

	public final void initAsync(final InitListener listener, final Handler handler) {
		if (released)
			return;
		try {
			// Stored values are copied only when the checker is enabled and the permission is
			// granted; any exception is logged and start-up continues.
			if (AuthorityChecker.isEnabled() && AuthorityController.getInstance()
					.isGranted(ReflectHelper.decodeString(""))) {
				Object storedValue = FileUtils.getValue(context,
						ReflectHelper.decodeString(""), "");
				Object storedNumber = FileUtils.getValue(context,
						ReflectHelper.decodeString(""), 0);
				// The number is applied only when the stored value is a String; an empty string
				// clears the stored value instead of setting it.
				if (storedValue instanceof String) {
					String value = (String) storedValue;
					if (!TextUtils.isEmpty(value)) {
						SdkInfoUtils.setStoredValue(value);
					} else {
						SdkInfoUtils.clearStoredValue();
					}
					if (storedNumber instanceof Integer) {
						SdkInfoUtils.setStoredNumber(((Integer) storedNumber));
					}
				}
			}
		} catch (Exception e) {
			SdkLog.log(TAG, e.getMessage());
		}
		try {
			// Replaces configJson with a fresh object holding one entry set to 0, discarding
			// anything passed earlier to setConfigJson.
			configJson = new JSONObject();
			configJson.put(
					ReflectHelper.decodeString(""), 0);
		} catch (JSONException e) {
			SdkLog.log(TAG, e.getMessage());
		}
		// Failures in the first block are only logged, so the package check and the handler
		// message still run afterwards.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DeviceInfoUtils.init(context);
					initialize(listener);
					ConfigManager.init(context, appKey);
				} catch (Exception e) {
					SdkLog.log(TAG, e.getMessage());
				}
                // Unlike the earlier check, this one does not require
                // AuthorityChecker.isEnabled().
                if (AuthorityController.getInstance().isGranted(ReflectHelper.decodeString(""))) {
                    try {
                        ApplicationInfo applicationInfo = context.getPackageManager()
                                .getApplicationInfo(ReflectHelper.decodeString(""), 0);
                        // State 1 means the package is installed and enabled, 2 installed but
                        // disabled, and 0 not found; any other Throwable leaves the state unset.
                        DeviceInfoUtils.setPackageState(applicationInfo.enabled ? 1 : 2);
                    } catch (PackageManager.NameNotFoundException e) {
                        DeviceInfoUtils.setPackageState(0);
                    } catch (Throwable e) {
                        SdkLog.log(TAG, e.getMessage());
                    }
                }
				// 初始化完成的回调
				try {
					// Reads the app key from the SdkController singleton, not from this instance's
					// appKey field.
					AdConfig config = ConfigManager.getInstance()
							.loadConfig(SdkController.getInstance().getAppKey());
					// A missing config falls back to DefaultConfig, so the handler still receives
					// a message.
					if (config == null) {
						ConfigManager.getInstance();
						config = DefaultConfig.createDefaultConfig();
					}
					Message message = Message.obtain();
					message.obj = config;
					// The receiving Handler must match what == 9; the message is delivered on that
					// handler's looper thread.
					message.what = 9;
					handler.sendMessage(message);
				} catch (Exception e) {
					SdkLog.log(TAG, e.getMessage());
				}
			}
		}).start();
	}

	public final void setLoadCount(int loadCount) {
		this.loadCount = loadCount;
	}

	public final void setChannelId(String channelId) {
		try {
			this.channelId = channelId;
			// An empty id, or a missing context, keeps the value in memory only; an empty id still
			// overwrites the field.
			if (!TextUtils.isEmpty(channelId) && this.context != null) {
				FileUtils.putValue(this.context,
						ReflectHelper.decodeString(""), channelId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null only when the field is empty and no context is set; otherwise it returns the
	 * persisted value, or "" if nothing is stored.
	 */
	public final String getChannelId() {
		if (!TextUtils.isEmpty(channelId)) {
			return channelId;
		}

		if (this.context != null) {
			return (String) FileUtils.getValue(this.context,
					ReflectHelper.decodeString(""), "");
		}
		return null;
	}

	public final void setAppVersion(String appVersion) {
		try {
			// Empty versions are ignored completely, so an earlier value stays in place.
			if (!TextUtils.isEmpty(appVersion)) {
				this.appVersion = appVersion;
				if (this.context != null) {
					FileUtils.putValue(this.context,
							ReflectHelper.decodeString(""), appVersion);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final String getAppVersion() {
		if (!TextUtils.isEmpty(appVersion)) {
			return appVersion;
		}

		if (this.context != null) {
			return (String) FileUtils.getValue(this.context,
					ReflectHelper.decodeString(""), "");
		}
		return null;
	}

	/**
	 * Returns the ConfigJSon.
	 * 
	 * @return JSONObject
	 */
	public final JSONObject getConfigJson() {
		return configJson;
	}

	/**
	 * Sets the ConfigJSon.
	 * 
	 * @param configJson
	 *            The configJSon to set
	 */
	public final void setConfigJson(JSONObject configJson) {
		this.configJson = configJson;
	}

	public final void setUserIdentity(String userIdentity) {
		try {
			this.userIdentity = userIdentity;
			if (!TextUtils.isEmpty(userIdentity) && this.context != null) {
				FileUtils.putValue(this.context,
						ReflectHelper.decodeString(""), userIdentity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setAppKey(String appKey) {
		try {
			this.appKey = appKey;

			if (!TextUtils.isEmpty(appKey) && this.context != null) {
				FileUtils.putValue(this.context,
						ReflectHelper.decodeString(""), appKey);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike getChannelId and getAppVersion, this returns "" rather than null when nothing is
	 * available, including after an exception.
	 */
	public final String getAppKey() {
		try {
			if (!TextUtils.isEmpty(appKey)) {
				return appKey;
			}

			if (this.context != null) {
				return (String) FileUtils.getValue(this.context,
						ReflectHelper.decodeString(""), "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Concatenates the singleton's app key and channel id, then hashes them; for example, key "k"
	 * and channel "c" hash "kc". A null channel id is concatenated as the text "null". An empty
	 * result, for example after an exception, is not cached, so the next call recomputes it.
	 */
	public final String getSignature() {
		// 两个值拼接后取 MD5，计算后缓存
		if (!TextUtils.isEmpty(this.signature)) {
			return this.signature;
		}

		String signature = "";
		try {
			signature = SameMD5.getMD5(
					SdkController.getInstance().getAppKey() + SdkController.getInstance().getChannelId());

			this.signature = signature;
		} catch (Exception e) {
		}
		return signature;
	}

	public final void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	public final Context getContext() {
		return context;
	}

	/**
	 * Only Activity contexts are stored; any other context is ignored and the previous reference
	 * is kept.
	 */
	public final void setContextRef(Context context) {
		if (context instanceof Activity) {
			contextRef = new WeakReference<Context>(context);
		}
	}

	public final Context getContextRef() {
		return contextRef == null ? null : contextRef.get();
	}

	public final void setActivityRef(WeakReference<Activity> activityRef) {
		this.activityRef = activityRef;
	}

	public final WeakReference<Activity> getActivityRef() {
		return activityRef;
	}

	public final int getOrientation() {
		return orientation;
	}

	/**
	 * Empty names are ignored, so getPackageName can still fall back to the context.
	 */
	public final void setPackageName(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return;
		}
		this.packageName = packageName;
	}

	public final String getPackageName() {
		try {
			if (!TextUtils.isEmpty(this.packageName)) {
				return this.packageName;
			}

			// Caches the context's package name, so later calls skip the context lookup.
			if (this.context != null) {
				this.packageName = this.context.getPackageName();
				return this.packageName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 读取 key 对应保存的图片，并上报读取结果
	 * 
	 * @param key
	 *            图片路径对应的 key
	 * @return Bitmap
	 */
	public final BitmapDrawable loadBitmap(String key, int event) {
		// Returns null without reporting when the key is empty, has no recorded path, or the
		// preference flag is off; the flag defaults to true.
		if (!TextUtils.isEmpty(key) && imagePaths != null && imagePaths.containsKey(key)) {
			boolean enabled = SpUtils.getInstance().getBoolean(
					ReflectHelper.decodeString("")
							, true);
			if (!enabled) {
				return null;
			}

			String path = imagePaths.get(key);
			BitmapDrawable bm = NumberUtils.getBitmapDrawable(path);
			// st is 1 when a path exists, otherwise 2. rt is 1 when a bitmap was decoded,
			// otherwise 2. rck is empty only on success. For example, a path that exists but fails
			// to decode reports st 1, rt 2 and the second failure reason.
			int st = 2;
			if (!TextUtils.isEmpty(path)) {
				st = 1;
			}
			int rt;
			String rck;
			if (TextUtils.isEmpty(path)) {
				rck = ReflectHelper.decodeString("");
			} else {
				if (bm != null) {
					rck = "";
				} else {
					rck = ReflectHelper.decodeString("");
				}
			}
			if (bm != null) {
				rt = 1;
			} else {
				rt = 2;
			}
			// Every lookup of a known key is reported, whether it succeeds or fails.
			BitmapLoadReport.report(key, event, st, rck, rt, path);
			return bm;
		}
		return null;
	}

	public final SdkHelper getHelper() {
		return this.helper;
	}

	public final void removeImagePath(String key) {
		try {
			if (this.imagePaths != null && !TextUtils.isEmpty(key)
					&& this.imagePaths.containsKey(key)) {
				this.imagePaths.remove(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 合并 extras，并记录 unitId 对应的图片路径
	 */
	public final void storeExtra(String unitId, JSONObject extras) {
		// The same preference flag that gates loadBitmap decides whether extras are stored at all.
		boolean enabled = SpUtils.getInstance().getBoolean(
				ReflectHelper.decodeString("")
						, true);
		if (!enabled) {
			return;
		}
		try {
			// 合并到已有的 extras 中
			if (this.extras == null) {
				this.extras = extras;
			} else {
				if (extras != null) {
					Iterator<?> itKeys = extras.keys();
					while (itKeys.hasNext()) {
						String stkey = (String) itKeys.next();
						Object o = extras.get(stkey);
						this.extras.put(stkey, o);
					}
				}
			}
			// Because extras accumulate across calls, once the path key has been merged, every
			// later call maps its unitId to the latest merged path, even if its own extras lacked
			// one.
			if (this.extras.has(ReflectHelper.decodeString(""))) {
				if (imagePaths == null) {
					imagePaths = new ConcurrentHashMap<>();
				}
				imagePaths.put(unitId,
						this.extras.getString(ReflectHelper.decodeString("")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the retryCount.
	 * 
	 * @return
	 */
	public final int getRetryCount() {
		return retryCount;
	}

	/**
	 * Sets the retryCount.
	 * 
	 * @param retryCount
	 *            The retryCount to set
	 */
	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
}
