// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.view.holder;

public class ViewHolder {
    public ViewHolder(java.lang.String a0) {
    }
    public ViewHolder() {
    }
    public <T> T getView() {
        return null;
    }
    public void hide() {
    }
    public void release() {
    }
    public void remove() {
    }
    public void setButton(com.anythink.expressad.widget.FeedBackButton a0) {
    }
    public void setContent(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void setLayout(int a0, int a1, int a2, int a3, int a4, float a5, java.lang.String a6, java.lang.String a7) {
    }
    public void setListener(com.anythink.expressad.foundation.view.holder.ViewHolder.ListenerWrapper a0) {
    }
    public void setMode(int a0) {
    }
    public void setStatus(int a0) {
    }
    public void setVisibility(int a0) {
    }
    public void show() {
    }
    public static class ListenerWrapper {
        public ListenerWrapper(java.lang.String a0, com.anythink.expressad.foundation.view.ViewListener a1) {
        }
        public ListenerWrapper() {
        }
    }
}
