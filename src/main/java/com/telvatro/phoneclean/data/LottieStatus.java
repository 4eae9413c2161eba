package com.telvatro.phoneclean.data;

/**
 * Lottie 动画的加载与播放状态
 */
public enum LottieStatus {
    LOADING, FINISHED, FAILED, ERROR, START, LOOP, REPEAT, PLAY_RUNNING, END;

    /** Names the pages use for the states the loader reports. */
    public static final LottieStatus LOADED = FINISHED;
    public static final LottieStatus READY = FINISHED;
    public static final LottieStatus SUCCESS = FINISHED;
    public static final LottieStatus PLAY_START = START;
    public static final LottieStatus PLAY_COMPLETE = END;
}
