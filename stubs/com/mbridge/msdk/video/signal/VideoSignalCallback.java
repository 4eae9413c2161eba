// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.signal;

public interface VideoSignalCallback {
    void alertWebViewShowed();
    void closeVideoOperate(int a0, int a1);
    void dismissAllAlert();
    int getBorderViewHeight();
    int getBorderViewLeft();
    int getBorderViewRadius();
    int getBorderViewTop();
    int getBorderViewWidth();
    java.lang.String getCurrentProgress();
    void hideAlertView(int a0);
    boolean isH5Canvas();
    void notifyCloseBtn(int a0);
    void progressBarOperate(int a0);
    void progressOperate(int a0, int a1);
    void setCover(boolean a0);
    void setMiniEndCardState(boolean a0);
    void setScaleFitXY(int a0);
    void setVisible(int a0);
    void showAlertView();
    void showIVRewardAlertView(java.lang.String a0);
    void showVideoLocation(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8);
    void soundOperate(int a0, int a1);
    void soundOperate(int a0, int a1, java.lang.String a2);
    void videoOperate(int a0);
}
