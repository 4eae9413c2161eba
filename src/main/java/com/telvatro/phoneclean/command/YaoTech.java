/*
 * Empty final subclass; all behavior comes from AnalyticsApi.
 */
package com.telvatro.phoneclean.command;

import base.AnalyticsApi;

public final class YaoTech extends AnalyticsApi {
}
