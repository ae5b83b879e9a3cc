// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): the camera picker's settings.
// The crop setting is kept but not applied.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISCameraConfig implements Serializable {

    public boolean needCrop;

    ISCameraConfig(Builder builder) {
        needCrop = builder.needCrop;
    }

    public static class Builder implements Serializable {
        boolean needCrop;

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
