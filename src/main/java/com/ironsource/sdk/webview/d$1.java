/*
 * Runnable that wraps a controller in a new container view built on the activity's application
 * context. It stores that view in the registry's map under the ad id, replacing any entry with the
 * same id.
 */
package com.ironsource.sdk.webview;

import android.app.Activity;

public final class d$1 implements Runnable {
  public c hxzjHMn;

  public Activity xMNYnN6nYxkzQnwxYxwn;

  public d kxnNrBtEwGkjkhx;

  public String QNQzNwxNv6wrYv6zw;

  public d$1(d registry, c controller, Activity activity, String adId) {
    this.kxnNrBtEwGkjkhx = registry;
    this.hxzjHMn = controller;
    this.xMNYnN6nYxkzQnwxYxwn = activity;
    this.QNQzNwxNv6wrYv6zw = adId;
  }

  @Override
  public final void run() {
    a view = new a(this.hxzjHMn, this.xMNYnN6nYxkzQnwxYxwn.getApplicationContext());
    this.kxnNrBtEwGkjkhx.b.put(this.QNQzNwxNv6wrYv6zw, view);
  }
}
