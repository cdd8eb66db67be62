// Stand-in for the image cropper library (not served): only the option enums its callers name.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
