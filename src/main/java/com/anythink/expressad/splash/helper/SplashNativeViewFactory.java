/*
 * Builds an ATSplashNativeView for a splash view and reports the outcome through
 * SplashLoadCallback. It calls onNativeViewCreated on success and onNativeViewFailed when
 * construction throws.
 */
package com.anythink.expressad.splash.helper;

import android.content.Context;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.splash.callback.SplashLoadCallback;
import com.anythink.expressad.splash.info.SplashAdModel;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

import app.strings.ReflectHelper;

/**
 * 开屏原生视图工厂类
 */
public class SplashNativeViewFactory {
    
    /**
     * 安全创建开屏原生视图
     * @param context Activity上下文
     * @param splashView ATSplashView
     * @param adModel 广告数据模型
     * @param callback 加载回调
     */
    private static void createNativeViewSafely(Context context, ATSplashView splashView, SplashAdModel adModel, SplashLoadCallback callback) {
        // Tolerates a null callback and uses the context exactly as given.
        try {
            ATSplashNativeView nativeView = new ATSplashNativeView(context, splashView, adModel);
            if (callback != null) {
                callback.onNativeViewCreated(nativeView); // 调用成功
            }
        } catch (Throwable throwable) {
            // 创建失败时回调错误
            if (callback != null) {
                callback.onNativeViewFailed(ReflectHelper.decodeString(""));
            }
        }
    }
    
    /**
     * 创建开屏原生视图
     * @param splashView ATSplashView
     * @param adModel 广告数据模型
     * @param callback 加载回调
     */
    public static void createSplashNativeView(ATSplashView splashView, SplashAdModel adModel, SplashLoadCallback callback) {
        // 获取有效的Context
        Context context = splashView.getContext();
        // Falls back to the app context from SdkCore when the view has none. splashView itself
        // must be non-null.
        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }
        
        try {
            // callback must be non-null here. If onNativeViewCreated itself throws, the catch also
            // calls onNativeViewFailed, so both callbacks can fire.
            callback.onNativeViewCreated(new ATSplashNativeView(context, splashView, adModel));
        } catch (Throwable e) {
            // 创建失败时回调错误
            callback.onNativeViewFailed(ReflectHelper.decodeString(""));
        }
    }
}
