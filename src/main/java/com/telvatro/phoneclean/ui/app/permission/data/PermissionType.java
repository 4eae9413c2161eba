/*
 * Six constants whose declaration order fixes their ordinals.
 */
package com.telvatro.phoneclean.ui.app.permission.data;

/**
 * 权限引导页的权限类型
 */
public enum PermissionType {
    STORAGE, MANAGE, NOTIFICATION, NOTIFY_GUIDE, PROCESS_LIST, STOP_APP
}
