// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): how the picker list looks and what
// it lets the user pick. Crop settings are kept but not applied.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {

    public boolean needCrop;
    public boolean multiSelect;
    public boolean rememberSelected;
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
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;

    ISListConfig(Builder builder) {
        needCrop = builder.needCrop;
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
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
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
    }

    public static class Builder implements Serializable {
        boolean needCrop;
        boolean multiSelect = true;
        boolean rememberSelected = true;
        int maxNum = 9;
        boolean needCamera = true;
        int statusBarColor = -1;
        String title = "图片";
        int titleColor = 0xFFFFFFFF;
        int titleBgColor = 0xFF333333;
        String btnText = "确定";
        int btnTextColor = 0xFFFFFFFF;
        int btnBgColor;
        int backResId = -1;
        int aspectX = 1;
        int aspectY = 1;
        int outputX = 400;
        int outputY = 400;

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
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
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
