// Stand-in for the Pangle express-ad renderer's stored template record (name, HTML, hashes, source, update time).
package com.bytedance.sdk.component.adexpress.template.data;

public class TemplateRecord {
    private String html;
    private String name;
    private String resHash;
    private String md5;
    private String extra;
    private String source;
    private long updateTime;

    public TemplateRecord setHtml(String html) {
        this.html = html;
        return this;
    }

    public TemplateRecord setName(String name) {
        this.name = name;
        return this;
    }

    public TemplateRecord setResHash(String resHash) {
        this.resHash = resHash;
        return this;
    }

    public TemplateRecord setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public TemplateRecord setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public TemplateRecord setSource(String source) {
        this.source = source;
        return this;
    }

    public TemplateRecord setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getHtml() {
        return html;
    }

    public String getResHash() {
        return resHash;
    }

    public String getMd5() {
        return md5;
    }

    public String getExtra() {
        return extra;
    }

    public String getSource() {
        return source;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
