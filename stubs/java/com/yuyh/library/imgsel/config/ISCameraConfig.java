// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): the camera picker's settings.
// The crop setting is accepted and not kept, as the camera returns the photo uncropped.
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    public static class Builder {

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
