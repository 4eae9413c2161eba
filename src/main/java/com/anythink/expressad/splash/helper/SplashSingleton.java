package com.anythink.expressad.splash.helper;

/**
 * Splash Singleton
 */
public final class SplashSingleton extends SplashNativeViewFactory {

    private SplashSingleton() {
    }

    /**
     * Get instance.
     * @return an instance.
     */
    private static SplashSingleton getSharedInstance(){
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        
        private static final SplashSingleton INSTANCE = new SplashSingleton();

        /**
         * Get an instance of splash singleton.
         * @return an instance.
         */
        public static SplashSingleton getInstance() {
            return INSTANCE;
        }

    }

}
