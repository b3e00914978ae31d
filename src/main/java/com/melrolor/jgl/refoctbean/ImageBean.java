/*
 * Payload of a picture message: the image url and the original width and height in pixels, as
 * strings.
 */
package com.melrolor.jgl.refoctbean;

public class ImageBean {

    public String image_url;
    public String image_width;
    public String image_height;

    public String getImage_width() {
        return image_width;
    }

    public String getImage_height() {
        return image_height;
    }
}
