/*
 * A photo of the album grid in the module; the app's album photo.
 */
package com.norbevia.majiabao.common.bean;

import com.common.sns.bean.MyPhotoItemBean;

public class PhotoItemBean extends MyPhotoItemBean {
}
