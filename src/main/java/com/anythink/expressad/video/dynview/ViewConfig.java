/*
 * Holds the settings used to build a dynamic view: a context, text, a view, a list of campaigns,
 * layout numbers, style, flags, and a few descriptive values. Values are collected on BuilderImpl
 * through chained setters declared by ConfigBuilder, and build copies them into a new ViewConfig.
 * ViewConfig has no setters, so its fields are fixed once built. The lists and the view are shared
 * references with the builder, not copies.
 */
package com.anythink.expressad.video.dynview;

import android.content.Context;
import android.view.View;

import com.anythink.expressad.foundation.model.Campaign2;

import java.util.List;

public final class ViewConfig {

    // 上下文
    private Context context;

    // 文本
    private String text;

    // 视图
    private View view;


    // 广告的list
    private List<Campaign2> items;


    // 排列方向
    private int orientation;

    // 舞台大小
    private float widthRatio;

    // 舞台大小
    private float heightRatio;

    // 列数
    private int spanCount;

    // 间隙
    private int gapSize;

    // 类型(样式)
    private int style;

    // 是否启用
    private boolean enabled;

    // 模式
    private int mode;

    // 级别
    private int level;

    // 来源
    private String source;

    private List<String> tags;

    private int index;

    private String label;


    /**
     * Each setter returns the builder so calls can be chained; build ends the chain and may be
     * called more than once.
     */
    public interface ConfigBuilder {

        ConfigBuilder setWidthRatio(float widthRatio);

        ConfigBuilder setOrientation(int orientation);

        ConfigBuilder setContext(Context context);

        ConfigBuilder setView(View view);

        ConfigBuilder setText(String text);

        ConfigBuilder setItems(List<Campaign2> items);

        ConfigBuilder setEnabled(boolean enabled);

        ViewConfig build();

        ConfigBuilder setHeightRatio(float heightRatio);

        ConfigBuilder setSpanCount(int spanCount);

        ConfigBuilder setLabel(String label);

        ConfigBuilder setTags(List<String> tags);

        ConfigBuilder setGapSize(int gapSize);

        ConfigBuilder setSource(String source);

        ConfigBuilder setStyle(int style);

        ConfigBuilder setIndex(int index);

        ConfigBuilder setMode(int mode);

        ConfigBuilder setLevel(int level);
    }

    /**
     * Most fields are read through BuilderImpl's static accessors. mode, level and source are read
     * directly, which the outer class may do with a nested class's private fields. Unset values
     * keep Java defaults (0, false, null), except level, which the builder starts at 1.
     */
    private ViewConfig(BuilderImpl builder) {
        this.heightRatio = BuilderImpl.getHeightRatio(builder);
        this.widthRatio = BuilderImpl.getWidthRatio(builder);
        this.spanCount = BuilderImpl.getSpanCount(builder);
        this.gapSize = BuilderImpl.getGapSize(builder);
        this.context = BuilderImpl.getContext(builder);
        this.text = BuilderImpl.getText(builder);
        this.orientation = BuilderImpl.getOrientation(builder);
        this.view = BuilderImpl.getView(builder);
        this.items = BuilderImpl.getItems(builder);
        this.style = BuilderImpl.getStyle(builder);
        this.enabled = BuilderImpl.isEnabled(builder);
        this.tags = BuilderImpl.getTags(builder);
        this.index = BuilderImpl.getIndex(builder);
        this.label = BuilderImpl.getLabel(builder);
        this.mode = builder.mode;
        this.level = builder.level;
        this.source = builder.source;
    }

    /**
     * tags, index and label have only these private getters, so nothing outside this class can
     * read them back from a built config.
     */
    private List<String> getTags() {
        return this.tags;
    }

    private int getIndex() {
        return this.index;
    }

    private String getLabel() {
        return this.label;
    }

    /**
     * Private, so outside callers start from the public BuilderImpl constructor instead.
     */
    private static BuilderImpl createBuilder() {
        return new BuilderImpl();
    }


    /**
     * Mutable builder. Each build takes a snapshot of the scalar values at that moment, so later
     * setter calls do not change configs already built. A list or view set here stays the same
     * object in every config built from it.
     */
    public static final class BuilderImpl implements ConfigBuilder {

        // 上下文
        private Context context;

        // 文本
        private String text;

        // 视图
        private View view;


        // 广告的list
        private List<Campaign2> items;


        // 排列方向
        private int orientation;

        // 舞台大小
        private float widthRatio;

        // 舞台大小
        private float heightRatio;

        // 列数
        private int spanCount;

        // 间隙
        private int gapSize;

        // 类型(样式)
        private int style;

        // 是否启用
        private boolean enabled;

        // 广告的mode
        private int mode;

        // 广告的level
        private int level = 1;

        // 来源
        private String source;

        private List<String> tags;

        private int index;

        private String label;


        /**
         * Static accessors taking the builder as an argument. The ViewConfig constructor uses them
         * to read the builder's private state.
         */
        public static float getHeightRatio(ViewConfig.BuilderImpl builder) {
            return builder.heightRatio;
        }

        public static float getWidthRatio(ViewConfig.BuilderImpl builder) {
            return builder.widthRatio;
        }

        public static int getSpanCount(ViewConfig.BuilderImpl builder) {
            return builder.spanCount;
        }

        public static int getGapSize(ViewConfig.BuilderImpl builder) {
            return builder.gapSize;
        }

        public static Context getContext(ViewConfig.BuilderImpl builder) {
            return builder.context;
        }

        public static String getText(ViewConfig.BuilderImpl builder) {
            return builder.text;
        }

        public static int getOrientation(ViewConfig.BuilderImpl builder) {
            return builder.orientation;
        }

        public static View getView(ViewConfig.BuilderImpl builder) {
            return builder.view;
        }

        /**
         * Returns a raw List; the constructor assigns it to a typed field without any element
         * check.
         */
        public static List getItems(ViewConfig.BuilderImpl builder) {
            return builder.items;
        }

        public static int getStyle(ViewConfig.BuilderImpl builder) {
            return builder.style;
        }

        public static boolean isEnabled(ViewConfig.BuilderImpl builder) {
            return builder.enabled;
        }

        public static List getTags(ViewConfig.BuilderImpl builder) {
            return builder.tags;
        }

        public static int getIndex(ViewConfig.BuilderImpl builder) {
            return builder.index;
        }

        public static String getLabel(ViewConfig.BuilderImpl builder) {
            return builder.label;
        }

        @Override
        public final ConfigBuilder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        @Override
        public final ConfigBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Stores the application context, not the given one, so the built config does not hold on
         * to an Activity. A null context throws NullPointerException here.
         */
        @Override
        public final ConfigBuilder setContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        @Override
        public final ConfigBuilder setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public final ConfigBuilder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public final ConfigBuilder setItems(List<Campaign2> items) {
            this.items = items;
            return this;
        }

        @Override
        public final ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call returns a new ViewConfig, so one builder can produce several configs that
         * share any lists and view.
         */
        @Override
        public final ViewConfig build() {
            return new ViewConfig(this);
        }

        @Override
        public final ConfigBuilder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        @Override
        public final ConfigBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public final ConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public final ConfigBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public final ConfigBuilder setGapSize(int gapSize) {
            this.gapSize = gapSize;
            return this;
        }

        @Override
        public final ConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public final ConfigBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public final ConfigBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        @Override
        public final ConfigBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Defaults to 1 when never called; every other numeric setting defaults to 0.
         */
        @Override
        public final ConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Public entry point for building a config, since createBuilder is private.
         */
        public BuilderImpl() {
        }
    }

    /**
     * Returns the application context derived in setContext, or null if no context was set.
     */
    public final Context getContext() {
        return this.context;
    }

    public final String getText() {
        return this.text;
    }

    public final float getWidthRatio() {
        return this.widthRatio;
    }

    public final float getHeightRatio() {
        return this.heightRatio;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final View getView() {
        return this.view;
    }

    /**
     * Returns the same list object given to setItems, so later changes to that list show through
     * here.
     */
    public final List<Campaign2> getItems() {
        return this.items;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final int getStyle() {
        return this.style;
    }

    public final int getGapSize() {
        return this.gapSize;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns 0 when setMode was never called.
     */
    public final int getMode() {
        return this.mode;
    }

    /**
     * Returns 1 when setLevel was never called, because of the builder's initial value.
     */
    public final int getLevel() {
        return this.level;
    }

    public final String getSource() {
        return this.source;
    }
}
