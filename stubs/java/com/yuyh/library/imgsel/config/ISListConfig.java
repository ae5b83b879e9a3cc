// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): how the picker list looks and what
// it lets the user pick. Crop and remembering the selection are accepted and not kept.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * build() copies the Builder's values once into these public fields, so later Builder calls do not
 * change a config that is already built.
 */
public class ISListConfig implements Serializable {

    public boolean multiSelect;
    public int maxNum;
    public boolean needCamera;
    public int statusBarColor;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public String btnText;
    public int btnTextColor;
    public int btnBgColor;
    public int backResId;

    ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        needCamera = builder.needCamera;
        statusBarColor = builder.statusBarColor;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        btnText = builder.btnText;
        btnTextColor = builder.btnTextColor;
        btnBgColor = builder.btnBgColor;
        backResId = builder.backResId;
    }

    /**
     * Any Builder field that is never set stays false, 0 or null in this stub, whereas the
     * library's Builder starts from its own defaults; a caller must therefore set maxNum, title,
     * text and colours itself, or multi-select allows no picks.
     */
    public static class Builder {
        boolean multiSelect;
        int maxNum;
        boolean needCamera;
        int statusBarColor;
        String title;
        int titleColor;
        int titleBgColor;
        String btnText;
        int btnTextColor;
        int btnBgColor;
        int backResId;

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
