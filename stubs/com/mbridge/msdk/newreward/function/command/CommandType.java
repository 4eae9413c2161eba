// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.command;

public class CommandType {
    public static java.lang.String CHECK_COMPLETE;
    public static java.lang.String CHECK_LOAD;
    public static java.lang.String CLICK;
    public static java.lang.String CREATE_IDS;
    public static java.lang.String DAILY_PLAY;
    public static java.lang.String DATA_CALLBACK;
    public static java.lang.String EVENT_CALLBACK;
    public static int FAILURE;
    public static java.lang.String FETCH;
    public static java.lang.String FETCH_SETTING;
    public static java.lang.String FOREGROUND;
    public static java.lang.String GET_OFFSET_MANAGER;
    public static java.lang.String INIT;
    public static java.lang.String INSTALL_CLICK;
    public static java.lang.String INSTALL_RESULT;
    public static java.lang.String IS_READY;
    public static int KEYED;
    public static java.lang.String LINK_CONTEXT;
    public static java.lang.String LOAD_FAIL;
    public static java.lang.String LOAD_FAILURE;
    public static java.lang.String LOAD_START;
    public static java.lang.String LOAD_SUCCESS;
    public static java.lang.String QUERY;
    public static java.lang.String REPLACE_PRICE;
    public static java.lang.String REPORT_ERROR;
    public static java.lang.String REPORT_REQUEST_END;
    public static java.lang.String REPORT_REQUEST_START;
    public static int REQUEST;
    public static java.lang.String REQUEST_CALLBACK;
    public static java.lang.String REQUEST_CONFIG;
    public static java.lang.String RESTORE_CACHE;
    public static java.lang.String RESULT_CALLBACK;
    public static java.lang.String ROUTED_CALLBACK;
    public static java.lang.String SEND_REPORT;
    public static java.lang.String SHOW_EVENT;
    public static java.lang.String SHOW_FINISH;
    public static java.lang.String SHOW_NOTIFY;
    public static java.lang.String SHOW_OFFER;
    public static java.lang.String SHOW_TRACK;
    public static int SUCCESS;
    public static java.lang.String TAGGED_COMMAND;
    public static java.lang.String UPDATE;
    public static java.lang.String VIDEO_LOAD_SUCCESS;
    public int ordinal() {
        return 0;
    }
}
