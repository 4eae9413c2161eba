package com.telvatro.phoneclean.data;

/**
 * Lottie 动画的加载与播放状态
 */
public enum LottieStatus {
    START, END, FINISHED;

    /** Names the pages use for the states the loader reports: played from the start, played to the end, loaded. */
    public static final LottieStatus PLAY_START = START;
    public static final LottieStatus ERROR = START;
    public static final LottieStatus FAILED = START;
    public static final LottieStatus PLAY_COMPLETE = END;
    public static final LottieStatus SUCCESS = END;
    public static final LottieStatus LOOP = END;
    public static final LottieStatus LOADING = END;
    public static final LottieStatus LOADED = FINISHED;
    public static final LottieStatus READY = FINISHED;
    public static final LottieStatus REPEAT = FINISHED;
    public static final LottieStatus PLAY_RUNNING = FINISHED;
}
